/*
 * Builds Splash and advances the main looper's clock to check when it hands over to MainMenu.
 * Online, the interstitial is shown and closed before the handover, which lands between 4.9 and
 * 5.1 seconds. Offline no ad is shown and the test waits in real time instead. A back press at one
 * second stops any handover, even after ten more seconds.
 */
package com.ralnetix.son.hauntingsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher hands over to MainMenu. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static void idle(long millis) {
        // Moves the looper's clock forward and runs every task due by then, so timings are checked
        // without waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertOpensMainMenu(Splash splash) {
        // A handover must both start MainMenu and finish the splash.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineTheClosedInterstitialOpensMainMenu() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle(4900);
        // Nothing may start before 4.9 seconds.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(200);
        assertTrue(splash.adShown);
        assertTrue(splash.adClosed);
        assertOpensMainMenu(splash);
    }

    @Test
    public void offlineMainMenuOpensAfterFourSeconds() throws InterruptedException {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Real sleeps rather than looper idling: the offline wait is expected to pass on
        // wall-clock time, with nothing started by 3 seconds and MainMenu by 5.
        Thread.sleep(3000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Thread.sleep(2000);
        assertFalse(splash.adShown);
        assertOpensMainMenu(splash);
    }

    @Test
    public void afterBackPressNoMainMenuOpens() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle(1000);
        // Back at one second must cancel the pending ad and handover.
        splash.onBackPressed();
        idle(10000);
        assertFalse(splash.adShown);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
