/*
 * Lets JsonLoadTask report the start of loading and the finished regions.
 */
package com.bravono.gujaratnumausam.areamaster;

import java.util.ArrayList;

interface AreaListener {
    void onAreasLoaded(ArrayList areas);
    void showLoading();
}
