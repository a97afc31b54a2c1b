package com.prisalin.musen;

import android.widget.ImageView;
import com.prisalin.musen.activities.WelcomeActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {
    @Test
    public void probe() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ImageView iv = (ImageView) welcome.findViewById(R.id.ivPicture);
        System.out.println("D0 " + iv.getDrawable() + " tag " + iv.getTag());
        for (int i = 0; i < 10; i++) { settle(); System.out.println("D " + iv.getDrawable() + " tag " + iv.getTag() + " " + MyApp.getSplshUrrl()); }
        android.graphics.drawable.Drawable d = iv.getDrawable();
        System.out.println(d.getClass() + " " + d.getIntrinsicWidth());
        if (d instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable) {
            android.graphics.Bitmap b = ((com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable) d).getBitmap();
            System.out.println("px " + Integer.toHexString(b.getPixel(0,0)) + " " + b.getWidth() + " " + org.robolectric.Shadows.shadowOf(b).getDescription());
        }
    }
}
