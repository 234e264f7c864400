/*
 * Builds the data a BPM front end needs for a task: which form elements a view shows and how
 * (getAuthorizeElement), a display tree of assignees grouped by kind (createResultTree), and the
 * assignee picker tree (getAssigneeOrgTreeData). The picker tree is one flat list of
 * BpmAssigneeOrgEntity nodes linked by pId, with container roots "orgRoot", "posRoot" and
 * "userRoot". createTreeNode turns each organisation, position, role (tag) or user into a node,
 * and checkListHasNode keeps node ids unique within that list. The keyword-search helpers start
 * from the users that match and then add the parent nodes above them. The class shares no state
 * between calls beyond its injected services and mappers.
 */
package com.ixderio.agcloud.bpm.front.service.impl;

import com.ixderio.agcloud.bpm.common.constant.BpmTaskConstant;
import com.ixderio.agcloud.bpm.common.domain.ActStoElementValue;
import com.ixderio.agcloud.bpm.common.domain.ActStoView;
import com.ixderio.agcloud.bpm.common.domain.ActStoWidget;
import com.ixderio.agcloud.bpm.common.domain.ActStoWidgetKey;
import com.ixderio.agcloud.bpm.common.domain.ActTplAppElement;
import com.ixderio.agcloud.bpm.common.domain.ActTplAppForm;
import com.ixderio.agcloud.bpm.common.domain.ActTplPrivProcform;
import com.ixderio.agcloud.bpm.common.service.ActStoElementValueService;
import com.ixderio.agcloud.bpm.common.service.ActStoViewService;
import com.ixderio.agcloud.bpm.common.service.ActStoWidgetKeyService;
import com.ixderio.agcloud.bpm.common.service.ActStoWidgetService;
import com.ixderio.agcloud.bpm.common.service.ActTplAppElementService;
import com.ixderio.agcloud.bpm.common.service.ActTplAppFlowdefService;
import com.ixderio.agcloud.bpm.common.service.ActTplAppFormService;
import com.ixderio.agcloud.bpm.common.service.ActTplPrivProcformService;
import com.ixderio.agcloud.bpm.common.service.BpmTaskService;
import com.ixderio.agcloud.bpm.common.utils.CommonTools;
import com.ixderio.agcloud.bpm.front.domain.BpmAssigneeOrgEntity;
import com.ixderio.agcloud.bpm.front.domain.ZTreeParams;
import com.ixderio.agcloud.bpm.front.service.BpmTaskFrontService;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.opus.common.domain.OpuOmOrg;
import com.ixderio.agcloud.opus.common.domain.OpuOmPos;
import com.ixderio.agcloud.opus.common.domain.OpuOmTag;
import com.ixderio.agcloud.opus.common.domain.OpuOmTagUser;
import com.ixderio.agcloud.opus.common.domain.OpuOmUser;
import com.ixderio.agcloud.opus.common.domain.OpuOmUserOrg;
import com.ixderio.agcloud.opus.common.mapper.OpuOmOrgMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmPosMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmTagMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmTagUserMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmUserMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmUserOrgMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuOmUserPosMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 任务待办
 *
 */
@Service
public class BpmTaskFrontServiceImpl implements BpmTaskFrontService {

    /**
     * Every field is injected by Spring and only read afterwards, so each call works purely
     * through these services and mappers.
     */
    @Autowired
    private ActTplPrivProcformService actTplPrivProcformService;

    @Autowired
    private ActTplAppFlowdefService actTplAppFlowdefService;

    @Autowired
    private ActTplAppFormService actTplAppFormService;

    @Autowired
    private ActStoWidgetService actStoWidgetService;

    @Autowired
    private ActStoWidgetKeyService actStoWidgetKeyService;

    @Autowired
    private ActStoElementValueService actStoElementValueService;

    @Autowired
    private ActStoViewService actStoViewService;

    @Autowired
    private ActTplAppElementService actTplAppElementService;

    @Autowired
    private BpmTaskService bpmTaskService;

    /**
     * Mappers over organisations, positions, user-organisation and user-position links, users,
     * tags (treated as roles) and tag membership; only the assignee-tree methods use them.
     */
    @Autowired
    private OpuOmOrgMapper opuOmOrgMapper;

    @Autowired
    private OpuOmPosMapper opuOmPosMapper;

    @Autowired
    private OpuOmUserOrgMapper opuOmUserOrgMapper;

    @Autowired
    private OpuOmUserPosMapper opuOmUserPosMapper;

    @Autowired
    private OpuOmUserMapper opuOmUserMapper;

    @Autowired
    private OpuOmTagMapper opuOmTagMapper;

    @Autowired
    private OpuOmTagUserMapper opuOmTagUserMapper;

