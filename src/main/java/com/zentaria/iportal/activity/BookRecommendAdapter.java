/*
 * Binds a list of BookInfo records to rows of R.layout.item_bookrecommend for FrgMyBookRecommend's
 * list view. The constructor builds one DisplayImageOptions and one image listener that every row
 * reuses. getView either inflates a row or recycles one, reads the row's child views from a
 * BookRecommendViewHolder kept as the row's tag, fills the text fields from the book at that
 * position, and then asks the shared ImageLoader for the cover. The list is kept by reference, so
 * BookRecommendTask appends to the same list and calls notifyDataSetChanged to make a new page
 * appear.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.BookInfo;

import java.util.List;

public class BookRecommendAdapter extends BaseAdapter {

    /**
     * Owning fragment. Its activity supplies the inflater, so the fragment must be attached when
     * the adapter is built.
     */
    final FrgMyBookRecommend  owner;
    private Context context;
    private LayoutInflater inflater;
    private List<BookInfo> books;//图书列表数据
    /**
     * Each adapter gets its own FirstLoadFadeListener, but that class keeps its URI list in a
     * static field. The first-load check is therefore shared by every instance in the process.
     */
    private ImageLoadingListener imageListener = new FirstLoadFadeListener();
    private DisplayImageOptions displayOptions;

    /**
     * books is a raw List stored as given. getView reads each entry through BookInfo getters, so
     * it must hold BookInfo objects. context is kept, but the inflater comes from
     * owner.getActivity().
     */
    public BookRecommendAdapter(FrgMyBookRecommend myBookRecommend,Context context,List books) {
        owner = myBookRecommend;
        this.context = context;
        this.books = books;
        inflater = LayoutInflater.from(owner.getActivity());

        // Null or empty URIs and failed loads both show loading_icon. Bitmaps are cached in memory
        // and on disk, decoded as RGB_565 (no alpha, two bytes per pixel), scaled exactly to the
        // target view and faded in over 300 ms.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.loading_icon)
                .showImageOnFail(R.drawable.loading_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Object getItem(int i) {
        return books.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable when rows are inserted ahead of it.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BookRecommendViewHolder holder = null;
        ImageView bookImg;
        TextView bookName,author,size,price,publishtime,summary;
        ImageView specialImg;
        TextView upTimes,lookTimes;


        // A null view means there is no row to recycle. The child views are looked up once and
        // stored in the tag, so later binds skip findViewById.
        if(view == null){
            // With a null root, the layout_* attributes on the XML root are not resolved against
            // the list view parent.
            view = inflater.inflate(R.layout.item_bookrecommend,null);

            bookImg = (ImageView) view.findViewById(R.id.item_img);
            bookName = (TextView) view.findViewById(R.id.item_name);
            author = (TextView) view.findViewById(R.id.book_author);
            size = (TextView) view.findViewById(R.id.book_file_size);
            price = (TextView) view.findViewById(R.id.book_price);
            publishtime = (TextView) view.findViewById(R.id.book_publish_time);
            summary = (TextView) view.findViewById(R.id.book_summary);
            specialImg = (ImageView) view.findViewById(R.id.book_special_img);
            upTimes = (TextView) view.findViewById(R.id.book_up_times);
            lookTimes = (TextView) view.findViewById(R.id.book_look_times);

            view.setTag(new BookRecommendViewHolder(this, bookImg, bookName,author,size,price,
                    publishtime,summary,specialImg,upTimes,lookTimes));
        }else{
            // A recycled row always carries the holder set when it was inflated above.
            holder = (BookRecommendViewHolder)view.getTag();
            bookImg = holder.bookImg;
            bookName = holder.bookName;
            author = holder.author;
            size = holder.size;
            price = holder.price;
            publishtime = holder.publishTime;
            summary = holder.summary;
            specialImg = holder.specialImg;
            upTimes = holder.upTimes;
            lookTimes = holder.lookTimes;
        }

        // Each field shows its value when non-null and is cleared otherwise, so a recycled row
        // never keeps the previous book's text.
        if(books.get(i).getTitle() != null){
            bookName.setText(books.get(i).getTitle());
        }else{
            bookName.setText("");
        }

        if(books.get(i).getAuthor() != null){
            author.setText(books.get(i).getAuthor());
        }else{
            author.setText("");
        }

        if(books.get(i).getSize() != null){
            size.setText(books.get(i).getSize());
        }else{
            size.setText("");
        }

        // Visibility is reset before the price check because a recycled row may have been hidden
        // by an earlier free book. A null price also leaves it visible.
        specialImg.setVisibility(View.VISIBLE);
        if(books.get(i).getPrice() != null){
            // A price of exactly "0" shows 免費 and hides specialImg. Otherwise specialImg
            // stays visible.
            if(books.get(i).getPrice().equals("0")){
                price.setText("免費");
                specialImg.setVisibility(View.GONE);
            }else
                price.setText(books.get(i).getPrice());
        }else{
            price.setText("");
        }

        if(books.get(i).getPublishTime() != null){
            publishtime.setText(books.get(i).getPublishTime());
        }else{
            publishtime.setText("");
        }

        if(books.get(i).getSummary() != null){
            // Example: a 40-character summary shows its first 30 characters plus "...". A
            // 31-character summary is shown whole, because only lengths of 32 or more pass this
            // test.
            if(books.get(i).getSummary().length()>31){
                String summary_temp = books.get(i).getSummary().substring(0, 30);
                summary.setText(summary_temp+"...");
            }else
                summary.setText(books.get(i).getSummary());
        }else{
            summary.setText("");
        }

        // getUpTiems is the accessor name as it stands on BookInfo.
        if(books.get(i).getUpTiems() != null){
            upTimes.setText(books.get(i).getUpTiems());
        }else{
            upTimes.setText("");
        }

        if(books.get(i).getLookTimes() != null){
            lookTimes.setText(books.get(i).getLookTimes());
        }else{
            lookTimes.setText("");
        }

        // Loading runs asynchronously, so the cover may arrive after getView returns. A null or
        // empty URL gets the loading_icon from the options above.
        ImageLoader.getInstance().displayImage(books.get(i).getBookCoverUrl(), bookImg, displayOptions, imageListener);
        return view;
    }
}
