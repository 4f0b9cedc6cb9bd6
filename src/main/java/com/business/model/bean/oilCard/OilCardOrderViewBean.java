package com.business.model.bean.oilCard;

/**
 * 功能: 订单详情 , 包含了列表中的所有字段
 */
public class OilCardOrderViewBean extends OilCardOrderListItemBean {
}
