package com.peachvalley.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ImageUtils {

    /**
     * Shows defaultResId while loading or when loading fails, then the image with rounded
     * corners. The URL becomes the view's tag, so a caller can skip an unchanged avatar.
     */
    public static void setRoundAvatar(String url, ImageView imageView, int defaultResId, int roundSize) {
        imageView.setTag(url);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultResId)
                .showImageOnFail(defaultResId)
                .displayer(new RoundedBitmapDisplayer(roundSize))
                .build();
        getImageLoader(imageView).displayImage(url, imageView, options);
    }

    public static void setHospitalImage(String url, ImageView imageView) {
        getImageLoader(imageView).displayImage(url, imageView);
    }

    /** The loader is set up on first use. */
    private static ImageLoader getImageLoader(ImageView imageView) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        return imageLoader;
    }
}
