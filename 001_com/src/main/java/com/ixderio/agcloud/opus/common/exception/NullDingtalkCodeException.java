/*
 * Runtime exception whose constructor hands the fixed code, message and solution to
 * AgCloudRuntimeException. Code 2323 is also used by NullTmnSessionException, so only the message
 * tells the two apart.
 */
package com.ixderio.agcloud.opus.common.exception;

import com.ixderio.agcloud.framework.exception.AgCloudRuntimeException;

/**
 * 钉钉免登编码CODE为空。
 */
public class NullDingtalkCodeException extends
		AgCloudRuntimeException {
	/**
	 * 返回的错误消息码，即2323
	 */
	private final static String CODE = "2323";
	/**
	 * 返回的错误消息
	 */
	private final static String ERROR_MSG = "钉钉免登编码CODE为空";
	/**
	 * 返回错误的解决方案
	 */
	private final static String SOLUTION = "请查看根据服务接口对参数格式的要求";

	/**
	 * <p>
	 * 初始化一个空的可变参数异常 <code>NullDingtalkCodeException</code> 。
	 * </p>
	 */
	public NullDingtalkCodeException(Object... parameters) {
		super(CODE, ERROR_MSG, SOLUTION);
	}
}
