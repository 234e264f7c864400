/*
 * MyBatis mapper for the application-view link records: single-record CRUD, a delete keyed by view
 * id, and a lookup of one link by its view id and app id pair.
 */
package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActTplAppView;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 应用视图映射类
 *
 */
@Mapper
public interface ActTplAppViewMapper {
    /**
     * 添加应用视图
     *
     * @param actTplAppView
     */
    void insertActTplAppView(ActTplAppView actTplAppView);

    /**
     * 更新应用视图
     *
     * @param actTplAppView
     */
    void updateActTplAppView(ActTplAppView actTplAppView);

    /**
     * 删除应用视图
     *
     * @param id
     */
    void deleteActTplAppView(@Param("id") String id);

    /**
     * 应用视图列表
     *
     * @param actTplAppView
     * @return
     */
    List<ActTplAppView> listActTplAppView(ActTplAppView actTplAppView);

    /**
     * 应用视图详情
     *
     * @param id
     * @return
     */
    ActTplAppView getActTplAppViewById(@Param("id") String id);

    /**
     * Keyed by view id, not by the link's own id.
     */
    void deleteAppViewByViewId(@Param("viewId") String viewId);

    /**
     * Returns a single object. MyBatis throws if the statement matches more than one row, and
     * returns null when nothing matches.
     */
    ActTplAppView getAppViewByViewIdAndAppId(@Param("viewId") String viewId,@Param("appId") String appId);
}
