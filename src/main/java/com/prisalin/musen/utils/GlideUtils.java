/*
 * Loads remote images into ImageViews with Glide. Every variant binds the request to
 * MyApp.application rather than the Context argument, so loads are not tied to an activity's
 * lifecycle. The variants differ only in their transforms: center crop, circle through GlideRound,
 * or rounded corners through GlideRadius. getUrl passes absolute http or https URLs through
 * unchanged, prefixes relative paths with a fixed server base, and turns null or empty into "".
 */
package com.prisalin.musen.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.prisalin.musen.MyApp;

import java.lang.ref.WeakReference;

/**
 * Glide工具类
 */
public class GlideUtils {

    public static void show(Context context, String url, ImageView img, int defaultImg) {
        // img stays strongly referenced, so get() returns null only when img itself is null; this
        // acts as a null check on the view.
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<ImageView>(img);
        ImageView imageView = imageViewWeakReference.get();
        if (imageView != null) {
            Glide.with(MyApp.application)
                    .load(getUrl(url))
                    .crossFade()//加载动画的类型
                    .centerCrop()
                    .dontAnimate()//设置没有动画
                    .placeholder(defaultImg)
                    .error(defaultImg)
                    .into(img);
        }
    }

    public static void showDefault(Context context, String url, ImageView img, int defaultImg) {
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<ImageView>(img);
        ImageView imageView = imageViewWeakReference.get();
        if (imageView != null) {
            Glide.with(MyApp.application)
                    .load(getUrl(url))
                    .crossFade()//加载动画的类型
                    .placeholder(defaultImg)
                    .error(defaultImg)
                    .into(img);
        }
    }

    /**
     * The default image serves as both the placeholder while loading and the image shown on
     * failure.
     */
    public static void showRound(Context context, ImageView img, String url, int defaultImg) {
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<ImageView>(img);
        ImageView imageView = imageViewWeakReference.get();
        if (imageView != null) {
            Glide.with(MyApp.application)
                    .load(getUrl(url))
                    .crossFade()//加载动画的类型
                    .centerCrop()
                    .placeholder(defaultImg)
                    .error(defaultImg)
                    .transform(new BitmapTransformation[]{new GlideRound(MyApp.application)})
                    .into(img);
        }
    }

    /**
     * The transformations run in array order, so corners of radius radius are rounded on the
     * already cropped bitmap.
     */
    public static void showRadius(Context context, int radius, ImageView img, String url, int defaultImg) {
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<ImageView>(img);
        ImageView imageView = imageViewWeakReference.get();
        if (imageView != null) {
            Glide.with(MyApp.application)
                    .load(getUrl(url))
                    .crossFade()//加载动画的类型
                    .placeholder(defaultImg)
                    .error(defaultImg)
                    .transform(new BitmapTransformation[]{new CenterCrop(MyApp.application),
                            new GlideRadius(MyApp.application, radius)})
                    .into(img);
        }
    }

    /**
     * Unlike the other variants, there is no null-view check and no placeholder or error image.
     */
    public static void showhead(Context context, ImageView img, String url, int defaultImg) {
        Glide.with(MyApp.application)
                .load(getUrl(url))
                .crossFade()//加载动画的类型
                .centerCrop()
                .transform(new BitmapTransformation[]{new GlideRound(MyApp.application)})
                .into(img);
    }

    private static String getUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            path = "";
        } else {
            if (!path.startsWith("http")) {
                path = "http://203.0.113.10/" + path;
            }
        }
        return path;
    }
}
