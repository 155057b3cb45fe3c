/*
 * Loads network URLs, files and bitmaps into ImageViews through Glide. Every instance binds its
 * request manager to the context it is given, and getIntance always uses the application, so those
 * loads follow the application's lifecycle rather than an activity's.
 */
package com.telvinix.warmtimedido.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.telvinix.warmtimedido.DidoApp;

import java.io.File;

/**
 * 目前初步封装:可加载在线图片和本地图片
 */

public class GlideUtil {


    private final RequestManager requestManager;
    Context context;


    public static GlideUtil getIntance(){
        // Creates a new instance on every call, not a shared one.
        return  new GlideUtil(DidoApp.getApplication());
    }

    public GlideUtil(Context applicationContext){
        this.context=applicationContext;
        requestManager= Glide.with(applicationContext);
    }


    /**
     * 将加载的图片的初始缩略图设置为所提供的ImageView
     */
    public void setImageUrlWiththumbnail( Float sizeRatio,String url, ImageView imgVIew) {
        // sizeRatio is the fraction of full size loaded first as a preview, e.g. 0.1f loads a
        // tenth-size image shown until the full one arrives.
        requestManager.load(url).thumbnail(sizeRatio).into(imgVIew);
    }


    /**
     * 加载本地图片方法
     */
    public void setLocalImg(File file,ImageView imgview){
        requestManager.load(file).into(imgview);
    }


    public void setLocalImg(Bitmap bitmap,ImageView imgview){
        requestManager.load(bitmap).into(imgview);
    }


    public void setImageWithCache(String url,ImageView imageView){
        // A plain load that relies on Glide's default caching.
        requestManager.load(url).into(imageView);
    }



}
