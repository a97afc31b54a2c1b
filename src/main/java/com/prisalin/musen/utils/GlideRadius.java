/*
 * Draws the source onto a pooled ARGB_8888 bitmap of the source's size. It paints a rounded
 * rectangle filled through a bitmap shader, so the area outside the corners is left undrawn. The
 * radius is converted from dp once in the constructor and also goes into getId, which Glide 3 uses
 * in its cache key.
 */
package com.prisalin.musen.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 3 transformation: rounds the corners of the image with a radius given in dp.
 */
public class GlideRadius extends BitmapTransformation {
    private final float radius;

    public GlideRadius(Context context, int radiusDp) {
        super(context);
        // Uses the system display density, not the passed context's: 8 dp at density 3 gives 24
        // px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * radiusDp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        if (source == null) {
            return null;
        }
        // outWidth and outHeight are not used; the result always has the source's width and
        // height.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        new Canvas(result).drawRoundRect(rect, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Adding the rounded pixel radius gives each radius its own cache entry.
        return getClass().getName() + Math.round(radius);
    }
}
