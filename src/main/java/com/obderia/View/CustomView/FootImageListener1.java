package com.obderia.View.CustomView;

import android.graphics.drawable.BitmapDrawable;

import in.srain.cube.image.CubeImageView;

class FootImageListener1 implements in.srain.cube.image.b.b_2
{
	final PersonCenterDetailsFootView footView;
	
	/**
	 * 构造器
	 */
	FootImageListener1(PersonCenterDetailsFootView footView)
	{
		this.footView = footView;
	}

	
	@Override
	public void a(in.srain.cube.image.i task, CubeImageView imageView)
	{
		
	}

	/**
	 * Sets the loaded drawable unless the view's tag is "click". A view tagged that way keeps the
	 * image it already shows.
	 */
	@Override
	public void a(in.srain.cube.image.i task, CubeImageView imageView, BitmapDrawable drawable)
	{
		if (imageView.getTag() == null || !"click".equals(imageView.getTag().toString()))
		{
			imageView.setImageDrawable(drawable);
		}
	}

	@Override
	public void a(in.srain.cube.image.i task, CubeImageView imageView, int code)
	{
		
	}
}
