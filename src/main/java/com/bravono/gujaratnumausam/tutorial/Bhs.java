/*
 * First-run language chooser. While the stored app_bhasha_key flag is true it shows an English
 * row, a Gujarati row and a start button; otherwise it forwards straight to the tutorial activity
 * and closes. The row listeners only toggle selection visuals, and StartClickListener saves the
 * choice and moves on.
 */
package com.bravono.gujaratnumausam.tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.widget.RelativeLayout;

import com.bravono.gujaratnumausam.R;

public class Bhs extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bhs);


        // Defaults to true, so the chooser appears when nothing has been saved yet.
        final boolean showChooser = getSharedPreferences("MAUSAM_PREF", Context.MODE_PRIVATE).getBoolean("app_bhasha_key", true);
        if (showChooser) {
            setContentView(R.layout.act_bhs);
            final RelativeLayout englishLayout = (RelativeLayout) findViewById(R.id.layout_en);
            final RelativeLayout gujaratiLayout = (RelativeLayout) findViewById(R.id.layout_guj);

            final AppCompatRadioButton engButton = (AppCompatRadioButton) findViewById(R.id.engRadioButton);
            final AppCompatRadioButton gujButton = (AppCompatRadioButton) findViewById(R.id.gujRadioButton);
            englishLayout.setOnClickListener(new EnglishClickListener(this, engButton, gujButton, englishLayout, gujaratiLayout));
            gujaratiLayout.setOnClickListener(new GujaratiClickListener(this, gujButton, engButton, gujaratiLayout, englishLayout));
            findViewById(R.id.start).setOnClickListener(new StartClickListener(this, gujButton));
        } else {
            // CLEAR_TOP removes any activities stacked above an existing TtAct, and finish keeps
            // Back from returning to this screen.
            Intent intent = new Intent(this, TtAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

}
