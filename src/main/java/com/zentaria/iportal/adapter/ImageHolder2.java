/*
 * Holds the left and right image views of a two-image gallery row, together with its adapter.
 */
package com.zentaria.iportal.adapter;

import android.widget.ImageView;

public final class ImageHolder2
{
	  final AssetGalleryAdapter item;
	  ImageView leftImage = null;
	  ImageView rightImage = null;

	  public ImageHolder2(AssetGalleryAdapter item)
	  {
	    this.item = item;
	  }
}
