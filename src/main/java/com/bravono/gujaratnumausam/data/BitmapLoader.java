/*
 * Decodes drawable resources into bitmaps and cuts wide sprite sheets into equal-width vertical
 * strips. loadSheetSlices reads one region's city lists from CityNames and returns that region's
 * name strips; loadActiveRegionBitmaps fills the shared regionBitmaps from three 11-strip sheets.
 * The digit loaders fill static ten-entry arrays indexed by digit and return those same arrays, so
 * every caller shares one array and a later call overwrites what earlier callers hold. The
 * city-name lists are static too and reused across calls, which is why loadSheetSlices clears them
 * first.
 */
package com.bravono.gujaratnumausam.data;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;

import java.util.ArrayList;
import java.util.Collections;

public final class BitmapLoader {

    /**
     * Holds the names of the region last passed to loadSheetSlices; only its size is used, as the
     * number of strips to cut from that region's sheet.
     */
    private static ArrayList cityNameList = new ArrayList();
    /**
     * Same role for the English sheet; it is filled from CityNames.regionEnglishCityNames, whose
     * sets are empty as built there.
     */
    private static ArrayList englishCityNameList = new ArrayList();

    /**
     * Null until loadActiveRegionBitmaps runs; entries 0–10 come from active_region_0, 11–21 from
     * active_region_1 and 22–32 from active_region_2.
     */
    public static Bitmap[] regionBitmaps = new Bitmap[33];
    private static Bitmap[] tinyDigitBitmaps = new Bitmap[10];
    /**
     * Each loadDigitBitmaps call refills all ten entries with the set for the current size
     * setting, replacing the bitmaps earlier callers were given.
     */
    private static Bitmap[] digitBitmaps = new Bitmap[10];

    /**
     * Package-visible so CityNames can read it as the third piece of CityNames.buildKey; that read
     * runs this class's static initialisation.
     */
    static String debugTag = "API_KEY_PART_3";

    // Tutorial page images
    public static final int[] tutorialImages = {
            R.drawable.tutorial_0, R.drawable.tutorial_1, R.drawable.tutorial_2};
    public static final int[] tutorialImagesEn = {
            R.drawable.tutorial_0_en, R.drawable.tutorial_1_en, R.drawable.tutorial_2_en};
    public static final int[] tutorialDescImages = {
            R.drawable.tutorial_0_desc, R.drawable.tutorial_1_desc, R.drawable.tutorial_2_desc};

    /**
     * Three titles, one per tutorial page, matching by index the _0, _1 and _2 drawables in the
     * arrays above.
     */
    public static final String[] tutorialTitles = {"Live Weather Information", "Change Location", "More Options"};
    public static final int[] tutorialIndicators = {R.drawable.tutorial_indicator_0, R.drawable.tutorial_indicator_1,
            R.drawable.tutorial_indicator_2};


    // Slice the region's city-name sheet images into equal parts
    public static ArrayList loadSheetSlices(Activity activity, int position) {

        // Initialize the array lists for each sheet
        cityNameList.clear();
        // Both lists are static, so without clearing, a second call would append to the previous
        // region's names, the counts would grow and every strip would be cut too narrow.
        englishCityNameList.clear();
        // position indexes the CityNames region tables. The size of each set decides how many
        // slices are cut from its sheet.
        Collections.addAll(cityNameList, CityNames.regionCityNames[position]);
        // A position outside 0–32 throws ArrayIndexOutOfBoundsException on these lookups, after
        // the lists were already cleared.
        Collections.addAll(englishCityNameList, CityNames.regionEnglishCityNames[position]);

        // Local-language strips come first and English ones after, so for a region with n cities,
        // index i below n is the strip for regionCityNames[position][i].
        ArrayList sliceList = new ArrayList();

        // Slicing the title images from sheet
        if (cityNameList.size() != 0) {
            // Reached only for a non-empty set, so the width divisions below never divide by zero;
            // the whole sheet is decoded once and then cut.
            Bitmap sheet = BitmapFactory.decodeResource(activity.getResources(),
                    CityNames.regionCityImageIds[position], new BitmapFactory.Options());

            for (int i = 0; i < cityNameList.size(); i++) {
                // Strip width is sheet width divided by city count in integer division: an
                // 800-pixel sheet with 8 cities gives 100-pixel strips, strip 3 starting at x =
                // 300; an 805-pixel sheet gives the same strips and its right-most 5 pixels go
                // unused. Each strip is full sheet height, and the null matrix makes it a plain
                // crop.
                Bitmap slice = Bitmap.createBitmap(sheet, (sheet.getWidth() / cityNameList.size()) * i, 0,
                        sheet.getWidth() / cityNameList.size(), sheet.getHeight(), null, false);

                sliceList.add(slice);
            }
        }

        // Slicing the English images from sheet
        if (englishCityNameList.size() != 0) {
            Bitmap englishSheet = BitmapFactory.decodeResource(activity.getResources(),
                    CityNames.regionEnglishCityImageIds[position], new BitmapFactory.Options());

            for (int i = 0; i < englishCityNameList.size(); i++) {
                // Same cut on the English sheet; its strips are appended after all the
                // local-language ones.
                Bitmap englishSlice = Bitmap.createBitmap(englishSheet, (englishSheet.getWidth() / englishCityNameList.size()) * i, 0,
                        englishSheet.getWidth() / englishCityNameList.size(), englishSheet.getHeight(), null, false);

                sliceList.add(englishSlice);
            }
        }

        return sliceList;
    }

