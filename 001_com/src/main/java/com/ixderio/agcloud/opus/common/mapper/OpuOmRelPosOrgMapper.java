package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmRelPosOrg;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * deleteByPosId returns void, so callers cannot tell how many rows, if any, were removed.
 */
@Mapper
public interface OpuOmRelPosOrgMapper {

    /**
     * 插入岗位关联组织信息
     * 
     * @param opuOmRelPosOrg 岗位关联组织关系
     * @return 影响的行数
     */
    int insert(OpuOmRelPosOrg opuOmRelPosOrg);

    /**
     * 删除岗位关联组织信息
     * 
     * @param posId 岗位id
     */
    void deleteByPosId(String posId);

    /**
     * 查询岗位关联组织信息
     * 
     * @return 岗位关联组织关系集合
     */
    List<OpuOmRelPosOrg> findAll();

}
