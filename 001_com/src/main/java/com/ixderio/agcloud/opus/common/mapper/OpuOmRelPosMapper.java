package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmRelPos;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuOmRelPosMapper {
    /**
     * 插入岗位关联信息
     *
     * @param opuOmRelPos 岗位关联
     * @return 影响的行数
     */
    int insert(OpuOmRelPos opuOmRelPos);

    /**
     * 删除岗位关联信息
     *
     * @param relId 关联id
     * @return 影响的行数
     */
    int delete(String relId);

    /**
     * 更新岗位关联信息
     *
     * @param opuOmRelPos 岗位关联
     * @return 影响的行数
     */
    int update(OpuOmRelPos opuOmRelPos);

    /**
     * 获取关联关系
     *
     * @param id 关联id
     * @return 关联关系
     */
    OpuOmRelPos get(String id);

    /**
     * 获取下级的岗位岗位
     *
     * @param orgId 上级岗位
     * @return 关联关系集合
     */
    List<OpuOmRelPos> getLowPos(String orgId);

    /**
     * 获取上级岗位
     *
     * @param orgId 下级岗位
     * @return 关联关系集合
     */
    List<OpuOmRelPos> getHighPos(String orgId);

    /**
     * 获取所有的岗位关系
     *
     * @return 关系集合
     */
    List<OpuOmRelPos> getAllPosRel();

    /**
     * 删除岗位关系
     *
     * @param highPosId 上级岗位
     * @param lowPosId  下级岗位
     * @param busFlag   业务标识
     */
    void delPosRel(@Param("highPosId") String highPosId, @Param("lowPosId") String lowPosId,@Param("busFlag")String busFlag);

}
