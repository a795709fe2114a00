/*
 * Lets the user type a caption and style it, with a live preview in a label. Typing goes through a
 * TextWatcher into the label. Tapping a font tile or a colour swatch, or choosing in the colour
 * dialog, updates savedTypeface or savedColor and restyles the label. The Done menu item copies
 * the colour and typeface into static fields of Utils and returns the label text as the "TADA"
 * extra on the launching intent. Back returns an empty "TADA" instead, and both exits set
 * RESULT_OK.
 */
package com.prirovia.weddingphotoframes.Activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirovia.weddingphotoframes.R;
import com.prirovia.weddingphotoframes.Utility.ColorPickerDialog;
import com.prirovia.weddingphotoframes.Utility.Utils;

public class TextActivity extends AppCompatActivity
{
    /**
     * Preview of the caption: its text mirrors the edit field, and every font and colour change is
     * applied here.
     */
    TextView label;
    String[] font_styles;
    /**
     * savedColor and savedTypeface are what Done hands back. pickedColor only seeds the colour
     * dialog's starting colour, so a swatch tap leaves it unchanged.
     */
    int selectedfontstyle, pickedColor, savedColor;
    /**
     * Stays null until a font tile is tapped while the label has text; in that case Done stores
     * null in Utils.typeface.
     */
    Typeface savedTypeface;
    EditText editText_label;
    HorizontalScrollView font_scrollView, color_scrollView;
    LinearLayout font_scrolllinear, color_scrolllinear;
    MenuItem done;
    int screenWidth;
    int screenHeight;
    private String[] colorCodes;
    RelativeLayout colorPicker;
    Menu menu;

