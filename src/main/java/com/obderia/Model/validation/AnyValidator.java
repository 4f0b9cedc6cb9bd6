/*
 * Accepts every input: isValid returns true for any text, empty included.
 */
package com.obderia.Model.validation;

import android.content.Context;

public class AnyValidator extends Validator {
    @Override
    public boolean isValid(Context context,String text) {
        return true;
    }
}
