/*
 * Converts an oil-card network response into a typed data bean, picking the bean class from the
 * current request's ID. ModelImpl.translate calls this hook when the request's business type is
 * the oil-card one, and the method reads the req field that base class holds. Request IDs that are
 * not listed fall back to CommonModelBean. That bean parses only the shared fields plus uid and
 * token.
 */
package com.business.model.OilCardModel;

import com.business.model.BusinessType;
import com.business.model.bean.Base.BaseDataBean;
import com.business.model.bean.CommonModelBean;
import com.business.model.bean.oilCard.OilBackCardViewBean;
import com.business.model.bean.oilCard.OilCarListBean;
import com.business.model.bean.oilCard.OilCardOrderListBean;
import com.business.model.bean.oilCard.OilCardOrderViewBean;
import com.business.model.bean.oilCard.OilCardViewBean;
import com.business.model.bean.oilCard.OilPostCardOrderBean;
import com.business.model.bean.oilCard.RefundCardViewBean;
import com.business.model.userModel.UserModel;
import com.business.network.bean.Res;

public class OilCardModel extends UserModel {

	

	@Override
	protected Object oilCard(Res result) {
		Object dateBean = null;
		// Each case creates a new bean and lets it parse result.response, so no parsed state
		// carries over between responses.
		switch (req.reqID) {
		case BusinessType.REQ_TYPE_OILCARD_CARDLIST:
			dateBean = new OilCarListBean().translate(result.response);
			break;
		case BusinessType.REQ_TYPE_OILCARD_CARDVIEW:
			dateBean = new OilCardViewBean().translate(result.response);
			break;
		case BusinessType.REQ_TYPE_OILCARD_BACKCARDVIEW:
			dateBean = new OilBackCardViewBean().translate(result.response);
			break;
		case BusinessType.REQ_TYPE_OILCARD_CARDORDER:
			dateBean = new OilPostCardOrderBean().translate(result.response);
			break;
		case BusinessType.REQ_TYPE_OILCARD_CARDORDERLIST://返回解析数据
			dateBean = new OilCardOrderListBean().translate(result.response);
			break;
		case BusinessType.REQ_TYPE_OILCARD_CARDORDERVIEW:
			dateBean = new OilCardOrderViewBean().translate(result.response);
			break;
		case BusinessType.REQ_TYPE_OILCARD_REFUNDCARDVIEW:
			dateBean = new RefundCardViewBean().translate(result.response);
			break;
		default:
			dateBean = new CommonModelBean().translate(result.response);
			break;
		}
		// Setting reqID on the result lets the success callback tell which oil-card request
		// produced the bean. A null result skips this step, and ModelImpl.Response reports it as
		// failure 404 "Unknown error".
		if(dateBean != null){
			((BaseDataBean) dateBean).reqID = req.reqID;
		}
		return dateBean;
	}
}
