package com.bravono.gujaratnumausam.imaging;

import com.bravono.gujaratnumausam.ads.AdsListener;
import com.bravono.gujaratnumausam.ads.DownloadCallback;

/**
 * Reports each saved file to the AdsListener. A failed download (null path) is not reported.
 */
final class  DownloadResultListener implements DownloadCallback {

    private AdsListener callback;
    DownloadResultListener(AdsListener callback){
       this.callback = callback;
    }
    @Override
    public final void onDownloaded(String fileName, String savedPath) {
        if (savedPath != null) callback.onFileDownloaded(fileName);
    }

}
