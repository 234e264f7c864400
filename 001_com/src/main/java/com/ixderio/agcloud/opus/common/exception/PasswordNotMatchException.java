/*
 * Unchecked exception for a password mismatch: passes a fixed code, message and hint to its parent
 * and keeps the caller's message parameters, readable through getParameters.
 */
package com.ixderio.agcloud.opus.common.exception;

import com.ixderio.agcloud.framework.exception.AgCloudRuntimeException;

/**
 * 用户密码不匹配异常类
 */
public class PasswordNotMatchException extends AgCloudRuntimeException
{
    private final Object[] parameters; // 错误消息参数
    private static final String CODE = "10055";
    private static final String ERROR_MSG = "用户密码不匹配"; // 如：设备XXX，在XXX文件中不存在
    private static final String SOLUTION = "请查看根据服务接口对参数格式的要求"; // 如参考或下载XX文件，进行相应数据维护，...等

    public PasswordNotMatchException(Object... parameters) {
        super(CODE, ERROR_MSG, SOLUTION);
        // Copying the array keeps later edits by the caller out; a null array would throw here.
        this.parameters = parameters.clone();
    }
    public Object[] getParameters() {
        return parameters;
    }
}
