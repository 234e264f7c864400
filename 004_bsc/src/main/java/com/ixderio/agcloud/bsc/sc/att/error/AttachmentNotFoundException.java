/*
 * Runtime exception for a missing attachment file. Every instance passes the same fixed code,
 * message and suggested solution to the framework's base runtime exception.
 */
package com.ixderio.agcloud.bsc.sc.att.error;

import com.ixderio.agcloud.framework.exception.AgCloudRuntimeException;

/**
 * @ClassName: AttachmentNotFoundException
 * @Description: 找不到文件异常
 *
 */
public class AttachmentNotFoundException extends AgCloudRuntimeException {

	private static final long serialVersionUID = 1L;
	private static final String CODE = "10";
	private static final String MESSAGE = "找不到文件";
	private static final String SOLUTION = "请联系管理员是否删除了上传文件或所属的文件夹！";
	
	public AttachmentNotFoundException(String... parameters) {
		super(CODE, MESSAGE, SOLUTION);
	}

}
