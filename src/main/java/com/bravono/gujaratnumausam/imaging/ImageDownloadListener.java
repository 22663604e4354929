package com.bravono.gujaratnumausam.imaging;

import com.bravono.gujaratnumausam.ads.AdsListener;
import com.bravono.gujaratnumausam.ads.DownloadCallback;

/**
 * Reports each file that landed (a non-null saved path), passing siteName to onError. A failure
 * (null) is ignored.
 */
final class  ImageDownloadListener implements DownloadCallback {

    private AdsListener callback;
    ImageDownloadListener(AdsListener callback){
       this.callback = callback;
    }
    @Override
    public final void onDownloaded(String siteName, String savedPath) {
        if (savedPath != null) callback.onError(siteName);
    }
}
