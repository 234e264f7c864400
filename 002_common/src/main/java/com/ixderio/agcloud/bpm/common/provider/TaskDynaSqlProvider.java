/*
 * Supplies SQL text: findTaskDynaSql passes its argument through unchanged, while findMapDynaSql
 * returns one fixed query.
 */
package com.ixderio.agcloud.bpm.common.provider;

import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;

import java.util.List;
import java.util.Map;

public class TaskDynaSqlProvider {
    public String findTaskDynaSql(String sql) {
        return sql;
    }

    /**
     * Both arguments go unused; the result always selects the largest LIST_ORDINAL_POSITION in
     * ACT_SUM_COLUMN, and a viewId value must be available wherever this text is run.
     */
    public String findMapDynaSql(Map searchConditionMap, List<ActStoColumn> searchCol) {
        return "select max(LIST_ORDINAL_POSITION) from ACT_SUM_COLUMN where VIEW_ID = #{viewId}";
    }
}
