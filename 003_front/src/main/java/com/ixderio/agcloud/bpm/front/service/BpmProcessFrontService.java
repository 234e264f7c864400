/*
 * Front-end contract for process data. It looks up flow definitions by app id or by id, a process
 * definition's form JSON, and a process instance's app instance and record ids. It also fills a
 * ModelMap for task turning, task checking or a draft, returning a String each time.
 */
package com.ixderio.agcloud.bpm.front.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoAppinst;
import com.ixderio.agcloud.bpm.common.domain.ActTplAppFlowdef;

import org.springframework.ui.ModelMap;

public interface BpmProcessFrontService {

    /**
     * 通过appId获取业务流程定义对象
     * @param appId
     */
    public ActTplAppFlowdef getActTplAppProcdefByAppId(String appId) throws Exception;

    public String getFormJson(String procDefId) throws Exception;

    public ActStoAppinst getActStoAppinstByProcInstId(String procInstId) throws Exception;

    public ActTplAppFlowdef getActTplAppProcdefById(String appProDefId) throws Exception;

    /**
     * 根据流程实例id获取表单数据业务ID
     */
    public String getRecordIds(String procInstId) throws Exception;

    public String initProcessTurning(ModelMap model,String procInstId,String taskId) throws Exception;

    public String checkTask(ModelMap model,String procInstId,String taskId) throws Exception;

    public String initDraftProcess(ModelMap model,String appInstId) throws Exception;
}
