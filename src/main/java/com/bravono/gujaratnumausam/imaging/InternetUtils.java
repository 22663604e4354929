package com.bravono.gujaratnumausam.imaging;

import android.content.Context;

public final class InternetUtils extends NetworkUtils {

    public static boolean isOnline(Context context) {
        return isConnected(context);
    }
}
