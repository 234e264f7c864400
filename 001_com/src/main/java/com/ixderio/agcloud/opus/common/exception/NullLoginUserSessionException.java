/*
 * Runtime exception that passes its fixed code r44, message and solution to
 * AgCloudRuntimeException and keeps a copy of the constructor arguments.
 */
package com.ixderio.agcloud.opus.common.exception;

import com.ixderio.agcloud.framework.exception.AgCloudRuntimeException;

/**
 * 无法从Session中获取用户信息。
 * 
 */
public class NullLoginUserSessionException extends AgCloudRuntimeException {
	/**
	 * 存放<code>parameters</code>的值。
	 * 
	 */
	private final Object[] parameters;

	/**
	 * 返回的错误消息码，即r44
	 */
	private final static String CODE = "r44";
	/**
	 * 返回的错误消息
	 */
	private final static String ERROR_MSG = "无法从Session中获取用户信息";
	/**
	 * 返回错误的解决方案
	 */
	private final static String SOLUTION = "请查看根据服务接口对参数格式的要求";

	/**
	 * <p>
	 * 初始化一个空的可变参数异常 <code>NullLoginUserSessionException</code> 。
	 * </p>
	 */
	public NullLoginUserSessionException(Object... parameters) {
		super(CODE, ERROR_MSG, SOLUTION);
		// Copies the varargs array; no arguments give an empty array, while an explicit null array
		// throws NullPointerException.
		this.parameters = parameters.clone();
	}

	/**
	 * Returns the parameters.
	 * 
	 * @return the parameters.
	 */
	public Object[] getParameters() {
		// Returns the internal array, not a copy, so element changes by a caller persist.
		return this.parameters;
	}
}
