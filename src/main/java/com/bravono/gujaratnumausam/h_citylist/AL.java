package com.bravono.gujaratnumausam.h_citylist;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bravono.gujaratnumausam.AppUtils;
import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.data.BitmapLoader;
import com.bravono.gujaratnumausam.data.CityNames;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/*City selection menu.*/
@Deprecated
public class AL extends Activity implements View.OnClickListener {
	/**
	 * One slot per page image. The same index reads BitmapLoader.regionBitmaps and
	 * CityNames.regionCityNames, so those need at least 33 entries.
	 */
	ImageView[] pageImages = new ImageView[33];
	private Animation selectAnimation;
	ArrayList cityImages = new ArrayList();
	int selectedPage;
	HorizontalScrollView scrollView;
	LinearLayout titleLayout;
	private ListView list;
	CityAdapter adapter;

	/**
	 * Clears the select animation from every page image, then selects the tapped one. Returns
	 * false when v is not a page image.
	 */
	private boolean handleTap(View v) {
		boolean isPageImage = false;
		// Stop animation:
		for (ImageView pageImage : pageImages) {
			try {
				if (pageImage.getAnimation() == selectAnimation) {
					pageImage.clearAnimation();
				}
			} catch (Exception e) {
				continue;
			}
		}
		// If user has tapped a page image, call selectPage():
		for (int index = 0; index < pageImages.length; index++) {
			if (v.getId() == pageImages[index].getId()) {
				isPageImage = true;
				selectPage(index);
				break;
			}
		}
		return isPageImage;
	}

	/**
	 * Only the chosen page is scrolled to, animated and stripped of its background. Every other
	 * page gets bg_0.
	 */
	private void selectPage(int index) {
		// Remember the page, then select it and deselect all others:
		selectedPage = index;
		for (int i = 0; i < pageImages.length; i++) {
			if (i == index) {
				// Scroll to page
				scrollView.post(new ScrollToPageTask(this));
				// Change icon if necessary:
				pageImages[i].setImageBitmap(BitmapLoader.regionBitmaps[i]);
				// Start animation
				try {
					pageImages[i].startAnimation(selectAnimation);
				} catch (Exception e) {
				}
				// Remove background:
				try {
					((LinearLayout) scrollView.getChildAt(0)).getChildAt(index).setBackgroundResource(0);
				} catch (Exception e) {
				}
				// Show city list for this state:
				if (cityImages != null) {
					// The adapter still holds this old list until SelectCityTask hands it the new
					// one.
					cityImages.clear();
				}
				cityImages = BitmapLoader.loadSheetSlices(this, i);
				// Called on the UI thread, so runOnUiThread runs this at once and the adapter has
				// the new list before invalidateViews.
				runOnUiThread(new SelectCityTask(this, i));
				list.invalidateViews();
			} else {
				// Not this index: deselect page:
				// Change icon if necessary:
				pageImages[i].setImageBitmap(BitmapLoader.regionBitmaps[i]);
				// Set background:
				try {
					((LinearLayout) scrollView.getChildAt(0)).getChildAt(i).setBackgroundResource(R.drawable.bg_0);
				} catch (Exception e) {
					continue;
				}
			}
		}
	}

	/**
	 * cityIndex is a row in the shown page's slice of CityNames.regionCityNames. Saves that city and
	 * reports RESULT_OK to the caller.
	 */
	public final void returnCity(int cityIndex) {
		// Save it to AppPrefs:
		AppPrefs.setCity(this, CityNames.regionCityNames[selectedPage][cityIndex]);
		setResult(Activity.RESULT_OK);
		// Close the activity:
		finish();
	}

	@Override
	public void onClick(View view) {
		handleTap(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_city_list);

		titleLayout = (LinearLayout) findViewById(R.id.TitleLayout);

		ImageView[] pageViews = new ImageView[] {
									   (ImageView) findViewById(R.id.pageTitleImageView0),
									   (ImageView) findViewById(R.id.pageTitleImageView1),
									   (ImageView) findViewById(R.id.pageTitleImageView2),
									   (ImageView) findViewById(R.id.pageTitleImageView3),
									   (ImageView) findViewById(R.id.pageTitleImageView4),
									   (ImageView) findViewById(R.id.pageTitleImageView5),
									   (ImageView) findViewById(R.id.pageTitleImageView6),
									   (ImageView) findViewById(R.id.pageTitleImageView7),
									   (ImageView) findViewById(R.id.pageTitleImageView8),
									   (ImageView) findViewById(R.id.pageTitleImageView9),
									   (ImageView) findViewById(R.id.pageTitleImageView10),
									   (ImageView) findViewById(R.id.pageTitleImageView11),
									   (ImageView) findViewById(R.id.pageTitleImageView12),
									   (ImageView) findViewById(R.id.pageTitleImageView13),
									   (ImageView) findViewById(R.id.pageTitleImageView14),
									   (ImageView) findViewById(R.id.pageTitleImageView15),
									   (ImageView) findViewById(R.id.pageTitleImageView16),
									   (ImageView) findViewById(R.id.pageTitleImageView17),
									   (ImageView) findViewById(R.id.pageTitleImageView18),
									   (ImageView) findViewById(R.id.pageTitleImageView19),
									   (ImageView) findViewById(R.id.pageTitleImageView20),
									   (ImageView) findViewById(R.id.pageTitleImageView21),
									   (ImageView) findViewById(R.id.pageTitleImageView22),
									   (ImageView) findViewById(R.id.pageTitleImageView23),
									   (ImageView) findViewById(R.id.pageTitleImageView24),
									   (ImageView) findViewById(R.id.pageTitleImageView25),
									   (ImageView) findViewById(R.id.pageTitleImageView26),
									   (ImageView) findViewById(R.id.pageTitleImageView27),
									   (ImageView) findViewById(R.id.pageTitleImageView28),
									   (ImageView) findViewById(R.id.pageTitleImageView29),
									   (ImageView) findViewById(R.id.pageTitleImageView30),
									   (ImageView) findViewById(R.id.pageTitleImageView31),
									   (ImageView) findViewById(R.id.pageTitleImageView32),
								   };

		for (int i = 0; i < pageViews.length; i++) {
			pageViews[i].setOnClickListener(this);
		}
		pageImages = pageViews;

		scrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
		list = (ListView) findViewById(R.id.myListView);
		// The adapter starts out sharing the cityImages list object.
		adapter = new CityAdapter(this, cityImages);
		list.setAdapter(adapter);

		selectAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_1);

		// Must run before the loop below and selectPage, which both read regionBitmaps.
		BitmapLoader.loadActiveRegionBitmaps(this);
		for (int i = 0; i < pageViews.length; i++) {
			pageViews[i].setImageBitmap(BitmapLoader.regionBitmaps[i]);
			pageViews[i].invalidate();
		}

		// The value from getRegionIndex is used as the page index, so it must fall within 0 to 32.
		int savedCityIndex = AppUtils.getRegionIndex(AppPrefs.getCity(this));

		// Show it:
		selectPage(savedCityIndex);

		// Show AdMob banner:
		AppUtils.initAds(this);
		AdView adView = (AdView) this.findViewById(R.id.adMobAdView);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
