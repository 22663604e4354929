/*
 * Callbacks for finished ad downloads and for AdsLoadTask results, by type.
 */
package com.bravono.gujaratnumausam.ads;

public interface AdsListener {
    void onAppsReady(int version);

    void onConfigReady();

    void onFileDownloaded(String fileName);

    void onTaskResult(int type, Object result);
}
