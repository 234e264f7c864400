/*
 * Static factories for result objects: success or failure, each with or without a message, plus a
 * success ContentResultForm carrying a typed payload. Every call builds a new object.
 */
package com.ixderio.agcloud.bsc.sc.att.utils;

import com.ixderio.agcloud.framework.ui.result.ContentResultForm;
import com.ixderio.agcloud.framework.ui.result.ResultForm;

public class ResultFormUtils {

    public static ResultForm getSuccess(){
        return new ResultForm(true);
    }

    public static <T> ContentResultForm<T> getSuccess(T content){
        return new ContentResultForm<T>(true, content);
    }

    public static ResultForm getSuccess(String message){
        return new ResultForm(true,message);
    }

    public static ResultForm getFailure(){
        return new ResultForm(false);
    }

    public static ResultForm getFailure(String message){
        return new ResultForm(false,message);
    }

}
