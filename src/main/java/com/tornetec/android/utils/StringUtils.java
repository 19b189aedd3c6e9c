package com.tornetec.android.utils;

public class StringUtils {

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean notEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Removes all whitespace (spaces, tabs, line breaks).
     */
    public static String replaceBlank(String str) {
        return str == null ? "" : str.replaceAll("\\s", "");
    }

    /**
     * Turns each run of whitespace (line breaks included) into one space, trimmed at both ends.
     */
    public static String replace2Blank(String str) {
        return str == null ? "" : str.trim().replaceAll("\\s+", " ");
    }
}
