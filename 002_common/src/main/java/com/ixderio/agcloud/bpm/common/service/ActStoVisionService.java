package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoVision;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * <pre>
 * 表单分类定义表(ActStoVision)Service接口
 * 
 * </pre>
 *
 */
public interface ActStoVisionService {

	/**
	 * 保存表单分类定义信息
	 *
	 * @param actStoVision 表单分类定义信息
	 */
	public void saveActStoVision(ActStoVision actStoVision);

	/**
	 * 更新表单分类定义信息
	 *
	 * @param actStoVision 表单分类定义信息
	 */
	public void updateActStoVision(ActStoVision actStoVision);

	/**
	 * 根据表单分类定义ID删除表单分类定义信息
	 *
	 * @param visionId 表单分类定义ID
	 */
	public void deleteActStoVisionById(String visionId);

    /**
     * 根据表单分类定义信息返回表单分类定义分页列表
     *
     * @param actStoVision 表单分类定义信息
     * @param page 分页信息
     * @return PageInfo<ActStoVision> 表单分类定义信息分页列表
     */
    PageInfo<ActStoVision> listActStoVision(ActStoVision actStoVision, Page page);

	/**
	 * 根据表单分类定义ID返回表单分类定义信息
	 *
	 * @param visionId 表单分类定义ID
	 * @return ActStoVision 表单分类定义信息
	 */
	public ActStoVision getActStoVisionById(String visionId);

	/**
	 * 根据表单分类定义信息返回表单分类定义列表
	 *
	 * @param actStoVision 表单分类定义信息
	 * @return List<ActStoVision> 表单分类定义信息列表
	 */
	public List<ActStoVision> listActStoVision(ActStoVision actStoVision);

	/**
	 * 启用表单分类定义
	 *
	 * @param id
     */
	public void enableStoVisionById(String id);

	/**
	 * 禁用表单分类定义
	 *
	 * @param id
	 */
	public void disableStoVisionById(String id);

    /**
     * 单个表单分类定义锁定
     *
     * @param id
     */
    public void doLockStoVisionById(String id);

    /**
     * 单个表单分类定义解锁
     *
     * @param id
     */
    public void undoLockStoVisionById(String id);

    /**
     * 判断表单分类定义编号是否唯一
     *
     * @param visionCode
     * @param stoId
     * @return boolean
     */
    public boolean checkUniqueVisionCode(String visionCode, String stoId);
}
