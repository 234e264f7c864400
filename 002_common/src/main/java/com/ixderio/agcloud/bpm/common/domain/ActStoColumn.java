/*
 * Holds one column definition of a list view. It records the owning view, whether the column is
 * bound to a business table column, and how the column is titled, ordered, hidden, rendered and
 * aligned. It also records whether and how the column becomes a query condition, plus audit data
 * and helper fields filled from related tables. Many String setters trim their input, which lets
 * exact "1" flag tests work on values set through them. Two static helpers work on lists of these
 * objects: convertListToMap indexes columns by listName and writes jdbcDataType and tableNameAlia
 * onto each entry it keeps, while fetchKeywordColumns picks hidden, non-query, non-date columns
 * without changing them. Both helpers return null for a null or empty list.
 */
package com.ixderio.agcloud.bpm.common.domain;

import com.ixderio.agcloud.bpm.common.component.DatabaseColumnConvert;
import com.ixderio.agcloud.bpm.common.utils.TableColumnConvert;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.meta.domain.MetaDbColumn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

public class ActStoColumn implements Serializable{
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 栏目定义UUID(主键)
     */
    private String columnId;

    /**
     * 视图UUID
     */
    private String viewId;

    /**
     * 是否业务表字段(1是，0否)
     */
    private String isMetaDbColumn;

    /**
     * 业务表ID
     */
    private String metaDbTableId;

    /**
     * 业务字段ID
     */
    private String metaDbColumnId;

    /**
     * 是否主键字段(1是，0否)
     */
    private String isPrimaryColumn;

    /**
     * 栏目名称(是元素编码)
     */
    private String listName;

    /**
     * 栏目标题 （查询列表中的列显示名，默认为数据库字段的注解）
     */
    private String listComment;

    /**
     * 栏目排序号(1-n依次排序)
     */
    private Long listOrdinalPosition;

    /**
     * 是否隐藏(1是，0否)
     */
    private String listHidden;

    /**
     * 栏目渲染处理(前端指定栏目显示字段)
     */
    private String listRenderer;

    /**
     * 列表初始排序(1升序，-1降序)
     */
    private String listOrder;

    /**
     * 列表栏目默认宽度
     */
    private Long listWidth;

    /**
     * 是否加入查询条件(1是，0否)
     */
    private String queryAllow;
    
   
    /**
     * 栏目查询条件的元素编码
     */
    private String queryElementId;

    /**
     * 查询类型（列表上方显示的查询项的类型，如文本框、下拉框等）
     */
    private String queryCondition;

    /**
     * 条件表达式（用于后台查询的时候使用的条件）
     */
    private String queryClause;

    /**
     * 查询项是否多选
     */
    private String queryMulitSelect;

    /**
     * 备注
     */
    private String columnMemo;

    /**
     * 列表中这个字段的对齐方式
     */
    private String listAlign;

    /**
     * 把字典项和该字段关联起来
     */
    private String listDicTypeCode;

    /**
     * 用函数来处理该字段的表现形式
     */
    private String listFormatFun;
    /**
     * 数据库列的默认排序
     */
    private String defaultListOrder;

    /**
     * Audit fields: setCreater and setModifier trim their input, and the two Date fields are
     * stored as given.
     */
    private String creater;

    /**
     * Lets Spring data binding parse request text of the form year-month-day hour:minute:second
     * into this Date; it plays no part in Java serialization.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String modifier;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date modifyTime;

	/**
	 * Stored exactly as set, because setMatchCurrUser and setMatchCurrTopOrg do not trim, unlike
	 * setListName or setQueryAllow.
	 */
	private String matchCurrUser;

	private String matchCurrTopOrg;

	//辅助字段

	/**
	 * 栏目注释(用于查询出对应表栏目注释)
	 */
	private String columnComment;

	/**
	 * 业务表栏目名称 (数据库名称)
	 */
	private String metaDbColumnName;

    /**
     * 业务表字段
     */
    private MetaDbColumn metaDbColumn;

    /**
     * 字段数据类型.
     */
    private String dataType;

    /**
     * 查询栏目的限定条件名称，主要用来显示啊
     */
    private String queryElementName;

