package com.bravono.gujaratnumausam.ads;

final class AdsAppsCallback implements DownloadCallback {
    private AdsListener listener;
    private int version;

    AdsAppsCallback(AdsListener adsListener, int version) {
        this.listener = adsListener;
        this.version = version;
    }

    @Override
    public final void onDownloaded(String fileName, String savedPath) {
        // Notifies only after a successful save, passing back the version given at download.
        if (savedPath != null) {
            this.listener.onAppsReady(this.version);
        }
    }
}
