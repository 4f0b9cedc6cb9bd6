/*
 * Accepts exactly 11 digits that start with 1 followed by 3, 5, 7 or 8, such as "13812345678".
 */
package com.obderia.Model.validation;

import android.content.Context;

import java.util.regex.Pattern;

public class PhoneValidator extends Validator {
	@Override
	public boolean isValid(Context context,String text) {
		if("".equals(text)){
			return false;
		}else{
			return Pattern.compile("^[1][7358][0-9]{9}$").matcher(text).find();
		}
	}
}
