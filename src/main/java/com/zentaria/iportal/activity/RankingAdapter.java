/*
 * Binds ranking-list rows for FrgMyBookRanking, one per BookInfo: cover, title, author, size, fee,
 * publish time, summary, and the up and look counts. Row views are cached in a RankingViewHolder
 * tag so recycled rows skip lookups. Covers load asynchronously through the shared ImageLoader,
 * using display options built once in the constructor and an ImageLoadListener. The books list is
 * the same object as the fragment's bookList, which RankingTask appends to before calling
 * notifyDataSetChanged.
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

public class RankingAdapter extends BaseAdapter
{
	
	final FrgMyBookRanking ranking;
	
	private Context context;
	
	/**
	 * Held by reference from the caller; the raw List in the constructor is used as a list of
	 * BookInfo.
	 */
	private List<BookInfo> books;
	
	private LayoutInflater inflater;
	
	private DisplayImageOptions displayOptions;
	
	/**
	 * One listener per adapter, but the first-display memory it checks is static and shared by all
	 * of them.
	 */
	private ImageLoadingListener imageListener = new ImageLoadListener();

	public RankingAdapter(FrgMyBookRanking rank, Context context, List books)
	{
		super();
		this.ranking = rank;
		this.context = context;
		this.books = books;
		// Inflates with the fragment's activity rather than the context argument, so the fragment
		// must be attached here.
		inflater = LayoutInflater.from(ranking.getActivity());
		
		// The contact photo drawable is used for an empty or failed URI. Bitmaps are cached in
		// memory and on disk, scaled exactly to the view, and decoded as RGB_565, which takes 2
		// bytes per pixel against 4 for ARGB_8888. EXIF orientation is honoured, and each image
		// fades in over 300 ms.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.contact_manager_cell_photo)
		.showImageOnFail(R.drawable.contact_manager_cell_photo)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new FadeInBitmapDisplayer(300))
		.build();
	}
	
	@Override
	public int getCount()
	{
		return books.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		return books.get(position);
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView bookCover = null;
		TextView bookName = null;
		TextView author = null;
		TextView bookSize = null;
		TextView fee = null;
		TextView publishTime = null;
		TextView summary = null;
		ImageView feeImg = null;
		TextView upTimes = null;
		TextView lookTimes = null;
		// A new row is inflated and its ten views cached in a holder. A recycled row reads them
		// from its tag, so every tag must be a RankingViewHolder.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.book_ranking_item_layout, null);
			bookCover = (ImageView) convertView.findViewById(R.id.book_cover);
			bookName = (TextView) convertView.findViewById(R.id.book_name);
			author = (TextView) convertView.findViewById(R.id.book_author);
			bookSize = (TextView) convertView.findViewById(R.id.book_size);
			fee = (TextView) convertView.findViewById(R.id.book_fee);
			publishTime = (TextView) convertView.findViewById(R.id.book_time);
			summary = (TextView) convertView.findViewById(R.id.book_summary);
			feeImg = (ImageView) convertView.findViewById(R.id.free);
			upTimes = (TextView) convertView.findViewById(R.id.upTiems);
			lookTimes = (TextView) convertView.findViewById(R.id.lookTimes);
			convertView.setTag(new RankingViewHolder(this, 
					bookCover, bookName, author, bookSize, fee, publishTime, summary, feeImg, upTimes, lookTimes));
		}
		else
		{
			RankingViewHolder holder = (RankingViewHolder) convertView.getTag();
			bookCover = holder.bookCover;
			bookName = holder.bookName;
			author = holder.author;
			bookSize = holder.bookSize;
			fee = holder.fee;
			publishTime = holder.publishTime;
			summary = holder.summary;
			feeImg = holder.feeImg;
			upTimes = holder.upTimes;
			lookTimes = holder.lookTimes;
		}
		
		// Each field is set only when the book has a value. A null value leaves whatever text a
		// recycled row showed before.
		if (books.get(position).getTitle() != null) 
		{
			bookName.setText(books.get(position).getTitle());
		}
		if (books.get(position).getAuthor() != null) 
		{
			author.setText(books.get(position).getAuthor());
		}
		if (books.get(position).getSize() != null) 
		{
			bookSize.setText(books.get(position).getSize());
		}
		if (books.get(position).getPrice() != null) 
		{
			// A price of "0" shows the free label text and hides feeImg. Any other price shows the
			// price and makes feeImg visible; a null price changes neither view.
			if (books.get(position).getPrice().equals("0"))
			{
				fee.setText("免費");
				feeImg.setVisibility(View.GONE);
			}
			else
			{
				fee.setText(books.get(position).getPrice());
				feeImg.setVisibility(View.VISIBLE);
			}
		}
		if (books.get(position).getPublishTime() != null) 
		{
			publishTime.setText(books.get(position).getPublishTime());
		}
		if (books.get(position).getSummary() != null) 
		{
			// Summaries longer than 31 characters show their first 30 plus "...". For example, a
			// 40-character summary shows 30 characters and the ellipsis, while one of exactly 31
			// characters shows in full.
			if (books.get(position).getSummary().length() > 31)
			{
				String newName = books.get(position).getSummary().substring(0, 30);
				summary.setText(newName + "...");
			}
			else
			{
				summary.setText(books.get(position).getSummary());
			}
		}
		if (books.get(position).getUpTiems() != null) 
		{
			upTimes.setText(books.get(position).getUpTiems());
		}
		if (books.get(position).getLookTimes() != null) 
		{
			lookTimes.setText(books.get(position).getLookTimes());
		}
		
		// Runs for every row, even when the URL is null; the loader then shows the empty-URI
		// drawable, replacing a recycled row's old cover.
		ImageLoader.getInstance().displayImage(books.get(position).getBookCoverUrl(), bookCover, displayOptions, imageListener);
		
        return convertView;
	}
	
}
