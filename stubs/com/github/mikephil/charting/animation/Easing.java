// Stand-in for MPAndroidChart's Easing: a plain stand-in; the chart stand-in draws at once, unanimated.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear
    }
}
