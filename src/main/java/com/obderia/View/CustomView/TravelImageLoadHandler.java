/*
 * Receives callbacks from the cube image loader and only applies the finished drawable. The
 * loading and error callbacks are empty, so an image that fails to load leaves the view's current
 * content in place.
 */
package com.obderia.View.CustomView;

import android.graphics.drawable.BitmapDrawable;

import in.srain.cube.image.CubeImageView;

class TravelImageLoadHandler implements in.srain.cube.image.iface.ImageLoadHandler
{
	final PersonCenterDetailsFootView footView;

	/**
	 * 构造器
	 */
	TravelImageLoadHandler(PersonCenterDetailsFootView footView)
	{
		this.footView = footView;
	}

	
	@Override
	public void onLoading(in.srain.cube.image.ImageTask task, CubeImageView imageView)
	{

	}

	/**
	 * Sets the loaded drawable unless the view's tag is "click". A view tagged that way keeps the
	 * image it already shows.
	 */
	@Override
	public void onLoadFinish(in.srain.cube.image.ImageTask task, CubeImageView imageView, BitmapDrawable drawable)
	{
		// toString is used on the tag, so any tag whose text is "click" keeps the old image, while
		// a null tag always lets the new one through.
		if (imageView.getTag() == null || !"click".equals(imageView.getTag().toString()))
		{
			imageView.setImageDrawable(drawable);
		}
	}

	@Override
	public void onLoadError(in.srain.cube.image.ImageTask task, CubeImageView imageView, int code)
	{

	}
}
