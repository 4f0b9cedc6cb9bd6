package com.business.model.bean;

/**
 * One bank of the getBankList list.
 */
public class BankListItemBean {
	public String name = "";
}
