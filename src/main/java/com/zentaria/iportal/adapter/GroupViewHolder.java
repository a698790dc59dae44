/*
 * Keeps the title, description and grid views of one menu group row. MenuGroupAdapter stores it as
 * the row's tag when the row is inflated and reads the views back when Android hands that row in
 * again for reuse, so the children are not looked up a second time.
 */
package com.zentaria.iportal.adapter;

import android.widget.TextView;

import com.zentaria.iportal.view.GridViewNoScroll;

class GroupViewHolder
{
  private TextView titleView;
  private TextView descView;
  private GridViewNoScroll gridView;
  final MenuGroupAdapter owner;
  
  public GroupViewHolder(MenuGroupAdapter owner, TextView titleView, TextView descView, GridViewNoScroll gridView)
  {
    this.owner = owner;
    setTitleView(titleView);
    setDescView(descView);
    setGridView(gridView);
  }

  public TextView getTitleView() {
    return this.titleView;
  }

  public void setTitleView(TextView titleView) {
    this.titleView = titleView;
  }

  public void setGridView(GridViewNoScroll gridView) {
    this.gridView = gridView;
  }

  public TextView getDescView() {
    return this.descView;
  }

  public void setDescView(TextView descView) {
    this.descView = descView;
  }

  public GridViewNoScroll getGridView() {
    return this.gridView;
  }
}
