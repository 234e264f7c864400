/*
 * Service layer for ActFlexTaskdef records that adds navigation over linked task definitions on
 * top of the usual CRUD. Create and update stamp the id, the user and the time as the sibling
 * services do before calling ActFlexTaskdefMapper. The navigation methods load the task
 * definitions of one casedefVersionId, then fill sourceTaskdefs and targetTaskdefs with two more
 * mapper queries keyed by each taskdefId. For the cascade method, a version with N task
 * definitions therefore costs 2N+1 queries. getNextTaskdefByTaskdefId returns the same query
 * result that the other methods store as sourceTaskdefs.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActFlexTaskdef;
import com.ixderio.agcloud.bpm.common.mapper.ActFlexTaskdefMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActFlexTrandefMapper;
import com.ixderio.agcloud.bpm.common.service.ActFlexTaskdefService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ActFlexTaskdefServiceImpl implements ActFlexTaskdefService {

    private static Logger logger = LoggerFactory.getLogger(ActFlexTaskdefServiceImpl.class);
    @Autowired
    private ActFlexTaskdefMapper actFlexTaskdefMapper;

    @Autowired
    private ActFlexTrandefMapper actFlexTrandefMapper;

    @Override
    public void createActFlexTaskdef(ActFlexTaskdef actFlexTaskdef) throws Exception{
        // The generated UUID replaces any caller-supplied taskdefId; the creator comes from the
        // current security context.
        actFlexTaskdef.setTaskdefId(UUID.randomUUID().toString());
        actFlexTaskdef.setCreater(SecurityContext.getCurrentUserId());
        actFlexTaskdef.setCreateTime(new Date());
        actFlexTaskdefMapper.createActFlexTaskdef(actFlexTaskdef);
    }

    @Override
    public void updateActFlexTaskdef(ActFlexTaskdef actFlexTaskdef) throws Exception {
        // Only the modify fields are stamped, and the creator and create time keep whatever the
        // object holds.
        actFlexTaskdef.setModifier(SecurityContext.getCurrentUserId());
        actFlexTaskdef.setModifyTime(new Date());
        actFlexTaskdefMapper.updateActFlexTaskdef(actFlexTaskdef);
    }

    @Override
    public void deleteActFlexTaskdefById(String id) throws Exception {
        // A null id throws, while an empty string is still passed to the mapper delete.
        if(id==null) throw new InvalidParameterException(new Object[]{id});
        actFlexTaskdefMapper.deleteActFlexTaskdefById(id);
    }
    @Override
    public PageInfo<ActFlexTaskdef> listActFlexTaskdef(ActFlexTaskdef actFlexTaskdef, Page page) throws Exception {
        // startPage has to sit right before the mapper query so the paging applies to it.
        PageHelper.startPage(page);
        List<ActFlexTaskdef> list = actFlexTaskdefMapper.listActFlexTaskdef(actFlexTaskdef);
        logger.debug("成功执行分页查询！！");
        PageInfo<ActFlexTaskdef> result = new PageInfo<>(list);
        return result;
    }

    @Override
    public ActFlexTaskdef getActFlexTaskdefById(String id) throws Exception {
        // A blank id returns null with no query, unlike delete, which throws on null.
        if(StringUtils.isBlank(id)){
            return null;
        }
        logger.debug("根据ID获取ActFlexTaskdef对象，ID为：{}",id);
        return actFlexTaskdefMapper.getActFlexTaskdefById(id);
    }

    @Override
    public List<ActFlexTaskdef> listActFlexTaskdef(ActFlexTaskdef actFlexTaskdef) throws Exception {
        List<ActFlexTaskdef> list = actFlexTaskdefMapper.listActFlexTaskdef(actFlexTaskdef);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public List<ActFlexTaskdef> getActFlexTaskdefCascadeTrandefByCasedefVersionId(String casedefVersionId) throws Exception {
        // A null version id returns null. A known id with no task definitions returns whatever
        // list the mapper gave, so callers may get null or an empty list.
        if(casedefVersionId != null){
            ActFlexTaskdef taskdefCondition = new ActFlexTaskdef();
            taskdefCondition.setCasedefVersionId(casedefVersionId);
            List<ActFlexTaskdef> taskdefList = actFlexTaskdefMapper.listActFlexTaskdef(taskdefCondition);
            if(taskdefList != null && taskdefList.size() > 0){
                for (ActFlexTaskdef taskdef : taskdefList) {
                    // Each element is filled in place, so the returned list is the mapper's own
                    // list with both link lists attached to every entry.
                    taskdef.setSourceTaskdefs(actFlexTaskdefMapper.getTaskdefsCascadeTrandefBySourceTaskdefId(taskdef.getTaskdefId()));
                    taskdef.setTargetTaskdefs(actFlexTaskdefMapper.getTaskdefsCascadeTrandefByTargetTaskdefId(taskdef.getTaskdefId()));
                }
            }
            return taskdefList;
        }
        return null;
    }

    @Override
    public ActFlexTaskdef getStartTaskdefByCasedefVersionId(String casedefVersionId) throws Exception{
        if(casedefVersionId != null){
            ActFlexTaskdef taskdefCondition = new ActFlexTaskdef();
            taskdefCondition.setCasedefVersionId(casedefVersionId);
            List<ActFlexTaskdef> taskdefList = actFlexTaskdefMapper.listActFlexTaskdef(taskdefCondition);
            // The whole version is fetched and searched in Java; the filter does not restrict by
            // type.
            if(taskdefList != null && taskdefList.size() > 0){
                for (ActFlexTaskdef taskdef : taskdefList) {
                    // Constant-first equals tolerates a null taskdefType. The first entry typed
                    // "start" in mapper order is returned, and any later one is ignored.
                    if("start".equals(taskdef.getTaskdefType())){
                        // Link lists are loaded only for the matched start entry, not for the
                        // others in the list.
                        taskdef.setSourceTaskdefs(actFlexTaskdefMapper.getTaskdefsCascadeTrandefBySourceTaskdefId(taskdef.getTaskdefId()));
                        taskdef.setTargetTaskdefs(actFlexTaskdefMapper.getTaskdefsCascadeTrandefByTargetTaskdefId(taskdef.getTaskdefId()));
                        return taskdef;
                    }
                }
            }
        }
        // Reached for a null id, a null or empty result, or a version with no entry typed "start".
        return null;
    }

    @Override
    public List<ActFlexTaskdef> getNextTaskdefByTaskdefId(String taskdefId) throws Exception{
        // Runs only the source-keyed query, without loading the task definition itself or its
        // other link list.
        if(taskdefId != null){
            return actFlexTaskdefMapper.getTaskdefsCascadeTrandefBySourceTaskdefId(taskdefId);
        }
        return null;
    }

}
