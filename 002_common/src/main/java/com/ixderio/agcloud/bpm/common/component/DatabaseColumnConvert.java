/*
 * Defines the per-database contract for mapping column type names to Java type names, classifying
 * column types and building SQL filter fragments, plus a factory that picks the implementation
 * from a JDBC URL. Callers get an instance through getInstance and then call the conversion or
 * clause-building methods. The implementations shown keep no state, so each call stands on its
 * own.
 */
package com.ixderio.agcloud.bpm.common.component;

import com.ixderio.agcloud.bpm.common.component.impl.MysqlColumnConvert;
import com.ixderio.agcloud.bpm.common.component.impl.OracleColumnConvert;
import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;
import com.ixderio.agcloud.meta.util.DiarectStrEnum;

import java.util.Map;

public abstract class DatabaseColumnConvert {
	
	/**
	 * Maps a database column type name to the simple name of a Java class; the Oracle
	 * implementation reaches the typed methods below by substring matching.
	 */
	public abstract String typeNameConvert(String dataType);

	public abstract String stringConvert(String dataType);

	public abstract String longConvert(String dataType);

	public abstract String doubleConvert(String dataType);

	public abstract String dateConvert(String dataType);

	public abstract String timestampConvert(String dataType);

	public abstract String blobConvert(String dataType);

	public abstract String clobConvert(String dataType);

	/**
	 * 判断是否是日期 or 时间类型字段
	 */
	public abstract Boolean isDateOrTimeType(String DbType);

	/**
	 * 判断是否是数值类型字段
	 */
	public abstract Boolean isNumberType(String DbType);

	/**
	 * @param sbf
	 * @param column_name
	 * @param multiInOneColumnValueBefore
	 * @return 构建数据库的正则操作运算符
	 *
	 *         Oracle 内置 正则方法： REGEXP_LIKE MYSQL 内置 正则方法： REGEXP
	 */
	public abstract StringBuffer expSearchFunctionBuilder(StringBuffer sbf, String column_name,
			String multiInOneColumnValueBefore);

	/**
	 *
	 * @param column
	 *         oracle实现：
	 *         <p>
	 *         1、普通字段作为过滤条件，取值。
	 *         <p>
	 *         and like语句拼接：具体以这种方式 #[name] 作为保留字符，来传递参数值,拼接sql语句。
	 *         <p>
	 *         2、范围字段作为过滤条件，取值。
	 *         <p>
	 *         #__start 和 #__end 来传递，进行范围值的读取。
	 */
	public abstract void createQueryCluzeSql(ActStoColumn column, String tableNameAlia, Map queryClauseMap);

	public abstract String createQueryCluzeSql(ActStoColumn column);

	/**
	 * Resolves the dialect from the URL through DiarectStrEnum and returns a new instance on every
	 * call; any dialect other than mysql, including an unrecognised one, yields the Oracle
	 * implementation.
	 */
	public static DatabaseColumnConvert getInstance(String jdbcUrl) {
		String diarectStr = DiarectStrEnum.fromJdbcUrl(jdbcUrl);
		if (DiarectStrEnum.oracle.name().equals(diarectStr)) {
			return new OracleColumnConvert();
		} else if (DiarectStrEnum.mysql.name().equals(diarectStr)) {
			return new MysqlColumnConvert();
		}
		return new OracleColumnConvert();
	}
}
