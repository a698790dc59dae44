/*
 * Binds FrgNotification's PushData list to rows of R.layout.item_notification, showing title,
 * content and time, plus a date header on rows that begin a new push date. Rows are recycled
 * through a NotificationViewHolder tag. lastPosition remembers the previously bound position so
 * getView can branch on scroll direction. The list is the owner's own, so pages appended by
 * NotificationTask show up after notifyDataSetChanged.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.PushData;

import java.util.List;

public class NotificationAdapter extends BaseAdapter {

    final FrgNotification  owner;
    private List<PushData> notifications;
    /**
     * Position bound by the most recent getView call, starting at 0.
     */
    private int lastPosition;
    private LayoutInflater inflater;

    public NotificationAdapter(FrgNotification notification,List notifications){
        owner = notification;
        this.notifications = notifications;
        lastPosition = 0;
        // System inflater taken from the fragment's activity, so the fragment must be attached.
        inflater = (LayoutInflater)owner.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        NotificationViewHolder holder = null;
        TextView dateTxt, titleTxt, contentTxt, timeTxt;

        if (view == null) {
            view = inflater.inflate(R.layout.item_notification, null);

            dateTxt = (TextView) view.findViewById(R.id.notification_date_txt);
            titleTxt = (TextView) view.findViewById(R.id.notification_title_txt);
            contentTxt = (TextView) view.findViewById(R.id.notification_content_txt);
            timeTxt = (TextView) view.findViewById(R.id.notification_time_txt);

            view.setTag(new NotificationViewHolder(this, dateTxt, titleTxt, contentTxt,
                    timeTxt));
        } else {
            holder = (NotificationViewHolder) view.getTag();
            dateTxt = holder.dateTxt;
            titleTxt = holder.titleTxt;
            contentTxt = holder.contentTxt;
            timeTxt = holder.timeTxt;
        }
        PushData pushData = notifications.get(position);
        // Both branches compare against position - 1. Direction only picks the branch. Rebinding
        // the same position twice in a row takes the first branch.
        if (position == 0 || ((lastPosition <= position) && !notifications.get(position - 1).getPushDate().equals(pushData.getPushDate()))) {
            dateTxt.setVisibility(View.VISIBLE);
            dateTxt.setText(pushData.getPushDate());
        } else if ((lastPosition > position) && !pushData.getPushDate().equals(notifications.get(position - 1).getPushDate())) {
            dateTxt.setVisibility(View.VISIBLE);
            dateTxt.setText(pushData.getPushDate());
        } else {
            dateTxt.setVisibility(View.GONE);
        }
        // Recorded after the header choice so the next call compares against this position.
        lastPosition = position;
        contentTxt.setText(pushData.getContent());
        timeTxt.setText(pushData.getPushTime());
        titleTxt.setText(pushData.getTitle());
        return view;
    }
}
