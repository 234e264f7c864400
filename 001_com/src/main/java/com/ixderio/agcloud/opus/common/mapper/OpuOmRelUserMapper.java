package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmRelUser;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuOmRelUserMapper {
    /**
     * 插入用户关联信息
     *
     * @param opuOmRelUser 用户关联
     * @return 影响的行数
     */
    int insert(OpuOmRelUser opuOmRelUser);

    /**
     * 删除用户关联信息
     *
     * @param userId 用户id
     * @return 影响的行数
     */
    int delete(String userId);

    /**
     * 更新用户关联信息
     *
     * @param opuOmRelUser 用户关联
     * @return 影响的行数
     */
    int update(OpuOmRelUser opuOmRelUser);

    /**
     * 获取用户关系
     *
     * @param id 关联id
     * @return 用户关系
     */
    OpuOmRelUser get(String id);

    /**
     * 删除用户关系
     *
     * @param highUserId 上级用户
     * @param lowUserId  下级用户
     * @param busFlag    业务标识
     */
    void delUserRel(@Param("highUserId") String highUserId, @Param("lowUserId") String lowUserId, @Param("busFlag") String busFlag);

}
