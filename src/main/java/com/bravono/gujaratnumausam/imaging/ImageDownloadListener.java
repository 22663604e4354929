package com.bravono.gujaratnumausam.imaging;

import com.bravono.gujaratnumausam.ads.AdsListener;
import com.bravono.gujaratnumausam.ads.DownloadCallback;

/**
 * Forwards only failures, passing siteName to onError. A null errorMessage counts as success.
 */
final class  ImageDownloadListener implements DownloadCallback {

    private AdsListener callback;
    ImageDownloadListener(AdsListener callback){
       this.callback = callback;
    }
    @Override
    public final void onDownloaded(String siteName, String errorMessage) {
        if (errorMessage != null) callback.onError(siteName);
    }
}