    /**
     * Filled by convertListToMap, which derives it from dataType through
     * DatabaseColumnConvert.typeNameConvert; it stays null until that runs or setJdbcDataType is
     * called.
     */
    private String jdbcDataType;

    /**
     * Short alias derived from tableName by convertListToMap through
     * TableColumnConvert.convertTableNameForShort; it is null until then unless set directly.
     */
    private String tableNameAlia;

    private String tableName;


    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        // Trims surrounding whitespace, so " abc " is stored as "abc"; null passes through as null
        // instead of raising. The other trimming setters in this class follow the same rule.
        this.columnId = columnId == null ? null : columnId.trim();
    }
    /** 
     * viewId. 
     * 
     * @return viewId
     */
    public String getViewId() {
        return viewId;
    }

    /** 
     * 视图ID. 
     * 
     * @param viewId 视图ID
     */
    public void setViewId(String viewId) {
        this.viewId = viewId == null ? null : viewId.trim();
    }

    /** 
     * 是否为自定义字段.
     * 
     * @return isMetaDbColumn 是否为自定义字段
     */
    public String getIsMetaDbColumn() {
        return isMetaDbColumn;
    }

    /**
     * 是否为自定义字段.
     *
     * @param isMetaDbColumn 是否为自定义字段
     */
    public void setIsMetaDbColumn(String isMetaDbColumn) {
        this.isMetaDbColumn = isMetaDbColumn == null ? null : isMetaDbColumn.trim();
    }

    /** 
     * 自定义表ID. 
     * 
     * @return metaDbTableId
     */
    public String getMetaDbTableId() {
        return metaDbTableId;
    }

    public void setMetaDbTableId(String metaDbTableId) {
        this.metaDbTableId = metaDbTableId == null ? null : metaDbTableId.trim();
    }

    /** 
     * 自定义字段ID. 
     * 
     * @return metaDbColumnId
     */
    public String getMetaDbColumnId() {
        return metaDbColumnId;
    }

    public void setMetaDbColumnId(String metaDbColumnId) {
        this.metaDbColumnId = metaDbColumnId == null ? null : metaDbColumnId.trim();
    }

    /** 
     * 是否为主键字段.
     * 
     * @return isPrimaryColumn 是否为主键字段
     */
    public String getIsPrimaryColumn() {
        return isPrimaryColumn;
    }

    /** 
     * 是否为主键字段.
     * 
     * @param isPrimaryColumn 是否为主键字段
     */
    public void setIsPrimaryColumn(String isPrimaryColumn) {
        this.isPrimaryColumn = isPrimaryColumn == null ? null : isPrimaryColumn.trim();
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        // listName becomes the map key in convertListToMap and decides whether a column is kept
        // there and in fetchKeywordColumns, so trimming makes "NAME " and "NAME" the same key.
        this.listName = listName == null ? null : listName.trim();
    }

    public String getListComment() {
        return listComment;
    }

    public void setListComment(String listComment) {
        this.listComment = listComment == null ? null : listComment.trim();
    }

    public Long getListOrdinalPosition() {
        return listOrdinalPosition;
    }

    public void setListOrdinalPosition(Long listOrdinalPosition) {
        this.listOrdinalPosition = listOrdinalPosition;
    }

    /** 
     * 列表是否隐藏.
     * 
     * @return listHidden 列表是否隐藏
     */
    public String getListHidden() {
        return listHidden;
    }

    /** 
     * 列表是否隐藏.
     * 
     * @param listHidden 列表是否隐藏
     */
    public void setListHidden(String listHidden) {
        // Trimming matters here because fetchKeywordColumns compares listHidden with "1" exactly,
        // so " 1 " set through this setter still matches.
        this.listHidden = listHidden == null ? null : listHidden.trim();
    }

    public String getListRenderer() {
        return listRenderer;
    }

    public void setListRenderer(String listRenderer) {
        this.listRenderer = listRenderer == null ? null : listRenderer.trim();
    }

    public String getListOrder() {
        return listOrder;
    }

    public void setListOrder(String listOrder) {
        this.listOrder = listOrder == null ? null : listOrder.trim();
    }

    public Long getListWidth() {
        return listWidth;
    }

    public void setListWidth(Long listWidth) {
        this.listWidth = listWidth;
    }

    /** 
     * 列表中的单元是否可查询.
     * 
     * @return queryAllow 列表中的单元是否可查询
     */
    public String getQueryAllow() {
        return queryAllow;
    }

    /** 
     * 列表中的单元是否可查询.
     * 
     * @param queryAllow 列表中的单元是否可查询
     */
    public void setQueryAllow(String queryAllow) {
        // Trimmed for the same reason as listHidden: fetchKeywordColumns leaves a column out only
        // when queryAllow equals "1" exactly.
        this.queryAllow = queryAllow == null ? null : queryAllow.trim();
    }

    /** 
     * 查询条件元素编码(对应元素表 )
     * 
     * @return queryElementId 查询条件元素编码(对应元素表 )
     */
    public String getQueryElementId() {
        return queryElementId;
    }

    /**
     * 查询条件元素编码(对应元素表)
     * 
     * @param queryElementId 查询条件元素编码(对应元素表 )
     */
    public void setQueryElementId(String queryElementId) {
        this.queryElementId = queryElementId == null ? null : queryElementId.trim();
    }

    /** 
     * 定义查询项实现的形式.
     * 
     * @return queryCondition 查询条件
     */
    public String getQueryCondition() {
        return queryCondition;
    }

    /** 
     * 定义查询项实现的形式.
     * 
     * @param queryCondition 查询条件
     */
    public void setQueryCondition(String queryCondition) {
        this.queryCondition = queryCondition == null ? null : queryCondition.trim();
    }

    /** 
     * 查询字句.
     * 
     * @return queryClause 查询字句
     */
    public String getQueryClause() {
        return queryClause;
    }

    /** 
     * 查询字句.
     * 
     * @param queryClause 查询字句
     */
    public void setQueryClause(String queryClause) {
        this.queryClause = queryClause == null ? null : queryClause.trim();
    }

    /** 
     * 备注.
     * 
     * @return columnMemo 备注
     */
    public String getColumnMemo() {
        return columnMemo;
    }

    /** 
     * 备注.
     * 
     * @param columnMemo 备注
     */
    public void setColumnMemo(String columnMemo) {
        this.columnMemo = columnMemo == null ? null : columnMemo.trim();
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater == null ? null : creater.trim();
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier == null ? null : modifier.trim();
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getMatchCurrUser() {
        return matchCurrUser;
    }

    public void setMatchCurrUser(String matchCurrUser) {
        this.matchCurrUser = matchCurrUser;
    }

    public String getMatchCurrTopOrg() {
        return matchCurrTopOrg;
    }

    public void setMatchCurrTopOrg(String matchCurrTopOrg) {
        this.matchCurrTopOrg = matchCurrTopOrg;
    }


    public String getColumnComment() {
        return columnComment;
    }

    public void setColumnComment(String columnComment) {
        this.columnComment = columnComment;
    }

    public String getMetaDbColumnName() {
        return metaDbColumnName;
    }

    public void setMetaDbColumnName(String metaDbColumnName) {
        this.metaDbColumnName = metaDbColumnName;
    }

    public MetaDbColumn getMetaDbColumn() {
        return metaDbColumn;
    }

    public void setMetaDbColumn(MetaDbColumn metaDbColumn) {
        this.metaDbColumn = metaDbColumn;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        // dataType feeds both static helpers: convertListToMap converts it into jdbcDataType, and
        // fetchKeywordColumns drops date or time types based on it. It is stored untrimmed.
        this.dataType = dataType;
    }

    public String getTableNameAlia() {
        return tableNameAlia;
    }

    public void setTableNameAlia(String tableNameAlia) {
        // Overwritten by convertListToMap for each entry it keeps, so a value set here before that
        // call is lost.
        this.tableNameAlia = tableNameAlia;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        // Read by convertListToMap when it computes the alias, so changing tableName later does
        // not update tableNameAlia.
        this.tableName = tableName;
    }

    /**
     * Indexes the columns by listName and enriches each kept entry in place. It returns null, not
     * an empty map, when the list is null or empty, so callers must null-check. The caller's
     * objects are changed, because jdbcDataType and tableNameAlia are written onto them, and the
     * map holds those same references.
     */
    public static HashMap<String,ActStoColumn> convertListToMap(List<ActStoColumn> actStoColumnList, DatabaseColumnConvert columnConvert){
        HashMap<String,ActStoColumn> map = new HashMap<String,ActStoColumn>();
        if(actStoColumnList == null || actStoColumnList.isEmpty()){
            return null;
        }
        // Entries whose listName StringUtils.isDbEmpty reports as empty are skipped and not
        // enriched. With two entries named "A", the later one in list order replaces the earlier
        // one in the map, although both have been enriched.
        for(ActStoColumn actStoColumn : actStoColumnList){
            if(!StringUtils.isDbEmpty(actStoColumn.getListName())){
                // columnConvert is called for every kept entry, so it must be non-null whenever
                // the list contains a non-empty listName.
                actStoColumn.setJdbcDataType(columnConvert.typeNameConvert(actStoColumn.getDataType()));
                actStoColumn.setTableNameAlia(TableColumnConvert.convertTableNameForShort(actStoColumn.getTableName()));
                map.put(actStoColumn.getListName(), actStoColumn);
            }
        }
        return map;
    }
    /**
     * 取出隐藏、不加入查询条件且非日期时间类型的栏目
     * @param actStoColumnList 栏目列表
     * @param columnConvert 数据库字段类型转换
     * @return 符合条件的栏目，传入列表为空时返回null
     */
    public static List<ActStoColumn> fetchKeywordColumns(List<ActStoColumn> actStoColumnList, DatabaseColumnConvert columnConvert){
        // Builds a new list in the input's order and writes nothing back to the entries, unlike
        // convertListToMap.
        List<ActStoColumn> newList = new ArrayList<ActStoColumn>();
        if(actStoColumnList == null || actStoColumnList.isEmpty()){
            return null;
        }
        for(ActStoColumn actStoColumn : actStoColumnList){
            // All four tests must pass. A column with listName "CODE", listHidden "1", queryAllow
            // null and a non-date dataType is included, because null is not "1"; the same column
            // with queryAllow "1" or listHidden "0" is left out. The date test is delegated to
            // columnConvert.isDateOrTimeType and runs only when the first three pass.
            if(!StringUtils.isDbEmpty(actStoColumn.getListName())
                && "1".equals(actStoColumn.getListHidden())
                && !"1".equals(actStoColumn.getQueryAllow())
                && !columnConvert.isDateOrTimeType(actStoColumn.getDataType())){
                newList.add(actStoColumn);
            }
        }
        // The returned list may be empty, but it is non-null whenever the input had at least one
        // entry.
        return newList;
    }

    public String getListAlign() {
        return listAlign;
    }

    public void setListAlign(String listAlign) {
        // Stored untrimmed, unlike listName, listHidden and the other trimming setters.
        this.listAlign = listAlign;
    }

    public String getQueryElementName() {
        return queryElementName;
    }

    public void setQueryElementName(String queryElementName) {
        this.queryElementName = queryElementName;
    }

    public String getListDicTypeCode() {
        return listDicTypeCode;
    }

    public void setListDicTypeCode(String listDicTypeCode) {
        this.listDicTypeCode = listDicTypeCode == null ? null : listDicTypeCode.trim();
    }

    public String getListFormatFun() {
        return listFormatFun;
    }

    public void setListFormatFun(String listFormatFun) {
        this.listFormatFun = listFormatFun == null ? null : listFormatFun.trim();
    }

    public String getQueryMulitSelect() {
        return queryMulitSelect;
    }

    public void setQueryMulitSelect(String queryMulitSelect) {
        this.queryMulitSelect = queryMulitSelect;
    }

    public String getJdbcDataType() {
        return jdbcDataType;
    }

    public void setJdbcDataType(String jdbcDataType) {
        // Normally written by convertListToMap; calling this afterwards replaces the derived
        // value.
        this.jdbcDataType = jdbcDataType;
    }

    public String getDefaultListOrder() {
        return defaultListOrder;
    }

    public void setDefaultListOrder(String defaultListOrder) {
        this.defaultListOrder = defaultListOrder == null ? null : defaultListOrder.trim();
    }
}
