/*
 * Shows the picture whose path is in Utils.final_output, which must be set before this screen
 * starts, and offers it to other apps through the system share chooser; the Up arrow closes the
 * screen.
 */
package com.prirovia.weddingphotoframes.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.prirovia.weddingphotoframes.App_Application;
import com.prirovia.weddingphotoframes.R;
import com.prirovia.weddingphotoframes.Utility.Utils;

import java.io.File;

/**
 * Shows the picture at Utils.final_output and shares it.
 */
public class ShareActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shareactivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The file-scheme prefix turns the plain path into a URI the image loader can open.
        App_Application.imageLoader.displayImage("file:///" + Utils.final_output, (ImageView) findViewById(R.id.share_image));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.share)
        {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            // The receiving app gets a file URI for the same path that was displayed.
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Utils.final_output)));
            startActivity(Intent.createChooser(share, "Share"));
        }
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
