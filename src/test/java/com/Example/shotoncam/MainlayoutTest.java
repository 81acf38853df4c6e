/*
 * Robolectric tests of the Mainlayout start screen: the defaults and stored texts it shows, the
 * storage permission flow, ads with and without a network, sharing, the exit dialog and two static
 * helpers. Each test builds the activity through launch and checks views, started intents or the
 * MyPref values returned by pref. Robolectric gives each test a fresh application, so preferences
 * start empty unless a test writes them first.
 */
package com.Example.shotoncam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainlayoutTest {

    /**
     * Same MyPref file the app's screens read and write, so tests can preset values before a
     * launch and read back what the app stored.
     */
    static SharedPreferences pref() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /** Starts the app as Android does: through the manifest's launcher intent. */
    static Mainlayout launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher no longer names Mainlayout.
        assertEquals(Mainlayout.class.getName(), launcher.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so everything the screen does
        // on start has happened by return.
        return Robolectric.buildActivity(Mainlayout.class, launcher).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startsFromLauncherIntent() {
        Mainlayout main = launch();
        assertEquals("Mobile Name", text(main, R.id.dShoton));
        assertEquals("Your Name", text(main, R.id.dShotby));
        assertEquals("50", text(main, R.id.remainchance));
        // On a fresh install the first launch writes these defaults into MyPref, besides showing
        // placeholder names and 50 remaining stamps.
        assertEquals("LEFT-BOTTOM", pref().getString("position", null));
        assertEquals(100, pref().getInt("size", 0));
        assertEquals(R.drawable.mi_a1, pref().getInt("logoid", 0));
        assertEquals("AmitaBold.ttf", pref().getString("font", null));

        // Values stored before a second launch replace the placeholders: countsave 7 is shown as 7
        // remaining.
        pref().edit().putString("shoton", "Pixel 4").putString("shotby", "Ann").putInt("countsave", 7).commit();
        main = launch();
        assertEquals("Pixel 4", text(main, R.id.dShoton));
        assertEquals("Ann", text(main, R.id.dShotby));
        assertEquals("7", text(main, R.id.remainchance));
    }

    @Test
    public void storagePermission() {
        String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        ShadowActivity.PermissionsRequest asked = shadowOf(launch()).getLastRequestedPermission();
        // With nothing granted and no rationale flag, the first launch asks for write storage.
        assertEquals(Arrays.asList(write), Arrays.asList(asked.requestedPermissions));

        // refused once: the platform says a rationale should be shown, so it is asked again
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(write, true);
        assertNotNull(shadowOf(launch()).getLastRequestedPermission());

        // refused for good: a snackbar leads to the app's settings page
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(write, false);
        Mainlayout main = launch();
        // Runs pending main-thread work, such as showing the snackbar, before its views are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertEquals(main.getString(R.string.message_no_storage_permission_snackbar), text(main, R.id.snackbar_text));
        // The action opens the system details page for this package, where the user can grant the
        // permission by hand.
        main.findViewById(R.id.snackbar_action).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.Example.shotoncam", settings.getDataString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(write);
        main = launch();
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertNull(main.findViewById(R.id.snackbar_text));
    }

    @Test
    public void rewardedVideoResetsCounter() {
        // Presets zero stamps left with counter false before launching, so the reward's effect
        // shows.
        pref().edit().putBoolean("counter", false).putInt("countsave", 0).commit();
        Mainlayout main = launch();
        // Calls the reward callback directly instead of playing an ad; it brings the count back to
        // 50 both in MyPref and on screen.
        main.onRewardedVideoCompleted();
        assertEquals(50, pref().getInt("countsave", 0));
        assertEquals("50", text(main, R.id.remainchance));
    }

    @Test
    public void bannerOnlyWithNetwork() {
        Mainlayout main = launch();
        RelativeLayout banner = main.findViewById(R.id.banner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertNotNull(ReflectionHelpers.getField(main, "mRewardedVideoAd"));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the mobile network entry leaves the next launch offline: the banner container
        // stays empty and mRewardedVideoAd, read by reflection as a private field, stays null.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        main = launch();
        assertEquals(0, ((RelativeLayout) main.findViewById(R.id.banner)).getChildCount());
        assertNull(ReflectionHelpers.getField(main, "mRewardedVideoAd"));
    }

    @Test
    public void shareOffersRecommendation() {
        Mainlayout main = launch();
        main.findViewById(R.id.share_fab).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share button wraps its ACTION_SEND intent in a chooser, so the message is read from
        // the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Shoton cam", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Let me recommend you this application Shoton cam"));
    }

    @Test
    public void backAsksBeforeExit() {
        Mainlayout main = launch();
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Exit Application?", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The negative button only dismisses the dialog; idling the looper processes the
        // dismissal, and the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void publicHelpers() {
        Mainlayout main = launch();
        main.savearraylist(main, new ArrayList<>(Arrays.asList("a", "b")));
        // savearraylist stores the list as a JSON array string under list in the default
        // preferences, not in MyPref.
        assertEquals("[\"a\",\"b\"]", PreferenceManager.getDefaultSharedPreferences(main).getString("list", null));

        Networkmanager.showDialog(main, "Title", "Message", true, false);
        android.app.AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Message", shadowOf(alert).getMessage().toString());
        // The positive button of this dialog finishes the activity that showed it.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
