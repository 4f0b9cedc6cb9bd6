/*
 * Checks a card number string with the Luhn checksum and rejects any input shorter than 14
 * characters.
 */
package com.obderia.Common.util;

public class BankCardValidator {

    /**
     * validate digits with Luhn algorithm
     */
    public static boolean isValidLuhn(String s) {

        boolean validated = false;

        String reverse = new StringBuffer(s).reverse().toString();

        if (s.length() < 14)
            return validated;

        int oddSum = 0, evenSum = 0;
        // Walks the digits from the right. Even positions are added as they are, and odd positions
        // are doubled, with 9 taken off when the double reaches 10 or more. For 4111111111111111
        // that gives 8 + 22 = 30, a multiple of 10, so the number passes.
        for (int i = 0; i < reverse.length(); i++) {

            int digit = Character.digit(reverse.charAt(i), 10);
            if (i % 2 == 0) {
                oddSum += digit;
            } else {
                evenSum += digit * 2;
                if (digit >= 5)
                    evenSum -= 9;
            }
        }

        if ((oddSum + evenSum) % 10 == 0)
            validated = true;

        return validated;
    }

}
