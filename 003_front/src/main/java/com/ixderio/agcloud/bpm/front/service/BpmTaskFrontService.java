package com.ixderio.agcloud.bpm.front.service;

import com.ixderio.agcloud.bpm.front.domain.BpmAssigneeOrgEntity;
import com.ixderio.agcloud.bpm.front.domain.ZTreeParams;

import java.util.List;
import java.util.Map;

/**
 * Task privileges and assignee organization tree data for the front end.
 */
public interface BpmTaskFrontService {

    /**
     * 获取任务权限
     * @param actPrivType
     * @param procDefId
     * @param taskId
     * @param viewId
     * @param username
     */
    public Map getAuthorizeElement(int actPrivType, String procDefId, String taskId, String viewId,String username);

    /**
     * 生成ztree树结果数据
     *
     * @param dataMap
     * @param muiltSelect
     */
    public List<Map> createResultTree(Map<String, List> dataMap, boolean muiltSelect) throws Exception;

    /**
     * Builds assignee organization nodes from the given zTree request parameters.
     */
    public List<BpmAssigneeOrgEntity> getAssigneeOrgTreeData(ZTreeParams zTreeParams) throws Exception;

}
