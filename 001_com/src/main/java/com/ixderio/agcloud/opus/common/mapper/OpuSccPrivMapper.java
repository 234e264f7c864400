/*
 * MyBatis data access for OpuSccPriv records, plus one dynamic query. The plain methods take an ID
 * or an OpuSccPriv filter, while listRealSccObjDatas hands its table, columns and conditions to
 * OpuSccPrivSqlProvider to build the select.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuSccPriv;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultType;
import org.apache.ibatis.annotations.SelectProvider;

@Mapper
public interface OpuSccPrivMapper {

    void insertOpuSccPriv(OpuSccPriv param);

    void updateOpuSccPriv(OpuSccPriv param);

    void deleteOpuSccPriv(@Param(value = "id") String id);

    void deleteMoreOpuSccPriv(OpuSccPriv param);

    OpuSccPriv getOpuSccPrivById(@Param(value = "id") String id);

    List<OpuSccPriv> listOpuSccPriv(OpuSccPriv param);

    void enOrDisableIsActive(@Param(value = "id") String id);

    Long getMaxSortNo();

    /**
     * Each result row comes back as a map keyed by the column aliases that the provider writes.
     */
    @SelectProvider(type = OpuSccPrivSqlProvider.class, method = "listRealSccObjDatasSql")
    @ResultType(Map.class)
    List<Map<String, Object>> listRealSccObjDatas(Map<String, Object> fieldsParams, String tableName, Map<String, Object> conditionParams);
}
