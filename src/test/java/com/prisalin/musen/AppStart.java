/*
 * Prints, without asserting anything, the texts shown at app start: the splash screen once its
 * answers settle, then each tab of the main screen after it is clicked.
 */
package com.prisalin.musen;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prisalin.musen.activities.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The start: Robolectric hosts the app; prints the splash, then the main screen's five tabs. */
public class AppStart extends AppTest {
    @Test
    public void start() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        settle();
        System.out.println("== WelcomeActivity (picture from the backend, next splash " + MyApp.getSplshUrrl() + ")\n" + texts(welcome));
        // Advances the main looper's clock by three seconds, so work the splash screen posted with
        // a delay runs and the intent it started can be read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_main);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            tab.performClick();
            // Settled twice to give the tab's answers more time to arrive before its texts are
            // printed.
            settle();
            settle();
            System.out.println("== MainActivity, tab " + tab.getText() + "\n" + texts(main));
        }
    }
}
