/*
 * Subclasses decide whether a field's untrimmed text is acceptable.
 */
package com.obderia.Model.validation;

import android.content.Context;

/**
 * 验证器
 * 
 */
public abstract class Validator extends ValidatorBase {

	public abstract boolean isValid(Context context,String text);

}
