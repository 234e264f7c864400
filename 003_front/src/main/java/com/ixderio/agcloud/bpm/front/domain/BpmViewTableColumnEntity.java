/*
 * Describes one list-area column of a dynamic view: name, comment, position, visibility, renderer,
 * sort names, width, alignment, formatter, dictionary type, Java type and query input mode. It
 * also carries a map from dictionary item code to item name, and a map for extra fields.
 * convertDicCodeItemsToMap fills the dictionary map from a list of BscDicCodeItem. Every other
 * member is a plain getter or setter.
 */
package com.ixderio.agcloud.bpm.front.domain;

import com.ixderio.agcloud.bsc.domain.BscDicCodeItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 识动态视图的列表区列信息
 * datagrid 的具体容器的定义配置（即初始化列的配制项）
 * ActStoView 只是基本资料定义的包含的配置项
 */
public class BpmViewTableColumnEntity {

    private String listName;
    private String listComment;
    private Long listOrdinalPosition;
    private String listHidden;
    private String listRenderer;
    private String listOrder;//还原成真实列名的列名（java 的属性名）
    private String defaultListOrder;//前端传的默认列的title 属性值
    /**
     * Width defaults to 200 (a Long literal), so a column with no width set still reports 200.
     */
    private Long listWidth = 200l;
    private String textAlign;
    private String listFormatFun;//已默认的需要的format类型
    private String listDicTypeCode;//dic 类型codeType

    private String javaDataType;//该属性的java类型

    //前端需要的参数：查询的输入框模式：目前只有多值和单值
    private String queryMulitSelect;

    /**
     * Starts empty rather than null, and is replaced as a whole by convertDicCodeItemsToMap.
     */
    private Map dicCodeItemMap = new HashMap();

    /**
     * Also starts as an empty map, so callers can read it without a null check until a setter
     * replaces it.
     */
    private Map exetraFields=new HashMap();//存储扩展字段值


    /**
     * 列的默认格式化函数选项
     */
    public static enum DicTypeCode {
        dicCodeTypeFormat,dateFormatterCn,dateFormatter,dateTimeFormatter,currencyFormatterRMB,percentFormatter,dateTimeFormatterCn
    }


    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getListComment() {
        return listComment;
    }

    public void setListComment(String listComment) {
        this.listComment = listComment;
    }

    public Long getListOrdinalPosition() {
        return listOrdinalPosition;
    }

    public void setListOrdinalPosition(Long listOrdinalPosition) {
        this.listOrdinalPosition = listOrdinalPosition;
    }

    public String getListHidden() {
        return listHidden;
    }

    public void setListHidden(String listHidden) {
        this.listHidden = listHidden;
    }

    public String getListRenderer() {
        return listRenderer;
    }

    public void setListRenderer(String listRenderer) {
        this.listRenderer = listRenderer;
    }

    public String getListOrder() {
        return listOrder;
    }

    public void setListOrder(String listOrder) {
        this.listOrder = listOrder;
    }

    public String getDefaultListOrder() {
        return defaultListOrder;
    }

    public void setDefaultListOrder(String defaultListOrder) {
        this.defaultListOrder = defaultListOrder;
    }

    public Long getListWidth() {
        return listWidth;
    }

    public void setListWidth(Long listWidth) {
        this.listWidth = listWidth;
    }

    public Map getExetraFields() {
        return exetraFields;
    }

    public void setExetraFields(Map exetraFields) {
        this.exetraFields = exetraFields;
    }

    public String getListFormatFun() {
        return listFormatFun;
    }

    public void setListFormatFun(String listFormatFun) {
        this.listFormatFun = listFormatFun;
    }

    public String getListDicTypeCode() {
        return listDicTypeCode;
    }

    public void setListDicTypeCode(String listDicTypeCode) {
        this.listDicTypeCode = listDicTypeCode;
    }

    public Map getDicCodeItemMap() {
        return dicCodeItemMap;
    }

    public void setDicCodeItemMap(Map dicCodeItemMap) {
        this.dicCodeItemMap = dicCodeItemMap;
    }

    public String getJavaDataType() {
        return javaDataType;
    }

    public void setJavaDataType(String javaDataType) {
        this.javaDataType = javaDataType;
    }

    public String getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public String getQueryMulitSelect() {
        return queryMulitSelect;
    }

    public void setQueryMulitSelect(String queryMulitSelect) {
        this.queryMulitSelect = queryMulitSelect;
    }

    /**
     * list转map，同一itemCode只保留第一个
     * @param list
     */
    public void convertDicCodeItemsToMap(List<BscDicCodeItem> list){
        // Each call starts a new map, so entries from an earlier conversion are discarded. list
        // must not be null, or the loop throws.
        dicCodeItemMap= new HashMap();
        for(BscDicCodeItem bscDicCodeItem:list){
            // Keeps the first name seen for a code, e.g. (A,x) then (A,y) leaves A mapped to x. If
            // the first name is null, get still returns null, so a later item for that code
            // replaces it.
            if(dicCodeItemMap.get(bscDicCodeItem.getItemCode())==null){
                dicCodeItemMap.put(bscDicCodeItem.getItemCode(),bscDicCodeItem.getItemName());
            }
        }
        setDicCodeItemMap(dicCodeItemMap);
    }
}
