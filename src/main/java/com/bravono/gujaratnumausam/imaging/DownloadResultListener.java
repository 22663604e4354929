package com.bravono.gujaratnumausam.imaging;

import com.bravono.gujaratnumausam.ads.AdsListener;
import com.bravono.gujaratnumausam.ads.DownloadCallback;

/**
 * Forwards only failures to the AdsListener. A null errorMessage counts as success and is ignored.
 */
final class  DownloadResultListener implements DownloadCallback {

    private AdsListener callback;
    DownloadResultListener(AdsListener callback){
       this.callback = callback;
    }
    @Override
    public final void onDownloaded(String forecastType, String errorMessage) {
        if (errorMessage != null) callback.onError(forecastType);
    }

}
