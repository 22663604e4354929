package com.bravono.gujaratnumausam.imaging;

public final class BackgroundTask extends ListenerTask {

    public BackgroundTask(BooleanCallback callback) {
        super(callback);
    }
}
