/*
 * Shows the fixed act_vr layout and keeps no state of its own; everything beyond inflating it
 * comes from Activity.
 */
package com.bravono.gujaratnumausam.h_a;

import android.app.Activity;
import android.os.Bundle;

import com.bravono.gujaratnumausam.R;

/**
 * Version history screen. Back closes it.
 */
public class VrAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_vr);
    }
}
