package com.prisalin.musen.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;

import java.io.File;

public class MyGlideModule implements GlideModule {

    /**
     * One eighth of the heap limit, in bytes, for the memory cache. The cast to int is applied
     * before the division.
     */
    int memorySize = (int) Runtime.getRuntime().maxMemory() / 8;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setMemoryCache(new LruResourceCache(memorySize)); //自定义的内存缓存
        MemorySizeCalculator calculator = new MemorySizeCalculator(context); //计算默认的缓存大小
        // Bitmap pool set 20% above the size Glide computes by default.
        int customBitmapPoolSize = (int) (1.2 * calculator.getBitmapPoolSize());
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
        File cacheDir = context.getExternalCacheDir();
        // 4 MB disk cache in a "glide" folder under the external cache dir. getExternalCacheDir
        // returns null when external storage is unavailable; the internal cache dir is used then.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        int diskCacheSize = 1024 * 1024 * 4;
        builder.setDiskCache(new DiskLruCacheFactory(cacheDir.getPath(), "glide", diskCacheSize));//设置磁盘缓存，外部存储

    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
