/*
 * Three-page tutorial shown before the home screen, skipped entirely when the stored TUTORIAL flag
 * is false. The saved language picks the image set given to TutorialPagerAdapter and which views
 * are hidden: Gujarati uses image labels and English uses text labels. The adapter's scroll
 * callbacks call updatePage, which tracks the current position, swaps the indicator and
 * description, and toggles the skip control. Skip, or next on the last page, leaves through
 * launchHome.
 */
package com.bravono.gujaratnumausam.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.data.BitmapLoader;
import com.bravono.gujaratnumausam.home.HD;
import com.bravono.gujaratnumausam.h_h.english.HD_EN;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;

public class TtAct extends AppCompatActivity implements View.OnClickListener {
    private RelativeLayout skipLayout;
    private ImageView descImage;
    private TextView skipText;
    private TextView descText;
    private ImageView skipImage;
    private ImageView indicatorImage;
    private ViewPager tutorialPager;
    /**
     * The page last animated, compared in updatePage so that repeated callbacks for the same page
     * do not restart the fade.
     */
    private int lastPosition;
    /**
     * The current page as last reported by updatePage or advanced by the next button; onClick
     * reads it to detect the final page.
     */
    private int position;
    /**
     * Stays true until the first updatePage call, which must animate even though lastPosition
     * still holds its default 0.
     */
    private boolean firstUpdate = true;
    private Animation fadeAnimation;

    /**
     * Hides exactly the first three entries, so the array must hold at least three views.
     */
    private static void hideViews(View[] views) {
        for (int i = 0; i < 3; i++) {
            views[i].setVisibility(View.GONE);
        }
    }

    /**
     * Picks the Gujarati or English home activity from the saved language; finish keeps the
     * tutorial out of the back stack.
     */
    private void launchHome() {
        Intent intent;

        if (AppPrefs.getAppLang(this).equalsIgnoreCase("guj")) {
            intent = new Intent(this, HD.class);
        } else {
            intent = new Intent(this, HD_EN.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Stops any running fades before leaving; any exception is ignored so navigation still
     * proceeds.
     */
    private void clearAnimations() {
        try {
            descImage.clearAnimation();
            descText.clearAnimation();
        } catch (Exception e) {
        }
    }

    /**
     * The pager adapter calls this on every scroll callback with the same position. Animations
     * restart only when the page changes, except on the very first call. page indexes the
     * BitmapLoader arrays, so it must be within their bounds.
     */
    public final void updatePage(final int page) {
        this.position = page;
        // Page 2 is the last of the adapter's three pages, where skip is disabled and its label
        // hidden. Only the active language's label is toggled because onCreate already removed the
        // other one.
        switch (page) {
            case 2:
                this.skipLayout.setClickable(false);
                if (AppPrefs.getAppLang(this).equalsIgnoreCase("guj")) {
                    skipImage.setVisibility(View.INVISIBLE);
                } else {
                    this.skipText.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                skipLayout.setClickable(true);
                if (AppPrefs.getAppLang(this).equalsIgnoreCase("guj")) {
                    skipImage.setVisibility(View.VISIBLE);
                } else {
                    skipText.setVisibility(View.VISIBLE);
                }
                break;
        }
        // All three lookups use page as an index, so each BitmapLoader array needs an entry for
        // every adapter page.
        indicatorImage.setImageResource(BitmapLoader.tutorialIndicators[page]);
        descImage.setImageResource(BitmapLoader.tutorialDescImages[page]);
        descText.setText(BitmapLoader.tutorialTitles[page]);
        // lastPosition starts at 0, so without this branch the first call for page 0 would look
        // like no change and the fade would not run.
        if (firstUpdate) {
            this.firstUpdate = false;
            this.lastPosition = page;
            this.descImage.startAnimation(fadeAnimation);
            descText.startAnimation(fadeAnimation);
            return;
        }
        if (page != this.lastPosition) {
            this.lastPosition = page;
            this.descImage.startAnimation(fadeAnimation);
            descText.startAnimation(fadeAnimation);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skipLayout:
                clearAnimations();
                // Both skip and finishing the last page record the tutorial flag as false before
                // going home.
                AppPrefs.setTutorialShown(this, false);
                launchHome();
                break;
            case R.id.aagadLayout:
                clearAnimations();
                // On the last page (a count of 3 gives position 2) next acts like skip. Otherwise
                // the pager moves one page forward, and its scroll callbacks then report the new
                // page to updatePage.
                if (position == tutorialPager.getAdapter().getCount() - 1) {
                    AppPrefs.setTutorialShown(this, false);
                    launchHome();
                } else {
                    tutorialPager.setCurrentItem(++position);
                }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true, so the tutorial shows when no value has been saved.
        final boolean showTutorial = getSharedPreferences("MAUSAM_PREF", Context.MODE_PRIVATE).getBoolean("TUTORIAL", true);
        if (showTutorial) {
            setContentView(R.layout.act_tt);
            skipLayout = (RelativeLayout) findViewById(R.id.skipLayout);
            descImage = (ImageView) findViewById(R.id.DescImageView);
            descText = (TextView) findViewById(R.id.descTextView);
            skipImage = (ImageView) findViewById(R.id.skipImageView);
            skipText = (TextView) findViewById(R.id.skipTextView_en);
            tutorialPager = (ViewPager) findViewById(R.id.TutorialViewPager);
            this.indicatorImage = (ImageView) findViewById(R.id.Indicator);
            indicatorImage.setOnClickListener(this);
            // The description image and text share this one animation instance, so both fade
            // together.
            this.fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_1);
            if (AppPrefs.getAppLang(this).equalsIgnoreCase("guj")) {
                final TutorialPagerAdapter tutorialPagerAdapter = new TutorialPagerAdapter(this, BitmapLoader.tutorialImages);
                // The same adapter is registered twice, as the pager's adapter and as its page
                // listener. Its listener callbacks are what drive updatePage.
                this.tutorialPager.setAdapter(tutorialPagerAdapter);
                this.tutorialPager.setOnPageChangeListener(tutorialPagerAdapter);
                // Gujarati mode shows image labels, so the English text views for description,
                // skip and next are removed.
                View[] views = {descText, skipText, findViewById(R.id.nextTextView_en)};
                hideViews(views);
            } else {
                final TutorialPagerAdapter tutorialPagerAdapter = new TutorialPagerAdapter(this, BitmapLoader.tutorialImagesEn);
                this.tutorialPager.setAdapter(tutorialPagerAdapter);
                this.tutorialPager.setOnPageChangeListener(tutorialPagerAdapter);
                // English mode does the reverse, removing the image-based description, skip and
                // next views.
                View[] views = {descImage, skipImage, findViewById(R.id.aagadImageView)};
                hideViews(views);
            }
        } else {
            launchHome();
        }
    }
}
