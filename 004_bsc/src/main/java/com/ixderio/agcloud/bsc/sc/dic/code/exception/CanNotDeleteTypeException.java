/*
 * Runtime exception raised when a dictionary type cannot be deleted; it keeps the type, builds its
 * message from the type's string form, passes an optional cause to NestedRuntimeException, and
 * exposes the type through getType.
 */
package com.ixderio.agcloud.bsc.sc.dic.code.exception;

import com.ixderio.agcloud.bsc.domain.BscDicCodeType;

import org.springframework.core.NestedRuntimeException;

public class CanNotDeleteTypeException extends NestedRuntimeException {
	
	private static final String CODE = "101";
	private static final String MESSAGE = "删除字典类型出错";
	private static final String SOLUTION = "1、不能删除已锁定字典类型，需要手工解锁才能执行删除操作；2、不能删除包含已锁定字典子项的字典类型";
	
	private final BscDicCodeType typeForm;

	public CanNotDeleteTypeException(BscDicCodeType typeForm) {
		this(typeForm, null);
	}

	public CanNotDeleteTypeException(BscDicCodeType typeForm, Throwable ex) {
		super("can not delete type:"+typeForm, ex);
		this.typeForm = typeForm;
	}
	
	public BscDicCodeType getType(){
		return typeForm;
	}

}
