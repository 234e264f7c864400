/*
 * MyBatis mapper for OpuOmPos rows: lookups by id or code, listings per org or by name keyword,
 * insert, update, delete and sort-number upkeep, each bound by method name to a mapped statement.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmPos;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/*
 * Description 岗位信息表 Mybatis Mapper利必多Java对象数据库访问层
 */
@Mapper
public interface OpuOmPosMapper {

    OpuOmPos getPos(String posId) ;

    OpuOmPos getPosByPosCode(String posCode) ;

    List<OpuOmPos> listOpuOmPos(OpuOmPos opuOmPos);

    void insertOpuOmPos(OpuOmPos opuOmPos);

    void updatePos(OpuOmPos opuOmPos);

    List<OpuOmPos> getPosesByOrgId(java.lang.String orgId) ;

    /**
     * Boxed Integer, so it can come back null; unbox it only after a null check.
     */
    Integer getPosMaxSortNoByOrgId(java.lang.String orgId);

    List<OpuOmPos> getActivePosesByOrgId(java.lang.String orgId);

    List<OpuOmPos> getPosesByKeyWordName(String keyWordName);

    /**
     * Unlike the one-argument keyword search above, this binds both posName and orgId by name for
     * the statement.
     */
    List<OpuOmPos> getActivePosesByKeyWordName(@Param("posName") String posName, @Param("orgId") String orgId);

    void deletePos(String posId);

    void updateSortForDelete(@Param("orgId") String orgId, @Param("posSortNo") String posSortNo);

    List<String> getAllChildPosIdsByOrgId(java.lang.String orgId);
}
