package com.obderia.Control.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * getTags. Rows are built in code.
 */
public class MessageListAdapter extends BaseAdapter implements View.OnClickListener {
	ArrayList<XBMessageListItemBean> messages;
	Context context;
	private int tags = 0;

	/**
	 * The context must be a BaseActivity that implements OnAsyncHttpResponse.
	 */
	public MessageListAdapter(ArrayList<XBMessageListItemBean> messages, Context context) {
		this.messages = messages;
		this.context = context;
	}

	/**
	 * Position of the row opened last.
	 */
	public int getTags() {
		return tags;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			row.setPadding(30, 20, 30, 20);
			for (int i = 0; i < 4; i++) {
				row.addView(new TextView(context));
			}
			row.setOnClickListener(this);
			convertView = row;
		}
		XBMessageListItemBean message = messages.get(position);
		ViewGroup row = (ViewGroup) convertView;
		row.setTag(position);
		((TextView) row.getChildAt(0)).setText(message.messageListItemBean.title);
		((TextView) row.getChildAt(1)).setText(message.messageListItemBean.senddate);
		String viewStatus = message.messageViewBean != null ? message.messageViewBean.viewStatus
				: message.messageListItemBean.viewStatus;
		((TextView) row.getChildAt(2)).setText("1".equals(viewStatus) ? "已读" : "未读");
		TextView content = (TextView) row.getChildAt(3);
		if (message.isExpand && message.messageViewBean != null) {
			content.setText(message.messageViewBean.content);
			content.setVisibility(View.VISIBLE);
		} else {
			content.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * An open row closes again; a closed one is fetched and opened when the reply lands.
	 */
	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		XBMessageListItemBean message = messages.get(position);
		if (message.isExpand) {
			message.isExpand = false;
			notifyDataSetChanged();
			return;
		}
		tags = position;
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
