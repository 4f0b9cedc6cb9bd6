/*
 * Validates one FormValidator built over three EditTexts with the phone, password and auth-code
 * rules. Each case checks validate() and the index and emptyFlag it leaves. fill sets all three
 * texts before validating, so every case changes exactly one field against valid values.
 */
package com.obderia.Model.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The register form as RegisterActivity combines it: mobile, password, SMS code. */
@RunWith(RobolectricTestRunner.class)
public class FormValidatorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final EditText mobile = new EditText(context);
    private final EditText password = new EditText(context);
    private final EditText smsCode = new EditText(context);
    /**
     * The order of the addField calls fixes the 1-based index reported on failure: mobile 1,
     * password 2, code 3. bind() comes after all fields are added.
     */
    private final FormValidator form = new FormValidator(context)
            .addField(new ValidatedField(mobile, new PhoneValidator()))
            .addField(new ValidatedField(password, new PasswordValidator()))
            .addField(new ValidatedField(smsCode, new AuthCodeRule()))
            .bind();

    private boolean fill(String m, String p, String code) {
        mobile.setText(m);
        password.setText(p);
        smsCode.setText(code);
        return form.validate();
    }

    @Test
    public void aFilledFormPasses() {
        assertTrue(fill("13800000001", "abc123", "4711"));
        // A 16-character password and a one-character code both pass.
        assertTrue(fill("17912345678", "Secret7890123456", "x"));
    }

    @Test
    public void theFirstBadFieldIsNamedAndBlankIsToldApart() {
        // emptyFlag 0 means the field had a value that the rule refused.
        assertFalse(fill("12800000001", "abc123", "4711"));   // no such mobile prefix
        assertEquals(1, form.index);
        assertEquals(0, form.emptyFlag);
        assertFalse(fill("1380000000", "abc123", "4711"));    // ten digits
        assertEquals(1, form.index);
        // A password made only of spaces counts as blank, giving emptyFlag 1 rather than a format
        // failure.
        assertFalse(fill("13800000001", "   ", "4711"));      // blank password
        assertEquals(2, form.index);
        assertEquals(1, form.emptyFlag);
        assertFalse(fill("13800000001", "abc12", "4711"));    // too short
        assertEquals(2, form.index);
        assertEquals(0, form.emptyFlag);
        assertFalse(fill("13800000001", "abc 123!", "4711")); // not letters and digits
        assertEquals(2, form.index);
        assertFalse(fill("13800000001", "abc123", ""));       // no code
        assertEquals(3, form.index);
        assertEquals(1, form.emptyFlag);
    }
}
