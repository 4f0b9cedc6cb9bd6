package com.business.model.bean;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the per-entry type for FeedbackListBean.translate(JSONArray).
 */
class FeedbackListBean$1 extends TypeToken<FeedbackListItemBean> {

	FeedbackListBean$1(FeedbackListBean bean) {
		super();
		this.bean = bean;
	}

	final FeedbackListBean bean;
}
