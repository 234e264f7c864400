/*
 * Builds SELECT statements that join a caller-named resource table to OPU_SCC_PO_RS_INST on the
 * record ID. Each returns the record's name and memo alongside the instance's PO, def, range and
 * parent fields. Table and column names come from the parameter map and pass through identifier
 * before being concatenated. The filter value stays a #{...} placeholder, so it is bound as a
 * parameter rather than spliced into the text. The two builders differ only in filtering by def ID
 * or by PO ID.
 */
package com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.engine;

import java.util.Map;

/**
 * 内核通用查询动态SQL
 */
public class SccSelectProvider {

    /**
     * 动态查询权限组件
     * 通过RsDefId查询AC（资源）节点数据
     */
    public String getAllRsInstCascadeByRsDefId(Map<String, String> parameter){
        // Needs the map keys tableName, columnId, columnName and columnMemo. If any is missing or
        // empty, identifier throws before any SQL is returned.
        String sql = "select " + "t." + identifier(parameter.get("columnName")) + " as rsRecordName,"
                + "t." + identifier(parameter.get("columnMemo")) + " as rsRecordMemo,"
                + "inst.PO_ID as poId," + "inst.RS_DEF_ID as rsDefId,"
                + "inst.RS_RECORD_ID as rsRecordId," + "inst.RS_RANGE as rsRange,"
                + "inst.PARENT_PO_ID as parentPoId" + " from "
                + identifier(parameter.get("tableName")) + " t, " + "OPU_SCC_PO_RS_INST inst " + " where "
                + "inst.RS_RECORD_ID = " + "t." + identifier(parameter.get("columnId")) + " and "
                + "inst.RS_DEF_ID = #{rsDefId}";
        return sql;
    }

    /**
     * 通过资源实例ID和资源表信息查询资源节点数据
     */
    public String getRsInstCascadeByRsInstIdAndRsTableInfo(Map<String, String> parameter){
        // Uses the same projection and join as the def-ID query, but narrows the result to one
        // instance by matching #{rsInstId} against inst.PO_ID.
        String sql = "select " + "t." + identifier(parameter.get("columnName")) + " as rsRecordName,"
                + "t." + identifier(parameter.get("columnMemo")) + " as rsRecordMemo,"
                + "inst.PO_ID as poId," + "inst.RS_DEF_ID as rsDefId,"
                + "inst.RS_RECORD_ID as rsRecordId," + "inst.RS_RANGE as rsRange,"
                + "inst.PARENT_PO_ID as parentPoId" + " from "
                + identifier(parameter.get("tableName")) + " t, " + "OPU_SCC_PO_RS_INST inst " + " where "
                + "inst.RS_RECORD_ID = " + "t." + identifier(parameter.get("columnId")) + " and "
                + "inst.PO_ID = #{rsInstId}";
        return sql;
    }

    /**
     * Checks names against a fixed set of characters instead of quoting them. Unicode letters,
     * digits, underscore, dot and dollar pass, so T_NET or schema.T_NET come back unchanged, while
     * T NET or a;b throw IllegalArgumentException.
     */
    private static String identifier(String name) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Invalid SQL identifier: " + name);
        }
        for (char c : name.toCharArray()) {
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '.' && c != '$') {
                throw new IllegalArgumentException("Invalid SQL identifier: " + name);
            }
        }
        return name;
    }
}
