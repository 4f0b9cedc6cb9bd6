/*
 * Base for screens that show a Baidu map. The SDK is initialised in onCreate, and a subclass hands
 * over its MapView through setMapView, which hides the zoom buttons and sets the normal map type.
 * After that, the map view's lifecycle follows the activity's resume, pause and destroy, and
 * addMarker draws resource icons on the map.
 */
package com.obderia.Control.Base;

import android.os.Bundle;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/*baidu map view*/
public abstract class BaiduMapActivity extends BaseActivity{
    private BaiduMap baiduMap;
    protected MapView mapView = null;

    public BaiduMap getBaiduMap() {
        return baiduMap;
    }

    private void initMap() {
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

    protected BaiduMap getMapInstance() {
        return baiduMap;
    }

    /**
     * Precondition: call this from the subclass's onCreate. onResume, onPause and onDestroy all
     * dereference mapView, and getBaiduMap returns null until this runs.
     */
    public void setMapView(MapView mapView) {
        this.mapView = mapView;
        initMap();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mapView.onPause();
    }

    /**
     * drawable is a drawable resource id. The marker goes straight onto the map and no handle to
     * it is kept, so it cannot be removed individually through this class.
     */
    protected void addMarker(LatLng latLng, int drawable) {
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(drawable);
        MarkerOptions options = new MarkerOptions().position(latLng).icon(descriptor);
        baiduMap.addOverlay(options);
    }

    public MapView getMapView() {
        return mapView;
    }
}
