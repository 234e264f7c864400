/*
 * Static factories that build ResultForm responses with a success flag, optionally carrying an
 * info message, or a ContentResultForm holding a typed payload.
 */
package com.ixderio.agcloud.framework.ui.result;

/**
 * 返回前端数据格式化方式
 *
 */
public class ResultFormHelper {

    /**
     * 成功，无提示，无返回内容
     */
    public static ResultForm getSuccess() {
        return new ResultForm(true);
    }

    public static <T> ContentResultForm<T> getSuccess(T content) {
        return new ContentResultForm<>(true,content);
    }

    /**
     * A String argument binds to this overload rather than the generic one, so the text becomes
     * info, not content.
     */
    public static ResultForm getSuccess(String info) {
        return new ResultForm(true, info);
    }

    /**
     * Failure factories match the success ones but set the flag to false.
     */
    public static ResultForm getFailure() {
        return new ResultForm(false);
    }

    public static ResultForm getFailure(String info) {
        return new ResultForm(false, info);
    }

}
