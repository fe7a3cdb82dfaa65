package com.dorbevio.utilities.sinch.glide;

import android.widget.ImageView;

/**
 * What an image loader must offer beyond its load methods.
 */
public interface ImageLoad {

    void clearImage(ImageView imageView);
}
