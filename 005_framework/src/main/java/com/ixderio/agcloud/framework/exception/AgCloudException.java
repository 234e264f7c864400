package com.ixderio.agcloud.framework.exception;

/**
 * 自定义异常
 *
 */
public interface AgCloudException {
	
	/** 获取异常码*/
    public String getCode();
    
    /** 异常信息*/
	public String getMessage();
    
    /** 异常解决方案*/
    public String getSolution();
}
