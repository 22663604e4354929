package com.bravono.gujaratnumausam.home;

/**
 * onLoadingStarted comes before the fetch, and onData after it.
 */
public interface FetchCallback {
    void onData(String data);

    void onLoadingStarted();
}
