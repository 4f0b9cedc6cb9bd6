package com.obderia.Control.adapter;

import android.content.Context;
import android.view.View;

import com.obderia.R;
import com.obderia.Bean.XBMessageListItemBean;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Control.Base.BaseActivity;
import com.business.model.OnAsyncHttpResponse;
import com.business.network.tools.NetworkTool;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The message center's rows: title, date and read state, and the message text once opened. A tap
 * opens the message with getMessageView; the reply goes to the context, which finds the row through
 * getOpenedPosition.
 */
public class MessageListAdapter extends BaseItemAdapter<XBMessageListItemBean> implements View.OnClickListener {
	private int openedPosition = 0;

	/**
	 * The context must be a BaseActivity that implements OnAsyncHttpResponse.
	 */
	public MessageListAdapter(ArrayList<XBMessageListItemBean> messages, Context context) {
		super(context, messages, R.layout.item_message_center);
	}

	/**
	 * Position of the row opened last.
	 */
	public int getOpenedPosition() {
		return openedPosition;
	}

	@Override
	public void bindView(ItemHolder holder, XBMessageListItemBean item) {
		String viewStatus = item.messageViewBean != null ? item.messageViewBean.viewStatus
				: item.messageListItemBean.viewStatus;
		boolean expanded = item.isExpand && item.messageViewBean != null;
		holder.setText(R.id.itemName, item.messageListItemBean.title)
				.setText(R.id.time, item.messageListItemBean.senddate)
				.setText(R.id.messageStatus, "1".equals(viewStatus) ? "已读" : "未读")
				.setText(R.id.content, expanded ? item.messageViewBean.content : "");
		holder.setVisible(R.id.content, expanded);
		holder.getView(R.id.messageLayout).setTag(R.id.messageLayout, item);
		holder.setOnClickListener(R.id.messageLayout, this);
	}

	/**
	 * An open row closes again; a closed one is fetched and opened when the reply lands.
	 */
	@Override
	public void onClick(View v) {
		XBMessageListItemBean message = (XBMessageListItemBean) v.getTag(R.id.messageLayout);
		if (message.isExpand) {
			message.isExpand = false;
			notifyDataSetChanged();
			return;
		}
		openedPosition = items.indexOf(message);
		JSONObject json = new JSONObject();
		try {
			long time = System.currentTimeMillis();
			json.put("timestamp", time);
			json.put("uid", UserSession.getInstance().getUserId());
			json.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "getMessageView", "" + time));
			json.put("msgId", message.messageListItemBean.msgId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		((BaseActivity) context).showLoading(true);
		ApiRequests.getMessageView(json, (OnAsyncHttpResponse) context);
	}
}
