/*
 * Robolectric tests for TextActivity. Each test types into the field, taps font and colour
 * swatches, uses the colour picker dialog and finishes with Done or Back. It then checks the
 * returned "TADA" text and the colour and font left in Utils.
 */
package com.prirovia.weddingphotoframes;

import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prirovia.weddingphotoframes.Activity.TextActivity;
import com.prirovia.weddingphotoframes.Utility.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest
{
    /**
     * JUnit makes a new test instance per test, so every test gets its own freshly set-up
     * activity.
     */
    private TextActivity activity = Robolectric.setupActivity(TextActivity.class);

    private TextView label()
    {
        return activity.findViewById(R.id.label);
    }

    private void type(String text)
    {
        ((EditText) activity.findViewById(R.id.editText_label)).setText(text);
    }

    private void tapFont(int position)
    {
        ((LinearLayout) activity.findViewById(R.id.font_scrolllinear)).getChildAt(position).performClick();
    }

    private void tapSwatch(int position)
    {
        ViewGroup swatch = (ViewGroup) ((LinearLayout) activity.findViewById(R.id.color_scrolllinear)).getChildAt(position);
        // The swatch's first child is the view that takes the tap.
        swatch.getChildAt(0).performClick();
    }

    private String done()
    {
        shadowOf(activity).clickMenuItem(R.id.done);
        // Done's result intent carries the text under the "TADA" key.
        return shadowOf(activity).getResultIntent().getStringExtra("TADA");
    }

    @Test
    public void doneHandsBackTextColourAndFont()
    {
        // 21 font entries sit in the font strip.
        assertEquals(21, ((LinearLayout) activity.findViewById(R.id.font_scrolllinear)).getChildCount());
        type("Anna & Tom");
        tapFont(3);
        tapSwatch(2);
        assertEquals("Anna & Tom", done());
        // Swatch 2's colour is written to Utils on Done.
        assertEquals(Color.parseColor("#f47b1e"), Utils.colorCode);
        assertNotNull(Utils.typeface);
        assertEquals(label().getTypeface(), Utils.typeface);
    }

    @Test
    public void clearingTheFieldEmptiesTheLabel()
    {
        type("Anna");
        type("");
        assertEquals("", done());
    }

    @Test
    public void fontTapOnEmptyLabelIsIgnored()
    {
        // The font is tapped before any text is typed, so it is not applied and Utils.typeface
        // stays null.
        tapFont(5);
        type("Anna");
        done();
        assertNull(Utils.typeface);
    }

    @Test
    public void backHandsBackEmptyTextAndLeavesUtils()
    {
        // Seeded so the test can show that Back leaves the colour untouched even after a swatch
        // tap.
        Utils.colorCode = Color.RED;
        type("Anna");
        tapSwatch(0);
        activity.onBackPressed();
        assertEquals("", shadowOf(activity).getResultIntent().getStringExtra("TADA"));
        assertEquals(Color.RED, Utils.colorCode);
    }

    private Dialog openPicker()
    {
        activity.findViewById(R.id.colorPicker).performClick();
        // Opening the picker shows a dialog, taken from Robolectric's record of the latest one.
        return ShadowDialog.getLatestDialog();
    }

    private SeekBar slider(Dialog dialog, int id)
    {
        return dialog.findViewById(id);
    }

    @Test
    public void colourPickerSetsLabelColourAndStartsFromIt()
    {
        type("Anna");
        Dialog dialog = openPicker();
        // The picker starts from the label's colour, whose red part is 0 at first.
        assertEquals(0, slider(dialog, R.id.red).getProgress());
        slider(dialog, R.id.red).setProgress(200);
        slider(dialog, R.id.green).setProgress(10);
        slider(dialog, R.id.blue).setProgress(90);
        dialog.findViewById(R.id.ok).performClick();
        int picked = Color.rgb(200, 10, 90);
        assertEquals(picked, label().getCurrentTextColor());

        dialog = openPicker();
        // Reopening starts from the colour chosen last time.
        assertEquals(200, slider(dialog, R.id.red).getProgress());
        assertEquals(90, slider(dialog, R.id.blue).getProgress());
        dialog.findViewById(R.id.ok).performClick();
        done();
        // The picked colour reaches Utils once Done is pressed.
        assertEquals(picked, Utils.colorCode);
    }
}
