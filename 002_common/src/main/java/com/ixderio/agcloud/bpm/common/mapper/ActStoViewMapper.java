package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoView;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 数据视图映射类
 *
 */
@Mapper
public interface ActStoViewMapper {
    /**
     * 添加数据视图
     *
     * @param actStoView
     */
    void insertActStoView(ActStoView actStoView);

    /**
     * 修改数据视图
     *
     * @param actStoView
     */
    void updateActStoView(ActStoView actStoView);

    /**
     * 删除数据视图
     *
     * @param id
     */
    void deleteActStoView(@Param("id") String id);

    /**
     * Map数据视图列表
     *
     * @param actStoView
     * @return
     */
    List<ActStoView> listActStoView(ActStoView actStoView);

    /**
     * 根据id获取数据视图
     *
     * @param id
     * @return
     */
    ActStoView getActStoViewById(@Param("id") String id);

    /**
     * 根据视图标识查询视图
     * @param viewCode
     * @return
     */
    ActStoView getActStoViewByViewCode(String viewCode);

    /**
     * 根据视图id禁用视图
     * @param id
     */
    void disableStoViewById(@Param("id") String id);

    /**
     * 根据视图id启用视图
     * @param id
     */
    void enableStoViewById(@Param("id") String id);

    /**
     * Writes only the SQL text of the view identified by viewId.
     */
    void updateViewSqlText(@Param("viewId") String viewId,@Param("sqlText") String sqlText);

    /**
     * Returns a primitive int, so MyBatis throws rather than returning 0 if the statement yields
     * null. The lookup is scoped by orgId as well as viewCode.
     */
    int getStoViewByViewCode(@Param("viewCode") String viewCode,@Param("orgId") String orgId);

    /**
     * The same primitive int rule applies. viewId, viewCode and orgId all bind by name.
     */
    int checkUniqueViewCode(@Param("viewId") String viewId,@Param("viewCode") String viewCode,@Param("orgId") String orgId);
}
