package com.bravono.gujaratnumausam.home;

import com.bravono.gujaratnumausam.ads.DownloadCallback;

/**
 * Ignores every download result, both the file name and the saved path.
 */
final class NoOpCallback implements DownloadCallback {
    NoOpCallback(HD homeActivity) {
    }

    @Override
    public final void onDownloaded(String fileName, String savedPath) {
    }
}
