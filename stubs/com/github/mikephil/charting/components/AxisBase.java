// Stand-in for MPAndroidChart's axis base: a plain stand-in, the component an axis formatter labels for.
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
}
