/*
 * Robolectric tests of the screens that set the stamp's texts, position, size, font and logo, each
 * checking the value stored in MyPref and what the following screen shows. The helpers chain
 * screens as the app does: next takes the intent an activity just started and builds the activity
 * it names, so a test can follow a click from one screen to the next.
 */
package com.Example.shotoncam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens that change what the stamp says, where it goes, its size, font and logo. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Types a text on the Shoton or Shotby screen, presses done, and returns the text Mainlayout shows. */
    static String edit(Class<? extends Shoton> screen, String key, int shownId) {
        // Presetting Old checks that the screen loads the current value before it is changed.
        MainlayoutTest.pref().edit().putString(key, "Old").commit();
        Shoton activity = Robolectric.buildActivity(screen).setup().get();
        EditText edittext = activity.findViewById(R.id.edittext);
        assertEquals("Old", edittext.getText().toString());
        edittext.setText("New " + key);
        activity.findViewById(R.id.done).performClick();
        assertEquals("New " + key, MainlayoutTest.pref().getString(key, null));
        // Mainlayout is built from the intent done started, so it reads the saved text as a fresh
        // launch would.
        return MainlayoutTest.text(next(activity, Mainlayout.class), shownId);
    }

    /** Starts the activity that the given one started, and checks that it is the expected one. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the intent it returns, so each call sees the next
        // started activity in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Opens Advance's list for the given row (pos, size or font), clicks a row, and returns the Advance that follows. */
    static Advance pick(int row, int listId) {
        Advance advance = Robolectric.buildActivity(Advance.class).setup().get();
        advance.findViewById(listId).performClick();
        Advancefeature feature = next(advance, Advancefeature.class);
        ListView list = feature.findViewById(R.id.list);
        // populateItems lays out the list's rows, so getChildAt can return the row to click
        // without a real layout pass.
        shadowOf(list).populateItems();
        list.getChildAt(row).performClick();
        // A row click stores the choice and starts Advance, which is built from that intent so it
        // shows the new value.
        return next(feature, Advance.class);
    }

    @Test
    public void editShotOn() {
        assertEquals("New shoton", edit(Shoton.class, "shoton", R.id.dShoton));
    }

    @Test
    public void editShotBy() {
        assertEquals("New shotby", edit(Shotby.class, "shotby", R.id.dShotby));
    }

    @Test
    public void advanceShowsSavedSettings() {
        MainlayoutTest.pref().edit().putString("font", "DancingScript.ttf").putInt("size", 60).putString("position", "TOP-RIGHT").commit();
        Advance advance = Robolectric.buildActivity(Advance.class).setup().get();
        // The font is shown without its .ttf extension.
        assertEquals("DancingScript", MainlayoutTest.text(advance, R.id.dfont));
        assertEquals("60", MainlayoutTest.text(advance, R.id.dstampsize));
        assertEquals("TOP-RIGHT", MainlayoutTest.text(advance, R.id.dstamppos));
    }

    @Test
    public void pickPosition() {
        Advance advance = pick(3, R.id.pos);
        assertEquals("TOP-RIGHT", MainlayoutTest.pref().getString("position", null));
        assertEquals("TOP-RIGHT", MainlayoutTest.text(advance, R.id.dstamppos));
    }

    @Test
    public void pickSize() {
        Advance advance = pick(5, R.id.size);
        // Size is read with getInt: row index 5 of the size list stores 60 as a number, which
        // Advance shows as text.
        assertEquals(60, MainlayoutTest.pref().getInt("size", 0));
        assertEquals("60", MainlayoutTest.text(advance, R.id.dstampsize));
    }

    @Test
    public void pickFont() {
        Advance advance = pick(3, R.id.font);
        // Row index 3 of the font list is Caliby.ttf, shown by Advance as Caliby.
        assertEquals("Caliby.ttf", MainlayoutTest.pref().getString("font", null));
        assertEquals("Caliby", MainlayoutTest.text(advance, R.id.dfont));
    }

    @Test
    public void chooseLogo() {
        Logoselection logos = Robolectric.buildActivity(Logoselection.class).setup().get();
        GridView grid = logos.findViewById(R.id.gridview);
        // performItemClick goes through the grid's item click listener with position and id 2, as
        // a tap on the third logo would.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        assertEquals(R.drawable.samsung_logo, MainlayoutTest.pref().getInt("logoid", 0));
        ImageView selected = logos.findViewById(R.id.selectedimage);
        // getCreatedFromResId tells which drawable resource the image was made from, since the
        // drawables themselves cannot be compared.
        assertEquals(R.drawable.samsung_logo, shadowOf(selected.getDrawable()).getCreatedFromResId());

        logos.findViewById(R.id.done).performClick();
        // Done opens Mainlayout, which shows the logo stored under logoid.
        ImageView shown = next(logos, Mainlayout.class).findViewById(R.id.dpreflogo);
        assertEquals(R.drawable.samsung_logo, shadowOf(shown.getDrawable()).getCreatedFromResId());
    }
}
