/*
 * Holds the suffixes for the portal (foreground) and admin (background) sides.
 */
package com.ixderio.agcloud.opus.common.sc.ptl.tmn.adapter;

public class TerminalConstant {

    public static final String FOREGROUND = "-portal";
    public static final String BACKGROUND = "-admin";
}
