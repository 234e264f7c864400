/*
 * Unchecked exception for a rejected query statement. Every constructor passes code 754 and the
 * fixed message to AgCloudRuntimeException and also stores a parameters array, which getParameters
 * returns; the constructors differ in the solution text, the message suffix and the cause.
 */
package com.ixderio.agcloud.meta.util.exception;

import com.ixderio.agcloud.framework.exception.AgCloudRuntimeException;

import org.springframework.validation.BindingResult;

public class SqlParserException extends AgCloudRuntimeException {
    private final Object[ ] parameters;

    private static final String CODE = "754";
    private static final String ERROR_MSG = "错误的查询语句";
    private static final String SOLUTION = "请查看根据服务接口对参数格式的要求";

    public SqlParserException(Object... parameters) {
        super(CODE,ERROR_MSG,SOLUTION);
        // clone copies the varargs array, so later changes to the caller's array do not reach the
        // stored parameters.
        this.parameters = parameters.clone();
    }
    public SqlParserException( String outStr) {
        super(CODE,ERROR_MSG,outStr);
        // outStr replaces the solution text, and parameters records the code, message and outStr.
        this.parameters = new Object[] {CODE,ERROR_MSG,outStr};
    }
    public SqlParserException( Object parameter, BindingResult result) {
        // The binding result's string form is appended to the message after a colon.
        super(CODE, ERROR_MSG + ":" + result.toString(), SOLUTION);
        parameters = new Object[]{

                parameter


        };
    }

    public SqlParserException(Throwable ex, Object... parameters) {
        super(CODE,ERROR_MSG,SOLUTION,ex);
        this.parameters = parameters.clone();
    }

    public Object[ ] getParameters() {
        return parameters;
    }
}
