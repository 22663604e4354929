/*
 * Supplies the tutorial's fixed three pages, each an image decoded at reduced size, and also
 * serves as the pager's page-change listener. Only onPageScrolled acts, passing the position to
 * the owning TtAct. The activity passed in must therefore be a TtAct, and imageIds must hold at
 * least three resource ids.
 */
package com.bravono.gujaratnumausam.tutorial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.imaging.BitmapDecoder;

final class TutorialPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private Activity activity;
    private int[] imageIds;

    TutorialPagerAdapter(final Activity activity, final int[] imageIds) {
        this.activity = activity;
        this.imageIds = imageIds;

    }

    @Override
    public final int getCount() {
        return 3;
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        final View view = this.activity.getLayoutInflater().inflate(R.layout.ttl_rw, container, false);
        final ImageView imageView = (ImageView) view.findViewById(R.id.totorialImageView);
        // Each page is decoded when the pager builds it, sampled toward 250 wide by 300 high,
        // instead of loading the full-size drawable.
        final Bitmap bitmap = BitmapDecoder.decodeSampledBitmap(this.activity.getResources(), this.imageIds[position],
                250, 300);
        imageView.setImageBitmap(bitmap);
        imageView.setTag("tutorial_" + position);
        container.addView(view);

        return view;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object view) {
        // The cast requires the root of the ttl_rw layout to be a LinearLayout.
        container.removeView((LinearLayout) view);
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object obj) {
        // instantiateItem returns the page view itself, so identity comparison matches a page to
        // its object.
        return view == obj;
    }

    /**
     * During a swipe, position is the leftmost visible page, so dragging from page 1 toward page 2
     * keeps reporting 1 until the pager settles on 2.
     */
    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        final TtAct tutorialActivity = ((TtAct) this.activity);
        tutorialActivity.updatePage(position);

    }

    @Override
    public final void onPageSelected(int position) {

    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
