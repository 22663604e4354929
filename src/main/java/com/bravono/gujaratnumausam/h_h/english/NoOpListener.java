/*
 * Download callback whose constructor and onDownloaded both do nothing.
 */
package com.bravono.gujaratnumausam.h_h.english;

import com.bravono.gujaratnumausam.ads.DownloadCallback;

final class NoOpListener implements DownloadCallback {

    NoOpListener(HD_EN act) {
    }

    @Override
    public final void onDownloaded(String fileName, String savedPath) {
    }
}
