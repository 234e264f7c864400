package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmRelUserOrg;

import org.apache.ibatis.annotations.Mapper;

/**
 * delete is keyed by userId while get takes a relation id. The int results are affected-row
 * counts, so 0 means no row matched.
 */
@Mapper
public interface OpuOmRelUserOrgMapper {

    /**
     * 插入人员关联组织关系信息
     *
     * @param opuOmRelUserOrg 人员关联组织关系
     * @return 影响的行数
     */
    int insert(OpuOmRelUserOrg opuOmRelUserOrg);

    /**
     * 删除人员关联组织关系信息
     *
     * @param userId 用户id
     * @return 影响的行数
     */
    int delete(String userId);

    /**
     * 更新人员关联组织关系信息
     *
     * @param opuOmRelUserOrg 人员关联组织关系
     * @return 影响的行数
     */
    int update(OpuOmRelUserOrg opuOmRelUserOrg);

    /**
     * 获取人员关联组织关系信息
     *
     * @param id 关联id
     * @return 关系详情
     */
    OpuOmRelUserOrg get(String id);

}
