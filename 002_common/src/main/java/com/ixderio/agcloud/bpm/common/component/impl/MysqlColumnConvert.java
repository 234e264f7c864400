/*
 * MySQL variant of the column converter: each type-name method returns a fixed Java simple class
 * name whatever its argument, so typeNameConvert yields String for any type, and date/time
 * classification is delegated to TableColumnConvert.
 */
package com.ixderio.agcloud.bpm.common.component.impl;

import com.ixderio.agcloud.bpm.common.component.DatabaseColumnConvert;
import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;
import com.ixderio.agcloud.bpm.common.utils.TableColumnConvert;

import java.sql.Blob;
import java.sql.Clob;
import java.util.Date;
import java.util.Map;

public class MysqlColumnConvert extends DatabaseColumnConvert {
	public enum MysqlDataType {
		CHAR, VARCHAR2, LONG, NUMBER, DATE, DATETIME, TIMESTAMP, BLOB, CLOB
	}

	/**
	 * There is no dispatch by type here, so for example "BIGINT" and "DATETIME" both map to
	 * String.
	 */
	public String typeNameConvert(String dataType) {
		return String.class.getSimpleName();
	}

	public String stringConvert(String dataType) {
		return String.class.getSimpleName();
	}

	public String longConvert(String dataType) {
		return Long.class.getSimpleName();
	}

	public String doubleConvert(String dataType) {
		return Double.class.getSimpleName();
	}

	public String dateConvert(String dataType) {
		return Date.class.getSimpleName();
	}

	public String timestampConvert(String dataType) {
		return Date.class.getSimpleName();
	}

	public String blobConvert(String dataType) {
		return Blob.class.getSimpleName();
	}

	public String clobConvert(String dataType) {
		return Clob.class.getSimpleName();
	}

	@Override
	public StringBuffer expSearchFunctionBuilder(StringBuffer sbf, String column_name, String multiInOneColumnValueBefore) {

		return sbf;
	}

	@Override
	public Boolean isDateOrTimeType(String DbType) {
		// Upper-cases the type first so the check in TableColumnConvert does not depend on the
		// caller's casing; a null type is passed on as null.
		return TableColumnConvert.isDateOrTimeType(DbType == null ? null : DbType.toUpperCase());
	}

	@Override
	public Boolean isNumberType(String DbType) {
		return null;
	}

	@Override
	public void createQueryCluzeSql(ActStoColumn column, String tableNameAlia, Map queryClauseMap) {

	}

	@Override
	public String createQueryCluzeSql(ActStoColumn column) {
		return null;
	}
}
