package com.bravono.gujaratnumausam.data;

import com.bravono.gujaratnumausam.R;

/**
 * The ten theme colours, indexed by the stored theme number.
 */
public final class ResourceIds {

    public static final int[] resourceIds =
            {R.color.theme_0_light_grey, R.color.theme_1_blue, R.color.theme_2_green, R.color.theme_3_red, R.color.theme_4_purple,
                    R.color.theme_5_orange, R.color.theme_6_teal, R.color.theme_7_blue_grey, R.color.theme_8_brown, R.color.theme_9_black};
}
