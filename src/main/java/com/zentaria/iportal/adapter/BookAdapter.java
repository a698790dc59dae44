/*
 * Binds a list of BookInfo records to list rows, one book per row. Each row inflates item_book
 * once, and its child views are cached in a BookItemHolder tag. Each row shows whichever text
 * fields are non-null, turns a price of "0" into a free label and shortens long summaries. The
 * cover is loaded through the ImageLoader singleton. Tapping a row's detail area hands its
 * position to a BookClickListener, which reads and updates the same books list this adapter holds
 * and then refreshes the adapter.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.BookInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 图书的适配器
 *
 */
public class BookAdapter extends BaseAdapter {
    Context context;
    private int layoutId;
    private LayoutInflater inflater;
    /**
     * Package-visible so BookClickListener can read and update entries; the constructor replaces
     * this empty list with the caller's list, which is then shared with the caller, not copied.
     */
    List<BookInfo> books = new ArrayList<BookInfo>();
    private DisplayImageOptions displayOptions;
    /**
     * One listener serves all rows; the URLs it has already faded in are kept in a static list, so
     * the first-display check is shared with every other FadeInImageListener.
     */
    private ImageLoadingListener imageListener = new FadeInImageListener();

    public BookAdapter(Context context, int layoutId, List<BookInfo> books) {
        this.context = context;
        this.layoutId = layoutId;
        this.books = books;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Cover options: a missing URL and a failed load both show banner_default, results are
        // cached in memory and on disk, bitmaps are decoded as RGB_565 and scaled exactly to the
        // view, and each display fades in over 300 ms.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.banner_default)
                .showImageOnFail(R.drawable.banner_default)
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    @Override
    public int getCount() {
        return this.books.size();
    }

    @Override
    public Object getItem(int position) {
        return this.books.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView cover = null; // 图书封面
        TextView title = null; // 书名
        TextView summary = null; // 摘要
        TextView author =null; // 作者
        LinearLayout detailLayout = null; // 点击item跳转的图书的详细页面
        TextView size = null; // 图书大小
        TextView price =null; // 图书费用
        TextView publishTime = null; // 发表时间
        TextView upTimes = null; // 点赞次数
        TextView lookTimes = null; // 浏览次数
        ImageView freeIcon = null; // 图书是否免费的标识


        // A fresh row looks up all eleven child views once and stores them in its tag; a recycled
        // row takes them back from the tag, so no findViewById runs after the first layout of a
        // row.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_book, null);
            cover = (ImageView) convertView.findViewById(R.id.img_cover); // 图书封面
            title = (TextView) convertView.findViewById(R.id.tv_title); // 书名
            author = (TextView) convertView.findViewById(R.id.tv_author);
            detailLayout = (LinearLayout) convertView.findViewById(R.id.rel_message_detail);
            summary = (TextView) convertView.findViewById(R.id.tv_summary);
            upTimes = (TextView) convertView.findViewById(R.id.tv_up_numbers);
            lookTimes = (TextView) convertView.findViewById(R.id.tv_look_numbers);
            size = (TextView) convertView.findViewById(R.id.tv_size);
            price = (TextView) convertView.findViewById(R.id.tv_price);
            publishTime = (TextView) convertView.findViewById(R.id.tv_time);
            freeIcon = (ImageView) convertView.findViewById(R.id.img_free);


            convertView.setTag(new BookItemHolder(this, cover, title,
                    summary,author, detailLayout, size, price, publishTime, upTimes, lookTimes, freeIcon));
        } else {

            BookItemHolder holder = (BookItemHolder) convertView.getTag();
            cover = holder.cover;
            title = holder.title;
            summary = holder.summary;
            author = holder.author;
            detailLayout = holder.detailLayout;
            size = holder.size;
            price = holder.price;
            publishTime = holder.publishTime;
            upTimes = holder.upTimes;
            lookTimes = holder.lookTimes;
            freeIcon = holder.freeIcon;


        }

        if (null != books.get(position).getTitle()) {
            title.setText(books.get(position).getTitle());
        }
        // A new listener is attached on every bind because a recycled row may now stand for a
        // different position.
        detailLayout.setOnClickListener(new BookClickListener(this, position));
        if (null != books.get(position).getAuthor()){
            author.setText(books.get(position).getAuthor());
        }



        if (null != books.get(position).getPublishTime()) {
            publishTime.setText(books.get(position).getPublishTime());
        }

        if (null != books.get(position).getUpTiems()) {
            upTimes.setText(books.get(position).getUpTiems());
        }

        if (null != books.get(position).getLookTimes()) {
            lookTimes.setText(books.get(position).getLookTimes());
        }

        if (null != books.get(position).getSize()) {
            size.setText(books.get(position).getSize());
        }

        // A price string exactly equal to "0" is shown as the free label and hides freeIcon; any
        // other value, e.g. "12.5", is shown as it is and makes freeIcon visible.
        if (null != books.get(position).getPrice()) {
            if (books.get(position).getPrice().equals("0")) {
                price.setText("免費");
                freeIcon.setVisibility(View.GONE); // 如果图书免费则不显示免费的标志
            } else {
                price.setText(books.get(position).getPrice());
                freeIcon.setVisibility(View.VISIBLE);
            }
        }

        if (null != books.get(position).getSummary()) {
            // Summaries longer than 31 characters are cut to their first 30 and get an ellipsis,
            // e.g. 40 characters become 30 plus "..."; a summary of exactly 31 characters is shown
            // whole.
            if(books.get(position).getSummary().length() > 31){
                String str = books.get(position).getSummary().substring(0, 30);
                summary.setText(str+"...");
            }else{
                summary.setText(books.get(position).getSummary());
            }
        }
        // The cover is requested on every bind; the loader applies displayOptions and calls
        // imageListener when the load finishes.
        ImageLoader.getInstance().displayImage(books.get(position).getBookCoverUrl(), cover,
                displayOptions ,imageListener);
        return convertView;
    }
}
