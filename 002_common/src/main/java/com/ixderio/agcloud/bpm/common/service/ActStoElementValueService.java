package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoElementValue;

import java.util.List;

/**
 *@Description:元素值选项集合
 */
public interface ActStoElementValueService {

    /**
     * 保存元素值选项集合
     */
    void  saveActStoElementValue(ActStoElementValue actStoElementValue);


    /**
     * 更新元素值选项集合
     */
    void updateActStoElementValue(ActStoElementValue actStoElementValue);


    /**
     * 通过id删除元素值选项集合
     */
    void deleteActStoElementValueById(String id);


    /**
     * 通过id获取元素值选项集合对象
     */
    ActStoElementValue getActStoElementValueById(String id);

    /**
     * 通过elementId和elementValueKeyId获取元素值选项集合对象
     * @param elementId
     * @param elementValueKeyId
     * @return
     */
    ActStoElementValue getElementValueByElementIdAndKeyId(String elementId, String elementValueKeyId);

    /**
     * 通过elementId和elementValueKeyId删除元素值选项集合
     * @param elementId
     * @param keyId
     */
    void deleteElementValueByElementIdAndKeyId(String elementId, String keyId);

    /**
     * 根据条件获取元素值选项集合对象列表--无分页
     */
    List<ActStoElementValue> listElementValuesNoPage(ActStoElementValue actStoElementValue);

    /**
     * 根据条件获取元素值选项集合对象列表
     * @param actStoElementValue
     * @return
     */
    List<ActStoElementValue> listActStoElementValue(ActStoElementValue actStoElementValue);


    /**
     * 元素值与元素的联动---根据id修改启用/停用状态
     * @param id
     */
    void changIsActiveState(String id);

    /**
     * 根据id修改元素值锁定状态
     * @param id
     */
    void changIsLockState(String id);

}
