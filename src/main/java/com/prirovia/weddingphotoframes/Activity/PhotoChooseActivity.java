/*
 * Builds a framed picture. onCreate sizes the frame area from the screen width and
 * Utils.resolutionValue, and loads the frame drawable for Utils.framePosition. The menu items then
 * launch the image picker or TextActivity, and onActivityResult places their results into the
 * photo and text views. Save renders the whole frame area, with photo, frame and text as laid out,
 * into a JPEG and hands its path to ShareActivity through Utils.final_output. The Utils fields
 * must be set before this activity starts, since they are read only in onCreate.
 */
package com.prirovia.weddingphotoframes.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirovia.weddingphotoframes.App_Application;
import com.prirovia.weddingphotoframes.R;
import com.prirovia.weddingphotoframes.Utility.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the frame chosen in the Frames grid over a photo from the system picker, with the text
 * from TextActivity on top, and saves the framed picture into the album folder.
 */
public class PhotoChooseActivity extends AppCompatActivity
{
    /**
     * Request codes that let onActivityResult tell a picker result from a text result.
     */
    static final int PICK_PHOTO = 1, ADD_TEXT = 2;
    RelativeLayout frame_lay;
    ImageView photo, frame;
    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photochooseactivity);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;

        // The frame area has the shape of its grid cell: 3:2 for value 0, square for value 2.
        frame_lay = findViewById(R.id.frame_lay);
        frame_lay.getLayoutParams().width = width;
        // A width of 1080 gives a 720 high area for any value other than 2 and a 1080 high one for
        // 2; integer division rounds down.
        frame_lay.getLayoutParams().height = Utils.resolutionValue == 2 ? width : width * 2 / 3;

        photo = findViewById(R.id.photo);
        frame = findViewById(R.id.frame);
        // Positions count from 0 and drawable names from 1, so position 0 resolves to frame1 and
        // position 1 to frame2.
        frame.setImageResource(getResources().getIdentifier("frame" + (Utils.framePosition + 1), "drawable", getPackageName()));
        text = findViewById(R.id.text);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.photo_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.photo)
        {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("image/*");
            startActivityForResult(i, PICK_PHOTO);
        }
        if (item.getItemId() == R.id.text)
        {
            startActivityForResult(new Intent(this, TextActivity.class), ADD_TEXT);
        }
        if (item.getItemId() == R.id.save)
        {
            save();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked first, so a cancelled picker, which can come back with no intent, never reaches
        // the data reads below.
        if (resultCode != RESULT_OK)
        {
            return;
        }
        if (requestCode == PICK_PHOTO)
        {
            // The content URI string goes to the shared image loader, which fills the photo view
            // asynchronously.
            App_Application.imageLoader.displayImage(data.getData().toString(), photo);
        }
        // An empty text is TextActivity's Back or Up: nothing changes.
        if (requestCode == ADD_TEXT && data.getStringExtra("TADA").length() != 0)
        {
            text.setText(data.getStringExtra("TADA"));
            // Colour and font come from Utils, which TextActivity fills when its text is accepted
            // with Done.
            text.setTextColor(Utils.colorCode);
            text.setTypeface(Utils.typeface);
        }
    }

    private void save()
    {
        // The bitmap takes the area's laid-out size, so saving needs the layout pass to have run,
        // since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(frame_lay.getWidth(), frame_lay.getHeight(), Bitmap.Config.ARGB_8888);
        frame_lay.draw(new Canvas(bitmap));
        File folder = new File(Environment.getExternalStorageDirectory(), "Wedding Photo Frames");
        // The result is ignored because the folder may already exist.
        folder.mkdirs();
        // The current time in milliseconds names the file, so later saves get larger names.
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try
        {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e)
        {
            // On failure the method returns before final_output is set, so the share screen is not
            // opened and the path from any earlier save stays.
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            return;
        }
        Utils.final_output = file.getAbsolutePath();
        // final_output is assigned first because ShareActivity reads it in its onCreate.
        startActivity(new Intent(this, ShareActivity.class));
    }
}
