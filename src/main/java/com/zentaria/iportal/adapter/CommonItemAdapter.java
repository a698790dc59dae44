/*
 * Adapts a list of MessageTypeResult items into rows that each show one text, the value of
 * getMType. Rows are inflated from the layout id the caller passes in. The row's TextView is
 * looked up once and kept in a CommonItemHolder tag, so recycled rows reuse it.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.MessageTypeResult;

import java.util.List;

public class CommonItemAdapter extends BaseAdapter {

    private Context context = null;
    private List<MessageTypeResult> items = null;
    private int layoutId = 0;
    private LayoutInflater inflater = null;

    public CommonItemAdapter(Context context, List<MessageTypeResult> items,int layoutId){
        this.context = context;
        this.items = items;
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
        CommonItemHolder holder = null;
        TextView textView = null;
        if(convertView == null){
            // The given layout must contain a TextView with id tv_content, since the bind step
            // below uses it without a null check.
            convertView = inflater.inflate(this.layoutId, null);
            textView = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(new CommonItemHolder(this, textView));
        }else{
            holder = (CommonItemHolder) convertView.getTag();
            textView = holder.textView;
        }
        MessageTypeResult item = this.items.get(position);
        textView.setText(item.getMType());
        // The colour is set on every bind, so fresh and recycled rows alike use menu_text.
        textView.setTextColor(this.context.getResources().getColor(R.color.menu_text));

        return convertView;
    }

}
