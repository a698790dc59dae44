/*
 * Binds a list of BookInfo records to the rows of AtyMyBookMagazineList, one row per book in list
 * order. getView inflates a row once and caches its views in a BookMagazineViewHolder stored as
 * the view's tag. It then fills the text fields, the price display, a marker for new items and a
 * shortened summary, and starts an asynchronous cover download. The list is held by reference, not
 * copied, so the caller can append to it and call notifyDataSetChanged to show the new rows. Each
 * row gets its own BookMagazineClickListener, which carries the row's position.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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

import java.util.List;

public class BookMagazineAdapter extends BaseAdapter 
{
    private LayoutInflater inflater;
    /**
     * One listener serves every row, because FadeInDisplayListener2 keeps its record of faded URLs
     * in a static list.
     */
    private ImageLoadingListener imageListener;
    private DisplayImageOptions displayOptions;

    /**
     * This is the same list object the caller passed in, and BookMagazineClickListener reads and
     * updates its entries by position.
     */
    List<BookInfo> books;
    Context context;
    final AtyMyBookMagazineList magazineList;
    
    public BookMagazineAdapter(AtyMyBookMagazineList atymybookmagazinelist, Context context, List list)
    {
        super();
        imageListener = new FadeInDisplayListener2();
        magazineList = atymybookmagazinelist;
        this.context = context;
        books = list;
        inflater = LayoutInflater.from(atymybookmagazinelist);
        // Covers fall back to banner_default when the URL is empty or loading fails, and are
        // cached in memory and on disk. They are scaled exactly to the view and decoded as
        // RGB_565, which takes two bytes per pixel instead of four for ARGB_8888, then faded in
        // over 300 ms.
        displayOptions = (new DisplayImageOptions.Builder()).showImageForEmptyUri(R.drawable.banner_default).showImageOnFail(R.drawable.banner_default).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new FadeInBitmapDisplayer(300)).build();
    }

    public int getCount()
    {
        return books.size();
    }

    public Object getItem(int i)
    {
        return books.get(i);
    }

    public long getItemId(int i)
    {
        // Ids follow position: row 3 has id 3 whichever book is there.
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageView imageview;
        TextView textview;
        TextView textview1;
        TextView textview2;
        TextView textview3;
        LinearLayout linearlayout;
        ImageView imageview1;
        TextView textview4;
        TextView textview5;
        TextView textview6;
        TextView textview7;
        // A null view means no recycled row is available; a non-null view was built here earlier
        // and carries its holder as the tag.
        if(view == null)
        {
            view = inflater.inflate(R.layout.aty_my_book_magazine_item, null);
            imageview = (ImageView)view.findViewById(R.id.magazine_cover);
            textview = (TextView)view.findViewById(R.id.records_name_tv);
            textview1 = (TextView)view.findViewById(R.id.magazine_size);
            textview2 = (TextView)view.findViewById(R.id.magazine_price);
            textview3 = (TextView)view.findViewById(R.id.magazine_summary);
            linearlayout = (LinearLayout)view.findViewById(R.id.magazine_item);
            imageview1 = (ImageView)view.findViewById(R.id.magazine_price_icon);
            textview4 = (TextView)view.findViewById(R.id.magazine_author);
            textview5 = (TextView)view.findViewById(R.id.magazine_publish_time);
            textview6 = (TextView)view.findViewById(R.id.magazine_up_times);
            textview7 = (TextView)view.findViewById(R.id.magazine_look_times);
            // The holder keeps each view, so recycled rows skip the findViewById lookups and use
            // the holder's fields in the else branch.
            view.setTag(new BookMagazineViewHolder(this, imageview, textview, textview1, textview2, textview3, linearlayout, textview4, textview5, textview6, textview7, imageview1));
        } else
        {
            BookMagazineViewHolder bookmagazineviewholder = (BookMagazineViewHolder)view.getTag();
            imageview = bookmagazineviewholder.coverImage;
            textview = bookmagazineviewholder.titleText;
            textview1 = bookmagazineviewholder.sizeText;
            textview2 = bookmagazineviewholder.priceText;
            textview3 = bookmagazineviewholder.summaryText;
            linearlayout = bookmagazineviewholder.itemLayout;
            textview4 = bookmagazineviewholder.authorText;
            textview5 = bookmagazineviewholder.publishTimeText;
            textview6 = bookmagazineviewholder.upTimesText;
            textview7 = bookmagazineviewholder.lookTimesText;
            imageview1 = bookmagazineviewholder.priceIcon;
        }
        // Every field is set on every call, with empty text for null values, because a recycled
        // row would otherwise still show the previous book's text.
        if(books.get(i).getTitle() != null)
            textview.setText(books.get(i).getTitle());
        else
            textview.setText("");
        if(books.get(i).getAuthor() != null)
            textview4.setText(books.get(i).getAuthor());
        else
            textview4.setText("");
        if(books.get(i).getPublishTime() != null)
            textview5.setText(books.get(i).getPublishTime());
        else
            textview5.setText("");
        if(books.get(i).getUpTiems() != null)
            textview6.setText(books.get(i).getUpTiems());
        else
            textview6.setText("");
        if(books.get(i).getLookTimes() != null)
            textview7.setText(books.get(i).getLookTimes());
        else
            textview7.setText("");
        if(books.get(i).getSize() != null)
            textview1.setText(books.get(i).getSize());
        else
            textview1.setText("");
        // A price of "0" shows the fixed text and hides the price icon; other
        // prices show as given.
        if(books.get(i).getPrice() != null)
            if(books.get(i).getPrice().equals("0"))
            {
                textview2.setText("\u514D\u8CBB");
                imageview1.setVisibility(View.GONE);
            } else
            {
                textview2.setText(books.get(i).getPrice());
                imageview1.setVisibility(View.VISIBLE);
            }
        else
            textview2.setText("");
        // getIsNew and getSummary are used without null checks, so each book needs both to be
        // non-null. setBounds is required because setCompoundDrawables draws using the drawable's
        // current bounds. Any value other than "1" or "0" leaves the title's drawables as they
        // were.
        if(books.get(i).getIsNew().equals("1"))
        {
            Drawable drawable = magazineList.getResources().getDrawable(R.drawable.new_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textview.setCompoundDrawables(null, null, drawable, null);
        } else
        if(books.get(i).getIsNew().equals("0"))
            textview.setCompoundDrawables(null, null, null, null);
        // A new listener on each bind captures this row's current position, so a recycled view
        // never keeps an older position.
        linearlayout.setOnClickListener(new BookMagazineClickListener(this, i));
        // Summaries longer than 50 characters are cut to their first 50 plus "...", so an
        // 80-character summary shows as 53 characters; a summary of exactly 50 shows in full.
        if(books.get(i).getSummary().length() > 50)
        {
            String s = books.get(i).getSummary().substring(0, 50);
            textview3.setText((new StringBuilder(String.valueOf(s))).append("...").toString());
        } else
        {
            textview3.setText(books.get(i).getSummary());
        }
        // The download runs asynchronously; displayOptions supplies the fallback image and
        // caching, and imageListener adds its own fade on first display.
        ImageLoader.getInstance().displayImage(books.get(i).getBookCoverUrl(), imageview, displayOptions, imageListener);
        return view;
    }
}
