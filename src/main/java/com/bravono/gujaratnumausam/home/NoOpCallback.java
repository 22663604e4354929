package com.bravono.gujaratnumausam.home;

import com.bravono.gujaratnumausam.ads.DownloadCallback;

/**
 * Ignores every download result, both the file path and the URL.
 */
final class NoOpCallback implements DownloadCallback {
    NoOpCallback(HD homeActivity) {
    }

    @Override
    public final void onDownloaded(String filePath, String fileUrl) {
    }
}
