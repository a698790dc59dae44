/*
 * Loads the user's orders for AtyMyOrders through ApiService.getMyOrder and shows them with
 * OrderAdapter. onPreExecute starts a 5 s LoadOrdersTimeout. Whether the task completes normally
 * or is cancelled by the timer, the result goes through handleResult, so a late result is still
 * shown. handleResult stops the timer and then branches on the group's title.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.OrderAdapter;
import com.zentaria.iportal.bean.ProductGroup;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

import java.util.List;

class LoadOrdersTask extends AsyncTask
{
    final AtyMyOrders orders;
    
    protected LoadOrdersTimeout timeoutTimer;
    LoadOrdersTask(AtyMyOrders atymyorders)
    {
        super();
        orders = atymyorders;
    }

    protected ProductGroup fetchOrders(String as[])
    {
        ApiService apiService = new ApiService();
        ProductGroup pg = new ProductGroup();
        // The first parameter is passed directly to getMyOrder as the request.
        pg = apiService.getMyOrder(as[0]);
        return pg;
    }

    protected void handleResult(ProductGroup productgroup)
    {
        super.onPostExecute(productgroup);
        timeoutTimer.cancel();
        if(productgroup != null)
        {
            // Status "1" fills the list, "0" hides the progress bar and toasts getCode, "2" shows
            // getCode in the message view; other values change nothing.
            if(TextUtils.equals(productgroup.getTitle(), "1"))
            {
                // Each load replaces the adapter, so the list shows only this result.
                List products = productgroup.getProducts();
                orders.lv_my_orders.setAdapter(new OrderAdapter(orders.getApplicationContext(), products, R.layout.aty_my_orders_item));
                orders.refresh_my_order_progressbar.setVisibility(View.GONE);
            } else
            if(TextUtils.equals(productgroup.getTitle(), "0"))
            {
                orders.refresh_my_order_progressbar.setVisibility(View.GONE);
                ToastUtil.showToast(orders, productgroup.getCode(), Toast.LENGTH_SHORT);
            } else
            if(TextUtils.equals(productgroup.getTitle(), "2"))
            {
                orders.refresh_my_order_progressbar.setVisibility(View.GONE);
                orders.tv_my_orders_show_message.setVisibility(View.VISIBLE);
                orders.tv_my_orders_show_message.setText(productgroup.getCode());
            }
        } else
        {
            orders.refresh_my_order_progressbar.setVisibility(View.GONE);
            ToastUtil.showToast(orders, orders.getString(R.string.server_no_reply), Toast.LENGTH_SHORT);
        }
    }

    protected Object doInBackground(Object params[])
    {
        // This cast needs the params array itself to be a String[], as with execute(new
        // String[]{url}). A bare execute(url) builds an Object[], and the cast then throws
        // ClassCastException.
        return fetchOrders((String[])params);
    }

    /**
     * After the timer cancels the task, AsyncTask skips this method and calls onCancelled instead.
     */
    protected void onPostExecute(Object obj)
    {
        handleResult((ProductGroup)obj);
    }

    /**
     * A timed-out load arrives here with the fetched result and is handled exactly like a normal
     * finish.
     */
    protected void onCancelled(Object obj)
    {
        handleResult((ProductGroup)obj);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
        // The timer runs 5000 ms in total, logging every 1000 ms, and then cancels the task.
        timeoutTimer = new LoadOrdersTimeout(this, 5000L, 1000L);
        timeoutTimer.start();
    }
}
