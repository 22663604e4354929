package com.bravono.gujaratnumausam.home;

/**
 * Receives the outcome of ConnectionCheckTask.
 */
public interface ResultCallback {
    void onResult(boolean z);
}
