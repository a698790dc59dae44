// Stand-in for the GIF view library's image type (com.ant.liao.GifView's GifImageType under its
// short name): how a GIF's frames are drawn while it decodes. Only COVER is used by the app.
package com.ant.liao;

public enum f {
	/** Show the first frame until the rest is decoded. */
	COVER
}
