/*
 * Runtime exception whose constructor sends the fixed code 333, message and solution to
 * AgCloudRuntimeException; unlike most exceptions here, it keeps no parameters field.
 */
package com.ixderio.agcloud.opus.common.exception;

import com.ixderio.agcloud.framework.exception.AgCloudRuntimeException;

/**
 * Shiro Subject为空
 */
public class NullShiroSubjectException extends AgCloudRuntimeException {

	/**
	 * 返回的错误消息码，即333
	 */
	private final static String CODE = "333";
	/**
	 * 返回的错误消息
	 */
	private final static String ERROR_MSG = "Shiro Subject为空";
	/**
	 * 返回错误的解决方案
	 */
	private final static String SOLUTION = "请查看根据服务接口对参数格式的要求";

	/**
	 * <p>
	 * 初始化一个空的可变参数异常 <code>NullShiroSubjectException</code> 。
	 * </p>
	 */
	public NullShiroSubjectException(Object... parameters) {
		super(CODE, ERROR_MSG, SOLUTION);
	}
}
