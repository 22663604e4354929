/*
 * Data for two promoted apps, spread over five parallel arrays: package name, display name, mipmap
 * icon, tagline and description.
 */
package com.bravono.gujaratnumausam.data;

import com.bravono.gujaratnumausam.R;

/*
Promoted apps data
*/

public final class AppPromotions {

    /**
     * Index 0 in every array is the blur app and index 1 the cup-frame app; a new app must go at
     * the same index in all five, or one index would pair different apps' data.
     */
    public static String[] packageNames = {
            "com.example.blurmaster",
            "com.example.cupphotoframes"
    };

    public static String[] appNames = {
            "Blur Master",
            "Cup Photo Frames"
    };

    public static int[] appIcons = {
            R.mipmap.ic_app_bm,
            R.mipmap.ic_app_cp
    };

    public static String[] appTaglines = {
            "DSLR Camera Blur Effect",
            "Photo on Coffee Cup"
    };

    public static String[] appDescriptions = {
            "Apply fast photo background blur effect on handy way. Blur Master photo editor is free app used to apply the blurry effect on the picture. Very simple to use with friendly user interface.",
            "Enjoy the best Cup photo frame Editor in play store. By Using Cup Photo Frame Editor you can add new frames to your favorite photos. Emojis stickers, Love stickers and other types of stickers make your photos extra special."
    };
}
