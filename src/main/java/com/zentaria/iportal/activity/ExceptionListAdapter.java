/*
 * Adapts the entrance-exception list for a ListView. Row 0 becomes a collapsible summary header,
 * and every later row becomes a three-text record row. Rows come from a list of integer-keyed maps
 * filled by LoadExceptionListTask. The header reads its nested detail list under key 0, and row n
 * reads the StringQuad under key n. The expanded state, page number and totals live on the owning
 * AtyEntranceException, so the adapter only reflects them, and HeaderClickListener flips them.
 * Every call inflates a new view; convertView is ignored.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.TitleDetailAdapter;
import com.zentaria.iportal.bean.StringQuad;

import java.util.List;
import java.util.Map;

/**
 * @description 門禁異常紀錄
 */
public class ExceptionListAdapter extends BaseAdapter {
    
    /**
     * Owning screen. It supplies flag, page, totalPage and totalRecord for the header, and the
     * resources for the arrow drawables.
     */
    final AtyEntranceException activity ;
    /**
     * Layout inflated for every row after the header.
     */
    private int layoutId ;
    /**
     * Holds the activity's listData reference as passed in, so notifyDataSetChanged after the task
     * refills that list shows the new page.
     */
    private List<Map<Integer, Object>> data ;
    private Context context ;
    private LayoutInflater layoutInflater;
    
    public ExceptionListAdapter(AtyEntranceException activity, Context context, List data,
            int layoutId) {
        this.activity = activity ;
        this.context = context ;
        this.data = data ;
        this.layoutId = layoutId ;
        // Inflater fetched once from the context and reused for every row.
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }
    
    @Override
    public int getCount() {
        // Includes the header map, so after a successful load the count is the number of records
        // plus one.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null ;
        if(position == 0){
            // the first row is the summary header with its own detail list
            view = layoutInflater.inflate(R.layout.activity_entrance_exception_list_head, null);
            RelativeLayout titleLayout = (RelativeLayout) view.findViewById(R.id.rlyout_title);
            ImageView fastMarkImgView = (ImageView) view.findViewById(R.id.iv_fast_mark);
            LinearLayout  detailLayout = (LinearLayout) view.findViewById(R.id.layout_detail);
            ListView detailListView = (ListView) view.findViewById(R.id.activity_entrance_exception_list_firstlist);
            TextView pageContent = (TextView) view.findViewById(R.id.tv_page_content);
            TextView totalPageText = (TextView) view.findViewById(R.id.tv_total_page_text);
            TextView totalRecordText = (TextView) view.findViewById(R.id.tv_total_record_text);
            // Key 0 of the first map holds the nested detail list. When the reply had no second
            // list, the key was never put, and this is null.
            List listData = (List) data.get(0).get(0);
            // Flag "1" means expanded: detail shown with a down arrow. Any other value collapses
            // it with a right arrow. The pull listeners set "2", so a page change redraws the
            // header collapsed.
            if(activity.flag == "1"){
                detailLayout.setVisibility(View.VISIBLE);
                fastMarkImgView.setBackground(activity.getResources().getDrawable(R.drawable.arrow_down));
            }else{
                fastMarkImgView.setBackground(activity.getResources().getDrawable(R.drawable.arrow_right));
                detailLayout.setVisibility(View.GONE);
            }
            // page is an int on the activity, while both totals are already strings taken from the
            // server reply.
            pageContent.setText(Integer.toString(activity.page));
            totalPageText.setText(activity.totalPage);
            totalRecordText.setText(activity.totalRecord);
            TitleDetailAdapter titleDetailAdapter = new TitleDetailAdapter(context,listData 
                    ,R.layout.activity_entrance_exception_list_firstlist_item);
            detailListView.setAdapter(titleDetailAdapter);
            // The listener gets this header's own views, so a click flips the activity flag and
            // these views directly, without rebuilding the list.
            titleLayout.setOnClickListener(new HeaderClickListener(this,detailLayout,titleLayout,fastMarkImgView));
        }else{
            view = layoutInflater.inflate(layoutId, null);
            TextView title = (TextView) view.findViewById(R.id.tv_entrance_exception_title_text);
            TextView author = (TextView) view.findViewById(R.id.tv_entrance_exception_author_text);
            TextView time = (TextView) view.findViewById(R.id.tv_entrance_exception_time_text);
            // The holder is set as the tag but not read back, because convertView is never reused.
            ItemViewHolder viewHolder = new ItemViewHolder(this,title,author,time);
            view.setTag(viewHolder);
            // Every entry in data is the same map, keyed 1..n by record, so row 3 reads key 3 from
            // entry 3.
            StringQuad item = (StringQuad) data.get(position).get(position);
            // A null field leaves that text view with the layout's default text.
            if(item.getFirst()!=null){
                title.setText(item.getFirst());
            }
            if(item.getSecond()!=null){
                author.setText(item.getSecond());
            }
            if(item.getThird()!=null){
                time.setText(item.getThird());
            }
        }
        return view;
    }
   
}
