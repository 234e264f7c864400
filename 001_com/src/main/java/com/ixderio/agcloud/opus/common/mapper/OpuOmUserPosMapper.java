package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmUser;
import com.ixderio.agcloud.opus.common.domain.OpuOmUserPos;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Single-row getters return null when nothing matches, and throw if more rows do.
 */
@Mapper
public interface OpuOmUserPosMapper {

    /**
     * 更新一条用户关联岗位信息
     *
     * @param userPos UserPos bean
     */
    public void updateUserPos(OpuOmUserPos userPos);

    /**
     * 获取一条用户关联岗位信息
     *
     * @param userPos id 参数
     * @return 关联信息
     */
    public OpuOmUserPos getUserPos(String userPos);

    /**
     * 获取岗位下的用户Id
     *
     * @param posId 岗位Id
     * @return 用户id集合
     */
    List<String> getUserIdsByPosId(String posId);


    /**
     * 用户与岗位的信息更新
     *
     * @param userPos 用户与岗位实体
     */
    void updateUserPosByUserIdAndPosId(OpuOmUserPos userPos);

    /**
     * 用户与岗位的信息新增
     *
     * @param userPos 用户与岗位实体
     */
    void insertUserPos(OpuOmUserPos userPos);

    /**
     * 用户与岗位的信息删除
     *
     * @param userId 用户Id
     * @param posId  岗位Id
     */
    void deleteUserPosByUserId(@Param("userId") String userId, @Param("posId") String posId);

    /**
     * 根据用户Id获取岗位信息
     *
     * @param userId 用户Id
     * @return 用户与岗位关联实体集合
     */
    List<OpuOmUserPos> getUserPossByUserId(String userId);


    /**
     * @param userId 用户Id
     * @param posId  岗位Id
     * @return
     */
    OpuOmUserPos getUserPosByUserIdAndPosId(@Param("userId") String userId, @Param("posId") String posId);

    void updateSortForDelete(@Param("posId") String posId, @Param("sortNo") String sortNo);

    /**
     * 根据岗位ID查询人员
     *
     * @param posId
     * @return
     */
    List<OpuOmUser> getUsersByPosId(String posId);

    /**
     * 根据岗位ID查询激活状态的人员
     *
     * @param posId
     * @return
     */
    List<OpuOmUser> getActiveUsersByPosId(String posId);

    /**
     * Boxed Integer: a NULL result comes back as null, so check before unboxing.
     */
    Integer getUserCountByPosId(String posId);

    void deleteUserPos(String id);

    /**
     * Also a boxed Integer, so check for null before doing arithmetic on it.
     */
    Integer getUserMaxSortNoByPosId(String posId);

    /**
     * Removes by userId alone, unlike deleteUserPosByUserId, which also takes posId.
     */
    void deleteUserPossByUserId(@Param("userId") String userId);
}
