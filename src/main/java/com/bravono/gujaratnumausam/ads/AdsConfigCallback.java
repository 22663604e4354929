/*
 * Download callback that signals the listener the ads config is ready, but only when the download
 * produced a saved path.
 */
package com.bravono.gujaratnumausam.ads;

final class AdsConfigCallback implements DownloadCallback {
    private AdsListener listener;

    AdsConfigCallback(AdsListener adsListener) {
        this.listener = adsListener;
    }

    @Override
    public final void onDownloaded(String fileName, String savedPath) {
        if (savedPath != null) {
            this.listener.onConfigReady();
        }
    }
}
