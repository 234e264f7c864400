/*
 * Persists and reads smart-form business data, and keeps each form's physical table, its metadata
 * columns and its element tree in step. The read, delete and mobile-save calls look up the form by
 * form code and detect the database type from the datasource URL. They then confirm the form's
 * physical table exists and resolve its primary key from the metadata columns before calling the
 * generic table mapper. The form design calls flatten the nested element tree parent-first, assign
 * UUIDs to elements marked with the NEW_ELEMENT_ prefix, and derive a column definition for each
 * element from its dbColumnName and required values. That definition drives, in order, the
 * physical column DDL, the metadata column row and the element, form-link and element-value rows.
 * Elements dropped from a submitted form are removed in roughly the reverse order.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.ixderio.agcloud.bpm.common.domain.ActStoElement;
import com.ixderio.agcloud.bpm.common.domain.ActStoElementValue;
import com.ixderio.agcloud.bpm.common.domain.ActStoForm;
import com.ixderio.agcloud.bpm.common.domain.ActStoFormElement;
import com.ixderio.agcloud.bpm.common.domain.ActStoFormField;
import com.ixderio.agcloud.bpm.common.domain.ActStoFormTable;
import com.ixderio.agcloud.bpm.common.domain.ActStoWidgetKey;
import com.ixderio.agcloud.bpm.common.domain.vo.BpmMobileFormData;
import com.ixderio.agcloud.bpm.common.mapper.ActStoColumnMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoElementMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoElementValueMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoFormElementMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoFormMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoSmartFormOperaMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoWidgetKeyMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoSmartFormService;
import com.ixderio.agcloud.bpm.common.utils.TableColumnConvert;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.result.ContentResultForm;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.meta.domain.MetaDbColumn;
import com.ixderio.agcloud.meta.domain.MetaDbConn;
import com.ixderio.agcloud.meta.domain.MetaDbTable;
import com.ixderio.agcloud.meta.mapper.MetaDbColumnMapper;
import com.ixderio.agcloud.meta.mapper.MetaDbConnMapper;
import com.ixderio.agcloud.meta.mapper.MetaDbTableMapper;
import com.ixderio.agcloud.meta.sc.db.service.MetaDbTableService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ActStoSmartFormServiceImpl implements ActStoSmartFormService {
    /**
     * Used only by createOnePhysicalTable, to warn when the form supplies no primary-key field.
     */
    private static Logger logger = LoggerFactory.getLogger(ActStoSmartFormServiceImpl.class);

    /**
     * The datasource URL is the only input to TableColumnConvert.getDataType. Its result is
     * compared with "mysql" and "oracle" below, and a blank result makes the data methods stop
     * early.
     */
    @Value("${spring.datasource.url}")
    private String jdbcUrl;
    /**
     * Holds the datasource username. Upper-cased, it is passed as the schema argument to metadata
     * column lookups and set as the table schema during sync. Together with the URL and password
     * it identifies the metadata connection record.
     */
    @Value("${spring.datasource.username}")
    private String dbName;
    /**
     * Used only to match the metadata connection record in getMetaDbTableByFormCode and
     * syncMetaTableAndColumnsByTableName.
     */
    @Value("${spring.datasource.password}")
    private String jdbcPwd;

    /**
     * actStoSmartFormOperaMapper receives every call that addresses a form's business table by
     * name. The other mappers work on the form, element, element value, widget key, column mapping
     * and metadata records.
     */
    @Autowired
    private ActStoSmartFormOperaMapper actStoSmartFormOperaMapper;
    @Autowired
    private ActStoFormMapper actStoFormMapper;
    @Autowired
    private ActStoElementMapper actStoElementMapper;
    @Autowired
    private ActStoFormElementMapper actStoFormElementMapper;
    @Autowired
    private ActStoElementValueMapper actStoElementValueMapper;
    @Autowired
    private MetaDbColumnMapper metaDbColumnMapper;
    @Autowired
    private MetaDbConnMapper metaDbConnMapper;
    @Autowired
    private MetaDbTableService metaDbTableService;
    @Autowired
    private MetaDbTableMapper metaDbTableMapper;
    @Autowired
    private ActStoWidgetKeyMapper actStoWidgetKeyMapper;
    @Autowired
    private ActStoColumnMapper actStoColumnMapper;


    /**
     * 根据formCode查询 表单历史数据
     * @param formCode
     * @return
     */
    @Override
    public List<Map<String,Object>> listFormHistoryDatas(String formCode, String orgId, String userId){
        // Returns null when the form is unknown, has no table name, the database type cannot be
        // detected, or the table existence count is not exactly 1. An existing table with no rows
        // yields an empty list instead.
        ActStoForm actStoForm = actStoFormMapper.getActStoFormByFormCode(formCode);
        String tableName = actStoForm != null ? actStoForm.getMetaDbTableName() : null;
        if(actStoForm != null && StringUtils.isNotBlank(tableName)){
            String dataDbType = TableColumnConvert.getDataType(jdbcUrl);  //数据库类型
            if(StringUtils.isNotBlank(dataDbType)){
                int count = actStoSmartFormOperaMapper.isTableExist(dataDbType,actStoForm.getMetaDbTableName());
                if(count == 1){

                    //先取元数据判断是否有CREATE_TIME这个字段，没有这个字段就不按创建时间降序
                    List<MetaDbColumn> columns = metaDbColumnMapper.listMetaDbColumnByTableName(dbName.toUpperCase(),tableName);
                    // Columns with a blank name are skipped, and the scan stops at the first
                    // case-insensitive CREATE_TIME match; a null or empty column list leaves the
                    // flag false.
                    boolean isOrderByCreateTime = false;
                    if(columns != null && columns.size() > 0){
                        for(MetaDbColumn column : columns){
                            if(StringUtils.isNotBlank(column.getColumnName()) && column.getColumnName().equalsIgnoreCase("CREATE_TIME")){
                                isOrderByCreateTime = true;
                                break;
                            }
                        }
                    }

                    List<Map<String,Object>> datas = actStoSmartFormOperaMapper.listFormHistoryDatas(tableName,orgId,userId,isOrderByCreateTime);
                    List<Map<String,Object>> realDatas = new ArrayList<Map<String,Object>>();
                    if(datas != null && datas.size() > 0){
                        for(Map<String,Object> data : datas){
                            // Each row's keys are rewritten through
                            // TableColumnConvert.convertFieldToLower into a fresh map. If two keys
                            // convert to the same name, the one met later in the row's iteration
                            // order wins.
                            Map<String,Object> realData = new HashMap<String,Object>();
                            Set<Map.Entry<String,Object>> entrySet = data.entrySet();
                            for(Map.Entry<String,Object> entry : entrySet){
                                String key = TableColumnConvert.convertFieldToLower(entry.getKey());
                                realData.put(key,entry.getValue());
                            }
                            realDatas.add(realData);
                        }
                    }
                    return realDatas;

                }

            }
        }
        return null;
    }

    /**
     * 根据formCode和业务主键值 查询表单数据
     * @param formCode
     * @param bizId
     * @return
     */
    @Override
    public Map<String,Object> getFormDataByFormCodeAndBizId(String formCode, String bizId){
        // Uses the same guard chain as listFormHistoryDatas plus one step: the key column comes
        // from getTablePkColumn, and a blank key name returns null without querying.
        ActStoForm actStoForm = actStoFormMapper.getActStoFormByFormCode(formCode);
        if(actStoForm != null && StringUtils.isNotBlank(actStoForm.getMetaDbTableName())){
            String dataDbType = TableColumnConvert.getDataType(jdbcUrl);  //数据库类型
            if(StringUtils.isNotBlank(dataDbType)){
                String tableName = actStoForm.getMetaDbTableName();
                int count = actStoSmartFormOperaMapper.isTableExist(dataDbType,tableName);
                if(count == 1){
                    String pkColumnName = getTablePkColumn(dbName,tableName);
                    if(StringUtils.isNotBlank(pkColumnName)){
                        // bizId is matched against the upper-cased primary-key column. A missing
                        // row gives null; a found row has its keys converted just as in the
                        // history list.
                        Map<String,Object> data = actStoSmartFormOperaMapper.getFormDataByBizId(tableName,pkColumnName,bizId);
                        if(data != null){
                            Map<String,Object> realData = new HashMap<String,Object>();
                            Set<Map.Entry<String,Object>> entrySet = data.entrySet();
                            for(Map.Entry<String,Object> entry : entrySet){
                                String key = TableColumnConvert.convertFieldToLower(entry.getKey());
                                realData.put(key,entry.getValue());
                            }
                            return realData;
                        }else{
                            return null;
                        }
                    }
                    return null;
                }
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * 根据formCode和业务主键删除数据
     * @param formCode
     * @param bizId
     */
    @Override
    public ResultForm deleteFormDataByFormCodeAndBizId(String formCode, String bizId){
        // Unlike the read methods, each failed guard returns a failure ResultForm with its own
        // message. The checks run in order: form and table name, database type, table existence
        // (exactly one match), then the primary-key column.
        ActStoForm actStoForm = actStoFormMapper.getActStoFormByFormCode(formCode);
        if(actStoForm != null && StringUtils.isNotBlank(actStoForm.getMetaDbTableName())){
            String dataDbType = TableColumnConvert.getDataType(jdbcUrl);  //数据库类型
            if(StringUtils.isNotBlank(dataDbType)){
                String tableName = actStoForm.getMetaDbTableName();
                int count = actStoSmartFormOperaMapper.isTableExist(dataDbType,tableName);
                if(count == 1){
                    String pkColumnName = getTablePkColumn(dbName,tableName);
                    if(StringUtils.isNotBlank(pkColumnName)){
                        // The mapper's result is not inspected, so a bizId that matches no row
                        // still returns success.
                        actStoSmartFormOperaMapper.deleteFormDataByBizId(tableName,pkColumnName,bizId);
                        return new ResultForm(true);
                    }else{
                        return new ResultForm(false,"未能找到业务表主键字段，请检查元数据完整性！");
                    }
                }else{
                    return new ResultForm(false,"对应的数据物理表不存在！");
                }
            }else{
                return new ResultForm(false,"无法判断数据库类型！");
            }
        }
        return new ResultForm(false, "无法找到formCoce为：" + formCode + " 对应数据!");
    }


    /**
     * 移动端实现保存表单数据
     *
     * @return
     */
    @Override
    public ResultForm saveMobileFormData(BpmMobileFormData bpmMobileFormData){
        // Form code, isNew and userId must each be non-blank, checked in that order; each failure
        // returns a ContentResultForm with success false and empty content.
        if(bpmMobileFormData != null){
            String formCode = bpmMobileFormData.getFormCode();  //表单编号
            // isNew "1" means insert and any other value is treated as an edit, but only "0"
            // triggers the required-id check further down.
            String isNew = bpmMobileFormData.getIsNew();  //是否新增表单
            String userId = bpmMobileFormData.getUserId();  //userId
            if(StringUtils.isBlank(formCode)){
                return new ContentResultForm(false,"","参数表单编号为空!");
            }
            if(StringUtils.isBlank(isNew)){
                return new ContentResultForm(false,"","是否新增编辑参数为空!");
            }
            if(StringUtils.isBlank(userId)){
                return new ContentResultForm(false,"","无法获取当前用户!");
            }

            ActStoForm actStoForm = actStoFormMapper.getActStoFormByFormCode(formCode);
            if(actStoForm != null){
                if(StringUtils.isNotBlank(actStoForm.getMetaDbTableName())){
                    String dataDbType = TableColumnConvert.getDataType(jdbcUrl);  //数据库类型
                    if(StringUtils.isNotBlank(dataDbType)){
                        String tableName = actStoForm.getMetaDbTableName();
                        int count = actStoSmartFormOperaMapper.isTableExist(dataDbType,tableName);
                        if(count == 1){
                            // values must be a JSON object string mapping field names to values,
                            // for example {"id":"","name":"a"}. Its entries are copied into a
                            // mutable map so that audit fields can be added.
                            String values = bpmMobileFormData.getValues();
                            if(StringUtils.isNotBlank(values)){
                                JSONObject jsonValues = JSONObject.parseObject(values);
                                if(jsonValues != null){
                                    Map<String,Object> formDatas = new HashMap<String,Object>();
                                    Set<Map.Entry<String,Object>> entrySet = jsonValues.entrySet();
                                    for(Map.Entry<String,Object> entry : entrySet){
                                        System.out.println(entry.getKey() + "===" + entry.getValue());
                                        formDatas.put(entry.getKey(),entry.getValue());
                                    }
                                    // timeFunc is the SQL function name for the detected database
                                    // type, and it is put into the map as the audit time value.
                                    // For any type other than mysql or oracle it stays empty.
                                    String timeFunc = "";
                                    if(dataDbType.equals("mysql")){
                                        timeFunc = "NOW()";
                                    }else if(dataDbType.equals("oracle")){
                                        timeFunc = "SYSDATE";
                                    }
                                    // New records get CREATER and CREATE_TIME, edits get MODIFIER
                                    // and MODIFY_TIME. These keys survive only if the table's
                                    // metadata lists columns with those names, because the filter
                                    // below keeps matching keys only.
                                    if(isNew.equals("1")){
                                        formDatas.put("CREATER",userId);
                                        formDatas.put("CREATE_TIME",timeFunc);
                                    }else{
                                        formDatas.put("MODIFIER",userId);
                                        formDatas.put("MODIFY_TIME",timeFunc);
                                    }

                                    //取元数据 留下物理表有的字段数据和对应值
                                    List<MetaDbColumn> columns = metaDbColumnMapper.listMetaDbColumnByTableName(dbName.toUpperCase(),tableName);
                                    // A null or empty metadata column list returns an error before
                                    // anything is written.
                                    if(columns != null && columns.size() > 0){
                                        String pkColumnName = "";
                                        String bizId = "";
                                        Map<String,Object> realFormDatas = new HashMap<String,Object>();
                                        // Every metadata column is compared with every submitted
                                        // key. The key "id" binds only to a column flagged primary
                                        // ("1"): an insert replaces its value with a new UUID,
                                        // while an edit keeps the submitted value as bizId. Any
                                        // other key is kept when it equals a column name ignoring
                                        // case, and it is stored under the upper-cased column
                                        // name. Example: an insert with keys id and name over
                                        // columns ID (primary) and NAME gives {ID: new UUID, NAME:
                                        // "a"}, and an unmatched key such as extra is dropped.
                                        for(MetaDbColumn column : columns){
                                            for(Map.Entry<String,Object> entry : formDatas.entrySet()){
                                                if(StringUtils.isNotBlank(column.getColumnName()) && StringUtils.isNotBlank(entry.getKey())){
                                                    if("id".equals(entry.getKey())){
                                                        if(StringUtils.isNotBlank(column.getIsPrimary()) && column.getIsPrimary().equals("1")){
                                                            pkColumnName = column.getColumnName().toUpperCase();
                                                            if(isNew.equals("1")){
                                                                bizId = UUID.randomUUID().toString();
                                                                entry.setValue(bizId);
                                                            }else{
                                                                // The cast requires the submitted id to be a JSON
                                                                // string; a numeric id raises ClassCastException
                                                                // here.
                                                                bizId = (String)entry.getValue();
                                                            }
                                                            realFormDatas.put(column.getColumnName().toUpperCase(),entry.getValue());
                                                        }
                                                    }else{
                                                        if(entry.getKey().toUpperCase().equals(column.getColumnName().toUpperCase())){
                                                            realFormDatas.put(column.getColumnName().toUpperCase(),entry.getValue());
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // pkColumnName is set only inside the "id" branch, so a
                                        // blank value means either no primary column in the
                                        // metadata or no "id" key in the submission; both stop the
                                        // save.
                                        if(StringUtils.isBlank(pkColumnName)){
                                            return new ContentResultForm(false,"","未找能找到表主键字段！");
                                        }
                                        if(isNew.equals("0") && StringUtils.isBlank(bizId)){
                                            return new ContentResultForm(false,"","操作对象数据id为空!");
                                        }

                                        // On success the content is bizId: the generated UUID for
                                        // an insert, or the submitted id for an edit.
                                        if(realFormDatas != null && realFormDatas.size() > 0){
                                            if(isNew.equals("1")){
                                                actStoSmartFormOperaMapper.insertTableData(tableName,realFormDatas);
                                            }else{
                                                actStoSmartFormOperaMapper.updateTableData(tableName,pkColumnName,bizId,realFormDatas);
                                            }
                                            return new ContentResultForm(true,bizId);
                                        }

                                    }else{
                                        return new ContentResultForm(false,"","元数据没有相关字段记录！");
                                    }


                                }else{
                                    return new ContentResultForm(false,"","表单数据为空！");
                                }
                            }else{
                                return new ContentResultForm(false,"","表单数为空！");
                            }
                        }else{
                            return new ContentResultForm(false,"","业务表不存在！");
                        }
                    }else{
                        return new ContentResultForm(false,"","无法获取数据库类型!");
                    }
                }else{
                    return new ContentResultForm(false,"","业务表不存在!");
                }
            }else{
                return new ContentResultForm(false,"","表单编号对应数据不存在!");
            }
        }
        return new ContentResultForm(true);
    }

    /**
     * Returns the first metadata column flagged isPrimary "1", upper-cased, or an empty string
     * when there is none, which callers treat as blank. With a composite key only the first listed
     * column is used.
     */
    private String getTablePkColumn(String dbName,String tableName){
        String pkColumnName = "";
        List<MetaDbColumn> columns = metaDbColumnMapper.listMetaDbColumnByTableName(dbName.toUpperCase(),tableName);
        if(columns != null && columns.size() > 0){
            for(MetaDbColumn column : columns){
                if(StringUtils.isNotBlank(column.getIsPrimary())){
                    if(column.getIsPrimary().equals("1")){
                        //主键字段
                        pkColumnName = column.getColumnName().toUpperCase();
                        break;
                    }
                }
            }
        }
        return pkColumnName;
    }

    @Override
    public boolean insertActStoFormCascade(ActStoForm actStoForm) throws Exception {
        // The incoming form object is mutated: it gets a fresh UUID form id and an upper-cased
        // form code, and that same code is used to find the metadata table.
        actStoForm.setFormId(UUID.randomUUID().toString());
        actStoForm.setFormCode(actStoForm.getFormCode().toUpperCase());
        // Precondition: a metadata table named by the upper-cased form code must already exist
        // under the connection that matches this datasource; otherwise metaDbTableDb is null.
        MetaDbTable metaDbTableDb = getMetaDbTableByFormCode(actStoForm.getFormCode());
        String metaDbTableId = metaDbTableDb.getTableId();

        // The org and creator come from SecurityContext. The fixed flags mark the form as built on
        // a metadata table with an auto-built table, version 1, unlocked and not deleted.
        // isInnerForm defaults to "0" only when it is empty.
        actStoForm.setFormOrgId(SecurityContext.getCurrentOrgId());
        actStoForm.setMetaDbTableId(metaDbTableId);
        actStoForm.setIsAutoBuildForm("0");
        actStoForm.setIsMetaDbTable("1");
        actStoForm.setIsAutoBuildTable("1");
        actStoForm.setFormVersion(new Long(1));
        actStoForm.setIsDeleted("0");
        actStoForm.setCreater(SecurityContext.getCurrentUserId());
        actStoForm.setCreateTime(new Date());
        if(StringUtils.isEmpty(actStoForm.getIsInnerForm())) {
            actStoForm.setIsInnerForm("0");
        }
        actStoForm.setIsLock("0");

        // The form row is written before its elements, whose form-link rows carry this formId.
        actStoFormMapper.insertActStoForm(actStoForm);

        List<ActStoElement> actStoElementList = actStoForm.getListActStoElement();
        // Elements are flattened parent-first. Each top-level element always gets a new UUID, its
        // descendants only when their id carries the NEW_ELEMENT_ prefix, and children take their
        // parent's id after it is reassigned. The order matters because getEleSeq and getSortNo
        // read the parent's stored row, so a parent must be inserted before its children.
        List<ActStoElement> allEleNodes = new ArrayList<ActStoElement>();
        if (actStoElementList != null && actStoElementList.size() > 0) {
            for (ActStoElement pNode : actStoElementList) {
                pNode.setElementId(UUID.randomUUID().toString());
                allEleNodes.add(pNode);
                getUpdateChildNodes(pNode,allEleNodes);
            }
        }
        if (allEleNodes != null && allEleNodes.size() > 0) {
            for (ActStoElement eleNode : allEleNodes) {
                // metaDbColumnId is null here, so insertActStoElementCascade binds each
                // non-tabpage element to an existing metadata column found by its upper-cased
                // element code, if there is one.
                insertActStoElementCascade(actStoForm.getFormId(), actStoForm.getMetaDbTableId(), null, eleNode);
            }
        }
        return true;
    }

    /**
     * Appends every descendant of pnode to allEleNodes depth-first, parent before child. newEleId
     * keeps the id as received, so later code can still spot new elements by the NEW_ELEMENT_
     * prefix after the UUID replaces it. Each child's parentElementId is set to the parent's
     * current id, which is already the new UUID when the parent was reassigned first.
     * getChildElements must return a non-null list, even for an element without children.
     */
    public void getUpdateChildNodes(ActStoElement pnode, List<ActStoElement> allEleNodes) {
        if(pnode != null && !pnode.getChildElements().isEmpty()){
            List<ActStoElement> childNodes = pnode.getChildElements();
            for(ActStoElement childNode : childNodes){
                if(StringUtils.isNotBlank(childNode.getElementId()) && childNode.getElementId().startsWith("NEW_ELEMENT_")){
                    childNode.setNewEleId(childNode.getElementId());  //保存新元素原id值
                    childNode.setElementId(UUID.randomUUID().toString());
                }else{
                    childNode.setNewEleId(childNode.getElementId());  //保存旧元素原id值
                }
                childNode.setParentElementId(pnode.getElementId());
                allEleNodes.add(childNode);
                getUpdateChildNodes(childNode,allEleNodes);
            }
        }
    }

    @Override
    public boolean updateActStoFormCascade(ActStoForm actStoForm) throws Exception {

        actStoForm.setFormCode(actStoForm.getFormCode().toUpperCase());
        actStoFormMapper.updateActStoForm(actStoForm);
        // Every element currently linked to the form is loaded into mapStoFormElementToDelete,
        // keyed by element id. Elements still present in the submission are removed from the map
        // as they are processed, and whatever remains at the end is deleted.
        List<ActStoFormElement> actStoFormElementListDb =
                actStoFormElementMapper.listActStoFormRelElements(actStoForm.getFormId());
        Map<String,ActStoFormElement> mapStoFormElementToDelete = new HashMap<String,ActStoFormElement>();
        if(actStoFormElementListDb != null && actStoFormElementListDb.size() > 0){
            for(ActStoFormElement actStoFormElement : actStoFormElementListDb){
               mapStoFormElementToDelete.put(actStoFormElement.getElementId(),actStoFormElement);
            }
        }
        List<ActStoElement> actStoElementListRank1 = actStoForm.getListActStoElement();
        List<ActStoElement> allEleNodes = new ArrayList<ActStoElement>();
        if (actStoElementListRank1 != null && actStoElementListRank1.size() > 0){
            // Top-level elements get the same treatment that getUpdateChildNodes gives children.
            // New ones keep their marker in newEleId and get a UUID, existing ones keep their id,
            // and newEleId is set on every node so the isNewElement test below can read it.
            for (ActStoElement element : actStoElementListRank1){
                if(StringUtils.isNotBlank(element.getElementId()) && element.getElementId().startsWith("NEW_ELEMENT_")){
                    element.setNewEleId(element.getElementId());  //保存新元素原先id值
                    element.setElementId(UUID.randomUUID().toString());
                }else{
                    element.setNewEleId(element.getElementId());  //保存旧元素原先id值
                }

                allEleNodes.add(element);
                getUpdateChildNodes(element,allEleNodes);
            }
        }
        if (allEleNodes != null && allEleNodes.size() > 0) {
            for (ActStoElement actStoElement : allEleNodes) {
                // Each element is stamped with the current org before its sort numbers are
                // computed, because getSortNo and getGroupSortNo query by element org.
                String orgId = SecurityContext.getCurrentOrgId();
                actStoElement.setElementOrgId(orgId);
                // New versus existing is decided from newEleId, the id as submitted, because
                // elementId has already been replaced by a UUID for new elements.
                boolean isNewElement = actStoElement.getNewEleId().startsWith("NEW_ELEMENT_");
                try{
                    if(isNewElement){
                        //元素属性值暂存在actStoElement对象的listActStoElementValue中
                        if(StringUtils.isNotBlank(actStoElement.getVisionCode()) &&
                          !actStoElement.getVisionCode().equals("tabpage")){
                            // Order matters: physical column first, then the metadata column, then
                            // the element rows linked to that metadata column id. Without a
                            // "dbColumnName" value getActStoFormField returns null and no column
                            // is added.
                            addPhysicalTableColumn(actStoForm.getFormCode(), actStoElement);
                            // The metadata table is looked up again for each new column element,
                            // with the same precondition as in insertActStoFormCascade.
                            MetaDbTable metaDbTableDb = getMetaDbTableByFormCode(actStoForm.getFormCode());
                            String metaDbTableId = metaDbTableDb.getTableId();
                            String metaDbColumnId = addMetaTableColumn(actStoForm.getFormCode(), metaDbTableId, actStoElement);
                            insertActStoElementCascade(actStoForm.getFormId(),metaDbTableId, metaDbColumnId, actStoElement);
                        }else{
                            //tabpage相关元素不产生列
                            actStoElement.setIsMetaDbColumn("0");
                            // Passing null ids makes insertActStoElementCascade skip the
                            // metadata-column lookup. Tabpage elements and elements with a blank
                            // visionCode both land here, and both get their elementCode replaced
                            // by the visionCode, or "null" when it is blank.
                            insertActStoElementCascade(actStoForm.getFormId(),null, null, actStoElement);
                        }

                    }else{
                        //同步修改物理表列和元数据列相关属性、mapStoFormElementToDelete从其中删除该元素键值
                        String elementId = actStoElement.getElementId();
                        elementId = elementId.replace("NEW_ELEMENT_","");
                        actStoElement.setElementId(elementId);
                        // The stored element supplies the metadata table, column id and old column
                        // name, but only when it already has a column name.
                        // modifyPhysicalTableColumn needs the old name to detect a rename, and
                        // updateMetaTableColumn needs the column id to target the metadata row.
                        ActStoElement oldElement = actStoElementMapper.getActStoElementById(elementId);
                        if(oldElement != null){
                            if(StringUtils.isNotBlank(oldElement.getMetaDbColumnName())){
                                actStoElement.setMetaDbTableId(oldElement.getMetaDbTableId());
                                actStoElement.setMetaDbColumnId(oldElement.getMetaDbColumnId());
                                actStoElement.setMetaDbColumnName(oldElement.getMetaDbColumnName());
                            }
                        }
                        if(StringUtils.isNotBlank(actStoElement.getVisionCode()) &&
                           !actStoElement.getVisionCode().equals("tabpage")){
                            // The physical DDL runs before the metadata update, so
                            // modifyPhysicalTableColumn reads the metadata column as it was before
                            // this edit.
                            modifyPhysicalTableColumn(actStoForm.getFormCode(), actStoElement);

                            //tabpage不会产生列
                            updateMetaTableColumn(actStoForm.getFormCode(), actStoElement);
                        }

                        // Sequence and sort numbers are recomputed on every update, from the
                        // parent's stored row or the org-wide value, the same way as for inserts.
                        actStoElement.setElementSeq(getEleSeq(actStoElement));
                        actStoElement.setSortNo(getSortNo(actStoElement));
                        actStoElement.setGroupSortNo(getGroupSortNo(actStoElement));
                        actStoElementMapper.updateActStoElement(actStoElement);

                        //逐个更新elementValue
                        List<ActStoElementValue> actStoElementValueList = actStoElement.getListActStoElementValue();
                        if(actStoElementValueList != null && actStoElementValueList.size() > 0){
                            // Each existing value row is stamped with the current user and time,
                            // then updated individually.
                            for(ActStoElementValue actStoElementValue : actStoElementValueList){
                                actStoElementValue.setModifier(SecurityContext.getCurrentUserId());
                                actStoElementValue.setModifyTime(new Date());
                                actStoElementValueMapper.updateActStoElementValue(actStoElementValue);
                            }
                        }

                        // Removing the id here keeps this element out of the deletion pass below.
                        mapStoFormElementToDelete.remove(actStoElement.getElementId());

                    }
                }catch(Exception e){
                    // The exception is printed and rethrown unchanged, so processing stops at the
                    // first failing element and the caller receives the original exception.
                    e.printStackTrace();
                    throw e;
                }
            }
        }

        //逐个物理删除mapStoFormElementToDelete中剩下的元素
        if(mapStoFormElementToDelete != null && mapStoFormElementToDelete.size() > 0){
            // For each leftover element the order is: values, form link, element row, then, for
            // non-tabpage elements, the column mapping, the metadata column and the physical
            // column.
            Set<Map.Entry<String,ActStoFormElement>> entrySet = mapStoFormElementToDelete.entrySet();
            for(Map.Entry<String,ActStoFormElement> entry : entrySet){
                ActStoFormElement actStoFormElement = entry.getValue();
                //先删除元素值
                actStoElementValueMapper.deleteElementValueByElementId(actStoFormElement.getElementId());
                //删除表单元素关联
                actStoFormElementMapper.deleteFormEleByFormIdAndEleId(actStoForm.getFormId(),actStoFormElement.getElementId());
                //删除元素
                actStoElementMapper.deleteActStoElementByElementId(actStoFormElement.getElementId());
                //最后做删除物理表列
                if(!actStoFormElement.getElementCode().equals("tabpage")){
                    // The metadata column is read before its row is deleted, because its name is
                    // what the physical drop needs; with no metadata row the name is null and
                    // dropPhysicalTableColumn does nothing. Tabpages are recognised by element
                    // code, which insertActStoElementCascade sets to the visionCode for them.
                    MetaDbColumn metaColumn = metaDbColumnMapper.getMetaDbColumnById(actStoFormElement.getMetaDbColumnId());
                    actStoColumnMapper.deleteActStoColumnByMetaDbColumnId(actStoFormElement.getMetaDbColumnId());
                    metaDbColumnMapper.deleteMetaDbColumn(actStoFormElement.getMetaDbColumnId());
                    dropPhysicalTableColumn(actStoForm.getFormCode(),
                            metaColumn != null ? metaColumn.getColumnName() : null);
                }
            }
        }
        return true;
    }

    public MetaDbTable getMetaDbTableByFormCode(String formCode){
        // Finds the metadata connection whose stored info matches this datasource URL, username
        // and password, then the metadata table under it named by the upper-cased form code. The
        // first match is returned, and null comes back only when no connection matches.
        MetaDbConn metaDbConn = metaDbConnMapper.getMetaDbConnByConInfo(jdbcUrl, dbName, jdbcPwd);
        if (metaDbConn != null) {
            MetaDbTable metaDbTable = new MetaDbTable();
            metaDbTable.setTableName(formCode.toUpperCase());
            metaDbTable.setConnId(metaDbConn.getConnId());
            List<MetaDbTable> metaDbTableList = metaDbTableMapper.listMetaDbTable(metaDbTable);
            return metaDbTableList.get(0);
        }
        return null;
    }

    public void insertActStoElementCascade(String formId, String metaDbTableId, String metaDbColumnId, ActStoElement actStoElement) throws Exception {
        String orgId = SecurityContext.getCurrentOrgId();
        // Every element inserted here is flagged non-inner, active, unlocked and not deleted.
        // isMetaDbColumn reflects only whether a column id was passed in; a column found by the
        // lookup below does not change it.
        actStoElement.setIsInnerElement("0");
        if (StringUtils.isNotBlank(metaDbColumnId)) {
            actStoElement.setIsMetaDbColumn("1");
        } else {
            actStoElement.setIsMetaDbColumn("0");
        }
        actStoElement.setIsActive("1");
        actStoElement.setIsLock("0");
        actStoElement.setIsDeleted("0");
        actStoElement.setCreater(SecurityContext.getCurrentUserId());
        actStoElement.setCreateTime(new Date());
        // For a non-tabpage element without a given column id, the metadata column is looked up by
        // table id and upper-cased element code. For example, element code name inside the form's
        // table finds column NAME. When nothing is found, the element gets no metadata binding.
        if(StringUtils.isNotBlank(actStoElement.getVisionCode()) && !actStoElement.getVisionCode().equals("tabpage")){
            if (StringUtils.isBlank(metaDbColumnId)) {
                MetaDbColumn metaDbColumn = new MetaDbColumn();
                metaDbColumn.setTableId(metaDbTableId);
                metaDbColumn.setColumnName(actStoElement.getElementCode().toUpperCase());
                List<MetaDbColumn> metaDbColumnList = metaDbColumnMapper.listMetaDbColumn(metaDbColumn);
                if (metaDbColumnList != null && metaDbColumnList.size() > 0) {
                    metaDbColumnId = metaDbColumnList.get(0).getColumnId();
                }
            }
            if (StringUtils.isNotBlank(metaDbColumnId)) {
                actStoElement.setMetaDbTableId(metaDbTableId);
                actStoElement.setMetaDbColumnId(metaDbColumnId);
            }
        }else{
            //tabpage属性elementCode自定义下
            actStoElement.setElementCode(StringUtils.isNotBlank(actStoElement.getVisionCode())?actStoElement.getVisionCode():"null");
        }

        // isInnerElement was set to "0" at the top, so the element org here is always the current
        // org.
        if ("1".equals(actStoElement.getIsInnerElement())) {
            actStoElement.setElementOrgId("root");
        } else {
            actStoElement.setElementOrgId(orgId);
        }
        // Sequence and sort numbers depend on the parent's stored row, which is why parents come
        // earlier in the flattened list.
        actStoElement.setElementSeq(getEleSeq(actStoElement));
        actStoElement.setSortNo(getSortNo(actStoElement));
        actStoElement.setGroupSortNo(getGroupSortNo(actStoElement));
        // Rows are written in the order element, form link, then element values, each keyed by
        // elementId.
        actStoElementMapper.insertActStoElement(actStoElement);

        ActStoFormElement actStoFormElement = new ActStoFormElement();
        actStoFormElement.setFormElementId(UUID.randomUUID().toString());
        actStoFormElement.setFormId(formId);
        actStoFormElement.setElementId(actStoElement.getElementId());
        actStoFormElement.setCreater(SecurityContext.getCurrentUserId());
        actStoFormElement.setCreateTime(new Date());
        actStoFormElementMapper.insertActStoFormElement(actStoFormElement);

        List<ActStoElementValue> actStoElementValueList = actStoElement.getListActStoElementValue();
        batchInsertActStoElementValue(actStoElement.getElementId(), actStoElementValueList);
    }

    /**
     * Builds a dot-delimited path of ids from the root. A root element with id B gives ".B.", and
     * a child C of a stored parent with path ".B." gives ".B.C.". A parent id with no stored row
     * is treated as no parent.
     */
    private String getEleSeq(ActStoElement actStoElement) {
        String s = "." + actStoElement.getElementId() + ".";
        if (StringUtils.isNotBlank(actStoElement.getParentElementId())) {
            ActStoElement pele = actStoElementMapper.getActStoElementById(actStoElement.getParentElementId());
            if (pele != null) {
                s = pele.getElementSeq() + actStoElement.getElementId() + ".";
            }
        }
        return s;
    }

    /**
     * With a stored parent the result is the parent's sortNo plus one. With no parent, or a parent
     * not yet stored, it is the org-wide getMaxSortNo value plus one, and a null from either
     * source gives 1. Example: a parent sortNo of 3 gives 4; an org value of 7 gives 8.
     */
    private Long getSortNo(ActStoElement actStoElement) {
        Long sortNo = new Long(1);
        if (StringUtils.isNotBlank(actStoElement.getParentElementId())) {
            ActStoElement pele = actStoElementMapper.getActStoElementById(actStoElement.getParentElementId());
            if (pele != null) {
                sortNo = pele.getSortNo();
            } else {
                sortNo = actStoElementMapper.getMaxSortNo(actStoElement.getElementOrgId());
            }
        } else {
            sortNo = actStoElementMapper.getMaxSortNo(actStoElement.getElementOrgId());
        }
        if (sortNo == null) {
            sortNo = new Long(1);
        } else {
            sortNo += new Long(1);
        }
        return sortNo;
    }

    /**
     * Only a child of a stored parent gets a group number: getMaxGroupSortNo for the org and
     * parent plus one, so 2 gives 3. Every other case, including a null from the mapper, gives -1.
     */
    private Long getGroupSortNo(ActStoElement actStoElement) {
        Long groupSortNo = new Long(-1);
        if (StringUtils.isNotBlank(actStoElement.getParentElementId())) {
            ActStoElement pele = actStoElementMapper.getActStoElementById(actStoElement.getParentElementId());
            if (pele != null) {
                groupSortNo = actStoElementMapper.getMaxGroupSortNo(actStoElement.getElementOrgId(), actStoElement.getParentElementId());
            } else {
                groupSortNo = new Long(-1);
            }
        } else {
            groupSortNo = new Long(-1);
        }
        if (groupSortNo == null) {
            groupSortNo = new Long(-1);
        } else {
            groupSortNo += 1;
        }
        return groupSortNo;
    }

    /**
     * Mutates each value object, giving it a fresh UUID value id, the owning element id, unlocked
     * and active flags, a creator and a time, then inserts it individually. A null or empty list
     * does nothing.
     */
    public void batchInsertActStoElementValue(String elementId, List<ActStoElementValue> actStoElementValueList) {
        if (actStoElementValueList != null && actStoElementValueList.size() > 0) {
            for (ActStoElementValue actStoElementValue : actStoElementValueList) {
                actStoElementValue.setValueId(UUID.randomUUID().toString());
                actStoElementValue.setElementId(elementId);
                actStoElementValue.setIsLock("0");
                actStoElementValue.setIsActive("1");
                actStoElementValue.setCreater(SecurityContext.getCurrentUserId());
                actStoElementValue.setCreateTime(new Date());
                actStoElementValueMapper.insertActStoElementValue(actStoElementValue);
            }
        }
    }

    /**
     * 添加元数据表字段
     */
    public String addMetaTableColumn(String formCode, String metaDbTableId, ActStoElement element) throws Exception {
        // Builds the column from getActStoFormField and returns the new metadata column id. It
        // returns null when the element has no dbColumnName value, and insertActStoElementCascade
        // then falls back to looking up a column by element code.
        String dataDbType = TableColumnConvert.getDataType(jdbcUrl);  //数据库类型
        ActStoFormField field = getActStoFormField(dataDbType, formCode, element);
        if (field == null) {
            return null;
        }
        MetaDbColumn metaDbColumn = new MetaDbColumn();
        metaDbColumn.setColumnId(UUID.randomUUID().toString());
        metaDbColumn.setTableId(metaDbTableId);
        metaDbColumn.setIsDbColumn("1");
        metaDbColumn.setColumnName(field.getFieldName().toUpperCase());
        metaDbColumn.setColumnComment(field.getComment());
        metaDbColumn.setNotNull(field.getFieldIsNotNull() ? "1" : "0");
        // A missing default is stored as an empty string, whereas updateMetaTableColumn leaves the
        // default untouched.
        metaDbColumn.setDefaultValue(field.getFieldDefaultValue() == null ? "" : field.getFieldDefaultValue().toString());
        metaDbColumn.setIsRef("0");
        // The column is marked primary only for visionCode "id", matching the primary-key flag
        // that getActStoFormField sets.
        if(StringUtils.isNotBlank(element.getVisionCode()) && element.getVisionCode().equals("id")){
            metaDbColumn.setIsPrimary("1");
        }else{
            metaDbColumn.setIsPrimary("0");
        }
        metaDbColumn.setDbType(field.getFieldType());
        // dbSize is the field length taken from the widget's title limit, or 50 by default.
        metaDbColumn.setDbSize(new Long(field.getFieldLength()));
        metaDbColumn.setIsIndex("0");
        metaDbColumn.setCreater(SecurityContext.getCurrentUserId());
        metaDbColumn.setCreateTime(new Date());
        metaDbColumnMapper.insertMetaDbColumn(metaDbColumn);
        return metaDbColumn.getColumnId();
    }

    /**
     * 修改元数据表字段
     */
    public void updateMetaTableColumn(String formCode, ActStoElement element) throws Exception {
        // Targets the metadata row by the column id copied from the stored element, and does
        // nothing when the element has no dbColumnName value. It sets name, comment, nullability,
        // type, size, modifier and time, plus the default only when one exists.
        String dataDbType = TableColumnConvert.getDataType(jdbcUrl);  //数据库类型
        ActStoFormField field = getActStoFormField(dataDbType, formCode, element);
        if (field != null) {
            MetaDbColumn metaDbColumn = new MetaDbColumn();
            metaDbColumn.setColumnId(element.getMetaDbColumnId());
            metaDbColumn.setColumnName(field.getFieldName());
            metaDbColumn.setColumnComment(field.getComment());
            metaDbColumn.setNotNull(field.getFieldIsNotNull() ? "1" : "0");
            if (field.getFieldDefaultValue() != null) {
                metaDbColumn.setDefaultValue(field.getFieldDefaultValue().toString());
            }
            metaDbColumn.setDbType(field.getFieldType());
            metaDbColumn.setDbSize(new Long(field.getFieldLength()));
            metaDbColumn.setModifier(SecurityContext.getCurrentUserId());
            metaDbColumn.setModifyTime(new Date());
            metaDbColumnMapper.updateMetaDbColumn(metaDbColumn);
        }
    }

    /**
     * 根据表名同步元数据表和元数据表字段
     */
    @Override
    public void syncMetaTableAndColumnsByTableName(String tableName) throws Exception {
        // Does nothing when no metadata connection matches the datasource. Otherwise it passes a
        // one-table descriptor, with table name and schema upper-cased, to metaDbTableService.
        MetaDbConn metaDbConn = metaDbConnMapper.getMetaDbConnByConInfo(jdbcUrl, dbName, jdbcPwd);
        if (metaDbConn != null) {
            String[] tableNames = new String[] {tableName.toUpperCase()};
            MetaDbTable metaDbTable = new MetaDbTable();
            metaDbTable.setConnId(metaDbConn.getConnId());
            metaDbTable.setIsView("t");
            metaDbTable.setTableName(tableName.toUpperCase());
            metaDbTable.setTableSchema(dbName.toUpperCase());
            metaDbTable.setCheckMasterTable("0");
            MetaDbTable[] tables = new MetaDbTable[] {metaDbTable};
            metaDbTableService.syncSaveTablesAndColumns(tables);
        }
    }

    /**
     * 创建物理表
     *
     * @param actStoForm 表单
     */
    @Override
    public boolean createOnePhysicalTable(ActStoForm actStoForm) throws Exception {
        // The physical table is named by the form code exactly as passed, while
        // getMetaDbTableByFormCode looks the table up by the upper-cased form code.
        String dataDbType = TableColumnConvert.getDataType(jdbcUrl);
        String tableName = actStoForm.getFormCode();
        String tableComment = actStoForm.getFormName();
        ActStoFormTable table = new ActStoFormTable();
        List<ActStoFormField> list = new ArrayList<ActStoFormField>();
        table.setTableName(tableName);
        table.setTableComment(tableComment);
        List<ActStoElement> actStoElementList = actStoForm.getListActStoElement();
        List<ActStoElement> allEleNodes = new ArrayList<ActStoElement>();
        if (actStoElementList != null && actStoElementList.size() > 0) {
            // Collecting the elements calls getUpdateChildNodes, which also rewrites the ids and
            // parent ids of child elements on the form object; top-level elements are kept as they
            // are.
            allEleNodes.addAll(actStoElementList);
            for (ActStoElement pNode : actStoElementList) {
                getUpdateChildNodes(pNode,allEleNodes);
            }
        }

        //生成主键属性
        ActStoFormField fieldPrimaryKey = getActStoFormFieldPrimaryKey(actStoForm,dataDbType,tableName);
        // The form-level primary key becomes the first column. Without one the table is still
        // created, and only a warning is logged.
        if(fieldPrimaryKey != null){
            list.add(fieldPrimaryKey);
        }else{
            logger.warn("产生主键失败，请为表单设置主键field");
        }

        if (allEleNodes != null && allEleNodes.size() > 0) {
            for (ActStoElement eleNode : allEleNodes) {
                // Each element with a dbColumnName value contributes a column; elements without
                // one add nothing.
                ActStoFormField field = getActStoFormField(dataDbType, tableName, eleNode);
                if (field != null) {
                    list.add(field);
                }
            }
        }

        table.setFields(list);
        table.setTableComment(tableComment);
        // Columns follow list order: the primary key first, then the elements parent-first.
        actStoSmartFormOperaMapper.createTable(dataDbType, table);
        // Comments are issued as separate statements only on Oracle: the table comment first, then
        // each column comment addressed by its TABLE.COLUMN name.
        if ("oracle".equalsIgnoreCase(dataDbType)) {
            //创建注释
            if (StringUtils.isNotBlank(tableComment)) {
                actStoSmartFormOperaMapper.createComment(true, tableName, tableComment);
            }
            for (ActStoFormField field : list) {
                if (StringUtils.isNotBlank(field.getComment())) {
                    actStoSmartFormOperaMapper.createComment(false, field.getFullFieldName(), field.getComment());
                }
            }
        }
        return true;
    }

    /**
     * Derives a column definition from the element's values, returning null when the list is empty
     * or has no dbColumnName entry. The last dbColumnName entry wins, and required set to "1"
     * makes the column NOT NULL. Length is the widget's title key limit parsed as an integer (a
     * non-numeric limit throws NumberFormatException), defaulting to 50 when zero. Example:
     * tableName F1, dbColumnName name, required 1 and a title limit of 200 give NAME and F1.NAME,
     * typed varchar2 on Oracle or varchar elsewhere, length 200, NOT NULL.
     */
    private ActStoFormField getActStoFormField(String dataDbType,String tableName, ActStoElement actStoElement) {
        if (actStoElement != null) {
            List<ActStoElementValue> listActStoElementValue = actStoElement.getListActStoElementValue();
            if (listActStoElementValue != null && listActStoElementValue.size() > 0) {
                ActStoFormField field = new ActStoFormField();
                if (listActStoElementValue != null && listActStoElementValue.size() > 0) {
                    for (int j = 0; j < listActStoElementValue.size(); j++) {
                        ActStoElementValue actStoElementValue = listActStoElementValue.get(j);
                        if ("dbColumnName".equals(actStoElementValue.getKeyCode())) {
                            field.setFieldName(actStoElementValue.getValueContent().toUpperCase());
                            field.setFullFieldName(tableName + "." + actStoElementValue.getValueContent().toUpperCase());
                        }
                        if ("required".equals(actStoElementValue.getKeyCode())) {
                            if ("1".equals(actStoElementValue.getValueContent())) {
                                field.setFieldIsNotNull(true);
                            }
                        }
                    }
                }
                if (StringUtils.isNotBlank(field.getFieldName())) {
                    String widgetId = actStoElement.getWidgetId();
                    List<ActStoWidgetKey> actStoWidgetKeys = actStoWidgetKeyMapper.listWidgetKeysByWidgetId(widgetId);
                    if (actStoWidgetKeys != null && actStoWidgetKeys.size() > 0) {
                        for (ActStoWidgetKey key : actStoWidgetKeys) {
                            if ("title".equals(key.getKeyCode())) {
                                field.setFieldLength(Integer.parseInt(key.getValueLengthLimit()));
                            }
                        }
                    }
                    if (field.getFieldLength() == 0) {
                        field.setFieldLength(50);
                    }
                    field.setComment(actStoElement.getElementName());
                    if ("oracle".equalsIgnoreCase(dataDbType)) {
                        field.setFieldType("varchar2");
                    } else {
                        field.setFieldType("varchar");
                    }

                    //主键id属性
                    if(StringUtils.isNotBlank(actStoElement.getVisionCode()) && actStoElement.getVisionCode().equals("id")){
                        field.setFieldIsNotNull(true);
                        field.setFieldIsPrimaryKey(true);
                    }
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the form has no primary-key field name. Otherwise the key is a
     * 50-character, not-null varchar or varchar2 column, upper-cased, with default value "1" and
     * no auto-increment. Its comment is the table name plus a fixed suffix.
     */
    private ActStoFormField getActStoFormFieldPrimaryKey(ActStoForm actStoForm,String dataDbType,String tableName) {
        ActStoFormField result = null;
        if(actStoForm != null && StringUtils.isNotBlank(actStoForm.getFieldPrimaryKey())){
            result = new ActStoFormField();
            result.setFieldName(actStoForm.getFieldPrimaryKey().toUpperCase());
            result.setFullFieldName(tableName+"."+result.getFieldName());
            if ("oracle".equalsIgnoreCase(dataDbType)) {
                result.setFieldType("varchar2");
            } else {
                result.setFieldType("varchar");
            }
            result.setFieldLength(50);
            result.setFieldIsNotNull(true);
            result.setFieldIsAutoIncrement(false);
            result.setFieldIsPrimaryKey(true);
            result.setFieldDefaultValue("1");
            result.setComment(tableName+"主键");
        }
        return result;
    }

    /**
     * 添加字段
     */
    @Override
    public void addPhysicalTableColumn(String formCode, ActStoElement element) throws Exception {
        // No column is added when the element has no dbColumnName value. On Oracle the column
        // comment is written after the column exists, addressed by TABLE.COLUMN.
        String dataDbType = TableColumnConvert.getDataType(jdbcUrl);  //数据库类型
        ActStoFormField field = getActStoFormField(dataDbType, formCode, element);
        if (field != null) {
            actStoSmartFormOperaMapper.addOneColumn(dataDbType, formCode, field);
            if ("oracle".equalsIgnoreCase(dataDbType)) {
                //添加注释
                if (StringUtils.isNotBlank(field.getComment())) {
                    actStoSmartFormOperaMapper.createComment(false, field.getFullFieldName(), field.getComment());
                }
            }
        }
    }

    @Override
    public void modifyPhysicalTableColumn(String formCode, ActStoElement element) throws Exception {
        // Runs only when the element has a dbColumnName value. A rename is issued when the stored
        // column name differs ignoring case, and never when the element has no stored name; for
        // example, stored NAME with submitted title renames NAME to TITLE. modifyColumn then
        // receives the stored name, the new field and the metadata column as currently stored.
        String dataDbType = TableColumnConvert.getDataType(jdbcUrl);  //数据库类型
        ActStoFormField uiField = getActStoFormField(dataDbType, formCode, element);
        if(uiField != null){
            //修改名称 注意比较字段名称是否一致
            if (StringUtils.isNotBlank(element.getMetaDbColumnName()) &&
                    !element.getMetaDbColumnName().equalsIgnoreCase(uiField.getFieldName())) {//字段更名
                actStoSmartFormOperaMapper.renameColumn(dataDbType, formCode, element.getMetaDbColumnName(), uiField);
            }
            MetaDbColumn metaColumn = metaDbColumnMapper.getMetaDbColumnById(element.getMetaDbColumnId());
            actStoSmartFormOperaMapper.modifyColumn(dataDbType, formCode, element.getMetaDbColumnName(), uiField, metaColumn);
            if ("oracle".equalsIgnoreCase(dataDbType)) {
                //添加注释
                if (StringUtils.isNotBlank(uiField.getComment())) {
                    actStoSmartFormOperaMapper.createComment(false, uiField.getFullFieldName(), uiField.getComment());
                }
            }
        }
    }

    @Override
    public void dropPhysicalTableColumn(String formCode, String columnName) throws Exception {
        // A blank column name, as when no metadata row was found for a deleted element, skips the
        // drop.
        if (StringUtils.isNotBlank(columnName)) {
            actStoSmartFormOperaMapper.dropColumn(TableColumnConvert.getDataType(jdbcUrl), formCode, columnName);
        }
    }

    private boolean checkFieldIsSame(String dbType, ActStoFormField field, Map<String, Object> dbField) {
        boolean isSame = true;
        String fieldNameKey = "fieldName";
        String fieldTypeKey = "fieldType";
        String fieldDefaultValueKey = "fieldDefaultValue";
        String fieldLengthKey = "fieldLength";
        String fieldIsNullKey = "fieldIsNull";
        String commentsKey = "comments";

        String isNullYes = "YES";
        if ("oracle".equalsIgnoreCase(dbType)) {
            fieldNameKey = fieldNameKey.toUpperCase();
            fieldTypeKey = fieldTypeKey.toUpperCase();
            fieldDefaultValueKey = fieldDefaultValueKey.toUpperCase();
            fieldLengthKey = fieldLengthKey.toUpperCase();
            fieldIsNullKey = fieldIsNullKey.toUpperCase();
            commentsKey = commentsKey.toUpperCase();

            isNullYes = "Y";
        }
        if (!field.getFieldName().equalsIgnoreCase((String) dbField.get(fieldNameKey))) {
            isSame = false;
        } else {
            boolean isNotNull = !isNullYes.equalsIgnoreCase((String) dbField.get(fieldIsNullKey));
            if (field.getFieldIsNotNull() == isNotNull) {
                field.setFieldIsNotNull(false);
            }

            if (StringUtils.isNotBlank(field.getComment())) {
                if (field.getComment().equals(dbField.get(commentsKey))) {
                    field.setComment(null);
                }

            }
        }
        return isSame;
    }

    /**
     * 判断物理表是否存在
     *
     * @param dbType    数据库类型
     * @param tableName 表名
     * @return true 存在，false 不存在
     */
    @Override
    public boolean isTableExist(String dbType, String tableName) {
        // Any positive count means the table exists, whereas the data methods above require a
        // count of exactly 1.
        int count = actStoSmartFormOperaMapper.isTableExist(dbType, tableName);
        return count > 0;
    }

}
