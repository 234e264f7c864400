/*
 * MyBatis mapper for widget records: single-record CRUD and id-only active and lock toggles. It
 * also has a widget code uniqueness check and two joined listings of widgets with their visions.
 */
package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoWidget;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 控件映射类
 *
 */
@Mapper
public interface ActStoWidgetMapper {
    /**
     * 新增控件
     *
     * @param actStoWidget
     */
    void insertActStoWidget(ActStoWidget actStoWidget);

    /**
     * 更新控件
     *
     * @param actStoWidget
     */
    void updateActStoWidget(ActStoWidget actStoWidget);

    /**
     * 删除控件
     *
     * @param id
     */
    void deleteActStoWidget(@Param("id") String id);

    /**
     * 控件列表
     *
     * @param actStoWidget
     * @return
     */
    List<ActStoWidget> listActStoWidget(ActStoWidget actStoWidget);

    /**
     * 根据id获取控件
     *
     * @param id
     * @return
     */
    ActStoWidget getActStoWidgetById(@Param("id") String id);

    void changIsActiveState(@Param("id") String id);

    void changIsLockState(@Param("id") String id);

    /**
     * The orgIds list is named so the statement can iterate it. It is filtered together with a
     * single form id.
     */
    List<ActStoWidget> listEleWidgetVisionsByFormIdAndOrgIds(
            @Param("formId") String formId, @Param("orgIds") List<String> orgIds);

    /**
     * Passes the widget's own id with the code. The result is a boxed Integer and may be null.
     */
    Integer checkUniqueWidgetCode(@Param("widgetId") String widgetId,@Param("widgetCode") String widgetCode);

    /**
     * Takes the same example object as listActStoWidget but returns widgets joined with their
     * visions.
     */
    List<ActStoWidget> listWidgetAndVisionsByActStoWidget(ActStoWidget actStoWidget);
}
