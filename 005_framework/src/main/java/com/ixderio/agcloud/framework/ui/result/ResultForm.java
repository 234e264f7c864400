/*
 * Reports whether an operation succeeded, with an optional message, and is the base of
 * ContentResultForm. Both constructors require the success flag.
 */
package com.ixderio.agcloud.framework.ui.result;

import java.io.Serializable;

/**
 * 返回前端的操作结果：是否成功以及提示信息
 */
public class ResultForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean success;

    /**
     * Stays null when the one-argument constructor is used and no setter follows.
     */
    private String message;

    public ResultForm(boolean success) {
        this.success = success;
    }

    public ResultForm(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
