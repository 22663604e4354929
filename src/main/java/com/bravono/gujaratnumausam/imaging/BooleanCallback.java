/*
 * Callback that hands one true or false result back to its caller.
 */
package com.bravono.gujaratnumausam.imaging;

public interface BooleanCallback {
    void onResult(boolean result);
}
