package com.bravono.gujaratnumausam.imaging;

import com.bravono.gujaratnumausam.ads.AdsListener;
import com.bravono.gujaratnumausam.ads.DownloadCallback;

/**
 * Reports each file that landed (a non-null saved path) to the AdsListener's onError with its file
 * name, so that the menu refreshes and shows a downloaded title image. A failure (null) is ignored.
 */
final class  DownloadResultListener implements DownloadCallback {

    private AdsListener callback;
    DownloadResultListener(AdsListener callback){
       this.callback = callback;
    }
    @Override
    public final void onDownloaded(String forecastType, String savedPath) {
        if (savedPath != null) callback.onError(forecastType);
    }

}
