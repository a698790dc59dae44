/*
 * Fetches one page of entrance-guard exceptions off the main thread and writes the reply into
 * AtyEntranceException. onPreExecute shows a blocking progress dialog and starts a 10-second
 * LoadTimeoutTimer; onPostExecute or onCancelled stops both. The reply code in part1 picks the
 * path. "1" rebuilds listData and the adapter, "2" hides the list and shows the server message,
 * and anything else toasts that message. The refreshOrMore value set by the pull listener decides
 * which list indicator is stopped and how page moves after a failure.
 */
package com.zentaria.iportal.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.MixedListInfo;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

import java.util.HashMap;
import java.util.Map;

class LoadExceptionListTask extends AsyncTask<String, String, MixedListInfo> {

    final AtyEntranceException activity;

    /**
     * Read and dismissed by LoadTimeoutTimer as well as by this task.
     */
    ProgressDialog dismissDialog;

    /**
     * Created in onPreExecute; onPostExecute and onCancelled both call cancel on it.
     */
    LoadTimeoutTimer fetchList;

    LoadExceptionListTask(AtyEntranceException activity) {
        this.activity = activity;
    }

    @Override
    protected MixedListInfo doInBackground(String... params) {
        MixedListInfo mixedList = null;
        // params[0] is the page as text. Null or empty returns null, which onPostExecute treats as
        // a network failure.
        String page = params[0] ;
        if (TextUtils.isEmpty(page)) {
            return null;
        }
        ApiService svc = new ApiService();
        mixedList = svc.getEntranceGuardException(page);
        return mixedList;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dismissDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT);
        dismissDialog.setMessage("加載中...");
        dismissDialog.setCancelable(false);
        dismissDialog.show();
        // Calls onFinish after 10,000 ms unless cancelled, ticking once per second.
        fetchList = new LoadTimeoutTimer(this,10000, 1000);
        fetchList.start();
    }

    @Override
    protected void onPostExecute(MixedListInfo result) {
        super.onPostExecute(result);
        // The timer is stopped first, so it cannot also dismiss the dialog or toast once a result
        // has arrived.
        fetchList.cancel();
        if(dismissDialog.isShowing()){
            dismissDialog.dismiss();
        }
        if (result != null) {
            if (TextUtils.equals(result.getPart1(), "1") ) {
                activity.exception_listView.setVisibility(View.VISIBLE);
                activity.listData.clear();
                // A single map is shared. Key 0 holds the detail list and keys 1..n hold the
                // records. The map is added once for the header and once per record, so
                // listData.size() is records plus one.
                Map<Integer, Object> item = new HashMap<Integer, Object>();
                if(result.getSecondList()!=null){
                    item.put(0, result.getSecondList());
                }
                activity.listData.add(item);
                if(result.getFirstList()!=null){
                    for(int i=0;i<result.getFirstList().size();i++){
                        // With 3 records, keys 1, 2 and 3 are filled and listData holds the same
                        // map 4 times; the adapter reads key p from entry p.
                        item.put(i+1, result.getFirstList().get(i));
                        activity.listData.add(item);
                    }
                }
                // Totals stay strings; the header shows them as they are, and last-page checks
                // compare page against them as text.
                activity.totalPage = result.getPart3();
                activity.totalRecord = result.getPart4();
                // The adapter is created once; later pages only notify it, because it holds this
                // same listData list.
                if(activity.downAdapter==null){
                    activity.downAdapter = new ExceptionListAdapter(activity,activity,activity.listData,R.layout.activity_entrance_exception_list_item);
                    activity.exception_listView.setAdapter(activity.downAdapter);
                }else{
                    activity.downAdapter.notifyDataSetChanged();
                }
                
                // Each page replaces the previous one, so the view returns to the top.
                activity.exception_listView.smoothScrollToPosition(0);
                if(activity.refreshOrMore.equals("refresh")){
                    activity.exception_listView.stopRefresh();
                }else if(activity.refreshOrMore.equals("more")){
                    activity.exception_listView.stopLoadMore();
                }
                // On the last page, load-more is stopped even after a refresh.
                if(Integer.toString(activity.page).equals(activity.totalPage)){
                    activity.exception_listView.stopLoadMore();
                }
                
            } else if (TextUtils.equals(result.getPart1(), "2") ) {
                activity.exception_listView.setVisibility(View.GONE);
                activity.exception_show_tx.setVisibility(View.VISIBLE);
                activity.exception_show_tx.setText(result.getPart2());
                if (activity.refreshOrMore.equals("refresh")) {
                    // A refresh had stepped page back by one; this steps it forward again unless
                    // page is 1. So a failed step from 2 to 1 stays at 1.
                    if (activity.page != 1) {
                        activity.page++;
                    }
                    activity.exception_listView.stopRefresh();
                } else if (activity.refreshOrMore.equals("more")) {
                    // A failed load-more had stepped page forward; this steps it back.
                    activity.page--;
                    activity.exception_listView.stopLoadMore();
                }
                // This branch checks against part3 of the reply directly, since totalPage is not
                // updated here.
                if (Integer.toString(activity.page).equals(result.getPart3())) {
                    activity.exception_listView.stopLoadMore();
                }
            }else{
                if (activity.refreshOrMore.equals("refresh")) {
                    if (activity.page != 1) {
                        activity.page++;
                    }
                    activity.exception_listView.stopRefresh();
                } else if (activity.refreshOrMore.equals("more")) {
                    activity.page--;
                    activity.exception_listView.stopLoadMore();
                }
                if (Integer.toString(activity.page).equals(result.getPart3())) {
                    activity.exception_listView.stopLoadMore();
                }
                ToastUtil.showToast(activity, result.getPart2(),Toast.LENGTH_SHORT);
            }
        } else {
            // Only the refresh indicator is stopped, and page keeps the value the pull listener
            // gave it.
            activity.exception_listView.stopRefresh();
            ToastUtil.showToast(activity, activity.getString(R.string.network_exception), Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onCancelled(MixedListInfo result) {
        // Runs after any cancel, including LoadTimeoutTimer's; in that case onPostExecute does not
        // run, so the list stays as it was.
        fetchList.cancel();
        if(dismissDialog.isShowing()){
            dismissDialog.dismiss();
        }
    }

}
