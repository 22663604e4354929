// Stand-in for Google Maps' GoogleMap: a plain stand-in, no map is rendered. Its view (MapFragment's) shows the
// camera and the markers' titles and positions as text, and reports a tap to the click listener.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_HYBRID = 4;

    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private LatLng target;
    private float zoom;
    private c clickListener;
    private TextView view;

    /** Sets the map type; the text map looks the same in every type. */
    public void a(int mapType) {
    }

    public void setMapType(int mapType) {
        a(mapType);
    }

    public UiSettings b() {
        return uiSettings;
    }

    public UiSettings getUiSettings() {
        return b();
    }

    public void a(MarkerOptions marker) {
        markers.add(marker);
        show();
    }

    public void addMarker(MarkerOptions marker) {
        a(marker);
    }

    /** Moves the camera. */
    public void a(CameraUpdate update) {
        target = update.target;
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        show();
    }

    /** Sets the zoom level. */
    public void a(float zoom) {
        this.zoom = zoom;
        show();
    }

    /** Sets the listener told of a tap on the map. */
    public void a(c listener) {
        clickListener = listener;
    }

    /** Removes the markers. */
    public void a() {
        markers.clear();
        show();
    }

    /** Shows this map in the given view, which reports taps. */
    void attach(TextView view) {
        this.view = view;
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.a();
            }
        });
        show();
    }

    private void show() {
        if (view == null) {
            return;
        }
        StringBuilder text = new StringBuilder("Map");
        if (target != null) {
            text.append(" at ").append(target);
        }
        text.append(", zoom ").append(zoom);
        for (MarkerOptions marker : markers) {
            text.append('\n').append(marker);
        }
        view.setText(text);
    }
}
