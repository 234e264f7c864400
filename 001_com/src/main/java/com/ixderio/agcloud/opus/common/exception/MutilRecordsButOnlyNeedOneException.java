/*
 * Runtime exception whose constructor hands a fixed code, message and solution to
 * AgCloudRuntimeException and keeps a copy of its arguments for getParameters.
 */
package com.ixderio.agcloud.opus.common.exception;

import com.ixderio.agcloud.framework.exception.AgCloudRuntimeException;

/**
 * 当数据库只需要返回一条记录的时候出现的异常。
 * 
 */
public class MutilRecordsButOnlyNeedOneException extends
		AgCloudRuntimeException {
	/**
	 * 存放<code>parameters</code>的值。
	 * 
	 */
	private final Object[] parameters;

	/**
	 * 返回的错误消息码，即8888
	 */
	private final static String CODE = "8888";
	/**
	 * 返回的错误消息
	 */
	private final static String ERROR_MSG = "数据库记录仅允许返回一条数据但结果有多条";
	/**
	 * 返回错误的解决方案
	 */
	private final static String SOLUTION = "请查看根据服务接口对参数格式的要求";

	
	/**
	 * <p>
	 * 初始化一个空的可变参数异常 <code>MutilRecordsButOnlyNeedOneException</code> 。
	 * </p>
	 */
	public MutilRecordsButOnlyNeedOneException(Object... parameters) {
		super(CODE, ERROR_MSG, SOLUTION);
		// clone copies the varargs array, so later edits to the caller's array don't show here. An
		// explicit null array throws NullPointerException at this point.
		this.parameters = parameters.clone();
	}

	/**
	 * Returns the parameters.
	 * 
	 * @return the parameters.
	 */
	public Object[] getParameters() {
		// Returns the held array itself, so a caller can change its elements.
		return this.parameters;
	}
}
