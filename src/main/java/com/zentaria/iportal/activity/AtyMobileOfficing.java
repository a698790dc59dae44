/*
 * Shows the mobile office menu as a grid and updates it from received messages. initData loads the
 * form items, adds the add item at the end, and binds them to the inherited grid view. When a
 * message carrying a FormSignDataResult arrives, the grid is rebuilt if its list is empty, the
 * result's categories are walked, and OfficingHandler is sent message 0.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.MenuAdapter;
import com.zentaria.iportal.api.MenuProvider;
import com.zentaria.iportal.bean.FormSignDataResult;
import com.zentaria.iportal.bean.GridViewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 移動辦公
 * 
 */
public class AtyMobileOfficing extends AtyGridView{
	
	 MenuAdapter gridViewAdapter;
	List<GridViewItem> list = new ArrayList<GridViewItem>();
 
	
	private GridViewItem info ;
	/**
	 * Created with this activity so it can reach back to it; onMsgReceiverEventHandler sends it
	 * message 0.
	 */
	private Handler handler = new OfficingHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initData();

	}
	
	private void initData()
	{
		title.setText("移動辦公");
		list = new MenuProvider().getFormItems();
		list.add(new MenuProvider().getAddItem());
		gridViewAdapter = new MenuAdapter(AtyMobileOfficing.this,R.layout.gridview_item, list);
		
		gridview.setAdapter(gridViewAdapter);
		gridview.setOnItemClickListener(new OfficingItemClickListener(AtyMobileOfficing.this));
		
	}

    @Override
    public void onMsgReceiverEventHandler(Intent intent) {
    	// A null intent, or an intent with no result under the APPNEWS_BEAN extra, is ignored.
    	if (intent!=null) {
			FormSignDataResult response = (FormSignDataResult) intent.getSerializableExtra("APPNEWS_BEAN");
			if (response != null)
			{
				// Rebuilds the grid only when the list is null or empty; otherwise the current
				// items and adapter stay as they are.
				if (list==null||list!=null&&list.size()<=0){
					initData();
				}
				
				initdata_bubble(response);
				
				// Sent only after every category has been parsed, so a parse exception stops the
				// flow before the handler gets the message.
				handler.sendEmptyMessage(0);
			}	
		}
    	
    }
	
	public void initdata_bubble(FormSignDataResult response){
		// Does nothing when the response has null or empty categories.
		if(response != null && response.getCategories() != null && response.getCategories().size()>0){
			
				for (int i = 0, length = response.getCategories().size(); i < length; i++) {

					response.getCategories().get(i).getFirst();
					// parsing validates the count; it throws on a non-numeric value
					Integer.parseInt(response.getCategories().get(i).getSecond());
				}
		}
	
	}

    @Override
    public void onmygc() {
        super.onmygc();
        // Clears only this activity's adapter reference, after the superclass cleanup has run.
        if (gridViewAdapter != null){
            gridViewAdapter = null;
        }

    }
}
