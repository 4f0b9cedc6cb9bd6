/*
 * Holds a listener, the current request and a context, and turns a network result into a success
 * or failure callback. Response(Res) checks the HTTP status and then calls translate. translate
 * dispatches on req.bizType to one of three abstract hooks that subclasses implement per business
 * area. The parsed bean's code then decides between success and failure. After a Res is handled,
 * the listener and context are cleared, so setOnAsyncHttpResponse must be called again before
 * another Res is delivered to the same instance.
 */
package com.business.model.base;

import android.content.Context;

import com.business.model.BusinessType;
import com.business.model.OnAsyncHttpResponse;
import com.business.model.bean.Base.BaseDataBean;
import com.business.network.bean.Req;
import com.business.network.bean.Res;

public abstract class ModelImpl implements ModelInterface {
	protected OnAsyncHttpResponse mOnAsyncHttpResponse;
	protected Req req;
	protected Context context;

	public void setOnAsyncHttpResponse(OnAsyncHttpResponse mOnAsyncHttpResponse) {
		this.mOnAsyncHttpResponse = mOnAsyncHttpResponse;
	}

	// 用于网络请求回来的结果处理解析
	@Override
	public void Response(Res result) {
		if (mOnAsyncHttpResponse == null) {
			// 回调接口为空
		} else {
			// Only status 200 is parsed. Any other status goes straight to onFailure with that
			// status and the result's error text.
			switch (result.statusCode) {
			case 200: {
				// A 200 that carries a non-empty error string is still a failure, reported as 404.
				// Because isEmpty is called on result.error, that field must not be null.
				if (!result.error.isEmpty()) {
					mOnAsyncHttpResponse.onFailure(404, result.error);
				} else {
					Object dateBean = translate(result);
					// Success requires a bean whose code is "0". Any other code is parsed as an
					// int for onFailure, so code "1001" with msg "x" gives onFailure(1001, "x").
					if (dateBean != null && ((BaseDataBean) dateBean).code.equals("0")) {
						mOnAsyncHttpResponse.onSuccess(result.statusCode, dateBean);
					} else {
						if(dateBean!=null){
							BaseDataBean tempDateBean = (BaseDataBean) dateBean;
							mOnAsyncHttpResponse.onFailure(Integer.parseInt(tempDateBean.code), tempDateBean.msg);
						}else{
							mOnAsyncHttpResponse.onFailure(404, "Unknown error");
						}
						
					}
				}
				break;
			}
			default:
				mOnAsyncHttpResponse.onFailure(result.statusCode, result.error);
				break;
			}
		}
		// Runs after every branch, including when no listener was set.
		clean();
	}

	
	@Override
	public void Response(Object result) {
		// Used for results that need no parsing: any non-null object succeeds with status 0.
		// Unlike Response(Res), this method does not call clean, so the listener stays set.
		if (mOnAsyncHttpResponse == null) {
			// 回调接口为空
		} else {
			if(result != null){
				mOnAsyncHttpResponse.onSuccess(0, result);
			}else{
				mOnAsyncHttpResponse.onFailure(404, "Unknown error");
			}
		}
	}

	private void clean() {
		mOnAsyncHttpResponse = null;
		context = null;
	}

	public Object translate(Res result) {
		Object dateBean = null;
		// An unlisted bizType leaves dateBean null, which Response reports as 404 "Unknown error".
		switch (req.bizType) {
		case BusinessType.REQ_TYPE_SHIPPER:
			dateBean = shipper(result);
			break;
		case BusinessType.REQ_TYPE_OILCARD:
			dateBean = oilCard(result);
			break;
		case BusinessType.REQ_TYPE_DRIVER:
			dateBean = driver(result);
			break;
		default:
			break;
		}
		return dateBean;
	}

	protected abstract Object shipper(Res result);

	protected abstract Object oilCard(Res result);

	protected abstract Object driver(Res result);

}
