package com.business.so;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the native library "blackcar" (libblackcar.so) behind the app's encrypted
 * requests, which can't be had. Its cipher is unknown, so this is a plain reversible encoding
 * (Base64 of the UTF-8 text); the backend stand-in in stubs/server decodes with this class.
 */
public class ClassUnits {

    public static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The text that encode was given, or null when the input is not its output. */
    public static String decode(String text) {
        try {
            return new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