    public TextActivity()
    {
        // Asset paths for the font gallery. The tile index passed to fontclick indexes this array,
        // so the order here is both the display order and the pick order.
        font_styles = new String[]{
                 /*0*/"fonts/Beyond Wonderland.ttf",
                /*1*/"fonts/BrushScriptStd.otf", "fonts/FancyPantsNF.otf",
                 /*3*/"fonts/Fiddums Family.ttf",
                /*4*/"fonts/Fortunaschwein_complete.ttf",
                /*5*/"fonts/FUNDR__.TTF", "fonts/HoboStd.otf",
                 /*7*/"fonts/hotpizza.ttf",
                /*8*/"fonts/micross.ttf",
                /*9*/"fonts/NuevaStd-Bold.otf", "fonts/NuevaStd-BoldCond.otf",
                /*11*/"fonts/NuevaStd-BoldCondItalic.otf", "fonts/NuevaStd-Cond.otf",
                /*13*/"fonts/NuevaStd-CondItalic.otf", "fonts/NuevaStd-Italic.otf",
                /*15*/"fonts/Road_Rage.otf",
                 /*16*/"fonts/Scratch X.ttf",
                /*17*/"fonts/segoepr.ttf", "fonts/segoeprb.ttf",
                 /*19*/"fonts/TEXAT BOLD PERSONAL USE__.otf",
                /*20*/"fonts/Trumpit.otf"
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textactivity);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Only screenHeight drives sizing below: tiles and the picker button are screenHeight / 12
        // pixels, e.g. 160 px on a 1920 px tall display.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Add Text");

        getSupportActionBar().setElevation(0);


        font_scrollView = findViewById(R.id.font_scrollView);
        font_scrolllinear = findViewById(R.id.font_scrolllinear);

        color_scrollView = findViewById(R.id.color_scrollView);
        color_scrolllinear = findViewById(R.id.color_scrolllinear);

        colorPicker = findViewById(R.id.colorPicker);
        // Sized as a square of the same edge as the swatches so it sits in line with them.
        colorPicker.getLayoutParams().width = screenHeight / 12;
        colorPicker.getLayoutParams().height = screenHeight / 12;
        colorPicker.setBackgroundResource(R.drawable.colorpicker);
        colorPicker.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                colorpicker();
            }
        });

        // The swatch index given to colorclick indexes this array, so it has to be assigned before
        // addcolorGallery runs.
        colorCodes = new String[]{"#b1bc20", "#71c9ca", "#f47b1e", "#f02e25", "#ee028b", "#00a4e4", "#ffd004", "#ff5d04", "#ec407a", "#ab46bc", "#26c7db", "#ffc928", "#9ccc66"};

        // Both galleries read screenHeight and the scroll containers, so they are built only after
        // those are set.
        addFontGallery(font_styles);
        addcolorGallery(colorCodes);

        // Text colour used until a swatch or a dialog pick replaces it.
        savedColor = Color.parseColor("#31394C");
        // Passed as the style argument of setTypeface.
        selectedfontstyle = Typeface.NORMAL;

        label = findViewById(R.id.label);
        label.setText("");
        label.setTextColor(savedColor);
        // savedTypeface is still null here, so the label starts in the default typeface.
        label.setTypeface(savedTypeface);

        editText_label = findViewById(R.id.editText_label);
        editText_label.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                Log.e("char", s.toString());
                // Clearing the field empties the label and switches the typeface back to the
                // default. Non-empty input is shown in the chosen font and style.
                if (s.toString().length() == 0) {
                    label.setText("");
                    label.setTypeface(Typeface.DEFAULT);
                } else {
                    label.setText(s.toString());
                    // If no font has been picked yet, savedTypeface is null and TextView falls
                    // back to the default family in the requested style.
                    label.setTypeface(savedTypeface,
                            selectedfontstyle);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    void addFontGallery(String[] font_styles)
    {
        // Clearing first keeps a repeated call from appending a second set of tiles.
        font_scrolllinear.removeAllViews();

        LayoutInflater linf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < font_styles.length; i++)
        {
            // Inflated without a parent, so the XML root's layout params are dropped and the size
            // is set explicitly just below.
            View view = linf.inflate(R.layout.font_gallery, null);

            RelativeLayout mainRelative = view.findViewById(R.id.mainRelative);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, screenHeight / 12);
            params.setMargins(10, 3, 10, 3);
            mainRelative.setLayoutParams(params);

            TextView font_TextView = view.findViewById(R.id.font_TextView);
            font_TextView.setText("ABC");
            font_TextView.setTextSize(15);
            font_TextView.setTextColor(getResources().getColor(R.color.colorPrimary));
            // Each tile loads its own Typeface so it previews its font. A tap loads the same asset
            // again in fontclick.
            font_TextView.setTypeface(Typeface.createFromAsset(getAssets(), font_styles[i]));
            mainRelative.setBackgroundColor(Color.TRANSPARENT);
            // The listener goes on the whole inflated tile, unlike the colour gallery, which
            // attaches it to mainRelative.
            fontclick(view, i);
            font_scrolllinear.addView(view);
        }
    }

    void addcolorGallery(String[] colors)
    {


        color_scrolllinear.removeAllViews();

        LayoutInflater linf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < colors.length; i++)
        {
            // Reuses the font tile layout with the text hidden, so each swatch is a plain square
            // of its colour.
            View view = linf.inflate(R.layout.font_gallery, null);

            RelativeLayout mainRelative = view.findViewById(R.id.mainRelative);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenHeight / 12, screenHeight / 12);
            params.setMargins(3, 3, 3, 3);
            mainRelative.setLayoutParams(params);

            TextView font_TextView = view.findViewById(R.id.font_TextView);
            font_TextView.setVisibility(View.GONE);

            mainRelative.setBackgroundColor(Color.parseColor(colors[i]));
            colorclick(mainRelative, i);
            color_scrolllinear.addView(view);
        }
    }

    private void colorclick(View view, final int position)
    {
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Re-parses the hex string for this index. pickedColor is not touched, so the
                // dialog still opens on the last colour chosen in the dialog.
                savedColor = Color.parseColor(colorCodes[position]);
                label.setTextColor(savedColor);


            }
        });
    }

    private void fontclick(View view, final int position)
    {
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A tap with an empty label does nothing. A font chosen before typing is therefore
                // not kept, and savedTypeface changes only while text is shown.
                if (label.getText().toString().length() != 0)
                {
                    // Reads the field font_styles, not the array argument given to addFontGallery.
                    // The two are the same array as called from onCreate.
                    savedTypeface = Typeface.createFromAsset(getAssets(), font_styles[position]);
                    label.setTypeface(savedTypeface, selectedfontstyle);

                }

            }
        });
    }

    private void colorpicker()
    {

        // pickedColor is 0 until the first pick. After that it passes the last picked colour to the
        // next dialog.
        ColorPickerDialog dialog = new ColorPickerDialog(TextActivity.this, pickedColor, new ColorPickerDialog.OnColorSelectedListener() {


            @Override
            public void onColorSelected(int selectedColor) {

                // Setting both fields makes Done return this colour and makes the next dialog open
                // on it.
                pickedColor = selectedColor;
                savedColor=selectedColor;
                label.setTextColor(pickedColor);
            }

            @Override
            public void onColorSelected(int color, Boolean isColorchanged)
            {

            }


        });
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        {

            getMenuInflater().inflate(R.menu.done_menu, menu);
            // The menu and its done item are kept in fields. Returning true makes the menu show.
            this.menu=menu;
            done=menu.findItem(R.id.done);
            return true;

        }


    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.done)
        {
            // Style reaches the caller only through these static Utils fields; the Intent carries
            // just the text.
            Utils.colorCode=savedColor;
            Utils.typeface=savedTypeface;
            // The launching intent is reused as the result. Done with an empty label returns "",
            // the same as backing out.
            getIntent().putExtra("TADA",label.getText().toString());
            setResult(Activity.RESULT_OK, getIntent());
            finish();

        }
        if (item.getItemId() == android.R.id.home) {
            // Up is routed through onBackPressed, so it discards the caption exactly like the back
            // key.
            onBackPressed();
            return true;
        }


        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK with an empty caption and leaves Utils unchanged.
        getIntent().putExtra("TADA","");
        setResult(Activity.RESULT_OK, getIntent());

        finish();
    }


}
