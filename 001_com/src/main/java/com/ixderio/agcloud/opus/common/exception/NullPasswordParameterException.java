/*
 * Runtime exception built from plain arguments, from one argument plus a Spring BindingResult
 * whose text is appended to the message, or from a cause plus arguments. All three constructors
 * set the same fixed code, solution and base message. It shares code 100 with
 * NullLoginNameParameterException, so only the message separates the two.
 */
package com.ixderio.agcloud.opus.common.exception;

import com.ixderio.agcloud.framework.exception.AgCloudRuntimeException;

import org.springframework.validation.BindingResult;

/**
 * 非法(为空或为null)的登录密码参数异常。
 */
public class NullPasswordParameterException extends AgCloudRuntimeException {

	/**
	 * 存放<code>parameters</code>的值。
	 */
	private final Object[] parameters;

	/**
	 * 返回的错误消息码，即100
	 */
	private final static String CODE = "100";
	/**
	 * 返回的错误消息
	 */
	private final static String ERROR_MSG = "非法的登录密码参数";
	/**
	 * 返回错误的解决方案
	 */
	private final static String SOLUTION = "请查看根据服务接口对参数格式的要求";

	/**
	 * <p>
	 * 初始化一个空的可变参数异常 <code>NullPasswordParameterException</code> 。
	 * </p>
	 */
	public NullPasswordParameterException(Object... parameters) {
		super(CODE, ERROR_MSG, SOLUTION);
		this.parameters = parameters.clone();
	}
	/**
	 * 以校验结果拼接错误消息初始化
	 * @param parameters
	 * @param str
	 */
	public NullPasswordParameterException(Object parameters, BindingResult str) {
		// The message is ERROR_MSG, then ":", then str.toString(); a null BindingResult throws
		// NullPointerException here.
		super(CODE, ERROR_MSG+":"+str.toString(), SOLUTION);
		this.parameters = new Object[1];
		// The lone argument is stored as a one-element array, so its length is 1 even if that
		// argument is null.
		this.parameters[0] = parameters;
	}
	
	/**
	 * 携带原始异常初始化
	 * @param ex
	 * @param parameters
	 */
	public NullPasswordParameterException(Throwable ex, Object... parameters) {
		super(
				CODE,
				ERROR_MSG,
				SOLUTION,
				ex);
		// The cause reaches the superclass through its four-argument constructor; the arguments
		// are copied as in the varargs form.
		this.parameters = parameters.clone();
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
