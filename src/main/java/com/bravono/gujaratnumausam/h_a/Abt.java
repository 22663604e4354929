/*
 * Shows the about screen. It fills the layout, sets the version text, picks a text or an image
 * heading by app language, and makes one view blink. The click handler handles the listed view
 * ids: it opens fixed web pages through LinkHelper.openUrl, starts VrAct, or closes the screen.
 */
package com.bravono.gujaratnumausam.h_a;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;
import com.bravono.gujaratnumausam.imaging.LinkHelper;

public class Abt extends AppCompatActivity
        implements View.OnClickListener {

    @Override
    public void onClick(View view) {

        // Ids without a case do nothing. Each case opens one fixed address or activity.
        switch (view.getId()) {
            case R.id.Layout49:
                LinkHelper.openUrl(this, "https://play.google.com/store/apps/details?id=com.bravono.gujaratnumausam");
                break;
            case R.id.Layout46:
                startActivity(new Intent(this, VrAct.class));
                break;
            case R.id.Layout45:
                LinkHelper.openUrl(this, "http://weatherapp.example/2017/05/privacy-policy.html");
                break;
            case R.id.Layout48:
                LinkHelper.openUrl(this, "https://www.openweathermap.org");
                break;

            case R.id.Layout47:
                LinkHelper.openUrl(this, "https://www.flaticon.com");
                break;

            case R.id.back:
                // Closes this screen and goes back to whichever activity started it.
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_abt);

        TextView textView = (TextView) findViewById(R.id.textViewVersionName);
        textView.setText("5.0.5");

        String lang = AppPrefs.getAppLang(this);
        // For the "guj" language, matched ignoring case, an image takes the place of the text
        // heading. Any other value shows the text.
        if (lang.equalsIgnoreCase("guj")) {
            findViewById(R.id.textView21).setVisibility(View.GONE);
            findViewById(R.id.imageView21).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.textView21).setVisibility(View.VISIBLE);
            findViewById(R.id.imageView21).setVisibility(View.GONE);
        }

        View tv = findViewById(R.id.textView85);

        // The blink3 animation is started once, when the screen is created.
        tv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink3));

    }


}
