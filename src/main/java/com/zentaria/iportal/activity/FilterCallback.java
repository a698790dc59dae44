/*
 * Applies the filter dialog's choices to AtyEntranceGuard and starts a new search. For each of the
 * three selection lists it joins the labels into a readable summary and the ids into a
 * comma-separated list. It stores the summary in flagF, shows it, folds the search panel and
 * reloads from page 1.
 */
package com.zentaria.iportal.activity;

import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.AcListGroups;
import com.zentaria.iportal.bean.StringPair;

import java.util.List;

class FilterCallback implements OnResultCallback {
	final EntranceClickListener listener;

	FilterCallback(EntranceClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(AcListGroups resultGroups) {
		int i;
		// Everything is cleared first, so a null result leaves all three filters empty while the
		// summary text view keeps its old text.
		listener.adapter.guard.flagF = "";
		listener.adapter.guard.areaList = "";
		listener.adapter.guard.statusList = "";
		listener.adapter.guard.buList = "";
		if (resultGroups != null) {
			List<StringPair> list1 = resultGroups.getFirstList();
			List<StringPair> list2 = resultGroups.getSecondList();
			List<StringPair> list3 = resultGroups.getThirdList();
			String sumString = "";
			for (i = 0; i < list1.size(); i++) {
				
				// The last element gets no trailing comma: pairs ("A","1") and ("B","2") give
				// "A,B" for the summary and "1,2" for areaList.
				if (i == list1.size()-1) {
					sumString += list1.get(i).getFirst();
					listener.adapter.guard.areaList += list1.get(i).getSecond();
				}else {
					sumString += list1.get(i).getFirst()+",";
					listener.adapter.guard.areaList += list1.get(i).getSecond()+",";
				}
			}
			String sumString2 = "";
			for (i = 0; i < list2.size(); i++) {

				if (i == list2.size() - 1) {
					sumString2 += list2.get(i).getFirst();
					listener.adapter.guard.statusList += list2.get(i).getSecond();
				} else {
					sumString2 += list2.get(i).getFirst() + ",";
					listener.adapter.guard.statusList += list2.get(i).getSecond() + ",";
				}
			}
			String sumString3 = "";
			for (i = 0; i < list3.size(); i++) {

				if (i == list3.size() - 1) {
					sumString3 += list3.get(i).getFirst();
					listener.adapter.guard.buList += list3.get(i).getSecond();
				} else {
					sumString3 += list3.get(i).getFirst() + ",";
					listener.adapter.guard.buList += list3.get(i).getSecond() + ",";
				}
			}
			
			//判断当区域，状态，bu中包含有全部的时候，传入参数为空
			if(sumString.contains("全部")){
				listener.adapter.guard.areaList ="";
			}
			if(sumString2.contains("全部")){
				listener.adapter.guard.statusList ="";
			}
			if(sumString3.contains("全部")){
				listener.adapter.guard.buList ="";
			}
			// An empty selection is shown as the all label in the summary, and its id list is
			// already empty.
			if(list1.size() == 0){
				sumString = "全部";
			}
			if(list2.size() == 0){
				sumString2 = "全部";
			}
			if(list3.size() == 0){
				sumString3 = "全部";
			}
			listener.adapter.guard.flagF = "区域:" + sumString + ";状态:" + sumString2 + ";BU:" + sumString3+";";
			listener.summaryText.setText(listener.adapter.guard.flagF);
		}
		// These steps run whether or not a result arrived, so confirming always starts a fresh
		// query from page 1 with the current input text.
		listener.adapter.guard.content = listener.searchInput.getText().toString().trim();
		listener.adapter.guard.flag = "2";
		listener.arrowIcon.setBackground(listener.adapter.guard.getResources().getDrawable(R.drawable.icon_arrow_left));
		listener.filterContent.setVisibility(View.GONE);
		listener.adapter.guard.page = 1;
		listener.adapter.guard.initDataDetail();
	}
}
