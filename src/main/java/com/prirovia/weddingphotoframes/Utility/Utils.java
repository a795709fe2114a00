package com.prirovia.weddingphotoframes.Utility;

import android.graphics.Typeface;

/**
 * Static fields that hand values over between the screens.
 */
public class Utils
{
    public static int colorCode;
    public static Typeface typeface;
    public static String final_output;
    public static int framePosition;
    public static int resolutionValue;
}
