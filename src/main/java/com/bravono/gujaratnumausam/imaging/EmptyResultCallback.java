package com.bravono.gujaratnumausam.imaging;

import com.bravono.gujaratnumausam.ads.DownloadCallback;

/**
 * Used where neither success nor failure of a download needs follow-up.
 */
final class EmptyResultCallback implements DownloadCallback {
    @Override
    public final void onDownloaded(String fileName, String savedPath) {
        // Nothing to do when the download ends.
    }
}
