package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoTech;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ActStoTechMapper {

    /**
     * 功能描述: 新增
     * @param: [actStoTech]
     * @return: void
     */
    void insertActStoTech(ActStoTech actStoTech);

    /**
     * 功能描述: 修改
     * @param: [actStoTech]
     * @return: void
     */
    void updateActStoTech(ActStoTech actStoTech);

    /**
     * 功能描述: 删除
     * @param: [id]
     * @return: void
     */
    void deleteActStoTech(@Param("id") String id);

    /**
     * 功能描述: 获取列表
     * @param: [actStoTech]
     * @return: java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoTech>
     */
    List<ActStoTech> listActStoTech(ActStoTech actStoTech);

    /**
     * 功能描述: 获取详情
     * @param: [id]
     * @return: com.ixderio.agcloud.bpm.common.domain.ActStoTech
     */
    ActStoTech getActStoTechById(@Param("id") String id);

    /**
     * 功能描述: 判断编码唯一
     * @param: [techId, techCode]
     * @return: java.lang.Integer
     */
    Integer checkUniqueTechCode(@Param("techId") String techId, @Param("techCode") String techCode);

    /**
     * 功能描述: 改变使用状态
     * @param: [id]
     * @return: void
     */
    void changActiveState(@Param("id") String id);

    /**
     * 功能描述: 改变锁定状态
     * @param: [id]
     * @return: void
     */
    void changLockState(@Param("id") String id);

}
