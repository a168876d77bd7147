// Stand-in for Google Maps' SupportMapFragment: the real map needs Google Play services and
// renders through OpenGL, neither of which runs here. Its view is a plain grey area; its map
// (GoogleMap) keeps the camera and tells the listeners of moves and taps; a tap on the view is a
// tap on the map. Members the app calls only.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
        view.setContentDescription("Карта");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (map == null) map = new GoogleMap();
        view.setOnClickListener(v -> map.tap());
        List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback c : ready) main.post(() -> c.onMapReady(map));
    }

    /** The callback gets the map on the main thread once the view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null && getView() != null) main.post(() -> callback.onMapReady(map));
        else waiting.add(callback);
    }
}
