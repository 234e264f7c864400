package com.ixderio.agcloud.bsc.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注一个 getter（或字段）为 Excel 导出列：title 为表头，type 为值类型（0 文本，1 数值），
 * align 为对齐方式，sort 为列的顺序。
 */
@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ExcelField {

    String title() default "";

    int type() default 0;

    int align() default 0;

    int sort() default 0;
}
