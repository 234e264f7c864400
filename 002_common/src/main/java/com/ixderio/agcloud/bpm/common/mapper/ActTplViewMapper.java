package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActTplView;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 应用视图映射类
 *
 */
@Mapper
public interface ActTplViewMapper {
    /**
     * 添加视图
     *
     * @param actTplView
     */
    void insertActTplView(ActTplView actTplView);

    /**
     * 更新视图
     *
     * @param actTplView
     */
    void updateActTplView(ActTplView actTplView);

    /**
     * 删除视图
     *
     * @param id
     */
    void deleteActTplView(@Param("id") String id);

    /**
     * 视图列表
     *
     * @param actTplView
     * @return
     */
    List<ActTplView> listActTplView(ActTplView actTplView);

    /**
     * 视图列表
     *
     * @param actTplView
     * @return
     */
    List<ActTplView> listActTplViewCascadeApp(ActTplView actTplView);

    /**
     * 视图详情
     *
     * @param viewCode
     * @return
     */
    ActTplView getActTplViewByViewCode(@Param("viewCode") String viewCode);

    /**
     * 视图详情
     *
     * @param viewId
     * @return
     */
    ActTplView getActTplViewById(@Param("viewId") String viewId);

}
