/*
 * Validator for plate number fields; the anchors make find() match the whole text, so surrounding
 * spaces or extra characters fail.
 */
package com.obderia.Model.validation;

import android.content.Context;

import java.util.regex.Pattern;

public class PlateNumberRule extends Validator {
	@Override
	public boolean isValid(Context context,String text) {
		// A mainland plate: the province's Chinese character, a letter, then five or six letters or
		// digits, e.g. 京A12345.
		return Pattern.compile("^[\\u4e00-\\u9fa5][A-Za-z][A-Za-z0-9]{5,6}$").matcher(text).find();
	}
}
