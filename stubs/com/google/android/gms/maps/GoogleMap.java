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
    private float minZoom;
    private OnMapClickListener clickListener;
    private TextView view;

    /** Sets the map type; the text map looks the same in every type. */
    public void setMapType(int mapType) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void addMarker(MarkerOptions marker) {
        markers.add(marker);
        show();
    }

    /** Moves the camera, keeping the zoom at least the least zoom level. */
    public void moveCamera(CameraUpdate update) {
        target = update.target;
        if (!Float.isNaN(update.zoom)) {
            zoom = Math.max(update.zoom, minZoom);
        }
        show();
    }

    /** Sets the least zoom level, zooming in to it when the map shows less. */
    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
        this.zoom = Math.max(this.zoom, zoom);
        show();
    }

    /** Sets the listener told of a tap on the map. */
    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** Removes the markers. */
    public void clear() {
        markers.clear();
        show();
    }

    /** Shows this map in the given view, which reports taps. */
    void attach(TextView view) {
        this.view = view;
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onMapClick(target);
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

    public interface OnMapClickListener {
        /** The map was tapped at the point. */
        void onMapClick(LatLng point);
    }
}
