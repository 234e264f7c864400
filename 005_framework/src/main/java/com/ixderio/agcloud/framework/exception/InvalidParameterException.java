/*
 * Signals invalid arguments with the fixed code 001 and fixed message and solution text, and keeps
 * the offending values.
 */
package com.ixderio.agcloud.framework.exception;

import org.springframework.validation.BindingResult;

/**
 * 非法参数异常,该异常继承自RuntimeException
 */
@SuppressWarnings("serial")
public class InvalidParameterException extends AgCloudRuntimeException {
    private final Object[] parameters;
	
	private final static String CODE="001";
	
	private final static String ERROR_MSG = "非法参数，如：参数为Null、空字符串、空数组等";
	
	private final static String SOLUTION = "请查看根据服务接口对参数格式的要求";

    public InvalidParameterException(Object... parameters){
        super(CODE, ERROR_MSG, SOLUTION);
        // The varargs array is cloned, so later writes to the caller's array do not change the
        // stored parameters.
        this.parameters = parameters.clone();
    }
    
    /**
     * 适用于校验时，可以自动抛出异常
     * @param parameter
     * @param result
     */
    public InvalidParameterException(Object parameter, BindingResult result) {
    	// The binding result's toString is appended after a colon, so validation details show up
    	// in getMessage; only the single parameter is stored.
    	super(CODE, ERROR_MSG+":"+result.toString(), SOLUTION);
    	this.parameters = new Object[1];
    	this.parameters[0] = parameter;
    }
    
    public InvalidParameterException(Throwable ex, Object... parameters){
        super(CODE, ERROR_MSG ,SOLUTION, ex);
        this.parameters = parameters.clone();
    }

    public Object[] getParameters() {
        return parameters;
    }
}
