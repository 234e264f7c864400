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
        return str == null ? null : TableColumnConvert.convertTableField(str);
    }
}
