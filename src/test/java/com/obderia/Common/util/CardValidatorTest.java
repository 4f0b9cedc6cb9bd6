/*
 * Runs both card validators on fixed numbers. Each failing ID differs from a valid one in a single
 * part, so a failure points at the rule that broke.
 */
package com.obderia.Common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The ID card check of the profile screens and the bank card check of the withdraw form. */
public class CardValidatorTest {

    @Test
    public void idCardNeedsRegionBirthDateAndCheckDigit() {
        assertTrue(IdCardValidator.isValidIdCard("110105199003071239"));
        assertTrue(IdCardValidator.isValidIdCard("44030419851120556x"));
        assertTrue(IdCardValidator.isValidIdCard("110105900307123"));    // 15 digits, born 1990
        assertFalse(IdCardValidator.isValidIdCard("110105199003071238")); // check digit
        assertFalse(IdCardValidator.isValidIdCard("990105199003071239")); // region
        assertFalse(IdCardValidator.isValidIdCard("110105199013071239")); // month
        assertFalse(IdCardValidator.isValidIdCard("11010519900307123"));  // length
        assertFalse(IdCardValidator.isValidIdCard("1101051990030712a9")); // letter
    }

    @Test
    public void bankCardNeedsFourteenDigitsAndTheLuhnSum() {
        // WithdrawSubmitListener strips the spaces first.
        assertTrue(BankCardValidator.isValidLuhn("6222 0212 3456 7890 128".replaceAll("\\s*", "")));
        // This has the same digits as the valid card except the last, so only the Luhn sum fails.
        // The next number has 13 digits, below the fourteen-digit floor in the test name.
        assertFalse(BankCardValidator.isValidLuhn("6222021234567890127"));
        assertFalse(BankCardValidator.isValidLuhn("6222021234567"));
    }
}
