/*
 * MyBatis mapper for widget key records: single-record CRUD plus lookups by widget id, element id,
 * widget id with key code, or org id with form code. It also has id-only state toggles, a key code
 * uniqueness check and the highest sort number among a widget's keys.
 */
package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoWidgetKey;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 控件项映射类
 *
 */
@Mapper
public interface ActStoWidgetKeyMapper {
    /**
     * 新增控件项
     *
     * @param actStoWidgetKey
     */
    void insertActStoWidgetKey(ActStoWidgetKey actStoWidgetKey);

    /**
     * 更新控件项
     *
     * @param actStoWidgetKey
     */
    void updateActStoWidgetKey(ActStoWidgetKey actStoWidgetKey);

    /**
     * 删除控件项
     *
     * @param id
     */
    void deleteActStoWidgetKey(@Param("id") String id);

    /**
     * 控件项列表
     *
     * @param actStoWidgetKey
     * @return
     */
    List<ActStoWidgetKey> listActStoWidgetKey(ActStoWidgetKey actStoWidgetKey);

    /**
     * 根据id获取控件项
     *
     * @param id
     * @return
     */
    ActStoWidgetKey getActStoWidgetKeyById(@Param("id") String id);

    /**
     * The org id comes first here, the reverse of the form-code-then-org-id order used in
     * ActTplAppMapper. Both are named, so the statement binds them by name, not by position.
     */
    List<ActStoWidgetKey> listEleWidgetKeyValueByFormCodeAndOrgId(
            @Param("orgId") String orgId, @Param("formCode") String formCode);

    List<ActStoWidgetKey> listWidgetKeysByWidgetId(@Param("widgetId") String widgetId);

    List<ActStoWidgetKey> listWidgetKeyValusByElementId(String elementId);

    /**
     * Both toggles take only an id, so the new active or lock value is decided inside the
     * statement.
     */
    void changIsActiveState(@Param("id") String id);

    void changIsLockState(@Param("id") String id);

    /**
     * Takes widget id, key id and key code together, so the check is scoped to one widget.
     */
    Integer checkUniqueKeyCode(@Param("widgetId") String widgetId, @Param("keyId") String keyId, @Param("keyCode") String keyCode);

    ActStoWidgetKey getWidgetKeyByWidgetIdAndKeyCode(@Param("widgetId") String widgetId,@Param("keyCode") String keyCode);

    /**
     * The boxed Integer can be null, for example when the widget has no keys yet. Handle null
     * before doing arithmetic on it.
     */
    Integer getMaxWidgetKeySortNoByWidgetId(@Param("widgetId") String widgetId);
}
