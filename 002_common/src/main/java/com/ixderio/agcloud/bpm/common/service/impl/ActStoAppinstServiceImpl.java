/*
 * Stores app-instance records through a mapper with plain save, update, delete, get and list
 * calls, and builds a text summary for a business record. getSummary finds the form by its code
 * and takes the first rule tied to that form. It passes the rule's title, description and others
 * text through getTags, which pulls out the #[name] placeholders. replaceTags then loads the
 * record's row through the form table's primary-key column, adds the current user name and org
 * name, and swaps in matching values. The class-level @Transactional runs each public call in a
 * transaction.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoAppinst;
import com.ixderio.agcloud.bpm.common.domain.ActStoForm;
import com.ixderio.agcloud.bpm.common.domain.ActStoRule;
import com.ixderio.agcloud.bpm.common.mapper.ActStoAppinstMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoSmartFormOperaMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoAppinstService;
import com.ixderio.agcloud.bpm.common.service.ActStoFormService;
import com.ixderio.agcloud.bpm.common.service.ActStoRuleService;
import com.ixderio.agcloud.bpm.common.utils.CommonTools;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.meta.domain.MetaDbColumn;
import com.ixderio.agcloud.meta.sc.db.service.MetaDbColumnService;
import com.ixderio.agcloud.opus.common.domain.OpuOmOrg;
import com.ixderio.agcloud.opus.common.mapper.OpuOmOrgMapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional

public class ActStoAppinstServiceImpl  implements ActStoAppinstService {
    private static Logger logger = LoggerFactory.getLogger(ActStoAppinstServiceImpl.class);
    @Autowired
    private ActStoAppinstMapper actStoAppinstMapper;
    @Autowired
    private ActStoFormService actStoFormService;
    @Autowired
    private ActStoRuleService actStoRuleService;
    @Autowired
    private MetaDbColumnService metaDbColumnService;
    @Autowired
    private ActStoSmartFormOperaMapper actStoSmartFormOperaMapper;
    @Autowired
    private OpuOmOrgMapper opuOmOrgMapper;

    /**
     * 保存
     * @param actStoAppinst
     */

    public void saveActStoAppinst(ActStoAppinst actStoAppinst) throws Exception {

        actStoAppinstMapper.insertActStoAppinst(actStoAppinst);

    }

    /**
     * 修改
     * @param actStoAppinst
     */

    public void updateActStoAppinst(ActStoAppinst actStoAppinst) throws Exception {
        actStoAppinstMapper.updateActStoAppinst(actStoAppinst);

    }

    /**
     * 根据ID删除
     * @param id
     */

    public void deleteActStoAppinstById(String id) throws Exception {
        // Only null is rejected; an empty or blank id still goes to the mapper.
        if(id==null){
            throw new InvalidParameterException(id);
        }
        actStoAppinstMapper.deleteActStoAppinst(id);
    }

    /**
     * 查询分页
     * @param actStoAppinst
     * @return
     */

    public PageInfo<ActStoAppinst> listActStoAppinst(ActStoAppinst actStoAppinst, Page page) throws Exception {
        // Paging is set up immediately before the mapper query it must limit; PageInfo then wraps
        // the returned list with its paging totals.
        PageHelper.startPage(page);
        List<ActStoAppinst> list =  actStoAppinstMapper.listActStoAppinst(actStoAppinst);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<ActStoAppinst>(list);
    }

    /**
     * 根据ID获取对象
     * @param id
     * @return
     */
    @Override
    public ActStoAppinst getActStoAppinstById(String id) throws Exception{
        if(id==null){
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return actStoAppinstMapper.getActStoAppinstById(id);
    }

    /**
     * 查询list
     * @param actStoAppinst
     * @return
     */
    public List<ActStoAppinst> listActStoAppinst(ActStoAppinst actStoAppinst) throws Exception{
        // Unpaged variant: the same mapper query with the same filter object, returning every row
        // it yields.
        List<ActStoAppinst> list =  actStoAppinstMapper.listActStoAppinst(actStoAppinst);
        logger.debug("成功执行查询list！！");
        return list;
    }

    /**
     * 创建摘要
     * @param formCode
     * @param bizId
     * @return
     */
    @Override
    public Map getSummary(String formCode, String bizId) throws Exception {
        ActStoRule actStoRule = new ActStoRule();
        ActStoForm actStoForm = actStoFormService.getActStoFormByFormCode(formCode);
        Map map = new HashMap();
        // If no form matches formCode, or the form has no rule, the map comes back empty rather
        // than null.
        if(actStoForm!= null){
            actStoRule.setFormId(actStoForm.getFormId());
            List<ActStoRule> actStoRuleList = actStoRuleService.listActStoRule(actStoRule);
            if(actStoRuleList.size() > 0){
                // Only the first rule returned for the form is used and any further rules are
                // ignored, so the mapper's ordering decides which rule applies.
                actStoRule = actStoRuleList.get(0);
                List<String> summaryTitleArr = getTags(actStoRule.getRuleTitle());
                // All three rule texts go through the same steps: collect the placeholder names,
                // then fill them from the record identified by bizId. A text with no placeholders
                // comes back unchanged.
                map.put("summaryTitle", summaryTitleArr == null ? actStoRule.getRuleTitle() : replaceTags(actStoForm.getMetaDbTableId(), bizId, summaryTitleArr, actStoRule.getRuleTitle()));
                List<String> summaryDescArr = getTags(actStoRule.getRuleDesc());
                map.put("summaryDesc", summaryDescArr == null ? actStoRule.getRuleDesc() : replaceTags(actStoForm.getMetaDbTableId(), bizId, summaryDescArr, actStoRule.getRuleDesc()));
                List<String> summaryOthersArr = getTags(actStoRule.getRuleOthers());
                map.put("summaryOthers", summaryOthersArr == null ? actStoRule.getRuleOthers() : replaceTags(actStoForm.getMetaDbTableId(), bizId, summaryOthersArr, actStoRule.getRuleOthers()));
            }
        }
        return  map;
    }

    /**
     * Collects placeholder names written as #[name] in order of appearance, keeping duplicates;
     * name is one or more letters, digits or underscores. Blank or null input, or input with no
     * placeholders, gives an empty list, not null. Example: "#[applyUser] at #[ORG_NAME]" gives
     * [applyUser, ORG_NAME].
     */
    private List<String> getTags(String str){
        List<String> list = new ArrayList<String>();
        if(StringUtils.isNotBlank(str)) {
            String regAll = "\\#\\[[\\w]+\\]";
            Pattern pattern = Pattern.compile(regAll);
            Matcher matcher = pattern.matcher(str);
            while (matcher.find()) {
                String temp = matcher.group();
                list.add(temp.substring(2, temp.length() - 1));
            }
        }
        return list;
    }

    private String replaceTags(String tableId,String bizId,List<String> list,String tag) throws  Exception{
        MetaDbColumn metaDbColumn = new MetaDbColumn();
        metaDbColumn.setTableId(tableId);
        // Only primary-key columns of the form's table are requested, and the first one's table
        // and column names are used to fetch the row for bizId.
        metaDbColumn.setIsPrimary("1");
        List<MetaDbColumn> metaDbColumnList = metaDbColumnService.listMetaDbColumn(metaDbColumn);
        Map<String, Object> formData = new HashMap();
        if(metaDbColumnList.size() > 0){
            metaDbColumn = metaDbColumnList.get(0);
            formData = actStoSmartFormOperaMapper.getFormDataByBizId(metaDbColumn.getTableName(), metaDbColumn.getColumnName(), bizId);
            // A missing row leaves an empty map so the user and org entries below can still be
            // added. If the table has no primary column, the map stays empty in the same way.
            if(formData == null){
                formData = new HashMap();
            }
        }
        // These two keys are put after the record data, so they replace a record column that has
        // exactly the same key.
        formData.put("CURR_USER_NAME", SecurityContext.getCurrentUser().getUserName());
        OpuOmOrg opuOmOrg = opuOmOrgMapper.getOrg(SecurityContext.getCurrentOrgId());
        // An unknown org id stores an empty string, not null, under ORG_NAME.
        formData.put("ORG_NAME", opuOmOrg != null ?  opuOmOrg.getOrgName() : "");
        for(String str : list) {
            // The placeholder name goes through CommonTools.humpToLine and is upper-cased; map
            // keys are upper-cased as well, so the comparison ignores case.
            String str1 = CommonTools.humpToLine(str).toUpperCase();
            for (Map.Entry<String, Object> entry : formData.entrySet()) {
                if (StringUtils.isNotBlank(entry.getKey()) && StringUtils.isNotBlank(str1) && entry.getKey().toUpperCase().equals(str1)) {
                    // String.replace swaps every occurrence of this placeholder, and the break
                    // stops at the first matching key. A name that repeats in the list finds
                    // nothing left to replace, and a name with no matching key stays in the text
                    // as written.
                    tag = tag.replace("#[" + str + "]", entry.getValue().toString());
                    break;
                }
            }
        }

        return tag;
    }
}
