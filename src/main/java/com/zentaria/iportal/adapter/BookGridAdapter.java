/*
 * Shows a user's books as a grid of covers, each with a remove button, and always fills at least
 * ten cells so empty slots follow a short list. Tapping a remove button goes through
 * GridItemClickListener to confirmDelete, which runs a DeleteBookTask in the background. On a
 * success reply that task calls removeBook, which updates the shared list, refreshes the grid and
 * tells the OnBookRemovedListener. The remove buttons that getView binds are collected, so
 * hideImages can make them all invisible at once.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;
import com.zentaria.iportal.api.DensityUtil;
import com.zentaria.iportal.bean.BookInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示个人图书列表的网格
 *
 */
public class BookGridAdapter extends BaseAdapter {

    Context context;
    List<BookInfo> books;
    /**
     * Optional; removeBook skips the callback when it is null.
     */
    private OnBookRemovedListener listener;
    private LayoutInflater inflater;
    private DisplayImageOptions displayOptions;
    /**
     * Filled by getView with each remove button it binds, including repeats of recycled ones; only
     * hideImages reads it.
     */
    private List<ImageView> loadedImages;

    public BookGridAdapter(Context context, List<BookInfo> books,
            OnBookRemovedListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.context = context;
        this.books = books;
        loadedImages = new ArrayList<ImageView>();
        // Unlike BookAdapter, a placeholder is shown while loading, and a missing URL or a failed
        // load shows banner1.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(context.getResources().getDrawable(R.drawable.banner_default))
                .showImageForEmptyUri(R.drawable.banner1)
                .showImageOnFail(R.drawable.banner1).cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300)).build();

    }

    /**
     * Ignores a null book and a null or empty list; remove matches by equals, so only the first
     * matching entry goes, and the listener is called whether or not anything matched.
     */
    final void removeBook(BookInfo book) {
        if (book != null && this.books != null && !this.books.isEmpty()) {
            this.books.remove(book);
            this.notifyDataSetChanged();
            if (listener != null) {
                listener.onRemoveBookItem(book);
            }
        }
    }

    /**
     * Valid only for positions below books.size(); the padding cells past the end of the list have
     * no book.
     */
    public BookInfo getBook(int position) {
        return this.books.get(position);
    }

    public void hideImages(){
        for (ImageView i : this.loadedImages) {
            if (i!=null) {
                i.setVisibility(View.INVISIBLE);
            }
        }
    }
    public void confirmDelete(BookInfo book) {
        // Starts the delete request off the UI thread; the cell is removed only when the task's
        // reply reports success.
        new DeleteBookTask(this, book).execute(new Void[0]);
    }

    @Override
    public int getCount() {
        // Pads the grid to ten cells: 3 books give 10 cells, 12 books give 12.
        return books.size() >= 10 ? books.size() : 10;
    }

    @Override
    public Object getItem(int position) {
        return getBook(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cover = null;
        ImageView removeButton = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_book_cover, null);
            cover = (ImageView) convertView
                    .findViewById(R.id.img_book_image);
            cover.setScaleType(ImageView.ScaleType.FIT_XY);
            // Cell size is fixed at 110 by 175 dp converted to device pixels, and the vertical
            // padding is a tenth of that height, e.g. 350 px tall gives 35 px above and below.
            int width = DensityUtil.dpToPx(this.context, 110);
            int height = DensityUtil.dpToPx(this.context, 175);
            removeButton = (ImageView) convertView.findViewById(R.id.opera_item);
            convertView.setLayoutParams(new AbsListView.LayoutParams(width,
                                                                  height));

            removeButton.setOnClickListener(new GridItemClickListener(this, position));
            convertView.setPadding(11, height / 10, 11, height / 10); // 上下各留出高度的十分之一
            convertView.setTag(new BookGridHolder(this, cover, removeButton));

        } else {

            BookGridHolder holder = (BookGridHolder) convertView.getTag();
            cover = holder.cover;
            removeButton = holder.removeButton;
            // Rebound on reuse so the button acts on the book now at this position, not the one
            // the view first showed.
            removeButton.setOnClickListener(new GridItemClickListener(this, position));

        }
        // Padding cells cancel any load still pending for a recycled view before clearing it, so
        // an earlier cover cannot land in an empty slot.
        if (position < this.books.size()) {
            ImageLoader.getInstance().displayImage(books.get(position).getBookCoverUrl(), cover, displayOptions);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(cover);
            cover.setImageDrawable(null);
        }
        loadedImages.add(removeButton);

        return convertView;
    }

}
