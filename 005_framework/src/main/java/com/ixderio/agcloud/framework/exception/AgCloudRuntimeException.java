/*
 * Abstract base for runtime exceptions that carry an error code, a message and a suggested
 * solution, with an optional cause.
 */
package com.ixderio.agcloud.framework.exception;

import org.springframework.core.NestedRuntimeException;

/**
 * 自定义异常基类
 *
 */
@SuppressWarnings("serial")
public abstract class AgCloudRuntimeException extends NestedRuntimeException implements AgCloudException {

	private static final long serialVersionUID = 1L;
	
	protected String code;
	
	protected String errorMsg;
	
	protected String solution;

	public AgCloudRuntimeException(String code, String errorMsg, String solution) {
		super(errorMsg);
		this.code = code;
		this.errorMsg = errorMsg;
		this.solution = solution;
	}
	
	public AgCloudRuntimeException(String code, String errorMsg, String solution, Throwable cause) {
		super(errorMsg, cause);
		this.code = code;
		this.errorMsg = errorMsg;
		this.solution = solution;
	}

	@Override
	public String getCode() {
		return code;
	}

	/**
	 * Returns the stored errorMsg itself rather than the superclass message, so callers see
	 * exactly the text given to the constructor.
	 */
	@Override
	public String getMessage() {
		return errorMsg;
	}

	@Override
	public String getSolution() {
		return solution;
	}

}
