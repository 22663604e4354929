package com.bravono.gujaratnumausam.h_prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import com.bravono.gujaratnumausam.R;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.internal.ads.aqr;

import java.util.Date;

/**
 * Loads a rewarded video, writes each ad callback into rewardText, and stores when a reward was
 * granted.
 */
public class VigyapanKhadho extends AppCompatActivity implements com.google.android.gms.ads.reward.c {
	private TextView rewardText;
	com.google.android.gms.ads.reward.b rewardedAd;
	Button watchButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vgypn_khdh);
		rewardText = (TextView) findViewById(R.id.textView87);
		findViewById(R.id.textViewHappy);
		watchButton = (Button) findViewById(R.id.button77);
		// Stays disabled until d() reports the ad loaded. The click listener disables it again.
		watchButton.setEnabled(false);
		watchButton.setOnClickListener(new WatchAdClickListener(this));
		a_2.a(this, "YOUR_ADMOB_APP_ID");

		rewardedAd = aqr.a().a(this);
		// The listener is registered before the load request so that load callbacks reach this
		// activity.
		rewardedAd.a(this);
		rewardedAd.a("YOUR_REWARDED_AD_UNIT_ID",
				new com.google.android.gms.ads.e().a());
	}

	@Override
	public final void a(com.google.android.gms.ads.reward.a reward) {
		rewardText.append("onRewarded: " + "\n");
		SharedPreferences sp = this.getSharedPreferences("MAUSAM_PREF",
				Context.MODE_PRIVATE);
		// Time in epoch milliseconds, stored under "admb_a_dy" in the shared preferences file.
		long time = new Date().getTime();
		SharedPreferences.Editor edit = sp.edit();
		edit.putLong("admb_a_dy",  time).apply();
	}

	@Override
	public final void c(int p1) {
		rewardText.append("onRewardedVideoAdFailedToLoad: " + "\n");
	}

	@Override
	public final void d() {
		rewardText.append("onRewardedVideoAdLoaded: " + "\n");
		watchButton.setEnabled(true);
	}

	@Override
	public final void e() {
		rewardText.append("onRewardedVideoAdOpened: " + "\n");
	}

	@Override
	public final void f() {
		rewardText.append("onRewardedVideoStarted: " + "\n");
	}

	@Override
	public final void g() {
		rewardText.append("onRewardedVideoAdClosed: " + "\n");
	}

	@Override
	public final void h() {
		rewardText.append("onRewardedVideoAdLeftApplication: " + "\n");
	}

	@Override
	public final void i() {
		rewardText.append("onRewardedVideoCompleted: " + "\n");
	}


}
