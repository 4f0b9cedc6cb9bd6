/*
 * Driving route overlay for OrderTrackActivity's map. It replaces the default start and end
 * markers with bitmaps from two app drawable resources.
 */
package com.obderia.Control;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;

class OrderTrackDrivingOverlay extends DrivingRouteOverlay
{

	public BitmapDescriptor getStartMarker()
	{
		// A new descriptor is created on each call.
		return BitmapDescriptorFactory.fromResource(0x7f0200af);
	}

	public BitmapDescriptor getTerminalMarker()
	{
		return BitmapDescriptorFactory.fromResource(0x7f0200a8);
	}

	final OrderTrackActivity activity;

	public OrderTrackDrivingOverlay(OrderTrackActivity activity, BaiduMap baiduMap)
	{
		super(baiduMap);
		this.activity = activity;
	}
}
