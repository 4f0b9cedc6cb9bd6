/*
 * Validates a 15- or 18-character identity number in a fixed order: length, characters, the
 * two-digit prefix, the birth date, and, for 18 characters, a weighted check character.
 * isValidIdCard returns false at the first rule that fails. The only shared state is the static
 * tables below, filled once when the class loads.
 */
package com.obderia.Common.util;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class IdCardValidator {

    /**
     * Only the keys matter here: the prefix check uses containsKey, so the values are never read.
     */
    final static Map<Integer, String> regionCodes = new HashMap<Integer, String>();
    static {

        regionCodes.put(11, "");
        regionCodes.put(12, "");
        regionCodes.put(13, "");
        regionCodes.put(14, "");
        regionCodes.put(15, "");
        regionCodes.put(21, "");
        regionCodes.put(22, "");
        regionCodes.put(23, "");
        regionCodes.put(31, "");
        regionCodes.put(32, "");
        regionCodes.put(33, "");
        regionCodes.put(34, "");
        regionCodes.put(35, "");
        regionCodes.put(36, "");
        regionCodes.put(37, "");
        regionCodes.put(41, "");
        regionCodes.put(42, "");
        regionCodes.put(43, "");
        regionCodes.put(44, "");
        regionCodes.put(45, "");
        regionCodes.put(46, "");
        regionCodes.put(50, "");
        regionCodes.put(51, "");
        regionCodes.put(52, "");
        regionCodes.put(53, "");
        regionCodes.put(54, "");
        regionCodes.put(61, "");
        regionCodes.put(62, "");
        regionCodes.put(63, "");
        regionCodes.put(64, "");
        regionCodes.put(71, "");
        regionCodes.put(81, "");
        regionCodes.put(82, "");
        regionCodes.put(91, "");
    }

    /**
     * Indexed by the weighted sum modulo 11. For example, a sum of 167 gives 167 % 11 = 2, so the
     * last character must then be 'X'.
     */
    final static int[] checkCodes = new int[]{'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Seventeen weights, one for each leading character of an 18-character number; the check
     * character itself carries no weight.
     */
    final static int[] weights = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    public static boolean isValidIdCard(String idCard) {

        boolean validated = false;

        // rule 1: pre-check length
        if (idCard == null || (idCard.length() != 15 && idCard.length() != 18))
            return validated;

        // Upper-casing lets a trailing lowercase x pass the character rule and match 'X' in
        // checkCodes.
        char[] idCardChars = idCard.toUpperCase().toCharArray();

        int weightSum = 0;
        for (int i = 0; i < idCardChars.length; i++) {
            // rule 2: if idCardChars contains non-digit except the last one is
            // char 'X'
            if ((i != idCardChars.length - 1 || idCardChars[i] != 'X')
                    && (idCardChars[i] < '0' || idCardChars[i] > '9'))
                return validated;

            // rule 4: calculate weight sum
            if (i < idCardChars.length - 1)
                weightSum += ((idCardChars[i] - '0') * weights[i]);
        }

        // rule 3: check region code
        if (!regionCodes.containsKey(Integer.valueOf(idCard.substring(0, 2))))
            return validated;

        // rule 5: check date of birth (a 15-digit number holds a year of the 1900s)
        int year = Integer.parseInt(idCard.length() == 15 ? "19" + idCard.substring(6, 8)
                : idCard.substring(6, 10));
        // The year must lie between 1900 and the current calendar year. The month is then checked
        // against 1–12 and the day against 1–31, each on its own. Every substring parsed here
        // holds only digits, because the character rule already ran.
        if (year < 1900 || year > Calendar.getInstance().get(Calendar.YEAR))
            return validated;
        int month = Integer.parseInt(idCard.length() == 15 ? idCard.substring(8, 10) : idCard.substring(10, 12));
        if (month < 1 || month > 12)
            return validated;
        int day = Integer.parseInt(idCard.length() == 15 ? idCard.substring(10, 12) : idCard.substring(12, 14));
        if (day < 1 || day > 31)
            return validated;

        // return if it's 15-digit
        if (idCard.length() == 15)
            return true;

        // rule 6: calculate and compare check code
        if (idCardChars[idCardChars.length - 1] == checkCodes[weightSum % 11])
            validated = true;

        // Reached only by 18-character numbers, and true only when the final character equals
        // checkCodes[weightSum % 11].
        return validated;
    }
}
