/*
 * Opens the target of a tapped grid item, chosen from the entry at that position in
 * AtyMyBookShelf.bookList. A link type of "2" takes precedence over the book type. It opens the
 * link URL in AtyWebView when SettingsStore.isNetworkState is true, and shows a network error
 * toast otherwise. Otherwise book type "1" opens AtyMyBooKDetails, book type "2" opens
 * AtyMyBookMagazineList, and any other type does nothing.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.GridViewItem;
import com.zentaria.iportal.api.ToastUtil;

class BookShelfItemClickListener  implements AdapterView.OnItemClickListener
{
    final AtyMyBookShelf shelf;
    BookShelfItemClickListener(AtyMyBookShelf atymybookshelf)
    {
        super();
        shelf = atymybookshelf;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Positions at or past the end of bookList are ignored.
        if(shelf.bookList.size() > i)
        {
        	if (shelf.bookList.get(i).getLinkType().equals("2"))
			{
				String tempUrl=shelf.bookList.get(i).getLinkUrl();
				if(SettingsStore.isNetworkState(shelf))
				{
					// The web view receives the title and the URL wrapped in a GridViewItem with
					// flag 1.
					GridViewItem item = new GridViewItem();
					item.setFlag(1);
					item.setTitle(shelf.bookList.get(i).getTitle());
					item.setViewUrl(tempUrl);
					Intent intent = new Intent(shelf, AtyWebView.class);
					intent.putExtra("itemInfo", item);
					shelf.startActivity(intent);
				}else {
					ToastUtil.showToast(shelf, shelf.getResources().getString(R.string.common_text_networkerror), Toast.LENGTH_SHORT);
				}
			}else if (shelf.bookList.get(i).getBookType().equals("1"))
            {
            	Intent intent = new Intent(shelf, AtyMyBooKDetails.class);
            	intent.putExtra("BOOKID", shelf.bookList.get(i).getBookId());
            	shelf.startActivity(intent);
            }
            else if(shelf.bookList.get(i).getBookType().equals("2"))
            {
            	// The magazine list receives both the id and the title, under BOOKID and BOOKNAME.
            	Intent intent = new Intent(shelf, AtyMyBookMagazineList.class);
                intent.putExtra("BOOKID", shelf.bookList.get(i).getBookId());
                intent.putExtra("BOOKNAME", shelf.bookList.get(i).getTitle());
            	shelf.startActivity(intent);
            }
        }
    }
}
