package com.business.model.bean;

/**
 * One rating of an order: the score and its date.
 */
public class AppraiseBean {
	public String score = "";
	public String indate = "";
}
