package com.obderia.Control.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obderia.R;
import com.obderia.Bean.WithdrawListBean;

import java.util.List;

/**
 * The withdraw form, one WithdrawListBean per row, in the order WithdrawActivity builds it: 0
 * account name, 1 bank (picked through clickListener), 2 card number, 3 summary, 4 amount, 5 login
 * password. Rows are built in code once and kept, so typed text survives a refresh.
 */
public class BankListAdapter extends BaseAdapter {
	public String selectedBank;
	public boolean amountOverLimit = false;

	Context context;
	List rows;
	View.OnClickListener clickListener;
	private SparseArray<View> views = new SparseArray<View>();
	private SparseArray<String> inputs = new SparseArray<String>();

	public BankListAdapter(Context context, List rows, View.OnClickListener clickListener) {
		this.context = context;
		this.rows = rows;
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
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = views.get(position);
		if (row == null) {
			row = buildRow(position, (WithdrawListBean) rows.get(position));
			views.put(position, row);
		}
		EditText input = (EditText) row.findViewById(R.id.infoET);
		if (position == 1 && input != null) {
			input.setText(selectedBank);
		}
		if (position == 4 && input != null) {
			input.setTextColor(amountOverLimit ? Color.RED : Color.BLACK);
		}
		return row;
	}

	private View buildRow(final int position, WithdrawListBean bean) {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setPadding(30, 25, 30, 25);
		row.setBackgroundResource(bean.bk);
		TextView label = new TextView(context);
		label.setText(bean.tag);
		row.addView(label);
		if (bean.midText) {
			EditText input = new EditText(context);
			input.setId(R.id.infoET);
			input.setHint(bean.tip);
			input.setBackgroundColor(Color.TRANSPARENT);
			input.setSingleLine(true);
			if (position == 1) {
				// The bank is picked from a list, not typed.
				input.setFocusable(false);
				input.setOnClickListener(clickListener);
				row.setOnClickListener(clickListener);
			} else if (position == 2) {
				input.setInputType(InputType.TYPE_CLASS_NUMBER);
			} else if (position == 4) {
				input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			} else if (position == 5) {
				input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			input.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					inputs.put(position, s.toString());
				}
			});
			row.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		if (bean.unit) {
			TextView unit = new TextView(context);
			unit.setText("元");
			row.addView(unit);
		}
		if (bean.image != 0) {
			ImageView icon = new ImageView(context);
			icon.setImageResource(bean.image);
			row.addView(icon);
		}
		return row;
	}
}
