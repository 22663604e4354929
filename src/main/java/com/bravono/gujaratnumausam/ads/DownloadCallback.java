/*
 * Called by RemoteFileTask after a download; savedPath is null when it failed.
 */
package com.bravono.gujaratnumausam.ads;

public interface DownloadCallback {
    void onDownloaded(String fileName, String savedPath);
}
