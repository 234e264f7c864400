package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActTplPrivProcform;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 特权流程表单映射类
 *
 */
@Mapper
public interface ActTplPrivProcformMapper {
    /**
     * 添加特权人员配置
     *
     * @param actTplPrivProcform
     */
    void insertActTplPrivProcform(ActTplPrivProcform actTplPrivProcform);

    /**
     * 更新特权人员配置
     *
     * @param actTplPrivProcform
     */
    void updateActTplPrivProcform(ActTplPrivProcform actTplPrivProcform);

    /**
     * 删除
     *
     * @param privProcformId
     */
    void deleteActTplPrivProcform(@Param("privProcformId") String privProcformId);

    /**
     * 根据VIEW_ID删除特权人员配置
     *
     * @param viewId
     */
    void deleteActTplPrivProcformByViewId(@Param("viewId") String viewId);

    /**
     * 特权人员视图列表
     *
     * @param actTplPrivProcform
     * @return
     */
    List<ActTplPrivProcform> listActTplPrivProcform(ActTplPrivProcform actTplPrivProcform);

    /**
     * 特权人员配置详情
     *
     * @param privProcformId
     * @return
     */
    ActTplPrivProcform getActTplPrivProcformById(@Param("privProcformId") String privProcformId);

    /**
     * 详情appFlowdefId
     *
     * @param appFlowdefId
     * @return
     */
    List<ActTplPrivProcform> getActTplPrivProcformsByAppFlowdefId(@Param("appFlowdefId") String appFlowdefId);

}
