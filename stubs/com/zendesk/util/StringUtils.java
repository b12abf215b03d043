package com.zendesk.util;

/**
 * Stand-in for the one method of the Zendesk utility library that the app calls; that library is
 * not served by the registry.
 */
public class StringUtils {

    /**
     * True for a non-empty text of the digits 0 to 9 alone.
     */
    public static boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) < '0' || text.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }
}
