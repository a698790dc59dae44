/*
 * Adapter for the entrance list, where row 0 is a header with search controls, paging figures and
 * a nested list, and each later row shows four fields of one record. On every header bind it reads
 * AtyEntranceGuard's flag, filter summary and page counters, so the query tasks only need to
 * refill the rows and call notifyDataSetChanged. Rows are maps keyed by row index, filled by
 * ListUpQueryTask and DetailQueryTask.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.NestedListAdapter;
import com.zentaria.iportal.bean.StringQuad;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EntranceDetailAdapter extends BaseAdapter
{  
	    final AtyEntranceGuard guard;
	    private LayoutInflater inflater;  
	    /**
	     * Row i keeps its content under key i: a List for the header at key 0 and a StringQuad for
	     * each record after it.
	     */
	    private List<Map<Integer,Object>> items;  
	    private int layoutId;
	    private Context context;
	    public EntranceDetailAdapter(AtyEntranceGuard atyEntranceGuard,Context context,List items, int layoutId)
	     {  
	              this.guard =  atyEntranceGuard;
	              this.context = context;  
	              this.items = items;
	              this.layoutId = layoutId;  
	              inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	     }  
	  
		@Override  
		public int getCount()
		{  
		    return items.size();  
		}  
		
		@Override
		public Object getItem(int index)
		{  
		    return items.get(index);  
		}
		
		@Override
		public long getItemId(int index)
		{  
		    return index;  
		}  
		
		/**
		 * A fresh view is inflated on every call and convertView is not used, so a header view is
		 * never rebound as a record row or the other way round.
		 */
		@Override
		public View getView(final int index, View view, ViewGroup arg2)
		{  
				if(index ==0){
					view = inflater.inflate(R.layout.activity_entrance_detail, null);
					TextView text_page_num = (TextView) view.findViewById(R.id.text_page_num);
					TextView text_page_all = (TextView) view.findViewById(R.id.text_page_all);
					TextView text_record_all = (TextView) view.findViewById(R.id.text_record_all);
					TextView flags = (TextView) view.findViewById(R.id.flagF);
					Button searchBtn = (Button)view.findViewById(R.id.btn_search);
					EditText contentSearch = (EditText) view.findViewById(R.id.et_search_content);
					LinearLayout search_condition = (LinearLayout) view.findViewById(R.id.ll_search_condition) ;
					LinearLayout ll_search_bottom = (LinearLayout) view.findViewById(R.id.ll_search_bottom) ;
					RelativeLayout detail_search = (RelativeLayout) view.findViewById(R.id.detail_search);
					ImageView search_img = (ImageView) view.findViewById(R.id.img_search);
					ListView listviewup = (ListView) view.findViewById(R.id.lv_searchup);
					List listActiviy = new ArrayList();
					//数据为空时使用空的链表对象
					if(items.get(index).get(index) != null){
						listActiviy = (List) items.get(index).get(index);
					}
					
					flags.setText(guard.flagF);
					NestedListAdapter listAdapterUp = new NestedListAdapter(guard, listActiviy,R.layout.activity_entrance_detailup);
					listviewup.setAdapter(listAdapterUp);
					text_page_num.setText(guard.pageFlag);
					text_page_all.setText(guard.totalPage);
					text_record_all.setText(guard.totalRecord);
					
					// Panel visibility and the arrow follow guard.flag, so the header keeps its
					// open or folded state across redraws.
					if(guard.flag == "1"){
						search_condition.setVisibility(View.VISIBLE);
						search_img.setBackground(guard.getResources().getDrawable(R.drawable.down));
					}else{
						search_img.setBackground(guard.getResources().getDrawable(R.drawable.icon_arrow_left));
						search_condition.setVisibility(View.GONE);
					}
					// Three separate listener instances share the same header views; each acts
					// only on the id of the view it is attached to.
					detail_search.setOnClickListener(new EntranceClickListener(EntranceDetailAdapter.this,contentSearch,flags,search_img,search_condition));
					ll_search_bottom.setOnClickListener(new EntranceClickListener(EntranceDetailAdapter.this,contentSearch,flags,search_img,search_condition));
					searchBtn.setOnClickListener(new EntranceClickListener(EntranceDetailAdapter.this,contentSearch,flags,search_img,search_condition));
					
				}else if(index != 0){
					view = inflater.inflate(layoutId, null); 
					TextView entrance_findaccount1= (TextView) view.findViewById(R.id.entrance_findaccount1);  
					TextView entrance_findaccount2= (TextView) view.findViewById(R.id.entrance_findaccount2);  
					TextView entrance_findaccount3= (TextView) view.findViewById(R.id.entrance_findaccount3);  
					TextView entrance_findaccount4= (TextView) view.findViewById(R.id.entrance_findaccount4);  
					
					// Record rows expect a StringQuad under their own index; a null field leaves
					// that text view with its layout's default text.
					StringQuad quad = (StringQuad) items.get(index).get(index);
					if(quad.getFirst() != null){
						entrance_findaccount1.setText(quad.getFirst());
					}
					
					if(quad.getSecond() != null){
						entrance_findaccount2.setText(quad.getSecond());
					}
		           
					if(quad.getThird() != null){
						entrance_findaccount3.setText(quad.getThird());
					}
					
					if(quad.getFourth() != null){
						entrance_findaccount4.setText(quad.getFourth());
					}
				}
				
		    return view;  
		}  
}
