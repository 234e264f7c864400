/*
 * Tests and normalizes the string flags 1 and 0 that are used as on/off status values.
 */
package com.ixderio.agcloud.framework.constant;

import com.ixderio.agcloud.framework.util.StringUtils;

/**
 * description:数据库中，通用的状态标识，用0和1表示
 */

public class Status {

    public static final String ON = "1";

    public static final String OFF = "0";


    /**
     * 该状态是否开启
     * @param status
     * @return true
     */
    public static boolean isOne(String status){
        // Matching is exact with no trimming, so " 1" does not count as on, and null or blank
        // gives false.
        if (StringUtils.isNotBlank(status) && status.equals(ON)){
            return true;
        }
        return false;
    }


    /**
     * 该状态是否关闭
     * @param status
     * @return true
     */
    public static boolean isZero(String status){
        if (StringUtils.isNotBlank(status) && status.equals(OFF)){
            return true;
        }
        return false;
    }

    /**
     * True only for exactly 1 or 0; null, blank or any other text gives false.
     */
    public static boolean isOneOrZero(String status){
        if (StringUtils.isNotBlank(status) && (status.equals(ON) || status.equals(OFF))){
            return true;
        }
        return false;
    }

    /**
     * 将用户输入的状态标识转换为0或1
     * 如果用户输入的正确的0或1则返回该数值。
     * 如果用户未正确输入则默认为0
     * @param status
     * @return
     */
    public static String convertToZeroOrOne(String status){
        // 如果为空则返回0
        if (StringUtils.isBlank(status)){
            // Null, empty and whitespace-only input all map to 0.
            return "0";
        }

        // 如果正确则直接返回status
        if(status.trim().equals(ON)){
            // Unlike isOne, the value is trimmed first, so " 1 " maps to 1, while values such as 2
            // or yes fall through to the final 0.
            return "1";
        }else if(status.trim().equals(OFF)){
            return "0";
        }

        // 否则，其他都默认为0.
        return "0";
    }

}
