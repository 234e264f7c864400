/*
 * Unchecked base exception for the BPM code. Because it extends RuntimeException, it and its
 * subclasses can be thrown without being declared in throws clauses.
 */
package com.ixderio.agcloud.bpm.common.exception;

/**
 * BPM异常基类
 */
public class AgcloudBpmException extends RuntimeException {

	private static final long serialVersionUID = 8091970133861532982L;

	public AgcloudBpmException() {
        super();
    }

    public AgcloudBpmException(String message) {
        super(message);
    }

    public AgcloudBpmException(String message, Throwable cause) {
        super(message, cause);
    }

    public AgcloudBpmException(Throwable cause) {
        super(cause);
    }

    /**
     * Passes both flags straight to RuntimeException. With writableStackTrace false, no stack
     * trace is filled in.
     */
    public AgcloudBpmException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
    
}
