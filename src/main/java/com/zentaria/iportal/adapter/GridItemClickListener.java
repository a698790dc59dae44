/*
 * Handles a tap on a grid cell's remove button by asking the BookGridAdapter to delete the book at
 * the position captured when the cell was bound.
 */
package com.zentaria.iportal.adapter;

import android.view.View;

import com.zentaria.iportal.bean.BookInfo;

/**
 * 个人图书列表点击事件
 *
 */
class GridItemClickListener implements View.OnClickListener {
    final BookGridAdapter owner;
    private int position;

    public GridItemClickListener(BookGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 网格会补足空位，空位没有对应的图书
        if (owner.books != null && !owner.books.isEmpty() && position < owner.books.size()) {
            BookInfo book = owner.books.get(position);
            this.owner.confirmDelete(book);
        }
    }
}
