package com.zj.ui.resultpage.view;

import android.graphics.Color;

/** The BMI bar's segment colours, one per level from severely underweight to severely obese. */
public class ColorPalette {
    public static int[] getColors() {
        return new int[]{
                Color.rgb(0x42, 0x7B, 0xD8),
                Color.rgb(0x4F, 0xB3, 0xE8),
                Color.rgb(0x4C, 0xAF, 0x50),
                Color.rgb(0xFF, 0xC1, 0x07),
                Color.rgb(0xFF, 0x98, 0x00),
                Color.rgb(0xE5, 0x39, 0x35)
        };
    }
}