    /**
     * 获得当前任务表单权限
     *
     * @param version      流程定义版本
     * @param privMode     权限模式
     * @param viewId       视图id
     * @param actId        节点id
     * @param appProcdefId 应用流程定义id
     */
    @Override
    public Map getAuthorizeElement(final int version, final String privMode, String viewId, final String actId, final String appProcdefId) {
        // Result layout: one key per form id holding that form's element list, plus the special
        // keys "noDefaultDealView", "viewId" and "publicEleList".
        Map elementMap = new HashMap();
        // A done task arrives without a view, so a default instance view is looked up for the
        // current organisation. The first match wins. When none exists, the map holds only
        // noDefaultDealView=true, so callers must test that flag before reading form keys.
        if (StringUtils.isBlank(viewId)) {//已办任务viewId为空，需要查询是否有默认的实例查看视图
            ActStoView query = new ActStoView();
            query.setIsAppView("1");//移动视图
            query.setIsActive("1");//有效
            query.setIsFlowDbView("1");//默认流程实例视图
            query.setViewOrgId(SecurityContext.getCurrentOrgId());//当前机构id
            query.setViewTmnId("1");//平台id
            List<ActStoView> actStoViews = actStoViewService.listActStoView(query);
            if (actStoViews == null || actStoViews.size() <= 0) {
                elementMap.put("noDefaultDealView", true);
                return elementMap;
            } else {
                // The view found is written back to the parameter, so the permission query below
                // uses it, and it is returned so the caller knows which view to render.
                viewId = actStoViews.get(0).getViewId();
                elementMap.put("viewId", viewId);
            }
        }
        // Every failure in the lookups below, checked or not, leaves this method as a
        // RuntimeException wrapping the cause.
        try {
            ActTplPrivProcform actTplPrivProcform = new ActTplPrivProcform();
            actTplPrivProcform.setAppFlowdefId(appProcdefId);
            actTplPrivProcform.setViewId(viewId);
            actTplPrivProcform.setPrivMode(privMode);
            actTplPrivProcform.setProcDefVersion(version);
            //是act权限
            if ("act".equals(privMode)) {
                // Only node-level ("act") mode narrows rows to one activity; other modes leave
                // actId unset on the query object.
                actTplPrivProcform.setActId(actId);
            }
            // size() is called on the result directly, so the service must return a list, never
            // null. With no rows the map comes back without form keys or publicEleList, though
            // viewId may already be set.
            List<ActTplPrivProcform> actTplPrivProcformList = actTplPrivProcformService.listActTplPrivProcform(actTplPrivProcform);
            //进行下面步骤
            if (actTplPrivProcformList.size() > 0) {
                ActTplAppForm actTplAppForm = new ActTplAppForm();
                // The application id drives both the form list and the sort-number lookup further
                // down.
                String appId = actTplAppFlowdefService.getActTplAppFlowdefById(appProcdefId).getAppId();
                actTplAppForm.setAppId(appId);
                List<ActTplAppForm> actTplAppFormList = actTplAppFormService.listActTplAppForm(actTplAppForm);
                List publicEleList = new ArrayList();
                // Pairs every form with every permission row by appFormId, so the work grows as
                // forms × rows, and each matching row becomes one element map.
                for (ActTplAppForm appForm : actTplAppFormList) {
                    List formEleList = new ArrayList();
                    for (ActTplPrivProcform obj : actTplPrivProcformList) {
                        if (appForm.getAppFormId().equals(obj.getAppFormId())) {
                            Map map = new HashMap();
                            map.put("isHidden", obj.getIsHidden());
                            map.put("isReadonly", obj.getIsReadonly());
                            map.put("elementCode", obj.getElementCode());
                            // Metadata forms ("meta-biz" or "meta-flow") whose row has no widget
                            // take the column type straight from the row and get no sortNo or
                            // render entry. Every other row goes through the widget branch.
                            if (("meta-biz".equals(appForm.getFormProperty()) || "meta-flow".equals(appForm.getFormProperty()))
                                    && StringUtils.isEmpty(obj.getWidgetId())) {
                                //元数据表单且关联的控件为空 字段名转驼峰
                                map.put("elementName", CommonTools.lineToHump(obj.getElementName()));
                                map.put("columnType", obj.getDbColumnType());
                            } else {
                                // When the widget is not found, columnType and elementRender are
                                // simply absent from the element map.
                                ActStoWidget actStoWidget = actStoWidgetService.getActStoWidgetById(obj.getWidgetId());
                                //控件是否存在
                                if (actStoWidget != null) {
                                    map.put("columnType", actStoWidget.getWidgetCode());
                                    map.put("elementRender", actStoWidget.getWidgetRenderer());
                                }
                                ActTplAppElement query = new ActTplAppElement();
                                query.setAppId(appId);
                                query.setElementId(obj.getElementId());
                                // Only the first matching application element supplies sortNo. If
                                // none matches, the key is left out.
                                List<ActTplAppElement> actTplAppElements = actTplAppElementService.listActTplAppElement(query);
                                if (actTplAppElements != null && actTplAppElements.size() > 0) {
                                    int sortNo = actTplAppElements.get(0).getSortNo();
                                    map.put("sortNo", sortNo);
                                }
                                //公共表单字段且不是内置表字段 单独拿出来
                                if (!obj.getIsInnerElement().equals("0")) {
                                    // Any flag other than "0" sends the element to publicEleList
                                    // under its raw name. The continue keeps it out of the
                                    // per-form list.
                                    map.put("elementName", obj.getElementName());
                                    publicEleList.add(map);
                                    continue;
                                } else {
                                    //非公共表单字段，查询字段标题，由于字段标题与控件的基础属性有关，需要查询value表。不转驼峰  因为是实际绑定表名
                                    ActStoWidgetKey actStoWidgetKey = actStoWidgetKeyService.getWidgetKeyByWidgetIdAndKeyCode(obj.getWidgetId(), "title");
                                    if (actStoWidgetKey != null) {
                                        ActStoElementValue actStoElementValue = actStoElementValueService.getElementValueByElementIdAndKeyId(obj.getElementId(), actStoWidgetKey.getKeyId());
                                        map.put("elementName", actStoElementValue.getValueContent());
                                    }
                                }
                            }
                            // Reached for metadata rows and for rows with the flag "0", so the
                            // per-form list never holds public elements.
                            formEleList.add(map);
                        }
                    }
                    // A form with no matching permission rows gets no key at all, rather than an
                    // empty list.
                    if (formEleList.size() > 0)
                        elementMap.put(appForm.getFormId(), formEleList);
                }
                // Once any permission row exists this key is always present, possibly as an empty
                // list.
                elementMap.put("publicEleList", publicEleList);
            }
        } catch (Exception e) {
            // The wrapping loses the checked type, so callers see only unchecked exceptions.
            throw new RuntimeException(e);
        }

        return elementMap;
    }

