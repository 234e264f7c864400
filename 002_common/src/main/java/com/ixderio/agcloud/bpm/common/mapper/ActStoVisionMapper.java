/*
 * MyBatis mapper for module records: create, update, delete, list by example and fetch by id. Four
 * id-only calls set the enable and lock flags, and one call checks that a module code is unique.
 */
package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoVision;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 模块映射类
 *
 */
@Mapper
public interface ActStoVisionMapper {

    /**
     * 新增模块
     * @param actStoVision
     */
    void insertActStoVision(ActStoVision actStoVision);

    /**
     * 更新模块
     * @param actStoVision
     */
    void updateActStoVision(ActStoVision actStoVision);

    /**
     * 删除模块
     * @param id
     */
    void deleteActStoVision(@Param("id") String id);

    /**
     * 模块列表
     * @param actStoVision
     */
    List<ActStoVision> listActStoVision(ActStoVision actStoVision);

    /**
     * 根据id获取模块
     * @param id
     * @return
     */
    ActStoVision getActStoVisionById(@Param("id") String id);

    /**
     * Enable, disable, lock and unlock each take only the record id. The value they write is fixed
     * in the bound statement, not passed in by the caller.
     */
    void enableStoVisionById(@Param("id") String id);

    void disableStoVisionById(@Param("id") String id);

    void doLockStoVisionById(@Param("id") String id);

    void undoLockStoVisionById(@Param("id") String id);

    /**
     * Takes the record's own id along with the code. The boxed Integer comes back null when the
     * statement yields no row, so check for null before unboxing it.
     */
    Integer checkUniqueVisionCode(@Param("visionId") String visionId,@Param("visionCode") String visionCode);
}
