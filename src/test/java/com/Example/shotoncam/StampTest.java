/*
 * Robolectric tests of stamping, restamping and saving a photo, run in native graphics mode so
 * bitmaps hold real pixels to compare. stamp writes a one-colour picture, goes through the load
 * button and the picker result, and returns the intent Mainlayout starts next; differs finds the
 * rows where a stamp was drawn. The static Mainlayout.mainbitmap carries the current picture
 * between screens, so tests read it directly or set it before building Imagesaving.
 */
package com.Example.shotoncam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Stamping, changing and saving a photo, with real pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StampTest.PlatformGetBitmap.class)
public class StampTest {

    /** Runs Android's own Images.Media.getBitmap, where Robolectric's answers a fixed 100x100 bitmap. */
    @Implements(MediaStore.Images.Media.class)
    public static class PlatformGetBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) {
            // reflector with @Direct calls the platform's own method body, skipping this shadow
            // and so not recursing into it.
            return reflector(Media.class).getBitmap(cr, url);
        }

        @ForType(MediaStore.Images.Media.class)
        interface Media {
            @Static
            @Direct
            Bitmap getBitmap(ContentResolver cr, Uri url);
        }
    }

    /** Whether the rows from top to bottom differ anywhere between the two pictures. */
    static boolean differs(Bitmap a, Bitmap b, int top, int bottom) {
        // Rows run from top inclusive to bottom exclusive across the full width of a, so b must be
        // at least as wide and tall; the first mismatching pixel ends the scan.
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                if (a.getPixel(x, y) != b.getPixel(x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Picks a written 800x600 photo through the load button and returns what Mainlayout starts. */
    static Intent stamp(Mainlayout main, File photo) throws IOException {
        // One flat colour means any pixel that changes after stamping belongs to the stamp.
        Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(40, 90, 140));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG keeps every pixel exact, so unstamped rows can match the file pixel for pixel.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        main.findViewById(R.id.load_img_btn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Answers the picker with the file's Uri as if the user chose it; receiveResult matches
        // the request through the same intent.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void stampsPickedPhoto() throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Intent next = stamp(MainlayoutTest.launch(), photo);
        assertEquals(Imagesaving.class.getName(), next.getComponent().getClassName());

        Bitmap original = BitmapFactory.decodeFile(photo.getPath());
        assertEquals(800, Mainlayout.mainbitmap.getWidth());
        assertEquals(600, Mainlayout.mainbitmap.getHeight());
        // With the default LEFT-BOTTOM position, rows 0 to 299 stay untouched and the stamp
        // changes some of rows 300 to 599.
        assertFalse(differs(original, Mainlayout.mainbitmap, 0, 300));
        assertTrue(differs(original, Mainlayout.mainbitmap, 300, 600));
        // Stamping also leaves a temporary copy at the path stored under temppath.
        assertTrue(new File(MainlayoutTest.pref().getString("temppath", null)).exists());
    }

    @Test
    public void noStampsLeft() {
        MainlayoutTest.pref().edit().putBoolean("counter", false).putInt("countsave", 0).commit();
        Mainlayout main = MainlayoutTest.launch();
        // Clearing what the launch already started makes the null check below cover only the load
        // click.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.load_img_btn).performClick();
        assertEquals("Please Reset Counter From Bottom For More Stamp", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void changeStampsTempCopyAgain() throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Intent next = stamp(MainlayoutTest.launch(), photo);
        Imagesaving saving = Robolectric.buildActivity(Imagesaving.class, next).setup().get();
        saving.findViewById(R.id.change).performClick();
        Intent back = shadowOf(saving).getNextStartedActivity();
        Mainlayout main = Robolectric.buildActivity(Mainlayout.class, back).setup().get();
        View recover = main.findViewById(R.id.recover_image);
        // Coming back through Change offers recover, since the temp copy exists.
        assertEquals(View.VISIBLE, recover.getVisibility());

        // With the position switched to TOP-RIGHT before recover, the new stamp lands in the top
        // half.
        MainlayoutTest.pref().edit().putString("position", "TOP-RIGHT").commit();
        recover.performClick();
        Bitmap copy = BitmapFactory.decodeFile(MainlayoutTest.pref().getString("temppath", null));
        assertTrue(differs(copy, Mainlayout.mainbitmap, 0, 300));
        // The copy matches the result below row 300 and differs above it, so recover stamps the
        // copy, which has no bottom stamp, instead of drawing over the earlier stamped picture.
        assertFalse(differs(copy, Mainlayout.mainbitmap, 300, 600));
        assertEquals(Imagesaving.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeOffersNoRecoverWithoutTempCopy() throws IOException {
        // An empty file named .tempshoton sits in external storage before stamping; with it there,
        // Change leads to a Mainlayout with recover hidden.
        new File(Environment.getExternalStorageDirectory(), ".tempshoton").createNewFile();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Imagesaving saving = Robolectric.buildActivity(Imagesaving.class, stamp(MainlayoutTest.launch(), photo)).setup().get();
        saving.findViewById(R.id.change).performClick();
        Mainlayout main = Robolectric.buildActivity(Mainlayout.class, shadowOf(saving).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.recover_image).getVisibility());
    }

    @Test
    public void saveWritesPhotoAndShowsIt() {
        MainlayoutTest.pref().edit().putInt("countsave", 5).commit();
        // Imagesaving saves mainbitmap, so a 320x240 red picture is set there instead of stamping
        // one.
        Mainlayout.mainbitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Mainlayout.mainbitmap.eraseColor(Color.RED);
        Imagesaving saving = Robolectric.buildActivity(Imagesaving.class).setup().get();
        saving.findViewById(R.id.save).performClick();

        Intent shown = shadowOf(saving).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), shown.getComponent().getClassName());
        File saved = new File(shown.getStringExtra("uri"));
        // The saved file goes into the Shoton cam folder of external storage, and its path reaches
        // SaveActivity under uri.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Shoton cam"), saved.getParentFile());
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(320, written.getWidth());
        assertEquals(240, written.getHeight());
        // A save uses one stamp: countsave goes from 5 to 4.
        assertEquals(4, MainlayoutTest.pref().getInt("countsave", 0));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // The media scanner broadcast names the saved file, so the system indexes it.
        assertEquals(saved.getPath(), scan.getData().getPath());

        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, shown).setup().get();
        Bitmap onScreen = ((BitmapDrawable) ((ImageView) save.findViewById(R.id.savedimage)).getDrawable()).getBitmap();
        assertEquals(320, onScreen.getWidth());
        assertEquals(240, onScreen.getHeight());
    }

    @Test
    public void failedSaveIsNotShownAsSaved() {
        MainlayoutTest.pref().edit().putInt("countsave", 5).commit();
        // With no picture to save, nothing is started, countsave stays 5 and no scan is broadcast.
        Mainlayout.mainbitmap = null;
        Imagesaving saving = Robolectric.buildActivity(Imagesaving.class).setup().get();
        saving.findViewById(R.id.save).performClick();
        assertNull(shadowOf(saving).getNextStartedActivity());
        assertEquals(5, MainlayoutTest.pref().getInt("countsave", 0));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void saveKeepsEarlierPhotos() throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "Shoton cam");
        folder.mkdirs();
        // Fills Shoton cam-0.jpg to Shoton cam-9999.jpg with one-byte files; write(int) keeps only
        // the low 8 bits of n.
        for (int n = 0; n < 10000; n++) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, "Shoton cam-" + n + ".jpg"))) {
                out.write(n);
            }
        }
        Mainlayout.mainbitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        Imagesaving saving = Robolectric.buildActivity(Imagesaving.class).setup().get();
        saving.findViewById(R.id.save).performClick();
        // A save must add one file beside the 10000 and leave each earlier one at its single byte,
        // so no existing name is overwritten.
        assertEquals(10001, folder.list().length);
        for (int n = 0; n < 10000; n++) {
            assertEquals(1, new File(folder, "Shoton cam-" + n + ".jpg").length());
        }
    }
}
