/*
 * Oracle variant of the column converter: it maps Oracle type names to Java simple class names by
 * ordered substring checks, builds REGEXP_LIKE fragments for multi-value columns, and turns column
 * query metadata into SQL filter fragments containing #[name] placeholders. The two
 * createQueryCluzeSql methods share the same condition logic; the three-argument form qualifies
 * the column with a table alias and stores the fragment in a map keyed by column id, while the
 * one-argument form returns the unqualified fragment. The placeholders are not filled here; main
 * shows a regular expression that finds them and extracts the names inside.
 */
package com.ixderio.agcloud.bpm.common.component.impl;

import com.ixderio.agcloud.bpm.common.component.DatabaseColumnConvert;
import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;
import com.ixderio.agcloud.bpm.common.utils.TableColumnConvert;

import java.sql.Blob;
import java.sql.Clob;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class OracleColumnConvert extends DatabaseColumnConvert {
	/**
	 * Only the enum names are used, as upper-case substrings searched for in typeNameConvert.
	 */
	public enum OracleDataType {
		CHAR, VARCHAR2, LONG, NUMBER, RAW, LONGRAW, DATE, TIMESTAMP, BLOB, CLOB, BFILE, ROWID, CURSOR 
	}

	public String typeNameConvert(String dataType) {

		// isNoneEmpty with one argument is true for a non-empty string, so null or "" returns
		// String here, which also keeps the toUpperCase calls below from seeing null.
		if (!StringUtils.isNoneEmpty(dataType)) {
			return stringConvert(dataType);
		}

		// Checks run in order and the first substring hit wins, so order settles overlaps:
		// "VARCHAR2" already contains "CHAR", and "LONG RAW" is caught by LONG before any later
		// check.
		if (dataType.toUpperCase().indexOf(OracleDataType.CHAR.name()) > -1 || dataType.toUpperCase().indexOf(OracleDataType.VARCHAR2.name()) > -1) {
			return stringConvert(dataType);
		}

		if (dataType.toUpperCase().indexOf(OracleDataType.LONG.name()) > -1) {
			return longConvert(dataType);
		}

		// A bare NUMBER maps to Long, while any suffix such as "NUMBER(10,2)" fails endsWith and
		// falls to the next check, giving Double; "NUMBER(10)" also takes that Double path.
		if (dataType.toUpperCase().indexOf(OracleDataType.NUMBER.name()) > -1 && dataType.toUpperCase().endsWith(OracleDataType.NUMBER.name())) {
			return longConvert(dataType);
		}

		if (dataType.toUpperCase().indexOf(OracleDataType.NUMBER.name()) > -1 && !dataType.toUpperCase().endsWith(OracleDataType.NUMBER.name())) {
			return doubleConvert(dataType);
		}

		// A TIMESTAMP type does not contain "DATE", so "TIMESTAMP(6)" passes this check and
		// reaches timestampConvert; both paths still yield Date.
		if (dataType.toUpperCase().indexOf(OracleDataType.DATE.name()) > -1) {
			return dateConvert(dataType);
		}

		if (dataType.toUpperCase().indexOf(OracleDataType.TIMESTAMP.name()) > -1) {
			return timestampConvert(dataType);
		}

		if (dataType.toUpperCase().indexOf(OracleDataType.BLOB.name()) > -1) {
			return blobConvert(dataType);
		}

		if (dataType.toUpperCase().indexOf(OracleDataType.CLOB.name()) > -1) {
			return clobConvert(dataType);
		}

		// Types matching none of the names, such as RAW or ROWID, default to String.
		return stringConvert(dataType);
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

	/**
	 * Appends to and returns the caller's buffer rather than a new one; the value list must not be
	 * null because replace is called on it directly. Commas become regex alternation and single
	 * quotes are doubled for the SQL literal, so column C with values "a,b" appends " REGEXP_LIKE(
	 * C ,'\,{0,1}((a|b)(\,|\s|$){1})+') ".
	 */
	public StringBuffer expSearchFunctionBuilder(StringBuffer sbf, String column_name, String multiInOneColumnValueBefore) {
		String oparetion = " REGEXP_LIKE( " + column_name + " ,";
		String exp01 = "'\\,{0,1}((";
		String exp02 = ")(\\,|\\s|$){1})+') ";
		String multiInOneColumnValueAfter = multiInOneColumnValueBefore.replace(",", "|").replace("'", "''");
		sbf.append(oparetion).append(exp01).append(multiInOneColumnValueAfter).append(exp02);
		return sbf;
	}

	public Boolean isDateOrTimeType(String DbType) {
		// Exact, case-sensitive comparison: "DATE" and "DATETIME" must match whole, while any type
		// containing "TIMESTAMP", such as "TIMESTAMP(6)", qualifies; "date" returns false.
		if (StringUtils.isNotBlank(DbType) && (DbType.equals("DATE") || DbType.equals("DATETIME") || DbType.contains("TIMESTAMP"))) {
			return true;
		}
		return false;
	}

	@Override
	public Boolean isNumberType(String DbType) {
		// Only these four exact upper-case names count as numeric, so "NUMBER(10,2)" returns false
		// here.
		if (StringUtils.isNotBlank(DbType) && (DbType.equals("NUMBER") || DbType.equals("INT") || DbType.equals("DOUBLE") || DbType.equals("DECIMAL"))) {
			return true;
		}
		return false;
	}

	/**
	 * @param column
	 *         oracle实现：
	 *
	 *         1、普通字段作为过滤条件，取值。 and like语句拼接：具体以这种方式 #[name] 作为保留字符，来传递参数值,拼接sql语句。
	 *
	 *         2、范围字段作为过滤条件，取值。 #__start 和 #__end 来传递，进行范围值的读取。
	 */
	public void createQueryCluzeSql(ActStoColumn column, String tableNameAlia, Map queryClauseMap) {
		// listName serves both as the column reference in the SQL and as the placeholder name, so
		// the fragment for column NAME uses the placeholder #[NAME].
		String colName = column.getListName();
		String searchStr = " = ";
		StringBuffer queryClauseBuffer = new StringBuffer();
		String endSearchStr = "#[" + colName + "]";
		// 1、高级查询栏位.
		if ("1".equals(column.getQueryAllow()) && StringUtils.isNotBlank(column.getQueryCondition())) {
			String endSearchStartStr = "#[" + colName + "__start" + "]";
			String endSearchEndStr = "#[" + colName + "__end" + "]";
			// Condition codes: eq is =, le is <=, re is >=, li is a contains match built with
			// nested concat, ra is a start/end range and rd a start/end date range.
			// TableColumnConvert decides whether the type is date, datetime/timestamp or numeric,
			// which selects between the two to_date formats or a bare placeholder.
			if (column.getQueryCondition().equals("eq")) {
				if (TableColumnConvert.isDateType(column.getDataType())) {
					searchStr = " = to_date('" + endSearchStr + "','yyyy-MM-dd')";
				} else if (TableColumnConvert.isDatetimeOrTimestampType(column.getDataType())) {
					searchStr = " = to_date('" + endSearchStr + "','YYYY-MM-DD hh24:MI:SS')";
				} else {
					searchStr = " = " + endSearchStr;
				}
			} else if (column.getQueryCondition().equals("le")) {
				if (TableColumnConvert.isDateType(column.getDataType())) {
					searchStr = " <= to_date('" + endSearchStr + "','yyyy-MM-dd')";
				} else if (TableColumnConvert.isDatetimeOrTimestampType(column.getDataType())) {
					searchStr = " <= to_date('" + endSearchStr + "','YYYY-MM-DD hh24:MI:SS')";
				} else {
					searchStr = " <= " + endSearchStr;
				}
			} else if (column.getQueryCondition().equals("re")) {
				if (TableColumnConvert.isDateType(column.getDataType())) {
					searchStr = " >= to_date('" + endSearchStr + "','yyyy-MM-dd')";
				} else if (TableColumnConvert.isDatetimeOrTimestampType(column.getDataType())) {
					searchStr = " >= to_date('" + endSearchStr + "','YYYY-MM-DD hh24:MI:SS')";
				} else {
					searchStr = " >= " + endSearchStr;
				}
			} else if (column.getQueryCondition().equals("li")) {
				if (TableColumnConvert.isDateType(column.getDataType())) {
					searchStr = " like concat('%',concat(to_date('" + endSearchStr + "','yyyy-MM-dd'),'%'))";
				} else if (TableColumnConvert.isDatetimeOrTimestampType(column.getDataType())) {
					searchStr = " like concat('%',concat(to_date('" + endSearchStr + "','YYYY-MM-DD hh24:MI:SS'),'%'))";
				} else {
					searchStr = " like concat('%',concat(" + endSearchStr + ",'%'))";
				}
			} else if (column.getQueryCondition().equals("ra")) {
				if (TableColumnConvert.isDateType(column.getDataType())) {
					// The range names the column a second time, so the alias is repeated; for
					// alias t and a date column D this yields " AND t.D >=
					// to_date('#[D__start]','yyyy-MM-dd') AND t.D <=
					// to_date('#[D__end]','yyyy-MM-dd')".
					searchStr = " >= to_date('" + endSearchStartStr + "','yyyy-MM-dd') AND " + tableNameAlia + "." + column.getListName() + " <= to_date('"
							+ endSearchEndStr + "','yyyy-MM-dd')";
				} else if (TableColumnConvert.isDatetimeOrTimestampType(column.getDataType())) {
					searchStr = " >= to_date('" + endSearchStartStr + "','YYYY-MM-DD hh24:MI:SS') AND " + tableNameAlia + "." + column.getListName()
							+ " <= to_date('" + endSearchEndStr + "','YYYY-MM-DD hh24:MI:SS')";
				} else if (TableColumnConvert.isNumberType((column.getDataType()))) {
					searchStr = " >= " + endSearchStartStr
							+ " AND " + tableNameAlia + "." + column.getListName()
							+ " <= " + endSearchEndStr;
				} else {
					// A range on a type that is neither date, datetime nor numeric becomes an
					// equality on the single #[name] placeholder.
					searchStr = " = " + endSearchStr;
				}
			} else if (column.getQueryCondition().equals("rd")) {
				if (TableColumnConvert.isDateOrTimeType(column.getDataType())) {
					// rd applies the date-only format to every type that TableColumnConvert counts
					// as date or time, datetime and timestamp columns included.
					searchStr = " >= to_date('" + endSearchStartStr + "','yyyy-MM-dd') AND " + tableNameAlia + "." + column.getListName() + " <= to_date('"
							+ endSearchEndStr + "','yyyy-MM-dd')";
				} else {
					searchStr = " >= " + endSearchStr;
				}
			}

			queryClauseBuffer.append(" AND ").append(tableNameAlia + "." + column.getListName()).append(searchStr);
			// Keyed by column id, so a later column with the same id replaces the earlier
			// fragment.
			queryClauseMap.put(column.getColumnId(),queryClauseBuffer.toString());
		} else if (!"1".equals(column.getQueryAllow())) { // 2、不在高级查询栏位.
			// 不是日期类字段和时间类字段
			if (!TableColumnConvert.isDateOrTimeType(column.getDataType()) && "1".equals(column.getListHidden())) {
				// Hidden, non-date columns outside the advanced query get a contains match, for
				// example " AND t.NAME like concat('%',concat(#[NAME],'%'))".
				searchStr = " like concat('%',concat(" + endSearchStr + ",'%'))";
				queryClauseBuffer.append(" AND ").append(tableNameAlia + "." + column.getListName()).append(searchStr);
				queryClauseMap.put(column.getColumnId(),queryClauseBuffer.toString());
			}
		}
	}

	@Override
	public String createQueryCluzeSql(ActStoColumn column) {
		// Same rules as the map-based overload, but the column is not prefixed with an alias and
		// the fragment is returned; the result is the empty string when no clause applies.
		String colName = column.getListName();
		String searchStr = " = ";
		StringBuffer queryClauseBuffer = new StringBuffer();
		String endSearchStr = "#[" + colName + "]";
		// 1、高级查询栏位.
		if ("1".equals(column.getQueryAllow()) && StringUtils.isNotBlank(column.getQueryCondition())) {
			String endSearchStartStr = "#[" + colName + "__start" + "]";
			String endSearchEndStr = "#[" + colName + "__end" + "]";
			if (column.getQueryCondition().equals("eq")) {
				if (TableColumnConvert.isDateType(column.getDataType())) {
					searchStr = " = to_date('" + endSearchStr + "','yyyy-MM-dd')";
				} else if (TableColumnConvert.isDatetimeOrTimestampType(column.getDataType())) {
					searchStr = " = to_date('" + endSearchStr + "','YYYY-MM-DD hh24:MI:SS')";
				} else {
					searchStr = " = " + endSearchStr;
				}
			} else if (column.getQueryCondition().equals("le")) {
				if (TableColumnConvert.isDateType(column.getDataType())) {
					searchStr = " <= to_date('" + endSearchStr + "','yyyy-MM-dd')";
				} else if (TableColumnConvert.isDatetimeOrTimestampType(column.getDataType())) {
					searchStr = " <= to_date('" + endSearchStr + "','YYYY-MM-DD hh24:MI:SS')";
				} else {
					searchStr = " <= " + endSearchStr;
				}
			} else if (column.getQueryCondition().equals("re")) {
				if (TableColumnConvert.isDateType(column.getDataType())) {
					searchStr = " >= to_date('" + endSearchStr + "','yyyy-MM-dd')";
				} else if (TableColumnConvert.isDatetimeOrTimestampType(column.getDataType())) {
					searchStr = " >= to_date('" + endSearchStr + "','YYYY-MM-DD hh24:MI:SS')";
				} else {
					searchStr = " >= " + endSearchStr;
				}
			} else if (column.getQueryCondition().equals("li")) {
				if (TableColumnConvert.isDateType(column.getDataType())) {
					searchStr = " like concat('%',concat(to_date('" + endSearchStr + "','yyyy-MM-dd'),'%'))";
				} else if (TableColumnConvert.isDatetimeOrTimestampType(column.getDataType())) {
					searchStr = " like concat('%',concat(to_date('" + endSearchStr + "','YYYY-MM-DD hh24:MI:SS'),'%'))";
				} else {
					searchStr = " like concat('%',concat(" + endSearchStr + ",'%'))";
				}
			} else if (column.getQueryCondition().equals("ra")) {
				if (TableColumnConvert.isDateType(column.getDataType())) {
					// The second column reference is unqualified too, matching the leading one
					// appended at the end.
					searchStr = " >= to_date('" + endSearchStartStr + "','yyyy-MM-dd') AND " + column.getListName() + " <= to_date('" + endSearchEndStr + "','yyyy-MM-dd')";
				} else if (TableColumnConvert.isDatetimeOrTimestampType(column.getDataType())) {
					searchStr = " >= to_date('" + endSearchStartStr + "','YYYY-MM-DD hh24:MI:SS') AND " + column.getListName() + " <= to_date('" + endSearchEndStr
							+ "','YYYY-MM-DD hh24:MI:SS')";
				} else if (TableColumnConvert.isNumberType(column.getDataType())) {
					searchStr = " >= " + endSearchStartStr
								+ " AND " + column.getListName()
								+ " <= " + endSearchEndStr;
				} else {
					searchStr = " = " + endSearchStr;
				}
			} else if (column.getQueryCondition().equals("rd")) {
				if (TableColumnConvert.isDateOrTimeType(column.getDataType())) {
					searchStr = " >= to_date('" + endSearchStartStr + "','yyyy-MM-dd') AND " + column.getListName() + " <= to_date('" + endSearchEndStr + "','yyyy-MM-dd')";
				} else {
					searchStr = " >= " + endSearchStr;
				}
			}

			queryClauseBuffer.append(" AND ").append(column.getListName()).append(searchStr);
		} else if (!"1".equals(column.getQueryAllow())) { // 2、不在高级查询栏位.
			// 不是日期类字段和时间类字段
			if (!TableColumnConvert.isDateOrTimeType(column.getDataType()) && "1".equals(column.getListHidden())) {
				searchStr = " like concat('%',concat(" + endSearchStr + ",'%'))";
				queryClauseBuffer.append(" AND ").append(column.getListName()).append(searchStr);
			}
		}
		return queryClauseBuffer.toString();
	}

	/**
	 * Demonstrates finding #[name] placeholders: the pattern needs at least one word character
	 * inside the brackets, so "#[]" and "#sdsf[]" are not picked up.
	 */
	public static void main(String[] args) {
		String reg001 = "\\#\\[";
		String reg002 = "\\]";
		String regAll = "\\#\\[[\\w]+\\]";
		String strDemo = "#[sdfsfsd] sdfsfsdfwrerwe#[]121sds#sdsf[]sdfs#[123]#[fff]#[ff]ddf#[ffd]#[dd] ";
		System.out.println(regAll);
		Pattern pattern = Pattern.compile(regAll);
		Matcher matcher = pattern.matcher(strDemo);
		boolean rs = matcher.matches();

		List<String> list = new ArrayList<String>();
		int count = 0;
		while (matcher.find()) {
			count++;
			System.out.println(matcher.group());
			String temp = matcher.group();
			// Strips the leading "#[" and trailing "]", so "#[fff]" becomes "fff".
			list.add(temp.substring(2, temp.length() - 1));
			System.out.println(count);
		}
		System.out.println(list);
		System.out.println(rs);
	}
}
