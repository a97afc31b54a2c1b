/*
 * Tests the splash screen: the picture the backend names, the splash id stored for the next start,
 * and the timed move to MainActivity. splash builds WelcomeActivity, waits until Glide has set a
 * bitmap, and reads the private model field of the GenericRequest kept as the view's tag to check
 * the picture URL. started returns the class name of the next started intent, or null, and
 * consumes that intent. The first test walks the delay with ShadowLooper; the second sets the
 * stored splash id first and taps a picture that carries a link.
 */
package com.prisalin.musen;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.GenericRequest;
import com.prisalin.musen.activities.WebActivity;
import com.prisalin.musen.activities.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash: the picture the backend names, the stored next splash, MainActivity after the delay. */
public class StartTest extends AppTest {
    private static WelcomeActivity splash(String picture) throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ImageView view = (ImageView) welcome.findViewById(R.id.ivPicture);
        // Glide answers asynchronously, so the request's model is read only after its bitmap is
        // shown.
        waitFor(() -> view.getDrawable() instanceof GlideBitmapDrawable);
        Field model = GenericRequest.class.getDeclaredField("model");
        // model is private in GenericRequest, so reflection opens it to read the URL Glide loaded.
        model.setAccessible(true);
        assertEquals("http://203.0.113.10/static/img/" + picture, model.get(view.getTag()));
        return welcome;
    }

    private static String started(WelcomeActivity welcome) {
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // null here means nothing was started, which the timing checks rely on.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsTheBackendsPictureStoresTheNextAndOpensMainAfterTheDelay() throws Exception {
        // The start is taken before splash, so both waits measure from the activity's creation.
        long start = SystemClock.uptimeMillis();
        WelcomeActivity welcome = splash("sp1.png");
        // The id the backend named for the next start is stored in MyApp.
        assertEquals("cp02", MyApp.getSplshUrrl());
        // This splash has no link, so the tap starts nothing, as the null result below shows.
        welcome.findViewById(R.id.ivPicture).performClick();
        // Idles only the time left until 2900 ms after start, subtracting what splash already
        // used.
        ShadowLooper.idleMainLooper(start + 2900 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(started(welcome));
        // 100 ms more reaches 3000 ms, so MainActivity must start within that window.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), started(welcome));
        assertTrue(welcome.isFinishing());
        // Only one activity is started: no second intent follows MainActivity.
        assertNull(started(welcome));
    }

    // The next start asks for the stored splash; its link makes the picture open WebActivity over MainActivity.
    @Test
    public void nextStartShowsTheStoredSplashWhoseLinkOpensOnTap() throws Exception {
        // With "cp02" stored, this start asks for that splash instead of the default one.
        MyApp.setSplshUrrl("cp02");
        WelcomeActivity welcome = splash("sp2.png");
        // That answer names "cp03" as the next splash to store.
        assertEquals("cp03", MyApp.getSplshUrrl());
        // Nothing has finished the splash before the tap.
        assertFalse(welcome.isFinishing());
        welcome.findViewById(R.id.ivPicture).performClick();
        // The tap starts the link's WebActivity first.
        Intent web = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("static/page/splash.html"));
        // MainActivity follows right after WebActivity, and the splash finishes.
        assertEquals(MainActivity.class.getName(), started(welcome));
        assertTrue(welcome.isFinishing());
    }
}
