/*
 * Groups string constants for other code to reference: a numbered series of HTMLCOMP codes, one
 * query condition key, and four terminal keys. Every value is a String, so callers must compare
 * with equals and not as numbers.
 */
package com.ixderio.agcloud.bpm.front.constant;

public class BpmViewConstant {

    /**
     * The codes run "1" to "10" and then jump to "20", so no code exists between them.
     */
    public static final String HTMLCOMP_STRING="1";

    public static final String HTMLCOMP_INTEGER="2";

    public static final String HTMLCOMP_FLOAT="3";

    public static final String HTMLCOMP_TEXTAREA="4";

    public static final String HTMLCOMP_DATE="5";

    public static final String HTMLCOMP_SELECT="6";

    public static final String HTMLCOMP_CHECKBOX="7";

    public static final String HTMLCOMP_RADIO="8";

    public static final String HTMLCOMP_ATTACHMENT="9";

    public static final String HTMLCOMP_PICTRUE="10";

    public static final String HTMLCOMP_DATETIME="20";

    public static final String QUERY_CONDITION_RA = "ra";

    // 移动端
    public static final String CURRENT_CUSTOM_TMN_MOBILE = "mobile";

    // pc端
    public static final String CURRENT_CUSTOM_TMN_PC = "pc";

    // 平板端
    public static final String CURRENT_CUSTOM_TMN_TABLET = "tablet";

    /**
     * This is the fourth terminal key, alongside the mobile, pc and tablet values above.
     */
    public static final String CURRENT_CUSTOM_TMN_IMAX = "imax";


}
