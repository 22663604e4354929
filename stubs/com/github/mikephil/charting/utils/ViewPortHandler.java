// Stand-in for MPAndroidChart's view port handler (the chart's drawing area): a plain stand-in, it holds nothing.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
