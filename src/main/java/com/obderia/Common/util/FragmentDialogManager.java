/*
 * Shows fragment-based dialogs on whichever FragmentActivity was last passed to setActivity, held
 * by a lazily created singleton. Most show methods return without effect while no activity is set,
 * and several also skip a finishing one. List, type, multiple-list, linked-list and bottom-list
 * dialogs keep their current instance in a field, so the next show first removes and dismisses it;
 * confirm and order-detail dialogs are created fresh each time. Confirm and bottom-list callbacks
 * are wrapped in proxies.
 */
package com.obderia.Common.util;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.obderia.Bean.MultipleListDialogBean;
import com.obderia.Bean.Province;
import com.obderia.Bean.RushDataBean;
import com.obderia.Control.listener.IndexSelectListener;
import com.obderia.Control.listener.LinkSelectListener;
import com.obderia.R;
import com.obderia.View.CustomView.BottomListDialog;
import com.obderia.View.CustomView.ConfirmDialog;
import com.obderia.View.CustomView.DialogCallback;
import com.obderia.View.CustomView.ItemSelectListener;
import com.obderia.View.CustomView.LinkedListDialog;
import com.obderia.View.CustomView.ListDialog;
import com.obderia.View.CustomView.MultipleListDialog;
import com.obderia.View.CustomView.RushConfirmDialog;
import com.obderia.View.CustomView.TypeSelectDialog;
import com.obderia.View.CustomView.picker.AddressPickerListener;
import com.obderia.View.CustomView.picker.ProvincePicker;

import java.util.ArrayList;
import java.util.List;

public class FragmentDialogManager {

	// region Members
	private static FragmentDialogManager	instance		= null;
	/**
	 * Held by the singleton until setActivity replaces it; the fragment transactions here run on
	 * its support fragment manager.
	 */
	private FragmentActivity								activity;
	private MultipleListDialog						multipleListDialog;
	private ListDialog												listDialog		= null;
	private TypeSelectDialog									selectDialog	= null;
	private LinkedListDialog                  linkedListDialog;
	/**
	 * Package-private so ItemSelectProxy can clear it after a selection.
	 */
	BottomListDialog bottomListDialog = null;

	// endregion

	// region Contructor
	private FragmentDialogManager() {
	}

	/**
	 * Must be called before the show methods, which otherwise return without showing anything.
	 */
	public void setActivity(FragmentActivity activity) {
		this.activity = activity;
	}

	public static FragmentDialogManager getInstance() {
		if (instance == null) {
			instance = new FragmentDialogManager();
		}
		return instance;
	}

	// endregion

	// region Public methods
	public void showConfirm(String message, final DialogCallback callback, boolean isCancelable) {
		// The message is passed as the title with no content type; the OK string fills the
		// negative slot and the positive label is null.
		showConfirmDialog(message, null, null, ResourceUtil.getString(R.string.public_ok), callback, isCancelable);
	}

	public void showConfirmWithButtons(String message, String positive, String negative,
			final DialogCallback callback, boolean isCancelable) {
		showConfirmDialog(message, null, positive, negative, callback, isCancelable);
	}

	public void showConfirmWithType(String title, String contentType, String positive, String negative,
			final DialogCallback callback, boolean isCancelable) {
		showConfirmDialog(title, contentType, positive, negative, callback, isCancelable);
	}

	// endregion

