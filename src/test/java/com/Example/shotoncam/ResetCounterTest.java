package com.Example.shotoncam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Alone in its class, so in a JVM of its own (surefire's reuseForks=false): the ads SDK keeps static
 * state from the loads of an earlier test, whose callbacks end with that test's looper, and then
 * never reports a later load.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetCounterTest {

    @Test
    public void resetCounterWithoutAdSaysCheckConnection() throws InterruptedException {
        // Three stamps left. A failed ad load must leave that count alone.
        MainlayoutTest.pref().edit().putBoolean("counter", false).putInt("countsave", 3).commit();
        Mainlayout main = MainlayoutTest.launch();
        main.findViewById(R.id.clicktorest).performClick();
        // offline, the SDK gives up once the looper's clock has passed about a minute; its worker
        // threads post back to the main looper, so the clock moves a second at a time
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        assertEquals("Please Check your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(3, MainlayoutTest.pref().getInt("countsave", 0));
    }
}
