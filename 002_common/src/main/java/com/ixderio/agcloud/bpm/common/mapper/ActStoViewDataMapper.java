/*
 * Runs view-data SQL that the caller passes in as a string: both methods send that string to the
 * provider's getSql method. One maps each row to a Map, and the other reads a single Integer, so
 * its statement must return one numeric value.
 */
package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.provider.ActStoViewDataSqlProvider;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.ResultType;
import org.apache.ibatis.annotations.SelectProvider;

@Mapper
public interface ActStoViewDataMapper {

    /**
     * 功能描述: 获取视图列表数据
     * @param: [listSql]
     * @return: java.util.List<java.util.Map>
     */
    @SelectProvider(type = ActStoViewDataSqlProvider.class,method = "getSql")
    @ResultType(value = java.util.List.class)
    List<Map> listActStoViewData(String listSql);

    /**
     * 功能描述: 获取视图列表数据总条数
     * @param: [listSql]
     * @return: java.lang.Integer
     */
    @SelectProvider(type = ActStoViewDataSqlProvider.class,method = "getSql")
    Integer listActStoViewDataCount(String listSql);

}
