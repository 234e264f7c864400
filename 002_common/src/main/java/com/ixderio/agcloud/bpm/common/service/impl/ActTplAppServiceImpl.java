/*
 * Manages app template records and the rows linked to them: forms, flow definitions, views and
 * organisation ranges. The create and update paths stamp the current user from SecurityContext and
 * the current time, then write through the injected mappers. createOrUpdateActTplAppCascade
 * replaces an app's forms and flow definitions with rows parsed from JSON strings on the app. The
 * separate create*Info methods add forms, flows or views from JSON, or replace ranges from a
 * comma-separated id list. Those methods expect the app row for the given appId to exist already.
 * Every public method runs in a Spring transaction because of the class-level @Transactional.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixderio.agcloud.bpm.common.domain.ActStoForm;
import com.ixderio.agcloud.bpm.common.domain.ActStoView;
import com.ixderio.agcloud.bpm.common.domain.ActTplApp;
import com.ixderio.agcloud.bpm.common.domain.ActTplAppFlowdef;
import com.ixderio.agcloud.bpm.common.domain.ActTplAppForm;
import com.ixderio.agcloud.bpm.common.domain.ActTplAppRange;
import com.ixderio.agcloud.bpm.common.domain.ActTplAppView;
import com.ixderio.agcloud.bpm.common.mapper.ActStoFormMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoViewMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActTplAppFlowdefMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActTplAppFormMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActTplAppMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActTplAppRangeMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActTplAppViewMapper;
import com.ixderio.agcloud.bpm.common.service.ActTplAppService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.opus.common.domain.AgxRsTmn;
import com.ixderio.agcloud.opus.common.domain.OpuOmOrg;
import com.ixderio.agcloud.opus.common.mapper.AgxRsTmnMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmOrgMapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 接口的实现类
 */
@Service
@Transactional
public class ActTplAppServiceImpl implements ActTplAppService {

    private static Logger logger = LoggerFactory.getLogger(ActTplAppServiceImpl.class);

    @Autowired
    private ActTplAppMapper actTplAppMapper;

    @Autowired
    private OpuOmOrgMapper opuOmOrgMapper;

    @Autowired
    private ActTplAppFormMapper actTplAppFormMapper;

    @Autowired
    private ActTplAppViewMapper actTplAppViewMapper;

    @Autowired
    private ActTplAppRangeMapper actTplAppRangeMapper;

    @Autowired
    private ActStoViewMapper actStoViewMapper;

    @Autowired
    private AgxRsTmnMapper opuRsTmnMapper;

    @Autowired
    private ActStoFormMapper actStoFormMapper;

    @Autowired
    private ActTplAppFlowdefMapper actTplAppFlowdefMapper;


    /**
     * Generates no appId, so the caller must supply one. The app starts with appIsActive "0",
     * unlike the cascade and basic-info insert paths, which set "1".
     */
    @Override
    public void createActTplApp(ActTplApp actTplApp) {
        actTplApp.setCreateTime(new Date());
        actTplApp.setCreater(SecurityContext.getCurrentUserId());
        actTplApp.setAppIsDeleted("0");
        actTplApp.setAppIsActive("0");//默认是未启用
        actTplAppMapper.insertActTplApp(actTplApp);
    }

    @Override
    public void updateActTplApp(ActTplApp actTplApp) {
        actTplApp.setModifier(SecurityContext.getCurrentUserId());
        actTplApp.setModiftyTime(new Date());
        actTplAppMapper.updateActTplApp(actTplApp);
    }

    /**
     * A null id is rejected, but an empty string still reaches the mapper.
     */
    @Override
    public void deleteActTplAppById(String id) {
        //参数合法性校验
        if (id == null) {
            throw new InvalidParameterException(new Object[]{id});
        }
        actTplAppMapper.deleteActTplApp(id);
    }

    /**
     * Paging is started just before the query it is meant to limit, so no other query should run
     * between the two calls. PageInfo then wraps the returned list.
     */
    @Override
    public PageInfo<ActTplApp> listActTplApp(ActTplApp actTplApp, Page page) {
        //启动分页
        PageHelper.startPage(page);
        //查询分页数据
        List<ActTplApp> list = actTplAppMapper.listActTplApp(actTplApp);
        logger.debug("成功执行分页查询！！");
        PageInfo<ActTplApp> pageInfo = new PageInfo<ActTplApp>(list);
        return pageInfo;
    }