    // Slice images of Active Regions
    public static void loadActiveRegionBitmaps(Context context) {

        // Load active region sprite sheets
        Bitmap region_0 = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.active_region_0, new BitmapFactory.Options());
        Bitmap region_1 = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.active_region_1, new BitmapFactory.Options());
        Bitmap region_2 = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.active_region_2, new BitmapFactory.Options());

        // Slicing the 33 bitmaps from 3 images
        for (int i = 0; i < 11; i++) {
            // Each sheet holds 11 regions side by side: with an 1100-pixel sheet every strip is
            // 100 pixels wide and i = 4 starts at x = 400; any width remainder is left off the
            // right edge.
            Bitmap area = Bitmap.createBitmap(region_0, (region_0.getWidth() / 11) * i, 0,
                    region_0.getWidth() / 11, region_0.getHeight(), null, false);

            regionBitmaps[i] = area;
        }
        // i is the slot in regionBitmaps and k the column on region_1, so slot i takes column i −
        // 11; slot 15 is column 4.
        for (int i = 11, k = 0; i < 22; i++, k++) {
            Bitmap area = Bitmap.createBitmap(region_1, (region_1.getWidth() / 11) * k, 0,
                    region_1.getWidth() / 11, region_1.getHeight(), null, false);

            regionBitmaps[i] = area;
        }
        // Same offset by 22: slots 22–32 take columns 0–10 of region_2, slot 30 being column 8.
        for (int i = 22, k = 0; i < 33; i++, k++) {
            Bitmap area = Bitmap.createBitmap(region_2, (region_2.getWidth() / 11) * k, 0,
                    region_2.getWidth() / 11, region_2.getHeight(), null, false);

            regionBitmaps[i] = area;
        }
    }

    // Load changeable font size bitmaps
    public static Bitmap[] loadDigitBitmaps(Activity activity) {

        // Load corresponding drawable ids into bitmaps of 0-9
        switch (AppPrefs.getAksharSize(activity)) {
            // The stored size picks the set: 0 gives the s_num drawables and 2 the l_num ones,
            // while 1 and any other value fall to default and get m_num.
            case 0:
                digitBitmaps[0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.s_num_0, new BitmapFactory.Options());
                digitBitmaps[1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.s_num_1, new BitmapFactory.Options());
                digitBitmaps[2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.s_num_2, new BitmapFactory.Options());
                digitBitmaps[3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.s_num_3, new BitmapFactory.Options());
                digitBitmaps[4] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.s_num_4, new BitmapFactory.Options());
                digitBitmaps[5] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.s_num_5, new BitmapFactory.Options());
                digitBitmaps[6] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.s_num_6, new BitmapFactory.Options());
                digitBitmaps[7] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.s_num_7, new BitmapFactory.Options());
                digitBitmaps[8] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.s_num_8, new BitmapFactory.Options());
                digitBitmaps[9] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.s_num_9, new BitmapFactory.Options());
                break;
            case 2:
                digitBitmaps[0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.l_num_0, new BitmapFactory.Options());
                digitBitmaps[1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.l_num_1, new BitmapFactory.Options());
                digitBitmaps[2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.l_num_2, new BitmapFactory.Options());
                digitBitmaps[3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.l_num_3, new BitmapFactory.Options());
                digitBitmaps[4] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.l_num_4, new BitmapFactory.Options());
                digitBitmaps[5] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.l_num_5, new BitmapFactory.Options());
                digitBitmaps[6] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.l_num_6, new BitmapFactory.Options());
                digitBitmaps[7] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.l_num_7, new BitmapFactory.Options());
                digitBitmaps[8] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.l_num_8, new BitmapFactory.Options());
                digitBitmaps[9] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.l_num_9, new BitmapFactory.Options());
                break;
            default:
                digitBitmaps[0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.m_num_0, new BitmapFactory.Options());
                digitBitmaps[1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.m_num_1, new BitmapFactory.Options());
                digitBitmaps[2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.m_num_2, new BitmapFactory.Options());
                digitBitmaps[3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.m_num_3, new BitmapFactory.Options());
                digitBitmaps[4] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.m_num_4, new BitmapFactory.Options());
                digitBitmaps[5] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.m_num_5, new BitmapFactory.Options());
                digitBitmaps[6] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.m_num_6, new BitmapFactory.Options());
                digitBitmaps[7] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.m_num_7, new BitmapFactory.Options());
                digitBitmaps[8] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.m_num_8, new BitmapFactory.Options());
                digitBitmaps[9] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.m_num_9, new BitmapFactory.Options());
                break;
        }
        // The shared static array, not a copy, so a later call under another size setting changes
        // the bitmaps every earlier caller holds.
        return digitBitmaps;
    }

    // Load tiny digit bitmaps
    public static Bitmap[] loadTinyDigitBitmaps(Activity activity) {
        // Any exception while decoding is swallowed: entries decoded before it keep their new
        // bitmaps, the rest keep what an earlier call left, or null on the first call.
        try {
            // Load corresponding drawable ids into bitmaps of 0-9
            tinyDigitBitmaps[0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.t_num_0, new BitmapFactory.Options());
            tinyDigitBitmaps[1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.t_num_1, new BitmapFactory.Options());
            tinyDigitBitmaps[2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.t_num_2, new BitmapFactory.Options());
            tinyDigitBitmaps[3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.t_num_3, new BitmapFactory.Options());
            tinyDigitBitmaps[4] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.t_num_4, new BitmapFactory.Options());
            tinyDigitBitmaps[5] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.t_num_5, new BitmapFactory.Options());
            tinyDigitBitmaps[6] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.t_num_6, new BitmapFactory.Options());
            tinyDigitBitmaps[7] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.t_num_7, new BitmapFactory.Options());
            tinyDigitBitmaps[8] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.t_num_8, new BitmapFactory.Options());
            tinyDigitBitmaps[9] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.t_num_9, new BitmapFactory.Options());
        } catch (Exception ignored) {

        }
        return tinyDigitBitmaps;
    }
}
