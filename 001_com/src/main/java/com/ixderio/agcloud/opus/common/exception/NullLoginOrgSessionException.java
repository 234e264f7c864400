/*
 * Runtime exception with a fixed code, message and solution that keeps the constructor arguments
 * for getParameters. It has two constructors, and which one runs decides whether parameters can be
 * null.
 */
package com.ixderio.agcloud.opus.common.exception;

import com.ixderio.agcloud.framework.exception.AgCloudRuntimeException;

/**
 * 无法从Session中获取组织信息。
 * 
 */
public class NullLoginOrgSessionException extends
		AgCloudRuntimeException {
	/**
	 * 存放<code>parameters</code>的值。
	 * 
	 */
	private final Object[] parameters;

	/**
	 * 返回的错误消息码，即r401-NULLORGID
	 */
	private final static String CODE = "r401-NULLORGID";
	/**
	 * 返回的错误消息
	 */
	private final static String ERROR_MSG = "无法从Session中获取组织信息";
	/**
	 * 返回错误的解决方案
	 */
	private final static String SOLUTION = "请查看根据服务接口对参数格式的要求";

	/**
	 * <p>
	 * 初始化一个空的可变参数异常 <code>NullLoginOrgSessionException</code> 。
	 * </p>
	 */
	public NullLoginOrgSessionException(Object... parameters) {
		super(CODE, ERROR_MSG, SOLUTION);
		// With arguments, the varargs array is copied, so later edits by the caller don't show
		// here.
		this.parameters = parameters.clone();

	}
	/**
	 * 无参数初始化
	 */
	public NullLoginOrgSessionException() {
		super(CODE, ERROR_MSG, SOLUTION);
		// new NullLoginOrgSessionException() picks this constructor over the varargs one, so
		// getParameters returns null rather than an empty array, and callers must allow for null.
		this.parameters = null;
	}

	/**
	 * Returns the parameters.
	 * 
	 * @return the parameters.
	 */
	public Object[] getParameters() {
		return this.parameters;
	}
}
