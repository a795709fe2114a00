package com.prirovia.weddingphotoframes.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.prirovia.weddingphotoframes.Fragments.AlbumFragment;
import com.prirovia.weddingphotoframes.Fragments.FramesFragment;
import com.prirovia.weddingphotoframes.R;

/**
 * The launcher. Opens on the Frames grid; the two buttons switch between a new Frames grid and a
 * new Album grid, so the album lists the pictures saved since it was last shown.
 */
public class MainActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivity);
        show(new FramesFragment());

        findViewById(R.id.frames).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                show(new FramesFragment());
            }
        });
        findViewById(R.id.album).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                show(new AlbumFragment());
            }
        });
    }

    private void show(Fragment fragment)
    {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
