package com.bravono.gujaratnumausam.ads;

final class AdsAppsCallback implements DownloadCallback {
    private AdsListener listener;
    private int type;

    AdsAppsCallback(AdsListener adsListener, int i) {
        this.listener = adsListener;
        this.type = i;
    }

    @Override
    public final void onDownloaded(String str, String str2) {
        // Notifies only after a successful save, passing back the type given at download.
        if (str2 != null) {
            this.listener.onAppsReady(this.type);
        }
    }
}
