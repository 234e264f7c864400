package com.ixderio.agcloud.bpm.common.utils;

/**
 * Small string helpers of the BPM part.
 */
public class CommonTools {

    /**
     * Turns a camel-case name into an underscore one: "userName" becomes "user_name".
     */
    public static String humpToLine(String str) {
        if (str == null) {
            return null;
        }
        return str.replaceAll("([A-Z])", "_$1").toLowerCase();
    }

    /**
     * Turns an underscore name into a camel-case one: "USER_NAME" becomes "userName".
     */
    public static String lineToHump(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean upper = false;
        for (char c : str.toLowerCase().toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.toString();
    }
}
