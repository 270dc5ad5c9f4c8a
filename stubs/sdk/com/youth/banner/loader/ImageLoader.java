/*
 * Stand-in for the youth banner 1.4's image loader (README "stubs/"): draws one image, given by
 * its path (a URL or a resource), into the banner's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Lacks the library's createImageView.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
