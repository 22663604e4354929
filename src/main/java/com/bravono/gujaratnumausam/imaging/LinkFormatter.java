package com.bravono.gujaratnumausam.imaging;

public final class LinkFormatter {

    // Hands the link part on as it is.
    public static String format(String text) {
        return text;
    }
}
