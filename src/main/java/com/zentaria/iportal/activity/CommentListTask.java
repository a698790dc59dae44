/*
 * Loads the comment list for a book in the background and shows it on the comment screen.
 * onPreExecute starts a five-second CommentListTimer. When that timer expires it cancels the task
 * without interrupting it, so the request keeps running and AsyncTask later passes its result to
 * onCancelled(result) rather than onPostExecute. Both handlers read the result the same way, so a
 * late reply is still displayed.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.InfoListAdapter;
import com.zentaria.iportal.bean.FourPartInfo;
import com.zentaria.iportal.bean.NestedCodeInfo;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

import java.util.List;

class CommentListTask extends AsyncTask<String, Object, NestedCodeInfo>
{
	CommentListTimer countDown;
	final AtyMyBookComment owner;
	
	CommentListTask(AtyMyBookComment owner){
		this.owner = owner;
	}
	
    @Override
    protected NestedCodeInfo doInBackground(String... params)
    {
        return fetchCommentList(params);
    }

    /**
     * Only params[0] is used. A null or empty value returns null without contacting the service,
     * and the UI handlers answer that with the generic error toast.
     */
    protected NestedCodeInfo fetchCommentList(String... params){  
    	String url = params[0];
    	if (TextUtils.isEmpty(url))
    		return null;
		ApiService service = new ApiService();
    	return service.getBookComment(url);
    }
    
    @Override
    protected void onPreExecute(){
		super.onPreExecute();
		countDown = new CommentListTimer(this, 5000, 1000);
		countDown.start();
	}
    
    @Override
    protected void onCancelled(){
    	super.onCancelled();
    }
    
    @Override
    protected void onCancelled(NestedCodeInfo result){
    	handleCancelled(result);
    }
    
    @Override
    protected void onPostExecute(NestedCodeInfo result){
    	showCommentList(result);
    }    
    
    protected void showCommentList(NestedCodeInfo result){
    	super.onPostExecute(result);
		// Cancelling the timer here keeps it from later cancelling a task that has already
		// finished.
		countDown.cancel();
    	if(result != null){
    		// Part1 "1" fills book_comment_listView from the items, "0" toasts Part2, and "2"
    		// reveals tv_no_message with Part2. Other codes leave the screen unchanged.
    		if(TextUtils.equals(result.getPart1(), "1")){
    			List<FourPartInfo> list=result.getItems();
    			owner.book_comment_listView.setAdapter(new InfoListAdapter(owner.getApplicationContext(), list,R.layout.book_comment_list_item));
    		}else if (TextUtils.equals(result.getPart1(), "0")){
    			ToastUtil.showToast(owner, result.getPart2(), Toast.LENGTH_SHORT);
    		}else if(TextUtils.equals(result.getPart1(), "2")){
        		owner.tv_no_message.setVisibility(View.VISIBLE);
        		owner.tv_no_message.setText(result.getPart2());
        	}
    		
    	}else{
    		ToastUtil.showToast(owner, owner.getString(R.string.get_appInfo_wrong), Toast.LENGTH_SHORT);
    	}
    }
    
    /**
     * Timeout path: the timer has already fired, so only the result is handled, by the same rules
     * as showCommentList.
     */
    protected void handleCancelled(NestedCodeInfo result){
    	if(result != null){
    		if(TextUtils.equals(result.getPart1(), "1")){
    			List<FourPartInfo> list=result.getItems();
    			owner.book_comment_listView.setAdapter(new InfoListAdapter(owner.getApplicationContext(), list,R.layout.book_comment_list_item));
    		}else if (TextUtils.equals(result.getPart1(), "0")){
    			ToastUtil.showToast(owner, result.getPart2(), Toast.LENGTH_SHORT);
    		}else if(TextUtils.equals(result.getPart1(), "2")){
        		owner.tv_no_message.setVisibility(View.VISIBLE);
        		owner.tv_no_message.setText(result.getPart2());
        	}
    		
    	}else{
    		ToastUtil.showToast(owner, owner.getString(R.string.get_appInfo_wrong), Toast.LENGTH_SHORT);
    	}
    }
    
}
