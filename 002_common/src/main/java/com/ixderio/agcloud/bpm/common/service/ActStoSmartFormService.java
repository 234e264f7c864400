package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoElement;
import com.ixderio.agcloud.bpm.common.domain.ActStoForm;
import com.ixderio.agcloud.bpm.common.domain.vo.BpmMobileFormData;
import com.ixderio.agcloud.framework.ui.result.ResultForm;

import java.util.List;
import java.util.Map;

/**
 *@Description:智能语义化表单服务
 */
public interface ActStoSmartFormService {


    /**
     * 根据表单编号、业务编号，查询所有表单历史数据（列表信息）
     * @param formCode  表单编号
     * @param bizId 应用实例编号
     */
    List<Map<String, Object>> listFormHistoryDatas(String formCode, String bizId, String appType);

    /**
     * 根据表单编号、业务编号，查询历史表单信息
     * @param formCode
     * @param bizId
     * @return
     */
    Map<String, Object> getFormDataByFormCodeAndBizId(String formCode, String bizId);

    /**
     * 保存表单数据（Json对象变成表单字段、业务表数据记录的过程）
     * @param mobileFormData
     * @return
     */
    ResultForm saveMobileFormData(BpmMobileFormData mobileFormData);


    /**
     * 根据表单编号、业务编号，删除表单数据
     * @param formCode 表单编号
     * @param bizId  业务编号
     * @return
     */
    ResultForm deleteFormDataByFormCodeAndBizId(String formCode, String bizId);

    /**
     * 同步创建表单及其物理表
     * @param actStoForm
     */
    boolean insertActStoFormCascade(ActStoForm actStoForm) throws Exception;


    /**
     * 同步更新表单及其物理表
     * @param actStoForm
     * @return
     */
    boolean updateActStoFormCascade(ActStoForm actStoForm) throws Exception;

    /**
     * 根据物理表名删除后，在重新同步物理表 及其 元数据表字段
     * @param tableName
     */
    void syncMetaTableAndColumnsByTableName(String tableName) throws Exception;


    /**
     * 创建表单后，同步创建物理表
     * @param actStoForm
     * @return
     */
    boolean createOnePhysicalTable(ActStoForm actStoForm) throws Exception;

    /**
     * 对保存元素同步执行对应字段的添加
     * @param tableName
     * @param stoElement
     */
    void addPhysicalTableColumn(String tableName, ActStoElement stoElement) throws Exception;

    /**
     * 对更新元素同步执行对应字段的修改
     * @param tableName
     * @param stoElement
     */
    void modifyPhysicalTableColumn(String tableName, ActStoElement stoElement) throws Exception;

    /**
     * 对删除元素同步执行对应字段的删除
     * @param tableName
     * @param columnCode
     */
    void dropPhysicalTableColumn(String tableName, String columnCode) throws Exception;

    /**
     * 检查值是否存在
     * @param tableName 表名
     * @param columnCode 字段
     * @return
     */
    public boolean isTableExist(String tableName, String columnCode) ;


}
