/*
 * Binds each withdraw row's bean to a reused row view and keeps what the user types in the inputs
 * map, which BankListTextWatcher fills and getInputs hands out; the bank row shows selectedBank
 * instead of typed text and opens clickListener.
 */
package com.obderia.Control.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import com.obderia.R;
import com.obderia.Bean.WithdrawListBean;

import java.util.List;

/**
 * The withdraw form, one WithdrawListBean per row, in the order WithdrawActivity builds it: 0
 * account name, 1 bank (picked through clickListener), 2 card number, 3 summary, 4 amount, 5 login
 * password. The typed text is kept by position, so it survives a refresh.
 */
public class BankListAdapter extends BaseItemAdapter<Object> {
	/**
	 * Shown in the bank row (position 1) in place of any typed text.
	 */
	public String selectedBank;
	/**
	 * When true, the amount row (position 4) is drawn in red.
	 */
	public boolean amountOverLimit = false;

	View.OnClickListener clickListener;
	SparseArray<String> inputs = new SparseArray<String>();

	public BankListAdapter(Context context, List<Object> rows, View.OnClickListener clickListener) {
		super(context, rows, R.layout.item_bank_list);
		this.clickListener = clickListener;
	}

	/**
	 * The typed text of every row by position; rows without input hold "".
	 */
	public Object getInputs() {
		for (int i = 0; i < getCount(); i++) {
			if (inputs.get(i) == null) {
				inputs.put(i, "");
			}
		}
		return inputs;
	}

	@Override
	public void bindView(ItemHolder holder, Object item) {
		WithdrawListBean bean = (WithdrawListBean) item;
		// The position is the bean's index in items, and every position-based choice below depends
		// on it.
		int position = items.indexOf(item);
		holder.setBackgroundRes(R.id.withdraw_content, bean.bk);
		holder.setText(R.id.withdraw_title, bean.tag);
		holder.setVisible(R.id.infoET, bean.midText);
		holder.setVisible(R.id.withdraw_unit, bean.unit);
		holder.setImageResource(R.id.withdraw_image, bean.image);
		// A row's view may come back for another position, so every field is set again here.
		EditText input = (EditText) holder.getView(R.id.infoET);
		// The watcher is attached only on the first bind of an EditText, while its tag is still
		// unset; later binds only retag it, so that one watcher writes under the current position.
		if (input.getTag() == null) {
			input.addTextChangedListener(new BankListTextWatcher(this, input));
		}
		input.setTag(position);
		// setText fires the watcher after the tag was updated, so rebinding writes the shown text
		// back under the new position; for row 1 that stores selectedBank.
		input.setText(position == 1 ? selectedBank : inputs.get(position));
		input.setHint(bean.tip);
		input.setTextColor(position == 4 && amountOverLimit ? Color.RED : Color.BLACK);
		switch (position) {
		case 2:
			input.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		case 4:
			input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			break;
		case 5:
			input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			break;
		default:
			input.setInputType(InputType.TYPE_CLASS_TEXT);
			break;
		}
		// The bank is picked from a list, not typed.
		input.setFocusable(position != 1);
		input.setFocusableInTouchMode(position != 1);
		// Other rows get a null listener, so a reused view that was once the bank row stops
		// opening the picker.
		holder.setOnClickListener(R.id.infoET, position == 1 ? clickListener : null);
		holder.setOnClickListener(R.id.withdraw_content, position == 1 ? clickListener : null);
	}
}
