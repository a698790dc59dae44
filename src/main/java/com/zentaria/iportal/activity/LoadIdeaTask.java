/*
 * Loads the user's message list for AtyMyIdea off the main thread and shows it with
 * MessageAdapter. onPreExecute starts a 5 s LoadIdeaTimeout that ticks every second. If the timer
 * finishes first, it cancels this task without interrupting it, so the fetch completes and
 * AsyncTask delivers the result to onCancelled instead of onPostExecute. Both paths apply the same
 * rules: title "1" with items fills the list, title "1" with no items or any other title toasts
 * getCode, and a null result toasts server_no_reply.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.MessageAdapter;
import com.zentaria.iportal.bean.ItemGroup;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

import java.util.List;

class LoadIdeaTask extends AsyncTask
{
    final AtyMyIdea idea;
    LoadIdeaTask(AtyMyIdea atymyidea)
    {
        super();
        idea = atymyidea;
    }

    protected ItemGroup fetchIdeas(String as[])
    {
        String url = as[0];
        // An empty URL skips the request and returns null, which ends in the server_no_reply
        // toast.
        if(TextUtils.isEmpty(url))
            return null;
        ApiService apiService = new ApiService();
        return apiService.getMyMessageInfo(url);
    }

    protected void handleResult(ItemGroup itemgroup)
    {
        super.onPostExecute(itemgroup);
        // Stops the countdown here; on the cancelled path the timer has already finished, so
        // handleCancelled does not repeat this step.
        timeoutTimer.cancel();
        if(itemgroup != null)
        {
            if(TextUtils.equals(itemgroup.getTitle(), "1"))
            {
                // With title "1", getItems must not return null.
                List items = itemgroup.getItems();
                if(items.size() == 0)
                {
                    ToastUtil.showToast(idea, itemgroup.getCode(), Toast.LENGTH_SHORT);
                } else
                {
                    idea.my_idea_listView.setAdapter(new MessageAdapter(idea.getApplicationContext(), items, R.layout.aty_my_idea_item));
                }
            } else
            {
                ToastUtil.showToast(idea, itemgroup.getCode(), Toast.LENGTH_SHORT);
            }
        } else
        {
            ToastUtil.showToast(idea, idea.getString(R.string.server_no_reply), Toast.LENGTH_SHORT);
        }
    }

    protected void handleCancelled(ItemGroup itemgroup)
    {
        if(itemgroup != null)
        {
            if(TextUtils.equals(itemgroup.getTitle(), "1"))
            {
                List items = itemgroup.getItems();
                if(items.size() == 0)
                {
                    ToastUtil.showToast(idea, itemgroup.getCode(), Toast.LENGTH_SHORT);
                } else
                {
                    idea.my_idea_listView.setAdapter(new MessageAdapter(idea.getApplicationContext(), items, R.layout.aty_my_idea_item));
                }
            } else
            {
                ToastUtil.showToast(idea, itemgroup.getCode(), Toast.LENGTH_SHORT);
            }
        } else
        {
            ToastUtil.showToast(idea, idea.getString(R.string.server_no_reply), Toast.LENGTH_SHORT);
        }
    }

    protected Object doInBackground(Object params[])
    {
        // Only the first parameter is used, as the request URL.
        return fetchIdeas(new String[] {(String) params[0]});
    }

    protected void onCancelled()
    {
        super.onCancelled();
    }

    protected void onCancelled(Object obj)
    {
        handleCancelled((ItemGroup)obj);
    }

    protected void onPostExecute(Object obj)
    {
        handleResult((ItemGroup)obj);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
        timeoutTimer = new LoadIdeaTimeout(this, 5000L, 1000L);
        timeoutTimer.start();
    }

    protected LoadIdeaTimeout timeoutTimer;
}
