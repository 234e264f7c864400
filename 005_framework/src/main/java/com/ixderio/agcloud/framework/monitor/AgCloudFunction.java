package com.ixderio.agcloud.framework.monitor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description
 * AgCloudFunction是一个方法注解，用于标记功能或接口资源的定义
 */
@Target(ElementType.METHOD) 
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AgCloudFunction {

	/**
	 * 功能的唯一标识
	 */
	String id();
	
	/**
	 * 功能显示的名字,例如,getUserById，显示：根据ID获取用户
	 */
	String name();
	
	/**
	 *父功能ID，指示层级关系 
	 */
	String parentId() default "";
}
