/*
 * MyBatis mapper for application flow definition records. It supports create, update, delete by id
 * or app id, fetch by id, and two listings from an example object. Every method declares a checked
 * Exception, so each caller must catch it or pass it on.
 */
package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActTplAppFlowdef;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 应用流程定义映射文件
 *
 */
@Mapper
public interface ActTplAppFlowdefMapper {
    /**
     * 新增
     *
     * @param actTplAppFlowdef
     */
    void insertActTplAppFlowdef(ActTplAppFlowdef actTplAppFlowdef) throws Exception;

    /**
     * 更新
     *
     * @param actTplAppFlowdef
     */
    void updateActTplAppFlowdef(ActTplAppFlowdef actTplAppFlowdef) throws Exception;

    /**
     * 删除
     *
     * @param id
     */
    void deleteActTplAppFlowdef(@Param("id") String id) throws Exception;

    /**
     * 根据appId 删除
     *
     * @param appId
     */
    void deleteActTplAppFlowdefByAppId(@Param("appId") String appId) throws Exception;

    /**
     * 查询
     *
     * @param actTplAppFlowdef
     * @return
     */
    List<ActTplAppFlowdef> listActTplAppFlowdef(ActTplAppFlowdef actTplAppFlowdef) throws Exception;

    /**
     * Takes the same example object as listActTplAppFlowdef but is bound to a separate statement
     * with a join, so its result rows can carry extra fields.
     */
    List<ActTplAppFlowdef> listActTplAppFlowdefJionFlexCasedef(ActTplAppFlowdef actTplAppFlowdef) throws Exception;

    /**
     * id获取
     *
     * @param id
     * @return
     */
    ActTplAppFlowdef getActTplAppFlowdefById(@Param("id") String id) throws Exception;
}