	private void showConfirmDialog(String title, String contentType, String positive, String negative,
			final DialogCallback callback, boolean isCancelable) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		ConfirmDialog dialog =
				new ConfirmDialog(activity, R.style.appStyleDialog, title, contentType, positive, negative, isCancelable);
		// The fragment is always non-cancelable; isCancelable reaches only the ConfirmDialog
		// constructor.
		dialog.setCancelable(false);
		// The proxy lets callback be null, in which case the events are dropped.
		dialog.setCallback(new ConfirmCallbackProxy(this, callback));
		// show commits the transaction under tag df; no field keeps the dialog, so it cannot be
		// dismissed from this class.
		dialog.show(activity.getSupportFragmentManager().beginTransaction(), "df");
	}

	public void showListDialog(String title, ArrayList<String> list, IndexSelectListener l) {
		// Only a null activity is checked here, not a finishing one.
		if (activity != null) {
			// Removing through a transaction committed with commitAllowingStateLoss and dismissing
			// with dismissAllowingStateLoss lets the swap run even after the activity has saved
			// its state, where a plain commit would throw IllegalStateException.
			if (listDialog != null) {
				FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
				transaction.remove(listDialog);
				transaction.commitAllowingStateLoss();
				listDialog.dismissAllowingStateLoss();
				listDialog = null;
			}
			listDialog = new ListDialog(title, list, l);
			listDialog.setCancelable(true);
			FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
			listDialog.show(transaction, "dld");
		}
	}

	public void showTypeDialog(int type) {
		if (activity != null && !activity.isFinishing()) {
			if (selectDialog != null) {
				FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
				transaction.remove(selectDialog);
				transaction.commitAllowingStateLoss();
				selectDialog.dismissAllowingStateLoss();
				selectDialog = null;
			}
			selectDialog = new TypeSelectDialog();
			FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
			Bundle bd = new Bundle();
			// The int type is autoboxed to Integer and stored as a Serializable under the key
			// type.
			bd.putSerializable("type", type);
			selectDialog.setArguments(bd);
			selectDialog.show(transaction, "dsf");
		}
	}

	public void dismissTypeDialog() {
		if (activity != null && !activity.isFinishing()) {
			if (selectDialog != null) {
				// The field is not cleared, so the next showTypeDialog removes this instance again
				// before creating a new one.
				selectDialog.dismissAllowingStateLoss();
			}
		}
	}

	public void showOrderDetailDialog(RushDataBean data, int type) {
		if (activity != null && !activity.isFinishing()) {
			RushConfirmDialog dialog = new RushConfirmDialog();
			// Never cancelable, and a new dialog is shown under tag add on every call.
			dialog.setCancelable(false);
			FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
			Bundle bd = new Bundle();
			bd.putSerializable("data", data);
			bd.putSerializable("type", type);
			dialog.setArguments(bd);
			dialog.show(transaction, "add");

		}
	}
  public void showMultipleListDialog(String text, ArrayList<MultipleListDialogBean> data, IndexSelectListener l) {
    if (activity != null) {
      // Same remove-then-recreate sequence as showListDialog, with the new dialog shown under tag
      // ldf.
      if (multipleListDialog != null) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.remove(multipleListDialog);
        transaction.commitAllowingStateLoss();
        multipleListDialog.dismissAllowingStateLoss();
        multipleListDialog = null;
      }
      multipleListDialog = new MultipleListDialog(text, data, l);
      multipleListDialog.setCancelable(true);
      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      multipleListDialog.show(transaction, "ldf");
    }
  }

  public void showLinkedListDialog(String title, ArrayList<String> enums, ArrayList<String> units, LinkSelectListener l) {
    if (activity != null && !activity.isFinishing()) {
      if (linkedListDialog != null) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // The old dialog is found by its tag lhd rather than through the field, and is removed
        // without a dismiss call.
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("lhd");
        if (prev != null) {
          transaction.remove(prev);
          transaction.commitAllowingStateLoss();
        }
        linkedListDialog = null;
      }
      linkedListDialog = new LinkedListDialog(title, enums, units, l);
      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      linkedListDialog.show(transaction, "lhd");
    }
  }

  public void refreshLinkedListDialog() {
    // Requires setActivity and a prior showLinkedListDialog, since neither activity nor
    // linkedListDialog is null-checked here.
    if (!activity.isFinishing()) {
      linkedListDialog.refresh();
    }
  }

	public void dismissLinkedListDialog() {
    if (activity != null && !activity.isFinishing()) {
      if (linkedListDialog != null) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.remove(linkedListDialog);
        transaction.commitAllowingStateLoss();
        linkedListDialog.dismissAllowingStateLoss();
        linkedListDialog = null;
      }
    }
  }

	public void showBottomList(final ItemSelectListener l, List<String> items, String title) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (bottomListDialog != null) {
			FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
			// Removes whatever fragment is tagged listBottom, then dismisses the tracked instance;
			// both steps run only when the field is set.
			Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("listBottom");
			if (dialog != null) {
				transaction.remove(dialog);
				transaction.commitAllowingStateLoss();
			}
			bottomListDialog.dismissAllowingStateLoss();
			bottomListDialog = null;
		}
		bottomListDialog = new BottomListDialog(activity, R.style.appStyleDialog, items, title);
		bottomListDialog.setCancelable(false);
		// The proxy clears bottomListDialog after forwarding a selection, so the next call skips
		// the removal step.
		bottomListDialog.setItemSelectListener(new ItemSelectProxy(this, l));
		bottomListDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.appStyleDialog);
		FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		bottomListDialog.show(transaction, "listBottom");
	}

	/**
	 * Returns the activity last set, which may be null.
	 */
	public FragmentActivity getActivity() {
		return activity;
	}

  public void showProvincePicker(Activity activity, ArrayList<Province> listProvince, AddressPickerListener addressPickerListener) {
    // Uses the activity argument rather than the stored field, so it does not depend on
    // setActivity.
    ProvincePicker provincePicker = new ProvincePicker(activity, listProvince, null,null,null,addressPickerListener);
    provincePicker.show();
  }
}
