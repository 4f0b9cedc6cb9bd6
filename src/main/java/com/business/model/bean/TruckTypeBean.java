package com.business.model.bean;

/**
 * One truck type of the getTruckType list.
 */
public class TruckTypeBean {
	public String type = "";
	public String name = "";
	public String fromMileage = "";
	public String overPrice = "";
	public String truckSize = "";
	public String truckVolume = "";
	public String truckWeight = "";
}