    @Override
    public ActTplApp getActTplAppById(String id) {
        //参数合法性校验
        if (id == null) {
            throw new InvalidParameterException(new Object[]{id});
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return actTplAppMapper.getActTplAppById(id);
    }

    /**
     * Only the organisation name is added here. If the app is not found, null is returned. If its
     * organisation is not found, orgName stays unset.
     */
    @Override
    public ActTplApp getActTplAppJionOrgAndProcessById(String id) throws Exception {
        //参数合法性校验
        if (id == null) {
            throw new InvalidParameterException(new Object[]{id});
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        ActTplApp tplApp = actTplAppMapper.getActTplAppById(id);
        if (tplApp != null) {
            //查询组织对应的名称
            OpuOmOrg opuOmOrg = opuOmOrgMapper.getOrg(tplApp.getAppOrgId());
            if (opuOmOrg != null) {
                tplApp.setOrgName(opuOmOrg.getOrgName());
            }
        }
        return tplApp;
    }

    /**
     * Null or empty codes return null without querying. A whitespace-only code is still looked up.
     */
    @Override
    public ActTplApp getActTplAppByAppCode(String appCode) {
        if (appCode == null || "".equals(appCode)) {
            return null;
        }
        return actTplAppMapper.getActTplAppByAppCode(appCode);
    }

    @Override
    public List<ActTplApp> listActTplApp(ActTplApp actTplApp) {
        List<ActTplApp> list = actTplAppMapper.listActTplApp(actTplApp);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public List<ActTplApp> listActTplAppCascadeCategory(ActTplApp actTplApp) {
        List<ActTplApp> list = actTplAppMapper.listActTplAppCascadeCategory(actTplApp);
        logger.debug("成功执行查询list！！");
        return list;
    }

    /**
     * A non-empty appId chooses the update path; otherwise a new UUID is assigned and the app is
     * inserted as active. In both cases the forms and flow definitions from the JSON strings are
     * inserted afterwards. A null app is ignored.
     */
    @Override
    public void createOrUpdateActTplAppCascade(ActTplApp actTplApp) throws Exception {
        if (actTplApp == null) {
            return;
        }
        if (actTplApp.getAppId() != null && !"".equals(actTplApp.getAppId())) {
            //更新应用基础信息
            actTplApp.setModifier(SecurityContext.getCurrentUserId());
            actTplApp.setModiftyTime(new Date());
            actTplAppMapper.updateActTplApp(actTplApp);

            //由于表单、流程定义都要重新更新，因此把原表单、流程都删除，
            actTplAppFormMapper.deleteActTplAppFormByAppId(actTplApp.getAppId());
            actTplAppFlowdefMapper.deleteActTplAppFlowdefByAppId(actTplApp.getAppId());
        } else {
            //插入应用基础信息
            if (actTplApp.getAppId() == null || "".equals(actTplApp.getAppId())) {
                actTplApp.setAppId(UUID.randomUUID().toString());
            }

            actTplApp.setAppIsActive("1");
            actTplApp.setAppIsDeleted("0");
            actTplApp.setCreater(SecurityContext.getCurrentUserId());
            actTplApp.setCreateTime(new Date());
            actTplAppMapper.insertActTplApp(actTplApp);
        }

        //插入或更新表单
        if (actTplApp.getFormsJsonData() != null && !"".equals(actTplApp.getFormsJsonData().trim())) {
            JSONArray formJsonArray = JSON.parseArray(actTplApp.getFormsJsonData());
            if (formJsonArray != null && formJsonArray.size() > 0) {
                for (int i = 0; i < formJsonArray.size(); i++) {
                    // An element that is not a JSON object throws ClassCastException, which rolls
                    // back the whole transaction, including the deletes above.
                    JSONObject formJsonObj = (JSONObject) formJsonArray.get(i);
                    ActTplAppForm tplAppForm = new ActTplAppForm();
                    tplAppForm.setAppFormId(UUID.randomUUID().toString());
                    tplAppForm.setAppId(actTplApp.getAppId());
                    tplAppForm.setFormId(formJsonObj.getString("formId"));
                    tplAppForm.setIsMasterForm(formJsonObj.getString("isMasterForm"));
                    tplAppForm.setPriorityOrder(formJsonObj.getInteger("priorityOrder"));
                    // The creator here is the current user name, whereas most other rows in this
                    // class record the user id.
                    tplAppForm.setCreater(SecurityContext.getCurrentUserName());
                    tplAppForm.setCreateTime(new Date());

                    actTplAppFormMapper.insertActTplAppForm(tplAppForm);
                }
            }
        }


        //插入或更新流程定义
        if (actTplApp.getProcDefJsonData() != null && !"".equals(actTplApp.getProcDefJsonData().trim())) {
            JSONArray procDefJsonArray = JSON.parseArray(actTplApp.getProcDefJsonData());
            if (procDefJsonArray != null && procDefJsonArray.size() > 0) {
                for (int i = 0; i < procDefJsonArray.size(); i++) {
                    JSONObject formJsonObj = (JSONObject) procDefJsonArray.get(i);
                    ActTplAppFlowdef tplAppFlowdef = new ActTplAppFlowdef();
                    tplAppFlowdef.setAppFlowdefId(UUID.randomUUID().toString());
                    tplAppFlowdef.setAppId(actTplApp.getAppId());
                    tplAppFlowdef.setEnableAppPriv(formJsonObj.getString("enableAppPriv"));
                    tplAppFlowdef.setIsMaster(formJsonObj.getString("isMaster"));
                    tplAppFlowdef.setProcdefKey(formJsonObj.getString("procdefKey"));
                    tplAppFlowdef.setPriorityOrder(formJsonObj.getLong("priorityOrder"));
                    tplAppFlowdef.setCreater(SecurityContext.getCurrentUserName());
                    tplAppFlowdef.setCreateTime(new Date());

                    actTplAppFlowdefMapper.insertActTplAppFlowdef(tplAppFlowdef);
                }
            }
        }
    }

    /**
     * Returns null, not an empty list, when either argument is null, empty or whitespace.
     */
    @Override
    public List<ActTplApp> getActTplAppByFormCodeAndOrgId(String formCode, String orgId) {
        if(StringUtils.isNotBlank(formCode) && StringUtils.isNotBlank(orgId)){
            return actTplAppMapper.getActTplAppByFormCodeAndOrgId(formCode, orgId);
        }
        return null;
    }

    /**
     * The icon is replaced only when a non-empty file is uploaded; otherwise the icon already on
     * actTplApp is kept. An appId that is only whitespace counts as missing, so a new app is
     * inserted.
     */
    @Override
    public void createOrUpdateActTplAppBasicInfo(ActTplApp actTplApp, MultipartFile appIconFile) throws Exception {
        //设置应用上传的应用图标信息
        if(appIconFile != null && appIconFile.getBytes() != null && appIconFile.getBytes().length > 0){
            byte[] fileBytes = appIconFile.getBytes();
            actTplApp.setAppIcon(fileBytes);
        }

        if(actTplApp.getAppId() != null && !"".equals(actTplApp.getAppId().trim())){ //更新
            //更新应用基本信息
            updateActTplApp(actTplApp);
        } else{ //插入
            String appId = UUID.randomUUID().toString();
            actTplApp.setAppId(appId);
            actTplApp.setCreateTime(new Date());
            actTplApp.setCreater(SecurityContext.getCurrentUserId());
            actTplApp.setAppIsDeleted("0");
            actTplApp.setAppIsActive("1");
            actTplAppMapper.insertActTplApp(actTplApp);

            //新添加应用默认都选择全部被应用查询的功能视图
            addDefaultViewToTplApp(appId);
        }
    }

    /**
     * 新添加应用默认都选择全部被应用查询的功能视图
     * @param appId 应用ID
     */
    private void addDefaultViewToTplApp(String appId) {
        // Selects views flagged as app view, active and inner, all "1". One link row is inserted
        // per match, and a null result inserts nothing.
        ActStoView query = new ActStoView();
        query.setIsAppView("1");
        query.setIsActive("1");
        query.setIsInnerView("1");
        List<ActStoView> actStoViews = actStoViewMapper.listActStoView(query);
        if(actStoViews != null){
            for(int i=0; i<actStoViews.size(); i++){
                ActStoView view = actStoViews.get(i);
                ActTplAppView actTplAppView = new ActTplAppView();
                actTplAppView.setAppId(appId);
                actTplAppView.setViewId(view.getViewId());
                actTplAppView.setAppViewId(UUID.randomUUID().toString());
                actTplAppView.setCreater(SecurityContext.getCurrentUserId());
                actTplAppView.setCreateTime(new Date());
                actTplAppViewMapper.insertActTplAppView(actTplAppView);
            }
        }
    }

    /**
     * Adds forms without removing existing ones, ignoring any isMasterForm in the JSON. Within
     * each active terminal, only the first added form becomes master, and only if the app has no
     * master form there yet. Example: terminals A and B, an existing master on A, new forms f1(A),
     * f2(B), f3(B) → f1 "0", f2 "1", f3 "0".
     */
    @Override
    public void createActTplAppFormInfo(ActTplApp actTplApp) {
        //更新表单
        JSONArray procJsonArray = JSON.parseArray(actTplApp.getFormsJsonData());

        if(procJsonArray != null && procJsonArray.size() > 0){
            ActTplAppForm actTplAppForm = new ActTplAppForm();
            actTplAppForm.setAppId(actTplApp.getAppId());
            List<ActTplAppForm> actTplAppForms = actTplAppFormMapper.listActTplAppForm(actTplAppForm);
            List<AgxRsTmn> opuRsTmns = opuRsTmnMapper.listAllActiveTmns();
            // 后续处理，默认设置第一个为主表单
            Map<String, Boolean> tmnMap = new HashMap<>();
            for(AgxRsTmn ort : opuRsTmns){
                tmnMap.put(ort.getTmnId(), false);
            }
            for(ActTplAppForm ataf : actTplAppForms){
                if("1".equals(ataf.getIsMasterForm())){
                    tmnMap.put(ataf.getFormTmnId(), true);
                }
            }

            for(int i=0; i<procJsonArray.size(); i++){
                JSONObject jsonObj = (JSONObject)procJsonArray.get(i);
                String formId = jsonObj.getString("formId");

                ActTplAppForm tplAppForm = new ActTplAppForm();
                tplAppForm.setAppId(actTplApp.getAppId());
                tplAppForm.setFormId(formId);
                // The store form must exist. A null result fails on the next line and rolls back
                // the transaction.
                ActStoForm actStoForm = actStoFormMapper.getActStoFormById(formId);
                String formTmnId = actStoForm.getFormTmnId();
                if(tmnMap.get(formTmnId) != null && !tmnMap.get(formTmnId)){ //没有表单类型的表单，则设置为主表单
                    tmnMap.put(formTmnId, true);
                    tplAppForm.setIsMasterForm("1");
                } else {
                    tplAppForm.setIsMasterForm("0");
                }
                tplAppForm.setPriorityOrder(jsonObj.getInteger("priorityOrder"));
                tplAppForm.setAppFormId(UUID.randomUUID().toString());
                tplAppForm.setCreater(SecurityContext.getCurrentUserId());
                tplAppForm.setCreateTime(new Date());

                actTplAppFormMapper.insertActTplAppForm(tplAppForm);
            }
        }
    }

    /**
     * Adds flow definitions without removing existing ones. If the app has no master yet, the
     * first JSON element is forced to master "1", and later elements keep their JSON isMaster. For
     * example, with no master and [{"isMaster":"0"},{"isMaster":"0"}], the result is "1" then "0".
     */
    @Override
    public void createActTplAppFlowInfo(ActTplApp actTplApp) throws Exception {
        //更新流程定义
        JSONArray procJsonArray = JSON.parseArray(actTplApp.getProcDefJsonData());
        ActTplAppFlowdef ataf = new ActTplAppFlowdef();
        ataf.setAppId(actTplApp.getAppId());
        List<ActTplAppFlowdef> actTplAppFlowdefs = actTplAppFlowdefMapper.listActTplAppFlowdef(ataf);
        boolean hasMasterProdef = false;
        for(ActTplAppFlowdef flowdef : actTplAppFlowdefs){
            if("1".equals(flowdef.getIsMaster())){
                hasMasterProdef = true;
                break;
            }
        }
        // The flow model is read from the stored app, not from the argument. If the app is
        // missing, or its model is neither "proc" nor "case", rows are inserted with no definition
        // key.
        ActTplApp currApp = actTplAppMapper.getActTplAppById(actTplApp.getAppId());

        if(procJsonArray != null && procJsonArray.size() > 0){
            for(int i=0; i<procJsonArray.size(); i++){
                JSONObject jsonObj = (JSONObject)procJsonArray.get(i);

                ActTplAppFlowdef tplAppFlowdef = new ActTplAppFlowdef();
                tplAppFlowdef.setAppId(actTplApp.getAppId());
                tplAppFlowdef.setEnableAppPriv(jsonObj.getString("enableAppPriv"));

                if(i == 0 && !hasMasterProdef){
                    tplAppFlowdef.setIsMaster("1");
                } else {
                    tplAppFlowdef.setIsMaster(jsonObj.getString("isMaster"));
                }

                tplAppFlowdef.setPriorityOrder(jsonObj.getLong("priorityOrder"));
                tplAppFlowdef.setAppFlowdefId(UUID.randomUUID().toString());
                if(currApp != null && "proc".equals(currApp.getFlowModel())){
                    tplAppFlowdef.setProcdefKey(jsonObj.getString("procdefKey"));
                }
                if(currApp != null && "case".equals(currApp.getFlowModel())){
                    tplAppFlowdef.setCasedefKey(jsonObj.getString("casedefKey"));
                }
                tplAppFlowdef.setCreater(SecurityContext.getCurrentUserId());
                tplAppFlowdef.setCreateTime(new Date());

                actTplAppFlowdefMapper.insertActTplAppFlowdef(tplAppFlowdef);
            }
        }
    }

    /**
     * Adds one view link per JSON object with a viewId. Existing links are neither checked nor
     * removed, so repeating a viewId creates another link.
     */
    @Override
    public void createActTplAppViewInfo(ActTplApp actTplApp) {
        JSONArray procJsonArray = JSON.parseArray(actTplApp.getViewsJsonData());
        if(procJsonArray != null && procJsonArray.size() > 0){
            for(int i=0; i<procJsonArray.size(); i++){
                JSONObject jsonObj = (JSONObject)procJsonArray.get(i);
                ActTplAppView actTplAppView = new ActTplAppView();

                actTplAppView.setAppId(actTplApp.getAppId());
                actTplAppView.setViewId(jsonObj.getString("viewId"));
                actTplAppView.setAppViewId(UUID.randomUUID().toString());
                actTplAppView.setCreater(SecurityContext.getCurrentUserId());
                actTplAppView.setCreateTime(new Date());

                actTplAppViewMapper.insertActTplAppView(actTplAppView);
            }
        }
    }

    /**
     * Replaces the app's ranges: existing ranges are deleted one by one, then one range is
     * inserted per comma-separated org id. A null rangeOrgIds fails before anything is deleted.
     * "a,,b" yields org ids "a", "" and "b", and an empty string yields one range with an empty
     * org id.
     */
    @Override
    public void createActTplAppRangeInfo(ActTplApp actTplApp) throws Exception {
        String[] orgIds = actTplApp.getRangeOrgIds().split(",");

        ActTplAppRange actTplAppRange = new ActTplAppRange();
        actTplAppRange.setAppId(actTplApp.getAppId());
        List<ActTplAppRange> oldActRanges = actTplAppRangeMapper.listActTplAppRange(actTplAppRange);

        if(oldActRanges != null && oldActRanges.size() > 0){
            for(ActTplAppRange actRange : oldActRanges){
                actTplAppRangeMapper.deleteActTplAppRange(actRange.getAppRangeId());
            }
        }

        for(String orgId : orgIds){
            // One object serves both as the query filter and as every inserted row. Its id and
            // orgId are overwritten before each insert.
            actTplAppRange.setAppRangeId(UUID.randomUUID().toString());
            actTplAppRange.setOrgId(orgId);
            actTplAppRangeMapper.insertActTplAppRange(actTplAppRange);
        }
    }

    @Override
    public List<ActTplApp> listViewNotRelTplApp(String viewId, String orgId) {
        return actTplAppMapper.listViewNotRelTplApp(viewId, orgId);
    }
}
