package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoWidgetKey;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * <pre>
 * 构件定义键值表(ActStoWidgetKey)Service接口
 * 
 * </pre>
 *
 */
public interface ActStoWidgetKeyService {

	/**
	 * 保存构件定义键值表信息
	 *
	 * @param actStoWidgetKey 构件定义键值表信息
	 */
	public void saveActStoWidgetKey(ActStoWidgetKey actStoWidgetKey);

	/**
	 * 更新构件定义键值表信息
	 *
	 * @param actStoWidgetKey 构件定义键值表信息
	 */
	public void updateActStoWidgetKey(ActStoWidgetKey actStoWidgetKey);

	/**
	 * 根据构件定义键值表ID删除构件定义键值表信息
	 *
	 * @param keyId 构件定义键值表ID
	 */
	public void deleteActStoWidgetKeyById(String keyId);

    /**
     * 根据构件定义键值表信息返回构件定义键值表分页列表
     *
     * @param actStoWidgetKey 构件定义键值表信息
     * @param page 分页信息
     * @return PageInfo<ActStoWidgetKey> 构件定义键值表信息分页列表
     */
    PageInfo<ActStoWidgetKey> listActStoWidgetKey(ActStoWidgetKey actStoWidgetKey, Page page);

    /**
     * 根据构件定义键值表信息返回构件定义键值表列表
     *
     * @param actStoWidgetKey 构件定义键值表信息
     * @return List<ActStoWidgetKey> 构件定义键值表信息列表
     */
    public List<ActStoWidgetKey> listActStoWidgetKeyNoPage(ActStoWidgetKey actStoWidgetKey);

	/**
	 * 根据构件定义键值表ID返回构件定义键值表信息
	 *
	 * @param keyId 构件定义键值表ID
	 * @return ActStoWidgetKey 构件定义键值表信息
	 */
	public ActStoWidgetKey getActStoWidgetKeyById(String keyId);

	/**
	 * 根据构件定义键值表信息返回构件定义键值表列表
	 *
	 * @param actStoWidgetKey 构件定义键值表信息
	 * @return List<ActStoWidgetKey> 构件定义键值表信息列表
	 */
	public List<ActStoWidgetKey> listActStoWidgetKey(ActStoWidgetKey actStoWidgetKey);

    /**
     * 改变构件定义启用状态
     * 
     * @param id
     */
    public void changIsActiveState(String id);
    
    /**
     * 改变构件定义锁定状态
     * 
     * @param id
     */
    public void changIsLockState(String id);

    /**
     * 根据构件定义Id获取构件键值信息列表
     *
     * @param widgetId
     * @return
     */
    public List<ActStoWidgetKey> listWidgetKeysByWidgetId(String widgetId);

    /**
     * 根据组件Id获取组件定义键值数据列表
     * @param elementId
     * @return
     */
    public List<ActStoWidgetKey> listWidgetKeyValusByElementId(String elementId);

    /**
     * 判断构件键值编码在构件下是否唯一
     *
     * @param widgetId
     * @param keyCode
     * @param stoId
     * @return
     */
    public boolean checkUniqueKeyCode(String widgetId, String keyCode, String stoId);

    /**
	 * 根据构件Id和Key值编码获取构件键值定义
	 * 
	 * @param widgetId
	 * @param keyCode
	 * @return
	 */
	public ActStoWidgetKey getWidgetKeyByWidgetIdAndKeyCode(String widgetId, String keyCode);

    /**
     * 初始化关联构件的键值
     *
     * @param widgetId
     */
    public void initWidgetKeys(String widgetId);

    /**
     * 根据构件id获取键值对象最大排序号
     *
     * @param widgetId
     * @return
     */
    public int getMaxWidgetKeySortNoByWidgetId(String widgetId);

}
