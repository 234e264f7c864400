package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoWidget;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * <pre>
 * 构件定义表(ActStoWidget)Service接口
 *
 * </pre>
 *
 */
public interface ActStoWidgetService {

	/**
	 * 保存构件定义信息
	 *
	 * @param actStoWidget 构件定义信息
	 */
	public void saveActStoWidget(ActStoWidget actStoWidget);

	/**
	 * 更新构件定义信息
	 *
	 * @param actStoWidget 构件定义信息
	 */
	public void updateActStoWidget(ActStoWidget actStoWidget);

	/**
	 * 根据构件定义ID删除构件定义信息
	 *
	 * @param widgetId 构件定义ID
	 */
	public void deleteActStoWidgetById(String widgetId);

    /**
     * 根据构件定义信息返回构件定义分页列表
     *
     * @param actStoWidget 构件定义信息
     * @param page 分页信息
     * @return PageInfo<ActStoWidget> 构件定义信息分页列表
     */
    PageInfo<ActStoWidget> listActStoWidget(ActStoWidget actStoWidget, Page page);

    /**
     * 根据构件定义信息返回构件定义列表
     *
     * @param actStoWidget 构件定义信息
     * @return List<ActStoWidget> 构件定义信息列表
     */
    public List<ActStoWidget> listActStoWidgetNoPage(ActStoWidget actStoWidget);

	/**
	 * 根据构件定义ID返回构件定义信息
	 *
	 * @param widgetId 构件定义ID
	 * @return ActStoWidget 构件定义信息
	 */
	public ActStoWidget getActStoWidgetById(String widgetId);

	/**
	 * 根据构件定义信息返回构件定义列表
	 *
	 * @param actStoWidget 构件定义信息
	 * @return List<ActStoWidget> 构件定义信息列表
	 */
	public List<ActStoWidget> listActStoWidget(ActStoWidget actStoWidget);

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
     * 获取符合条件的构件定义列表数据，并且包含构件定义下的所有表单分类定义
     *
     * @param actStoWidget
     * @return
     */
    public List<ActStoWidget> listWidgetAndVisionsByActStoWidget(ActStoWidget actStoWidget);

    /**
     * 判断构件定义编号在构件数据是否唯一
     *
     * @param widgetCode
     * @param widgetId
     * @return
     */
    public boolean checkUniqueWidgetCode(String widgetCode, String widgetId);
}
