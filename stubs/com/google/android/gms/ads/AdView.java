// Stand-in for Google Mobile Ads' banner AdView: a plain stand-in, a loaded banner shows the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner: the ad is loaded at once and shown. */
    public void loadAd(AdRequest request) {
        if (getChildCount() == 0) {
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            addView(ad);
        }
    }

    /** Destroys the banner. */
    public void destroy() {
        removeAllViews();
    }
}
