/*
 * Runtime exception raised when a dictionary item cannot be deleted; it keeps the item, builds its
 * message from the item's string form, passes an optional cause to NestedRuntimeException, and
 * exposes the item through getItem.
 */
package com.ixderio.agcloud.bsc.sc.dic.code.exception;

import com.ixderio.agcloud.bsc.domain.BscDicCodeItem;

import org.springframework.core.NestedRuntimeException;

public class CanNotDeleteItemException extends NestedRuntimeException {
	
	private static final String CODE = "101";
	private static final String MESSAGE = "删除字典类型出错";
	private static final String SOLUTION = "1、不能删除已锁定字典类型，需要手工解锁才能执行删除操作；2、不能删除包含已锁定字典子项的字典类型";
	private final BscDicCodeItem itemForm;

	public CanNotDeleteItemException(BscDicCodeItem itemForm) {
		this(itemForm, null);
	}

	public CanNotDeleteItemException(BscDicCodeItem itemForm, Throwable ex) {
		super("can not delete item:"+itemForm, ex);
		this.itemForm = itemForm;
	}
	
	public BscDicCodeItem getItem(){
		return itemForm;
	}

}
