/*
 * Unchecked exception for a missing user: sends a fixed code, message and hint to the parent and
 * stores a copy of the caller's parameters.
 */
package com.ixderio.agcloud.opus.common.exception;

import com.ixderio.agcloud.framework.exception.AgCloudRuntimeException;

/**
 * 用户不存在异常类
 */
public class UserNotExistsException extends AgCloudRuntimeException
{
    private final Object[] parameters; // 错误消息参数
    private static final String CODE = "10055";
    private static final String ERROR_MSG = "用户不存在"; // 如：设备XXX，在XXX文件中不存在
    private static final String SOLUTION = "请查看根据服务接口对参数格式的要求"; // 如参考或下载XX文件，进行相应数据维护，...等

    public UserNotExistsException(Object... parameters) {
        super(CODE, ERROR_MSG, SOLUTION);
        this.parameters = parameters.clone();
    }
    /**
     * Returns the stored copy itself, not a new one.
     */
    public Object[] getParameters() {
        return parameters;
    }
}
