package com.business.model.bean;

import com.google.a.c.a_2;

/**
 * Supplies the per-entry type for FeedbackListBean.translate(JSONArray).
 */
class FeedbackListBean$1 extends a_2<FeedbackListItemBean> {

	FeedbackListBean$1(FeedbackListBean bean) {
		super();
		this.bean = bean;
	}

	final FeedbackListBean bean;
}
