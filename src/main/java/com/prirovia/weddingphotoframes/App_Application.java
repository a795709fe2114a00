package com.prirovia.weddingphotoframes;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up the image loader that both grids, the photo screen and the share screen load through.
 */
public class App_Application extends Application
{
    public static ImageLoader imageLoader;

    @Override
    public void onCreate()
    {
        super.onCreate();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
    }
}
