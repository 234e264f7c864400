/*
 * Holds one shared separator constant, "#", for other code to reference.
 */
package com.ixderio.agcloud.bpm.front.constant;

public class BpmTagConstant {


    public static final String SEPARATOR = "#";
}
