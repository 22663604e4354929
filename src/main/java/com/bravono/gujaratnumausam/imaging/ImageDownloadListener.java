package com.bravono.gujaratnumausam.imaging;

import com.bravono.gujaratnumausam.ads.AdsListener;
import com.bravono.gujaratnumausam.ads.DownloadCallback;

/**
 * Reports each saved file's name to the AdsListener. A failed download (null path) is not reported.
 */
final class  ImageDownloadListener implements DownloadCallback {

    private AdsListener callback;
    ImageDownloadListener(AdsListener callback){
       this.callback = callback;
    }
    @Override
    public final void onDownloaded(String fileName, String savedPath) {
        if (savedPath != null) callback.onFileDownloaded(fileName);
    }
}
