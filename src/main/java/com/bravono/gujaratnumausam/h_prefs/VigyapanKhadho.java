/*
 * Loads a rewarded video ad through the Google Mobile Ads SDK and records when the user earns its
 * reward. onCreate disables the watch button, registers this activity as the ad listener and
 * starts loading. onRewardedVideoAdLoaded enables the button, and WatchAdClickListener disables it
 * again and shows the ad. Each SDK callback appends its name to rewardText as a running log, and
 * onRewarded also stores the current time.
 */
package com.bravono.gujaratnumausam.h_prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import com.bravono.gujaratnumausam.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Date;

public class VigyapanKhadho extends AppCompatActivity implements RewardedVideoAdListener {
	private TextView rewardText;
	/**
	 * Package-visible so that WatchAdClickListener can check and show the ad.
	 */
	RewardedVideoAd rewardedAd;
	Button watchButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vgypn_khdh);
		rewardText = (TextView) findViewById(R.id.textView87);
		watchButton = (Button) findViewById(R.id.button77);
		// Stays disabled until onRewardedVideoAdLoaded() reports the ad loaded. The click listener disables it again.
		watchButton.setEnabled(false);
		watchButton.setOnClickListener(new WatchAdClickListener(this));
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

		rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
		// The listener is set before loadAd so that the load callbacks reach this activity.
		rewardedAd.setRewardedVideoAdListener(this);
		rewardedAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
				new AdRequest.Builder().build());
	}

	@Override
	public final void onRewarded(RewardItem reward) {
		rewardText.append("onRewarded: " + "\n");
		SharedPreferences sp = this.getSharedPreferences("MAUSAM_PREF",
				Context.MODE_PRIVATE);
		// Milliseconds since the epoch, stored under "admb_a_dy" as a long; a later reward
		// overwrites the earlier time.
		long time = new Date().getTime();
		SharedPreferences.Editor edit = sp.edit();
		edit.putLong("admb_a_dy",  time).apply();
	}

	@Override
	public final void onRewardedVideoAdFailedToLoad(int errorCode) {
		// The watch button stays disabled in this case.
		rewardText.append("onRewardedVideoAdFailedToLoad: " + "\n");
	}

	@Override
	public final void onRewardedVideoAdLoaded() {
		rewardText.append("onRewardedVideoAdLoaded: " + "\n");
		watchButton.setEnabled(true);
	}

	@Override
	public final void onRewardedVideoAdOpened() {
		rewardText.append("onRewardedVideoAdOpened: " + "\n");
	}

	@Override
	public final void onRewardedVideoStarted() {
		rewardText.append("onRewardedVideoStarted: " + "\n");
	}

	@Override
	public final void onRewardedVideoAdClosed() {
		rewardText.append("onRewardedVideoAdClosed: " + "\n");
	}

	@Override
	public final void onRewardedVideoAdLeftApplication() {
		rewardText.append("onRewardedVideoAdLeftApplication: " + "\n");
	}

	@Override
	public final void onRewardedVideoCompleted() {
		rewardText.append("onRewardedVideoCompleted: " + "\n");
	}


}
