/*
 * Binds ItemDetail records to message rows with a title, sender, status, date, body and reply,
 * inflated from the layout id the caller passes in. Child views are looked up once per new row and
 * kept in a MessageHolder tag for recycled rows. The remark string sets the status label and its
 * colour, and decides whether the left and right layouts are shown. Each other text view is filled
 * from one ItemDetail getter.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.ItemDetail;

import java.util.List;

/**
 * 我的消息的item
 *
 */
public class MessageAdapter extends BaseAdapter {
    private Context context;
    private List<ItemDetail> items;
    private int layoutId;
    private LayoutInflater inflater = null;

    public MessageAdapter(Context context, List<ItemDetail> messages, int layoutId){
        this.context = context;
        this.items = messages;
        this.layoutId = layoutId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView titleText = null;
        TextView senderText = null;
        TextView statusText = null; // 示例【未回复】
        TextView dateText = null;
        TextView bodyText = null;
        TextView replyText = null;
        LinearLayout leftLayout = null;
        LinearLayout rightLayout = null;


        // The layout must contain all eight ids looked up here, since the bind code below uses
        // each view without a null check.
        if(null == convertView){
            convertView = inflater.inflate(this.layoutId, null);
            titleText = (TextView) convertView.findViewById(R.id.tv_title);
            senderText = (TextView) convertView.findViewById(R.id.tv_sender);
            statusText = (TextView) convertView.findViewById(R.id.tv_status);
            dateText = (TextView) convertView.findViewById(R.id.tv_date);
            bodyText = (TextView)convertView.findViewById(R.id.tv_body);
            replyText = (TextView)convertView.findViewById(R.id.tv_reply);
            leftLayout = (LinearLayout) convertView.findViewById(R.id.leftLayout);
            rightLayout = (LinearLayout) convertView.findViewById(R.id.rightLayout);
            convertView.setTag(new MessageHolder(this, titleText, senderText, statusText,dateText,bodyText,replyText,leftLayout,rightLayout));
        }else{
            MessageHolder holder = (MessageHolder) convertView.getTag();
            titleText = holder.getTitleText();
            senderText = holder.getSenderText();
            statusText = holder.getStatusText();
            dateText = holder.getDateText();
            bodyText = holder.getBodyText();
            replyText = holder.getReplyText();
            leftLayout = holder.getLeftLayout();
            rightLayout = holder.getRightLayout();
        }
        ItemDetail item = this.items.get(position);
        // Both spellings of not replied hide the left and right layouts and use menu_text; both
        // spellings of replied show them and use theme_color_1. Any other remark leaves visibility
        // and colour unchanged.
        if(null != item.getRemark()){
            if(item.getRemark().equals("未回复") || item.getRemark().equals("未回復")){
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.GONE);

                statusText.setTextColor(this.context.getResources().getColor(R.color.menu_text));
            }else if(item.getRemark().equals("已回复") || item.getRemark().equals("已回復")){
                leftLayout.setVisibility(View.VISIBLE);
                rightLayout.setVisibility(View.VISIBLE);
                statusText.setTextColor(this.context.getResources().getColor(R.color.theme_color_1));

            }
            // Any non-null remark is wrapped in corner brackets, e.g. "已回复" becomes "【已回复】"; a
            // null remark leaves the status text untouched.
            statusText.setText("【"+item.getRemark()+"】");
        }
        // Each view takes a getter whose name differs from its own: id fills the title, type the
        // sender, name the body, status the date and code the reply. A null value is written as an
        // empty string, so a recycled row does not keep text from the item it showed before.
        if(null != item.getId()){
            titleText.setText(item.getId());
        }else{
            titleText.setText("");
        }
        if(null != item.getType()){
            senderText.setText(item.getType());
        }else{
            senderText.setText("");
        }
        if(null != item.getName()){
            bodyText.setText(item.getName());
        }else{
            bodyText.setText("");
        }
        if(null != item.getStatus()){
            dateText.setText(item.getStatus());
        }else{
            dateText.setText("");
        }
        if(null != item.getCode()){
            replyText.setText(item.getCode());
        }else{
            replyText.setText("");
        }
        return convertView;
    }
}