    /**
     * 创建分配操作成功后，返回的结果树
     *
     * @param map            分配的人员结果map，按类型归类
     * @param isUserNeedNode 用户是否需要挂在父节点下
     */
    @Override
    public List<Map> createResultTree(Map<String, List> map, boolean isUserNeedNode) {
        // Builds plain maps with id/text/children/icon keys. Nodes for organisations, positions
        // and roles carry children=true and a typed id prefix. Users become leaves.
        List<Map> result = new ArrayList();
        try {
            // A null map gives an empty list. The order of groups follows the map's own key
            // iteration order.
            if (map != null) {
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    switch (key) {
                        case "$ORG"://组织机构
                            // The lists are raw, so each element's type is assumed from its key.
                            // An element of another type throws ClassCastException, and the catch
                            // below swallows it.
                            List<OpuOmOrg> orgList = map.get(key);
                            for (OpuOmOrg ooo : orgList) {
                                if (ooo == null) continue;
                                Map map1 = new HashMap();
                                // The prefix keeps ids of different kinds apart. For example,
                                // organisation id "A1" becomes "NODE_ORG_A1", while a position
                                // with the same raw id becomes "NODE_POS_A1".
                                map1.put("id", "NODE_ORG_" + ooo.getOrgId());
                                map1.put("text", ooo.getOrgName());
                                map1.put("children", true);
                                map1.put("icon", "fa fa-group");
                                result.add(map1);
                            }
                            break;
                        case "$POS"://岗位
                            List<OpuOmPos> posList = map.get(key);
                            for (OpuOmPos oop : posList) {
                                if (oop == null) continue;
                                Map map2 = new HashMap();
                                map2.put("id", "NODE_POS_" + oop.getPosId());
                                map2.put("text", oop.getPosName());
                                map2.put("children", true);
                                map2.put("icon", "fa fa-wrench");
                                result.add(map2);
                            }
                            break;
                        case "$ROLE"://角色
                            List<OpuOmTag> roleList = map.get(key);
                            for (OpuOmTag orr : roleList) {
                                if (orr == null) continue;
                                Map map3 = new HashMap();
                                map3.put("id", "NODE_ROLE_" + orr.getTagId());
                                map3.put("text", orr.getTagName());
                                map3.put("children", true);
                                map3.put("icon", "fa fa-user-circle-o");
                                result.add(map3);
                            }
                            break;
                        case "$USER"://用户
                            List<OpuOmUser> userList = map.get(key);
                            // User nodes use the login name as id with no prefix, so they could
                            // collide only with other user ids, not with the prefixed group nodes.
                            List<Map> subList = new ArrayList(userList.size());
                            for (OpuOmUser oou : userList) {
                                if (oou == null) continue;
                                Map map4 = new HashMap();
                                map4.put("id", oou.getLoginName());
                                map4.put("text", oou.getUserName());
                                map4.put("children", false);
                                map4.put("icon", "fa fa-user-md");
                                subList.add(map4);
                            }
                            // With the flag set, every user goes under one opened "USER_NODE"
                            // parent, and that parent is added even when the user list is empty.
                            // Without it, users are appended at top level.
                            if (isUserNeedNode) {
                                Map parentNode = new HashMap();
                                Map state = new HashMap();
                                state.put("opened", true);
                                parentNode.put("id", "USER_NODE");
                                parentNode.put("text", "用户");
                                parentNode.put("icon", "fa fa-user");
                                parentNode.put("state", state);
                                parentNode.put("children", subList);
                                result.add(parentNode);
                            } else {
                                result.addAll(subList);
                            }
                            break;
                        // Keys other than the four known ones are ignored.
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Errors are printed and swallowed, so the caller gets whatever nodes were built
            // before the failure. A null list under a known key ends the loop this way.
            e.printStackTrace();
        }

        // Never null; empty when the map is null or holds no known keys.
        return result;
    }

    /**
     * 获取组织管理的树
     *
     * @param params 树查询参数
     * @throws Exception
     */
    @Override
    public List<BpmAssigneeOrgEntity> getAssigneeOrgTreeData(ZTreeParams params) throws Exception {
        //过滤配置的动态分配人员
        List<OpuOmUser> filterUsers = bpmTaskService.assigneeFilterHandler(params.getProcInstId(), params.getDestActId());
        // A non-empty list from the filter handler acts as an allow-list: from here on a user is
        // shown only if its userId appears in filterUsers. A null or empty list disables
        // filtering.
        boolean isNeedFilter = false;
        if (filterUsers != null && filterUsers.size() > 0) {
            isNeedFilter = true;
        }

        List<BpmAssigneeOrgEntity> list = new ArrayList<>();
        // Two modes. With a range and no node id, the top levels are built from the range.
        // Otherwise, including when no range is given, only the children of the expanded node
        // params.getId() are returned.
        if (StringUtils.isNotBlank(params.getAssigneeRangeKey()) && StringUtils.isBlank(params.getId())) {//有分配范围且未指定展开节点时，按节点规则的权限范围构建树
            // Each range key is split on '.' and its second part taken as the id. For example, a
            // prefixed key "P.123" gives keyId "123", while a key with no '.' leaves keyId null.
            // Keys matching none of the three prefixes are taken whole as login names.
            String[] rangeKeys = params.getAssigneeRangeKey().split(",");
            List<OpuOmOrg> orgs = new ArrayList<>();
            List<OpuOmPos> poss = new ArrayList<>();
            List<OpuOmUser> users = new ArrayList<>();
            List<OpuOmTag> roles = new ArrayList<>();
            for (String key : rangeKeys) {
                String[] keys = key.split("\\.");
                String keyId = null;
                if (keys.length > 1) keyId = keys[1];
                if (key.startsWith(BpmTaskConstant.ASSIGNEE_ORG_PREFIX)) {//组织
                    OpuOmOrg org = opuOmOrgMapper.getActiveOrg(keyId);
                    if (org != null) orgs.add(org);
                } else if (key.startsWith(BpmTaskConstant.ASSIGNEE_ROLE_PREFIX)) {//角色
                    OpuOmTag opuOmTag = opuOmTagMapper.getOpuOmTagById(keyId);
                    if (opuOmTag != null) roles.add(opuOmTag);
                } else if (key.startsWith(BpmTaskConstant.ASSIGNEE_POS_PREFIX)) {//岗位
                    OpuOmPos pos = opuOmPosMapper.getPos(keyId);
                    if (pos != null) poss.add(pos);
                } else {//人员
                    OpuOmUser user = opuOmUserMapper.getUserByLoginName(key);
                    if (isNeedFilter) {
                        // Unknown login names are skipped. With filtering on, users outside the
                        // allow-list are skipped too.
                        boolean b = user != null && checkFilterUser(filterUsers, user.getUserId());
                        if (b) users.add(user);
                    } else if (user != null) {
                        users.add(user);
                    }
                }
            }

            // Roles also need the organisation root, because each role node hangs under its
            // organisation node.
            if (orgs.size() > 0 || roles.size() > 0) {
                // Drops any listed organisation lying beneath another listed one, so a subtree is
                // not shown twice.
                orgs = filterOrgId(orgs);//过滤有上下级关系的机构，只保留层级最高的机构
                // The root ids here are the pIds that the organisation, position and user nodes
                // below point to.
                BpmAssigneeOrgEntity rootOrgEntity = createRootTreeNode("orgRoot", "组织", "ORG", "department");
                list.add(rootOrgEntity);
            }
            if (poss.size() > 0) {
                BpmAssigneeOrgEntity rootPosEntity = createRootTreeNode("posRoot", "岗位", "POS", "pos");
                list.add(rootPosEntity);
            }
            if (users.size() > 0) {
                BpmAssigneeOrgEntity rootUserEntity = createRootTreeNode("userRoot", "用户", "USER", "user");
                list.add(rootUserEntity);
            }
            for (OpuOmOrg org : orgs) {//组织节点
                if (StringUtils.isNotBlank(params.getKeyword())) {//带关键字查询
                    // With a keyword, only matching users are added, together with the
                    // organisation path from this organisation down to them. Without one, the
                    // organisation is added collapsed and filled in later through the expansion
                    // branch.
                    orgUserReverseRecursion(list, org.getOrgId(), params.getKeyword(), isNeedFilter, filterUsers);
                } else {//组织(children为true的组织)
                    BpmAssigneeOrgEntity orgEntity = createTreeNode(org, "orgRoot", false);
                    list.add(orgEntity);
                }
            }
            for (OpuOmPos pos : poss) {//岗位节点
                if (StringUtils.isNotBlank(params.getKeyword())) {//带关键字查询
                    posUserReverseRecursion(list, pos, params.getKeyword(), isNeedFilter, filterUsers);
                } else {//岗位/角色 (children为true的岗位/角色)
                    BpmAssigneeOrgEntity posEntity = createTreeNode(pos, "posRoot", false);
                    list.add(posEntity);
                }
            }
            for (OpuOmTag oot : roles) {//角色节点
                if (StringUtils.isNotBlank(params.getKeyword())) {//带关键字查询
                    roleUserReverseRecursion(list, oot, params.getKeyword(), isNeedFilter, filterUsers);
                } else {//岗位/角色 (children为true的岗位/角色)
                    // A role is placed under its own organisation, whose node is added under
                    // orgRoot if no node with that id exists yet. checkListHasNode looks at ids of
                    // every kind of node, not only organisations.
                    String orgId = oot.getOrgId();
                    BpmAssigneeOrgEntity roleEntity = createTreeNode(oot, orgId, false);
                    boolean hasOrgNode = checkListHasNode(list, orgId);
                    if (!hasOrgNode) {
                        OpuOmOrg org = opuOmOrgMapper.getOrg(orgId);
                        BpmAssigneeOrgEntity orgEntity = createTreeNode(org, "orgRoot", false);
                        list.add(orgEntity);
                    }
                    list.add(roleEntity);
                }
            }
            for (OpuOmUser oou : users) {//用户节点
                if (StringUtils.isNotBlank(params.getKeyword())) {//带关键字查询
                    // Matching is a case-sensitive substring test on the display name. The users
                    // here have already passed the allow-list filter.
                    if (oou.getUserName().contains(params.getKeyword())) {
                        BpmAssigneeOrgEntity rootUserEntity = createTreeNode(oou, "userRoot", false);
                        list.add(rootUserEntity);
                    }
                } else {
                    BpmAssigneeOrgEntity rootUserEntity = createTreeNode(oou, "userRoot", false);
                    list.add(rootUserEntity);
                }
            }
        } else {//查询已展开节点(组织、岗位、角色)的下级节点
            // Children of an expanded organisation are its active child organisations, its users
            // and its undeleted roles. Only users are narrowed by keyword and allow-list. Child
            // organisations and roles are always listed and marked open.
            if (params.getDataType() != null && "ORG".equals(params.getDataType())) {//查询组织之下的子节点
                OpuOmOrg opuOmOrg = new OpuOmOrg();
                opuOmOrg.setParentOrgId(params.getId());
                opuOmOrg.setIsActive("1");
                opuOmOrg.setOrgDeleted("0");
                List<OpuOmOrg> allChildrenOrgList = opuOmOrgMapper.listOpuOmOrgByAllProp(opuOmOrg);//子机构列表
                List<OpuOmUser> allOrgChildrenUserList = opuOmUserOrgMapper.getOpuOmUsersByOrgId(params.getId());//子人员列表
                OpuOmTag opuOmTag = new OpuOmTag();
                opuOmTag.setOrgId(params.getId());
                opuOmTag.setIsDeleted("0");
                List<OpuOmTag> allTagList = opuOmTagMapper.listOpuOmTag(opuOmTag);//子角色列表
                //创建组织的子组织节点
                if (allChildrenOrgList != null && allChildrenOrgList.size() > 0) {
                    for (OpuOmOrg org : allChildrenOrgList) {
                        BpmAssigneeOrgEntity orgEntity = createTreeNode(org, params.getId(), true);
                        list.add(orgEntity);
                    }
                }
                //创建组织的子人员节点
                if (allOrgChildrenUserList != null && allOrgChildrenUserList.size() > 0) {
                    for (OpuOmUser user : allOrgChildrenUserList) {
                        if (StringUtils.isNotBlank(params.getKeyword())) {//带关键字查询
                            if (!user.getUserName().contains(params.getKeyword())) continue;
                        }
                        if (isNeedFilter) {
                            if (checkFilterUser(filterUsers, user.getUserId())) {
                                BpmAssigneeOrgEntity rootUserEntity = createTreeNode(user, params.getId(), false);
                                list.add(rootUserEntity);
                            }
                        } else {
                            BpmAssigneeOrgEntity rootUserEntity = createTreeNode(user, params.getId(), false);
                            list.add(rootUserEntity);
                        }
                    }
                }
                //创建组织的子角色节点
                if (allTagList != null && allTagList.size() > 0) {
                    for (OpuOmTag tag : allTagList) {
                        BpmAssigneeOrgEntity orgEntity = createTreeNode(tag, params.getId(), true);
                        list.add(orgEntity);
                    }
                }
            }

            // Members of an expanded role are read through the cascade query and placed under the
            // role id, with the same keyword and allow-list rules as organisation users.
            if (params.getDataType() != null && "ROLE".equals(params.getDataType())) {//查询角色之下的人员
                OpuOmTagUser tagUser = new OpuOmTagUser();
                tagUser.setTagId(params.getId());
                List<OpuOmTagUser> allRoleChildrenUserList = opuOmTagUserMapper.listOpuOmTagUserCascade(tagUser);//子人员列表
                //创建角色的人员节点
                if (allRoleChildrenUserList != null && allRoleChildrenUserList.size() > 0) {
                    for (OpuOmTagUser user : allRoleChildrenUserList) {
                        if (StringUtils.isNotBlank(params.getKeyword())) {//带关键字查询
                            if (!user.getUserName().contains(params.getKeyword())) continue;
                        }
                        if (isNeedFilter) {
                            if (checkFilterUser(filterUsers, user.getUserId())) {
                                BpmAssigneeOrgEntity rootUserEntity = createTreeNode(user, params.getId(), false);
                                list.add(rootUserEntity);
                            }
                        } else {
                            BpmAssigneeOrgEntity rootUserEntity = createTreeNode(user, params.getId(), false);
                            list.add(rootUserEntity);
                        }
                    }
                }
            }

            // Position members are filtered the same way. A data type matching none of the three
            // checks yields an empty list.
            if (params.getDataType() != null && "POS".equals(params.getDataType())) {//查询岗位之下的人员
                List<OpuOmUser> allPosChildrenUserList = opuOmUserPosMapper.getUsersByPosId(params.getId());
                //创建岗位的人员节点
                if (allPosChildrenUserList != null && allPosChildrenUserList.size() > 0) {
                    for (OpuOmUser user : allPosChildrenUserList) {
                        if (StringUtils.isNotBlank(params.getKeyword())) {//带关键字查询
                            if (!user.getUserName().contains(params.getKeyword())) continue;
                        }
                        if (isNeedFilter) {
                            if (checkFilterUser(filterUsers, user.getUserId())) {
                                BpmAssigneeOrgEntity rootUserEntity = createTreeNode(user, params.getId(), false);
                                list.add(rootUserEntity);
                            }
                        } else {
                            BpmAssigneeOrgEntity rootUserEntity = createTreeNode(user, params.getId(), false);
                            list.add(rootUserEntity);
                        }
                    }
                }
            }
        }
        // Node order is roots first, then organisations, positions, roles and users, though search
        // mode may add parent organisations after the child nodes that point to them.
        return list;
    }

    /**
     * 创建树节点
     *
     * @param obj    用户、组织、岗位或角色对象
     * @param pId    父节点id
     * @param isOpen 是否展开
     */
    private BpmAssigneeOrgEntity createTreeNode(Object obj, String pId, boolean isOpen) {
        // User and tag-member objects become checkable leaves: the id is the userId and textValue
        // the login name. Organisations, positions and roles become parents with checking
        // disabled, so only people can be picked. Any other object type gives an entity with no
        // fields set.
        BpmAssigneeOrgEntity entity = new BpmAssigneeOrgEntity();
        if (obj instanceof OpuOmUser) {
            OpuOmUser user = (OpuOmUser) obj;
            entity.setId(user.getUserId());
            entity.setDataType("USER");
            entity.setName(user.getUserName());
            entity.setTextValue(user.getLoginName());
            entity.setIsParent(false);
            entity.setIconSkin("user");
            entity.setpId(pId);
        } else if (obj instanceof OpuOmTagUser) {
            OpuOmTagUser ootu = (OpuOmTagUser) obj;
            entity.setId(ootu.getUserId());
            entity.setDataType("USER");
            entity.setName(ootu.getUserName());
            entity.setTextValue(ootu.getLoginName());
            entity.setIsParent(false);
            entity.setIconSkin("user");
            entity.setpId(pId);
        } else if (obj instanceof OpuOmOrg) {
            OpuOmOrg org = (OpuOmOrg) obj;
            entity.setId(org.getOrgId());
            entity.setDataType("ORG");
            entity.setName(org.getOrgName());
            entity.setTextValue(org.getOrgId());
            entity.setIsParent(true);
            entity.setIconSkin("department");
            entity.setpId(pId);
            // The open flag is applied only to parent nodes; user leaves ignore isOpen.
            entity.setOpen(isOpen);
            entity.setChkDisabled(true);
            entity.setNocheck(true);
        } else if (obj instanceof OpuOmPos) {
            OpuOmPos pos = (OpuOmPos) obj;
            entity.setId(pos.getPosId());
            entity.setDataType("POS");
            entity.setName(pos.getPosName());
            entity.setTextValue(pos.getPosId());
            entity.setIsParent(true);
            entity.setIconSkin("pos");
            entity.setpId(pId);
            entity.setOpen(isOpen);
            entity.setChkDisabled(true);
            entity.setNocheck(true);
        } else if (obj instanceof OpuOmTag) {
            OpuOmTag tag = (OpuOmTag) obj;
            entity.setId(tag.getTagId());
            entity.setDataType("ROLE");
            entity.setName(tag.getTagName());
            entity.setTextValue(tag.getTagId());
            entity.setIsParent(true);
            entity.setIconSkin("group");
            entity.setpId(pId);
            entity.setOpen(isOpen);
            entity.setChkDisabled(true);
            entity.setNocheck(true);
        }
        return entity;
    }

    /**
     * 创建根节点
     */
    private BpmAssigneeOrgEntity createRootTreeNode(String id, String name, String type, String skin) {
        // Roots get no pId, which makes them top-level. They are open and cannot be checked.
        BpmAssigneeOrgEntity rootEntity = new BpmAssigneeOrgEntity();
        rootEntity.setId(id);
        rootEntity.setName(name);
        rootEntity.setDataType(type);
        rootEntity.setIsParent(true);
        rootEntity.setChkDisabled(true);
        rootEntity.setIconSkin(skin);
        rootEntity.setNocheck(true);
        rootEntity.setOpen(true);
        return rootEntity;
    }

    /**
     * 岗位级联(用户),满足keyword的
     *
     * @param list    数据结果集
     * @param id      岗位id
     * @param keyword 关键词
     * @throws Exception
     */
    private void posNodeRecursion(List list, String id, String keyword) throws Exception {
        //创建岗位的人员节点
        List<OpuOmUser> allPosChildrenUserList = opuOmUserPosMapper.getUsersByPosId(id);
        if (allPosChildrenUserList != null && allPosChildrenUserList.size() > 0) {
            for (OpuOmUser user : allPosChildrenUserList) {
                if (StringUtils.isNotBlank(keyword)) {//有关键字
                    if (user.getUserName().contains(keyword)) {
                        BpmAssigneeOrgEntity userEntity = createTreeNode(user, id, false);
                        list.add(userEntity);
                    }
                } else {//没有关键字
                    BpmAssigneeOrgEntity userEntity = createTreeNode(user, id, false);
                    list.add(userEntity);
                }
            }
        }
    }

    /**
     * 组织级联(用户、子组织、角色),满足keyword的
     *
     * @param list    数据结果集
     * @param id      组织id
     * @param keyword 关键词
     * @throws Exception
     */
    private void orgNodeRecursion(List list, String id, String keyword) throws Exception {
        //创建组织的人员节点
        List<OpuOmUser> allOrgChildrenUserList = opuOmUserOrgMapper.getOpuOmUsersByOrgId(id);//子人员列表
        // The user and tag lists are iterated without a null check, so the mappers must return
        // lists.
        for (OpuOmUser user : allOrgChildrenUserList) {
            if (StringUtils.isNotBlank(keyword)) {//有关键字
                if (user.getUserName().contains(keyword)) {
                    BpmAssigneeOrgEntity userEntity = createTreeNode(user, id, false);
                    list.add(userEntity);
                }
            } else {//没有关键字
                BpmAssigneeOrgEntity userEntity = createTreeNode(user, id, false);
                list.add(userEntity);
            }
        }

        //进行组织的子组织的递归
        OpuOmOrg opuOmOrg = new OpuOmOrg();
        opuOmOrg.setParentOrgId(id);
        opuOmOrg.setIsActive("1");
        opuOmOrg.setOrgDeleted("0");
        List<OpuOmOrg> allChildrenOrgList = opuOmOrgMapper.listOpuOmOrgByAllProp(opuOmOrg);//子机构列表
        if (allChildrenOrgList != null && allChildrenOrgList.size() > 0) {
            for (OpuOmOrg ooo : allChildrenOrgList) {
                BpmAssigneeOrgEntity orgEntity = createTreeNode(ooo, id, true);
                list.add(orgEntity);
                orgNodeRecursion(list, ooo.getOrgId(), keyword);
            }
        }
        //进行组织的子角色的递归
        OpuOmTag opuOmTag = new OpuOmTag();
        opuOmTag.setOrgId(id);
        opuOmTag.setIsDeleted("0");
        List<OpuOmTag> allTagList = opuOmTagMapper.listOpuOmTag(opuOmTag);//子角色列表
        for (OpuOmTag tag : allTagList) {
            BpmAssigneeOrgEntity tagEntity = createTreeNode(tag, id, true);
            list.add(tagEntity);
            tagNodeRecursion(list, tag.getTagId(), keyword);
        }
    }

    /**
     * 角色级联(用户),满足keyword的
     *
     * @param list    数据结果集
     * @param id      角色id
     * @param keyword 关键词
     * @throws Exception
     */
    private void tagNodeRecursion(List list, String id, String keyword) throws Exception {
        //创建角色的人员节点
        OpuOmTagUser tagUser = new OpuOmTagUser();
        // Adds the role's cascade members under the role id, then recurses into child roles found
        // by parentTagId, each marked open under this role.
        tagUser.setTagId(id);
        List<OpuOmTagUser> allRoleChildrenUserList = opuOmTagUserMapper.listOpuOmTagUserCascade(tagUser);
        for (OpuOmTagUser user : allRoleChildrenUserList) {
            if (StringUtils.isNotBlank(keyword)) {//有关键字
                if (user.getUserName().contains(keyword)) {
                    BpmAssigneeOrgEntity userEntity = createTreeNode(user, id, false);
                    list.add(userEntity);
                }
            } else {//没有关键字
                BpmAssigneeOrgEntity userEntity = createTreeNode(user, id, false);
                list.add(userEntity);
            }
        }
        //创建角色的子角色节点
        OpuOmTag query = new OpuOmTag();
        query.setIsDeleted("0");
        query.setParentTagId(id);
        List<OpuOmTag> opuOmTags = opuOmTagMapper.listOpuOmTag(query);
        for (OpuOmTag tag : opuOmTags) {
            BpmAssigneeOrgEntity orgEntity = createTreeNode(tag, id, true);
            list.add(orgEntity);
            tagNodeRecursion(list, tag.getTagId(), keyword);
        }
    }

    /**
     * 组织人员级联查找(用户),满足keyword的
     *
     * @param list         数据结果集
     * @param id           组织id
     * @param keyword      关键词
     * @param isNeedFilter 是否需要过滤人员
     * @param filterUsers  需要过滤的人员
     * @throws Exception
     */
    private void orgUserReverseRecursion(List list, String id, String keyword, Boolean isNeedFilter, List<OpuOmUser> filterUsers) throws Exception {

        // The mapper is asked for users of this organisation whose name fits the keyword. The fit
        // itself is decided inside the mapper query, not here.
        OpuOmUser query = new OpuOmUser();
        query.setOrgId(id);
        query.setUserName(keyword);
        List<OpuOmUser> opuOmUsers = opuOmUserMapper.listOpuOmUser(query);

        for (int i = 0; i < opuOmUsers.size(); i++) {
            OpuOmUser opuOmUser = opuOmUsers.get(i);
            if (isNeedFilter) {//有过滤启动
                if (!checkFilterUser(filterUsers, opuOmUser.getUserId())) continue;//不是过滤用户需要跳过
            }
            // A user may belong to several organisations. Only the first membership inside this
            // organisation creates a node, since later ones find the userId already listed and
            // skip the path building too.
            List<OpuOmUserOrg> userOrgsByUser = opuOmUserOrgMapper.getUserOrgsByUserId(opuOmUser.getUserId());
            for (OpuOmUserOrg oouo : userOrgsByUser) {
                String orgId = oouo.getOrgId();
                // Membership counts when the organisation is the input one or its orgSeq contains
                // the input id. getOrg must return a row here, because its sequence is read
                // directly.
                if (!id.equals(orgId) && !opuOmOrgMapper.getOrg(orgId).getOrgSeq().contains(id)) continue;//用户所在组织不在输入组织内，跳过
                if (checkListHasNode(list, oouo.getUserId())) continue;//该用户节点已存在，跳过创建
                BpmAssigneeOrgEntity userNode = createTreeNode(opuOmUser, orgId, false);
                list.add(userNode);

                if (!id.equals(orgId)) {//用户所在组织不是输入组织(而是其下级组织)，需要补齐到输入组织的组织节点层级
                    OpuOmOrg org = opuOmOrgMapper.getOrg(orgId);
                    String orgSeq = org.getOrgSeq();
                    // Takes the part of the dotted sequence between the input id and the user's
                    // organisation. For example, input "A" and orgSeq ".A.B.C." for organisation
                    // "C" give ".B.", so B is an organisation between them.
                    String str = orgSeq.substring(orgSeq.indexOf(id) + id.length(), orgSeq.indexOf(org.getOrgId()));//输入组织到用户所在组织需间隔的组织
                    if (!checkListHasNode(list, org.getOrgId())) {//该用户父组织节点已存在，跳过创建
                        BpmAssigneeOrgEntity orgNode;
                        // Tested against the gap string: in the example, C's parent B lies in
                        // ".B.", so C hangs under B. Had C been a direct child of A, the gap would
                        // be "." and C would hang under A.
                        if (str.contains(org.getParentOrgId())) {//用户所在组织的父组织是间隔组织
                            orgNode = createTreeNode(org, org.getParentOrgId(), true);
                        } else {//用户所在组织直接挂在输入组织下
                            orgNode = createTreeNode(org, id, true);
                        }
                        list.add(orgNode);
                    }
                    if (StringUtils.isNotBlank(str)) {//间隔父组织不为空，则需要补齐间隔父组织的节点
                        // Splitting ".B." gives an empty part and "B". Empty parts are skipped,
                        // and B's parent A is not in the gap, so B hangs directly under A.
                        String[] arr = str.split("\\.");
                        for (int j = 0; j < arr.length; j++) {
                            if (StringUtils.isNotBlank(arr[j])) {
                                if (!checkListHasNode(list, arr[j])) {//该间隔组织节点已存在，跳过创建
                                    org = opuOmOrgMapper.getOrg(arr[j]);
                                    BpmAssigneeOrgEntity orgNode;
                                    if (str.contains(org.getParentOrgId())) {//该间隔组织的父组织也是间隔组织
                                        orgNode = createTreeNode(org, org.getParentOrgId(), true);
                                    } else {//该间隔组织直接挂在输入组织下
                                        orgNode = createTreeNode(org, id, true);
                                    }
                                    list.add(orgNode);
                                }
                            }
                        }
                    }
                }
                //直接或多级父组织都需要创建,用户必属于输入组织内，所以必定创建到输入组织这层级
                if (!checkListHasNode(list, id)) {//输入组织节点已存在，跳过创建
                    // Finally the input organisation itself is added once, under orgRoot, which
                    // completes the path from root to user.
                    OpuOmOrg org = opuOmOrgMapper.getOrg(id);
                    BpmAssigneeOrgEntity orgNode = createTreeNode(org, "orgRoot", true);
                    list.add(orgNode);
                }
            }
        }
    }

    /**
     * 岗位人员级联查找(用户),满足keyword的
     *
     * @param list         数据结果集
     * @param pos          岗位
     * @param keyword      关键词
     * @param isNeedFilter 是否需要过滤人员
     * @param filterUsers  需要过滤的人员
     * @throws Exception
     */
    private void posUserReverseRecursion(List list, OpuOmPos pos, String keyword, Boolean isNeedFilter, List<OpuOmUser> filterUsers) throws Exception {
        // Keyword is non-blank here because the caller checks it. search records whether any user
        // was added, so a position whose users all fail the tests leaves no node.
        boolean search = false;
        String id = pos.getPosId();
        List<OpuOmUser> opuOmUsers = opuOmUserPosMapper.getUsersByPosId(id);
        for (int i = 0; i < opuOmUsers.size(); i++) {
            OpuOmUser opuOmUser = opuOmUsers.get(i);
            if (isNeedFilter) {//有过滤启动
                if (checkFilterUser(filterUsers, opuOmUser.getUserId())) {
                    if (opuOmUser.getUserName().contains(keyword)) {
                        BpmAssigneeOrgEntity treeNode = createTreeNode(opuOmUser, id, false);
                        list.add(treeNode);
                        search = true;
                    }
                }
            } else {
                if (opuOmUser.getUserName().contains(keyword)) {
                    BpmAssigneeOrgEntity treeNode = createTreeNode(opuOmUser, id, false);
                    list.add(treeNode);
                    search = true;
                }
            }
        }
        // The position node goes under posRoot and is added at most once, after its users.
        if (!checkListHasNode(list, id) && search) {//父岗位节点不存在并且岗位下满足关键字的人员存在
            BpmAssigneeOrgEntity posEntity = createTreeNode(pos, "posRoot", true);
            list.add(posEntity);
        }
    }

    /**
     * 角色人员级联查找(用户),满足keyword的
     *
     * @param list         数据结果集
     * @param tag          角色
     * @param keyword      关键词
     * @param isNeedFilter 是否需要过滤人员
     * @param filterUsers  需要过滤的人员
     * @throws Exception
     */
    private void roleUserReverseRecursion(List list, OpuOmTag tag, String keyword, Boolean isNeedFilter, List<OpuOmUser> filterUsers) throws Exception {
        // Same pattern as the position search, but members come from the role's cascade query.
        boolean search = false;
        String id = tag.getTagId();
        OpuOmTagUser query = new OpuOmTagUser();
        query.setTagId(id);
        List<OpuOmTagUser> opuOmTagUsers = opuOmTagUserMapper.listOpuOmTagUserCascade(query);
        for (int i = 0; i < opuOmTagUsers.size(); i++) {
            OpuOmTagUser opuOmTagUser = opuOmTagUsers.get(i);
            if (isNeedFilter) {//有过滤启动
                if (checkFilterUser(filterUsers, opuOmTagUser.getUserId())) {
                    if (opuOmTagUser.getUserName().contains(keyword)) {
                        BpmAssigneeOrgEntity treeNode = createTreeNode(opuOmTagUser, id, false);
                        list.add(treeNode);
                        search = true;
                    }
                }
            } else {
                if (opuOmTagUser.getUserName().contains(keyword)) {
                    BpmAssigneeOrgEntity treeNode = createTreeNode(opuOmTagUser, id, false);
                    list.add(treeNode);
                    search = true;
                }
            }
        }
        // A role with matching members is added under its organisation, and that organisation
        // under orgRoot, each only if its id is not yet present.
        if (!checkListHasNode(list, id) && search) {//父角色节点不存在并且角色下满足关键字的人员存在
            String orgId = tag.getOrgId();
            boolean hasTagNode = checkListHasNode(list, id);
            if (!hasTagNode) {
                BpmAssigneeOrgEntity roleEntity = createTreeNode(tag, orgId, true);
                list.add(roleEntity);
            }
            boolean hasOrgNode = checkListHasNode(list, orgId);
            if (!hasOrgNode) {
                OpuOmOrg org = opuOmOrgMapper.getOrg(orgId);
                BpmAssigneeOrgEntity orgEntity = createTreeNode(org, "orgRoot", true);
                list.add(orgEntity);
            }
        }
    }

    /**
     * 校验list集合是否已有该id的节点了
     *
     * @param list 节点集合
     * @param id   节点id
     */
    private boolean checkListHasNode(List<BpmAssigneeOrgEntity> list, String id) {
        // Linear scan by id across nodes of every kind, so organisation, position, role and user
        // ids share one namespace here. Each check costs the size of the list.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) return true;
        }
        return false;
    }

    /**
     * 是否为被过滤的人员
     *
     * @param list   需要过滤的人员
     * @param userId 人员id
     */
    private boolean checkFilterUser(List<OpuOmUser> list, String userId) {
        // Linear search by userId; a true result means the user is on the allow-list.
        for (OpuOmUser oou : list) {
            if (oou.getUserId().equals(userId)) return true;
        }
        return false;
    }

    /**
     * 过滤已存在上下级关系的机构id，只保留层次最高的机构id
     */
    private List<OpuOmOrg> filterOrgId(List<OpuOmOrg> list) {
        // For each pair of different organisations, i is dropped when its orgSeq contains j's id,
        // meaning j lies above it. For example, A with ".A." and B with ".A.B." leave only A. The
        // remaining order is kept.
        List<OpuOmOrg> result = new ArrayList<>();
        List<Integer> index = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            OpuOmOrg opuOmOrgI = list.get(i);
            for (int j = 0; j < list.size(); j++) {
                OpuOmOrg opuOmOrgJ = list.get(j);
                if (!opuOmOrgI.getOrgId().equals(opuOmOrgJ.getOrgId())) {//不是相同的机构
                    if (opuOmOrgI.getOrgSeq().contains(opuOmOrgJ.getOrgId())) {//j是i的上级
                        // An index can be added more than once, which is harmless because only
                        // membership is tested below.
                        index.add(i);
                    }
                }
            }
        }

        for (int k = 0; k < list.size(); k++) {
            // Two entries with the same organisation id never exclude each other, so duplicates
            // both survive.
            if (!index.contains(k)) result.add(list.get(k));
        }
        return result;
    }
}
