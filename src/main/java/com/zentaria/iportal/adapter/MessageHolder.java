/*
 * Keeps the eight child views of one MessageAdapter row, so a recycled row can be refilled without
 * searching its views again. The constructor stores each view through its setter, and
 * MessageAdapter reads them back through the matching getters. Apart from the owner reference, the
 * class holds only these views, with one getter and one setter each.
 */
package com.zentaria.iportal.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 我的消息列表的item
 *
 */
class MessageHolder {

    /**
     * The adapter that created this holder, fixed at construction.
     */
    final MessageAdapter owner;
    private TextView titleText;
    private TextView senderText;
    private TextView statusText;
    private TextView dateText;
    private TextView bodyText;
    private TextView replyText;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;

    /**
     * Takes the views in the order MessageAdapter passes them: title, sender, status, date, body,
     * reply, then the left and right layouts.
     */
    public MessageHolder(MessageAdapter owner,TextView titleText,TextView senderText,TextView statusText,
            TextView dateText,TextView bodyText,TextView replyText,LinearLayout leftLayout,LinearLayout rightLayout
           ){
        this.owner = owner;
        setTitleText(titleText);
        setSenderText(senderText);
        setStatusText(statusText);
        setDateText(dateText);
        setBodyText(bodyText);
        setReplyText(replyText);
        setLeftLayout(leftLayout);
        setRightLayout(rightLayout);
    }

    public LinearLayout getLeftLayout() {
        return leftLayout;
    }

    public void setLeftLayout(LinearLayout leftLayout) {
        this.leftLayout = leftLayout;
    }

    public void setTitleText(TextView titleText) {
        this.titleText = titleText;
    }

    public LinearLayout getRightLayout() {
        return rightLayout;
    }

    public void setRightLayout(LinearLayout rightLayout) {
        this.rightLayout = rightLayout;
    }

    public void setSenderText(TextView senderText) {
        this.senderText = senderText;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public void setStatusText(TextView statusText) {
        this.statusText = statusText;
    }

    public TextView getSenderText() {
        return senderText;
    }

    public void setDateText(TextView dateText) {
        this.dateText = dateText;
    }

    public TextView getStatusText() {
        return statusText;
    }

    public void setBodyText(TextView bodyText) {
        this.bodyText = bodyText;
    }

    public TextView getDateText() {
        return dateText;
    }

    public void setReplyText(TextView replyText) {
        this.replyText = replyText;
    }

    public TextView getBodyText() {
        return bodyText;
    }

    public TextView getReplyText() {
        return replyText;
    }
}
