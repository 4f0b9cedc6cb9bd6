/*
 * Accepts only 6 to 16 ASCII letters or digits: "abc123" passes, while "abc12" and "abc 123" fail.
 */
package com.obderia.Model.validation;

import android.content.Context;

import java.util.regex.Pattern;

public class PasswordValidator extends Validator {
    @Override
    public boolean isValid(Context context,String text) {
    	if("".equals(text)){
    		return false;
    	}else{
    		return Pattern.compile("^[0-9a-zA-Z]{6,16}$").matcher(text).find();
    	}
    }
}
