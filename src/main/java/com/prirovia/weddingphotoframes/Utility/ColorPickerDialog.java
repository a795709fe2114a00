/*
 * Builds an RGB colour from three sliders. Each slider change recomputes the colour, paints the
 * preview view and reports the colour through the two-argument callback. OK reports the final
 * colour through the one-argument callback and closes the dialog. The sliders start at the red,
 * green and blue parts of the initial colour, and its alpha is dropped.
 */
package com.prirovia.weddingphotoframes.Utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.prirovia.weddingphotoframes.R;

/**
 * Red, green and blue sliders that start from the given colour. Every slider change is reported,
 * and OK hands the opaque colour to the listener.
 */
public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener
{
    /**
     * Both methods must be implemented: the two-argument one runs on every slider move, the
     * one-argument one only on OK.
     */
    public interface OnColorSelectedListener
    {
        void onColorSelected(int color);

        void onColorSelected(int color, Boolean isColorchanged);
    }

    SeekBar red, green, blue;
    View color_view;
    int color;
    OnColorSelectedListener listener;

    public ColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener)
    {
        super(context);
        this.listener = listener;
        setContentView(R.layout.colorpickerdialog);
        color_view = findViewById(R.id.color_view);
        red = findViewById(R.id.red);
        green = findViewById(R.id.green);
        blue = findViewById(R.id.blue);
        // Progress is set before the listeners are attached, so seeding the sliders reports
        // nothing; showColor then fills color and the preview by hand.
        red.setProgress(Color.red(initialColor));
        green.setProgress(Color.green(initialColor));
        blue.setProgress(Color.blue(initialColor));
        showColor();
        red.setOnSeekBarChangeListener(this);
        green.setOnSeekBarChangeListener(this);
        blue.setOnSeekBarChangeListener(this);

        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onColorSelected(color);
                dismiss();
            }
        });
    }

    private void showColor()
    {
        // Color.rgb yields an opaque colour: progress 200, 10 and 90 gives rgb(200, 10, 90) with
        // full alpha.
        color = Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
        color_view.setBackgroundColor(color);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // This runs for programmatic progress changes too, since fromUser is not checked.
        showColor();
        listener.onColorSelected(color, true);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
