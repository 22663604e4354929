package com.bravono.gujaratnumausam.ads;

/**
 * onTaskResult receives each load task's type code and its result.
 */
public interface AdsListener {
    void onAppsReady(int i);

    void onConfigReady();

    void onError(String str);

    void onTaskResult(int i, Object obj);
}
