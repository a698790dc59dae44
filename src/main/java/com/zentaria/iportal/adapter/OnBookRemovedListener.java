/*
 * Callback that BookGridAdapter.removeBook invokes after a book has been taken out of its list and
 * the grid has been refreshed.
 */
package com.zentaria.iportal.adapter;

import com.zentaria.iportal.bean.BookInfo;

public interface OnBookRemovedListener {
    /**
     * 回调删除对应item
     * @param removedItem 被删除的图书
     */
    void onRemoveBookItem(BookInfo removedItem);
}
