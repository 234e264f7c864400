package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoElementValue;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 元素数据逻辑表(ACT_STO_ELEMENT_VALUE)Mapper接口
 */
@Mapper
public interface ActStoElementValueMapper {

    /**
     * 插入元素数据逻辑
     * @param actStoElementValue-要插入的元素数据逻辑
     * @return void
     */
    void insertActStoElementValue(ActStoElementValue actStoElementValue);


    /**
     * 修改元素数据逻辑
     * @param actStoElementValue-要修改的元素数据逻辑
     * @return void
     */
    void updateActStoElementValue(ActStoElementValue actStoElementValue);


    /**
     * 根据ID，删除实体元素逻辑
     * @param id
     * @return void
     */
    void deleteActStoElementValue(@Param("id") String id);


    /**
     * 根据元素ID删除元素逻辑
     * @param elementId
     */
    void deleteElementValueByElementId(@Param("elementId") String elementId);


    /**
     * 根据主键ID，获取元素数据逻辑。
     * @param id
     * @return com.ixderio.agcloud.bpm.common.domain.ActStoElementValue
     */
    ActStoElementValue getActStoElementValueById(@Param("id") String id);


    /**
     * 根据主表ID及机构ID集合，获取元素数据逻辑集合。
     * @param formId-主表ID
     * @param orgIds-机构ID集合。
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoElementValue>
     */
    List<ActStoElementValue> listElementValuesByFormIdAndOrgIds(@Param("formId") String formId,
                                                                @Param("orgIds") List<String> orgIds);


    /**
     * 根据元素ID及表实例ID，获取元素数据逻辑。
     * @param elementId
     * @param keyId
     * @return com.ixderio.agcloud.bpm.common.domain.ActStoElementValue
     */
    ActStoElementValue getElementValueByElementIdAndKeyId(@Param("elementId") String elementId,
                                                          @Param("keyId") String keyId);


    /**
     * 根据元素ID及表实例ID,删除元素数据逻辑。
     * @param elementId
     * @param keyId
     */
    void deleteElementValueByElementIdAndKeyId(@Param("elementId") String elementId,
                                               @Param("keyId") String keyId);


    /**
     * 不分页条件查询元素数据逻辑
     * @param actStoElementValue
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoElementValue>
     */
    List<ActStoElementValue> listElementValuesNoPage(ActStoElementValue actStoElementValue);


    /**
     * 多条件、分页、排序查询实体元素逻辑信息
     * @param actStoElementValue
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoElementValue>
     */
    List<ActStoElementValue> listActStoElementValue(ActStoElementValue actStoElementValue);


    /**
     * 启用或取消启用
     * @param id
     */
    void changIsActiveState(@Param("id") String id);


    /**
     * 锁定或取消锁定
     * @param id
     */
    void changIsLockState(@Param("id") String id);

}
