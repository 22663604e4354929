/*
 * Seven fixed labels, three hours apart, from 5 AM to 11 PM.
 */
package com.bravono.gujaratnumausam.data;

public final class TimeLabels {

    public static final String[] timeLabels = {"5 AM", "8 AM", "11 AM", "2 PM", "5 PM", "8 PM", "11 PM"};
}
