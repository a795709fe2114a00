/*
 * Robolectric tests for PhotoChooseActivity. They set the Utils fields it reads, start it, drive
 * its menu and feed results back through the shadow as the picker and TextActivity would. They
 * cover the frame area's shape and drawable, showing a picked photo, applying or ignoring text,
 * and saving followed by sharing through ShareActivity.
 */
package com.prirovia.weddingphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirovia.weddingphotoframes.Activity.PhotoChooseActivity;
import com.prirovia.weddingphotoframes.Activity.ShareActivity;
import com.prirovia.weddingphotoframes.Activity.TextActivity;
import com.prirovia.weddingphotoframes.Utility.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoChooseActivityTest
{
    @After
    public void tearDown()
    {
        // Shuts down the image loader singleton so the next test's application can set it up
        // again.
        ImageLoader.getInstance().destroy();
    }

    private PhotoChooseActivity start(int position, int value)
    {
        // These are set before setup because onCreate reads them only once.
        Utils.framePosition = position;
        Utils.resolutionValue = value;
        return Robolectric.setupActivity(PhotoChooseActivity.class);
    }

    private void waitForImage(ImageView view) throws InterruptedException
    {
        // The loader decodes off the main thread and posts the result, so the loop sleeps and then
        // idles the main looper. It does so up to 300 times at 10 ms each, about three seconds,
        // before asserting that a drawable arrived.
        for (int i = 0; i < 300 && view.getDrawable() == null; i++)
        {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }

    private File picture(File file) throws Exception
    {
        // Writes a short fixed byte sequence so the picked URI points at a real, non-empty file.
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        return file;
    }

    @Test
    public void frameAreaTakesTheShapeOfItsGridCell()
    {
        PhotoChooseActivity activity = start(0, 0);
        int width = activity.findViewById(R.id.frame_lay).getWidth();
        // A width of 1080 would give 720; integer division matches the activity's own.
        assertEquals(width * 2 / 3, activity.findViewById(R.id.frame_lay).getHeight());
        ImageView frame = activity.findViewById(R.id.frame);
        assertEquals(R.drawable.frame1, shadowOf(frame.getDrawable()).getCreatedFromResId());

        activity = start(1, 2);
        // The width from the first activity is reused; both run on the same display, so value 2
        // gives a square area.
        assertEquals(width, activity.findViewById(R.id.frame_lay).getHeight());
        frame = activity.findViewById(R.id.frame);
        assertEquals(R.drawable.frame2, shadowOf(frame.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pickedPhotoIsShown() throws Exception
    {
        PhotoChooseActivity activity = start(0, 0);
        shadowOf(activity).clickMenuItem(R.id.photo);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        ImageView photo = activity.findViewById(R.id.photo);
        // A cancelled result with no intent must leave the photo view empty.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(photo.getDrawable());

        Uri uri = Uri.fromFile(picture(File.createTempFile("photo", ".png")));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        waitForImage(photo);
    }

    private void addText(PhotoChooseActivity activity, String typed)
    {
        shadowOf(activity).clickMenuItem(R.id.text);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // TextActivity is built from the very intent PhotoChooseActivity started, then driven like
        // a user.
        TextActivity textActivity = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        ((EditText) textActivity.findViewById(R.id.editText_label)).setText(typed);
        ((ViewGroup) ((ViewGroup) textActivity.findViewById(R.id.color_scrolllinear)).getChildAt(0)).getChildAt(0).performClick();
        // An empty string is sent back through Back and anything else through Done, the two ways
        // TextActivity finishes here.
        if (typed.isEmpty())
        {
            textActivity.onBackPressed();
        } else
        {
            shadowOf(textActivity).clickMenuItem(R.id.done);
        }
        // TextActivity's result code and intent are delivered as the result of the captured
        // request.
        shadowOf(activity).receiveResult(intent, shadowOf(textActivity).getResultCode(), shadowOf(textActivity).getResultIntent());
    }

    @Test
    public void textFromTextActivityIsShownAndBackChangesNothing()
    {
        PhotoChooseActivity activity = start(0, 0);
        TextView text = activity.findViewById(R.id.text);
        addText(activity, "Anna & Tom");
        assertEquals("Anna & Tom", text.getText().toString());
        // This is the colour of the first swatch, applied together with the text.
        assertEquals(Color.parseColor("#b1bc20"), text.getCurrentTextColor());

        // Back returns empty text, which PhotoChooseActivity ignores, so the earlier text stays.
        addText(activity, "");
        assertEquals("Anna & Tom", text.getText().toString());
    }

    @Test
    public void saveWritesIntoTheAlbumAndShareSendsIt() throws Exception
    {
        PhotoChooseActivity activity = start(0, 0);
        // Saving runs directly on the menu click, so the file exists when the call returns.
        shadowOf(activity).clickMenuItem(R.id.save);
        File saved = new File(Utils.final_output);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Wedding Photo Frames"), saved.getParentFile());
        assertTrue(saved.length() > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());

        // ShareActivity is started from the intent the save produced and reads the same
        // Utils.final_output.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        waitForImage((ImageView) share.findViewById(R.id.share_image));
        shadowOf(share).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
