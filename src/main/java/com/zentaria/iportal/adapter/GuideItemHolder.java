/*
 * Holds the four child views of one guide cell so that GuideItemAdapter can rebind a recycled cell
 * by reading these package-private fields directly.
 */
package com.zentaria.iportal.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class GuideItemHolder
{
  ImageView iconView = null;
  TextView nameView = null;
  TextView descView = null;
  Button actionButton = null;
final GuideItemAdapter owner;

  public GuideItemHolder(GuideItemAdapter owner, ImageView iconView, TextView nameView, TextView descView, Button actionButton)
  {
this.owner = owner;
    this.iconView = iconView;
    this.nameView = nameView;
    this.descView = descView;
    this.actionButton = actionButton;
  }
}
