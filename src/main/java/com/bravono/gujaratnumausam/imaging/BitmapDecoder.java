/*
 * Decodes a drawable resource into a bitmap shrunk by a power-of-two sample size, so large images
 * load near a requested size instead of at full resolution.
 */
package com.bravono.gujaratnumausam.imaging;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDecoder {
    public static String value = "6ab";

    /**
     * Doubles the sample size while both halved dimensions still exceed the request. For a
     * 1000x800 source with a 250x300 request, the halves are 500x400: at 1 both exceed, so it
     * becomes 2, then 400/2 = 200 is not above 300, so it returns 2 and the decode is 500x400.
     */
    private static int calculateInSampleSize(final BitmapFactory.Options options, final int reqWidth, final int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize <<= 1;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(final Resources res, final int resId, final int reqWidth, final int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight without allocating pixels. The flag
        // must be cleared before the second decode, or that decode also returns no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    public static String getConstant() {
        return "11bd9dbb";
    }
}
