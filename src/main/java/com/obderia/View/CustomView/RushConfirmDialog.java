/*
 * Dialog fragment that shows one rush order and lets the user confirm or cancel it. initData reads
 * the "type" and "data" arguments; for type 1 it blocks back-cancel and starts a countdown on the
 * confirm label a second later, and the dialog closes when the countdown ends. Confirming closes
 * the dialog, shows a progress dialog through FragmentDialogManager and sends a signed confirmHold
 * request. The request's onSuccess or onFailure then works through that manager's stored activity,
 * because the dialog itself is already gone.
 */
package com.obderia.View.CustomView;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obderia.Bean.RushDataBean;
import com.obderia.Common.event.MenuBean;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.FinishListener;
import com.obderia.Common.util.FragmentDialogManager;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Common.util.TextCountdown;
import com.obderia.Control.RushSucceedActivity;
import com.obderia.View.Widget.PercentLinearLayout;
import com.business.model.OnAsyncHttpResponse;
import com.business.network.tools.NetworkTool;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class RushConfirmDialog extends DialogFragment implements View.OnClickListener, FinishListener, OnAsyncHttpResponse
{
	private PercentRelativeLayout rootLayout;
	private PercentLinearLayout contentLayout;
	private RelativeLayout headerLayout;
	private View divider;
	private RelativeLayout confirmLayout,cancelLayout;
	private ImageView icon;
	private TextView titleText, subtitleText, addressText, priceText, distanceText, timeText, cancelText;
	/**
	 * Package-visible so CountdownStarter can check it before starting the countdown.
	 */
	TextView confirmText;
	private LinearLayout itemContainer;
	private HorizontalScrollView itemScroll;
	private RelativeLayout actionLayout;
	/**
	 * Created only for type 1; it stays null otherwise, which every cancel call and
	 * CountdownStarter check for.
	 */
	TextCountdown countdown;
	RushPopWindowView popView;
	
	/**
	 * Holds -1 until initData copies the "type" argument.
	 */
	int type = -1;
	RushDataBean data;
	
	private void bindViews(View v) {
		popView = (RushPopWindowView) v.findViewById(2131493337);
		rootLayout = (PercentRelativeLayout) v.findViewById(2131493206);
		contentLayout = (PercentLinearLayout) v.findViewById(2131493211);
		headerLayout = (RelativeLayout) v.findViewById(2131493153);
		icon = (ImageView) v.findViewById(2131493212);
		titleText = (TextView) v.findViewById(2131493213);
		subtitleText = (TextView) v.findViewById(2131493214);
		itemContainer = (LinearLayout) v.findViewById(2131493215);
		itemScroll = (HorizontalScrollView) v.findViewById(2131493216);
		addressText = (TextView) v.findViewById(2131493218);
		actionLayout = (RelativeLayout) v.findViewById(2131493219);
		priceText = (TextView) v.findViewById(2131493220);
		distanceText = (TextView) v.findViewById(2131493221);
		timeText = (TextView) v.findViewById(2131493222);
		divider = v.findViewById(2131493223);
		confirmLayout = (RelativeLayout) v.findViewById(2131493207);
		confirmText = (TextView) v.findViewById(2131493208);
		cancelLayout = (RelativeLayout) v.findViewById(2131493209);
		cancelText = (TextView) v.findViewById(2131493210);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The width is the screen width minus 30 pixels and the current height is kept; the
		// transparent window background lets the layout's own shape show.
		getDialog().getWindow().setLayout(dm.widthPixels - 30, getDialog().getWindow().getAttributes().height);
	}
	
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
	    // A window feature must be requested before the dialog gets its content, so this runs
	    // before inflating.
	    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
	    View view = inflater.inflate(2130903184, null);
	    return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		bindViews(view);
		initData();
	}
	
	private void initData() {
		type = getArguments().getInt("type");
		data = (RushDataBean) getArguments().getSerializable("data");
		// The type is also copied into the bean, so onClick and the success screen see the same
		// value.
		data.type = type;
		if (data.type == 1) {
			setCancelable(false);
			countdown = new TextCountdown(confirmText, ResourceUtil.getString(2131034359), 30, 1);
			countdown.setFinishListener(this);
		} else {
			setCancelable(true);
		}
		popView.setCustomViewData(data);
		// Posted after a 1000 ms delay; for types other than 1 the runnable finds no countdown and
		// does nothing.
		popView.postDelayed(new CountdownStarter(this), 1000);
		popView.setOnClickListener(this);
		confirmLayout.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131493337:
			// Tapping the order view closes the dialog only when the order is not type 1, matching
			// the non-cancelable setting for that type.
			if (data.type != 1) {
				dismissAllowingStateLoss();
			}
			break;
		case 2131493207:
			// Any exception from confirmHold is swallowed, so a failed confirm leaves the screen
			// unchanged.
			try {
				confirmHold();
			} catch (Exception e) {
			}
			break;
		case 2131493209:
			dismissAllowingStateLoss();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void finish() {
		// Called when the countdown finishes; it dismisses only while the fragment is shown as a
		// dialog.
		if (getShowsDialog()) {
			dismissAllowingStateLoss();
		}
	}

	@Override
	public void onSuccess(int requestType, Object data) {
		// The parameter named data shadows the field, so the success screen gets this.data, the
		// bean from the arguments.
		if (isDetached()) {
			return;
		}
		FragmentDialogManager.getInstance().dismissTypeDialog();
        MenuBean messageEvent = new MenuBean();
        de.greenrobot.event.EventBus.getDefault().post(messageEvent);
        Intent i = new Intent(FragmentDialogManager.getInstance().getActivity(), RushSucceedActivity.class);
        i.putExtra("data", this.data);
        FragmentDialogManager.getInstance().getActivity().startActivity(i);
	}

	@Override
	public void onFailure(int errorno, String strMsg) {
		if (isDetached()) {
			return;
		}
		FragmentDialogManager.getInstance().dismissTypeDialog();
		// Only error codes 4003 and 1019 show the server message; any other failure just removes
		// the progress dialog.
		if (errorno == 4003 || errorno == 1019) {
		    FragmentDialogManager.getInstance().showConfirm(strMsg, null, true);
		}
	}
	
	public void confirmHold() {
		// Does nothing if the fragment is detached, being removed, hidden or not shown as a
		// dialog.
		if (!isDetached() && !isRemoving() && !isHidden()) {
			if (getShowsDialog()) {
				// The manager gets the activity before the dialog is dismissed, because the
				// callbacks later use it to show dialogs and start the success activity.
				FragmentDialogManager.getInstance().setActivity(getActivity());
				FragmentDialogManager.getInstance().showTypeDialog(1);
				dismissAllowingStateLoss();
				JSONObject params = new JSONObject();
				try {
					// One timestamp goes into both the payload and the signature, which also
					// covers the user id, token and the "confirmHold" action name.
					long timestamp = System.currentTimeMillis();
					params.put("timestamp", timestamp);
					params.put("cargoId", data.cargoId);
					params.put("uid", UserSession.getInstance().getUserId());
					params.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), "confirmHold", String.valueOf(timestamp)));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ApiRequests.confirmHold(params, this);
			}
		}
	}
	
	@Override  
	public void onDetach() {
		super.onDetach();  
		// Clears the support Fragment's private mChildFragmentManager field through reflection; if
		// that field does not exist, detaching throws a RuntimeException.
		try {  
			Field childFragmentManager = Fragment.class  
					.getDeclaredField("mChildFragmentManager");  
			childFragmentManager.setAccessible(true);  
			childFragmentManager.set(this, null);  
	  
		} catch (NoSuchFieldException e) {  
			throw new RuntimeException(e);  
		} catch (IllegalAccessException e) {  
			throw new RuntimeException(e);  
		}  
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// The countdown is cancelled on dismiss, on view destruction and on destroy, so it stops
		// at whichever comes first; cancel may run more than once.
		if (countdown != null) {
			countdown.cancel();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (countdown != null) {
			countdown.cancel();
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (countdown != null) {
			countdown.cancel();
		}
	}
	
	@Override  
    public void onActivityCreated(Bundle savedInstanceState) {  
        // Without a dialog, turning off showsDialog before super stops the base class from trying
        // to put the view into a dialog that does not exist.
        if (getDialog() == null) {  
            setShowsDialog(false);  
        }  
        super.onActivityCreated(savedInstanceState);  
    }
}
