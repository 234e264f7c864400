/*
 * Spring service that stores element records and their optional links to a form and a query view.
 * Create and update first pick the owning org from isInnerElement, then compute three ordering
 * values (elementSeq, sortNo and groupSortNo) from the parent element, and each helper reads the
 * parent again through the mapper. Create also generates the element id first and, when formId or
 * viewId is set, inserts a link row that carries that id. The list methods that return display
 * data run the mapper query and then rewrite coded fields through initDictField. The pass-through
 * list methods return mapper rows unchanged.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoElement;
import com.ixderio.agcloud.bpm.common.domain.ActStoFormElement;
import com.ixderio.agcloud.bpm.common.domain.ActStoViewElement;
import com.ixderio.agcloud.bpm.common.mapper.ActStoElementMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoFormElementMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoViewElementMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoElementService;
import com.ixderio.agcloud.bsc.mapper.BscDicCodeMapper;
import com.ixderio.agcloud.bsc.sc.dic.code.convert.BscDicCodeConverter;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.BsTablePage;
import com.ixderio.agcloud.framework.ui.pager.MetronicPageInfo;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ActStoElementServiceImpl implements ActStoElementService {

    private static Logger logger = LoggerFactory.getLogger(ActStoElementServiceImpl.class);

    @Autowired
    private ActStoElementMapper actStoElementMapper;

    @Autowired
    private ActStoFormElementMapper actStoFormElementMapper;

    /**
     * Mapper for view link rows; only createActStoElement uses it.
     */
    @Autowired
    private ActStoViewElementMapper actSumViewElementMapper;

    @Autowired
    private BscDicCodeMapper bscDicCodeMapper;

    /**
     * The field is injected both directly and through this setter. Either way it holds the mapper
     * that initDictField passes to the converter.
     */
    @Autowired
    public void setBscDicCodeMapper(BscDicCodeMapper bscDicCodeMapper) {
        this.bscDicCodeMapper = bscDicCodeMapper;
    }

    @Override
    public void createActStoElement(ActStoElement actStoElement) {
        // The id is generated before anything else because getEleSeq appends it to the sequence
        // and both link rows reuse it as their elementId.
        String eleId = UUID.randomUUID().toString();
        actStoElement.setElementId(eleId);

        // isInnerElement must be non-null here. "0" binds the element to the caller's org and any
        // other value to "root". This must come before getSortNo and getGroupSortNo, which look up
        // maxima by elementOrgId.
        if (actStoElement.getIsInnerElement().equals("0")) {
            actStoElement.setElementOrgId(SecurityContext.getCurrentOrgId());
        } else {
            actStoElement.setElementOrgId("root");
        }

        // Example: a parent with elementSeq ".p." and sortNo 5, whose children's highest
        // groupSortNo is 2, gives the new child ".p.<id>.", sortNo 5 and groupSortNo 3.
        actStoElement.setElementSeq(this.getEleSeq(actStoElement));
        actStoElement.setSortNo(this.getSortNo(actStoElement));
        actStoElement.setGroupSortNo(this.getGroupSortNo(actStoElement));
        actStoElement.setCreater(SecurityContext.getCurrentUserId());
        actStoElement.setCreateTime(new Date());
        // New rows always start with isDeleted "0", whatever the caller sent.
        actStoElement.setIsDeleted("0");
        actStoElementMapper.insertActStoElement(actStoElement);

        //若需要绑定表单
        if (StringUtils.isNotBlank(actStoElement.getFormId())) {
            // This link row ties the new element to the form through its generated id; a blank
            // formId skips the insert.
            ActStoFormElement forme = new ActStoFormElement();
            forme.setFormElementId(UUID.randomUUID().toString());
            forme.setFormId(actStoElement.getFormId());
            forme.setElementId(eleId);
            forme.setCreater(SecurityContext.getCurrentUserId());
            forme.setCreateTime(new Date());
            actStoFormElementMapper.insertActStoFormElement(forme);
        }

        //若需要绑定查询视图
        if (StringUtils.isNotBlank(actStoElement.getViewId())) {
            // Built like the form link, but keyed by viewId and written through the view-element
            // mapper.
            ActStoViewElement viewEle = new ActStoViewElement();
            viewEle.setViewElementId(UUID.randomUUID().toString());
            viewEle.setViewId(actStoElement.getViewId());
            viewEle.setElementId(eleId);
            viewEle.setCreater(SecurityContext.getCurrentUserId());
            viewEle.setCreateTime(new Date());
            actSumViewElementMapper.insertActStoViewElement(viewEle);
        }
    }

    @Override
    public void updateActStoElement(ActStoElement actStoElement) {
        // Update re-derives the org and all three ordering values, using the element's existing
        // elementId in the new sequence. Changing parentElementId or isInnerElement therefore
        // recomputes its position. No form or view link rows are touched.
        if (actStoElement.getIsInnerElement().equals("0")) {
            actStoElement.setElementOrgId(SecurityContext.getCurrentOrgId());
        } else {
            actStoElement.setElementOrgId("root");
        }

        actStoElement.setElementSeq(this.getEleSeq(actStoElement));
        actStoElement.setSortNo(this.getSortNo(actStoElement));
        actStoElement.setGroupSortNo(this.getGroupSortNo(actStoElement));
        actStoElement.setModifier(SecurityContext.getCurrentUserId());
        actStoElement.setModifyTime(new Date());
        actStoElementMapper.updateActStoElement(actStoElement);
    }

    /**
     * Without a resolvable parent the sequence is ".<id>."; with one, the parent's elementSeq is
     * the prefix and ".<id>." style closing is kept, e.g. ".p." and id "c" give ".p.c.".
     */
    private String getEleSeq(ActStoElement actStoElement) {
        //elementSeq
        String s = "." + actStoElement.getElementId() + ".";
        ActStoElement pele = actStoElementMapper.getActStoElementById(actStoElement.getParentElementId());
        if (pele != null) {
            s = pele.getElementSeq() + actStoElement.getElementId() + ".";
        }
        return s;
    }

    /**
     * Children take the parent's sortNo unchanged, so a parent and its children share one value. A
     * root element gets one above its org's current maximum: a max of 7 gives 8, and an org with
     * no maximum gives -1.
     */
    private Long getSortNo(ActStoElement actStoElement) {
        //sortNo
        Long sortNo = null;
        ActStoElement pele = actStoElementMapper.getActStoElementById(actStoElement.getParentElementId());
        if (pele != null) {
            sortNo = pele.getSortNo();
        } else {
            Long maxSortNo = actStoElementMapper.getMaxSortNo(actStoElement.getElementOrgId());
            if (maxSortNo != null)
                sortNo = maxSortNo + 1;
            else
                sortNo = -1L;
        }
        return sortNo;
    }

    /**
     * Orders siblings: the value is one above the highest groupSortNo among the parent's children
     * in the same org, so 2 gives 3. The first child and every root element get -1.
     */
    private Long getGroupSortNo(ActStoElement actStoElement) {
        //groupSortNo
        Long groupSortNo = null;
        ActStoElement pele = actStoElementMapper.getActStoElementById(actStoElement.getParentElementId());
        if (pele != null) {
            groupSortNo = actStoElementMapper.getMaxGroupSortNo(actStoElement.getElementOrgId(), actStoElement.getParentElementId());
            if (groupSortNo != null)
                groupSortNo = groupSortNo + 1;
            else
                groupSortNo = new Long(-1);
        } else {
            groupSortNo = new Long(-1);
        }
        return groupSortNo;
    }

    @Override
    public void deleteActStoElementById(String id) {
        // A blank id is rejected with InvalidParameterException before the mapper is called.
        if (StringUtils.isBlank(id)) {
            throw new InvalidParameterException(id);
        }
        actStoElementMapper.deleteActStoElement(id);
    }

    /**
     * Converts eight coded fields on every listed element, passing each field's setter and getter
     * names with a dictionary type code; six of them share "common_yes_no". Any exception from the
     * converter propagates to the list callers.
     */
    private void initDictField(List<ActStoElement> list) throws Exception {
        BscDicCodeConverter.convertBscDicCodeByTypeCodeAndFeildName("common_yes_no", "setIsInnerElement",
                "getIsInnerElement", list, bscDicCodeMapper);
        BscDicCodeConverter.convertBscDicCodeByTypeCodeAndFeildName("common_yes_no", "setIsProcAction",
                "getIsProcAction", list, bscDicCodeMapper);
        BscDicCodeConverter.convertBscDicCodeByTypeCodeAndFeildName("common_yes_no", "setIsProcBatchAction",
                "getIsProcBatchAction", list, bscDicCodeMapper);
        BscDicCodeConverter.convertBscDicCodeByTypeCodeAndFeildName("common_yes_no", "setIsMetaDbColumn",
                "getIsMetaDbColumn", list, bscDicCodeMapper);
        BscDicCodeConverter.convertBscDicCodeByTypeCodeAndFeildName("common_yes_no", "setIsActive",
                "getIsActive", list, bscDicCodeMapper);
        BscDicCodeConverter.convertBscDicCodeByTypeCodeAndFeildName("common_yes_no", "setIsLock",
                "getIsLock", list, bscDicCodeMapper);
        BscDicCodeConverter.convertBscDicCodeByTypeCodeAndFeildName("ACT_STO_ELEMENT_ELEMENT_MODE", "setElementMode",
                "getElementMode", list, bscDicCodeMapper);
        BscDicCodeConverter.convertBscDicCodeByTypeCodeAndFeildName("ACT_STO_ELEMENT_ELEMENT_TYPE", "setElementType",
                "getElementType", list, bscDicCodeMapper);
    }

    @Override
    public PageInfo<ActStoElement> listActStoElement(ActStoElement actStoElement, Page page) throws Exception {
        // startPage runs right before the mapper query. The dictionary pass runs after the rows
        // are fetched and before they are wrapped in PageInfo.
        PageHelper.startPage(page);
        List<ActStoElement> list = actStoElementMapper.listActStoElement(actStoElement);
        initDictField(list);
        logger.debug("成功执行分页查询！！");
        PageInfo<ActStoElement> result = new PageInfo<>(list);
        return result;
    }

    @Override
    public PageInfo<ActStoElement> listActStoElementCascadeOpuOmOrg(ActStoElement actStoElement, Page page) throws Exception {
        // Same steps as the paged listActStoElement; only the mapper query differs.
        PageHelper.startPage(page);
        List<ActStoElement> list = actStoElementMapper.listActStoElementCascadeOpuOmOrg(actStoElement);
        initDictField(list);
        logger.debug("成功执行分页查询！！");
        PageInfo<ActStoElement> result = new PageInfo<>(list);
        return result;
    }

    @Override
    public MetronicPageInfo<ActStoElement> getBsTablePageActStoElement(BsTablePage query, ActStoElement actStoElement, Page page) throws Exception {
        // Reuses the paged list, so the rows are already dictionary-converted, then reshapes them
        // with the page into the table result.
        PageInfo<ActStoElement> pageList = listActStoElement(actStoElement, page);
        return PageHelper.toMetronicPageInfo(pageList, page);
    }

    @Override
    public MetronicPageInfo<ActStoElement> getBsTablePageActStoElementByActStoForm(BsTablePage query, ActStoElement actStoElement, Page page) throws Exception {
        // A formId in the query map overwrites the one on actStoElement. Without a map or that
        // key, the element's own formId is used as the filter.
        if (query.getQuery() != null) {
            if (query.getQuery().containsKey("formId")) {
                String formId = query.getQuery().get("formId").toString();
                actStoElement.setFormId(formId);
            }
        }
        PageInfo<ActStoElement> pageList = listActStoElementByActStoForm(actStoElement, page);
        return PageHelper.toMetronicPageInfo(pageList, page);
    }

    /**
     * Same paging and dictionary steps as listActStoElement, using the form-filtered mapper query.
     */
    private PageInfo<ActStoElement> listActStoElementByActStoForm(ActStoElement actStoElement, Page page) throws Exception {
        PageHelper.startPage(page);
        List<ActStoElement> list = actStoElementMapper.listActStoElementByActStoForm(actStoElement);
        initDictField(list);
        logger.debug("成功执行分页查询！！");
        PageInfo<ActStoElement> result = new PageInfo<>(list);
        return result;
    }

    @Override
    public ActStoElement getActStoElementById(String id) {
        // Blank ids fail fast, as in deleteActStoElementById.
        if (StringUtils.isBlank(id)) {
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        ActStoElement result = actStoElementMapper.getActStoElementById(id);
        return result;
    }

    @Override
    public List<ActStoElement> listActStoElement(ActStoElement actStoElement) throws Exception {
        // Unpaged variant: returns every match, still dictionary-converted.
        List<ActStoElement> list = actStoElementMapper.listActStoElement(actStoElement);
        initDictField(list);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public List<ActStoElement> listInnerElementByFormId(ActStoElement actStoElement) {
        // This and the following pass-through queries skip initDictField, so their coded fields
        // stay as the mapper returns them.
        return actStoElementMapper.listInnerElementByFormId(actStoElement);
    }

    @Override
    public List<ActStoElement> listInnerElementByViewId(ActStoElement actStoElement) {
        return actStoElementMapper.listInnerElementByViewId(actStoElement);
    }

    @Override
    public List<ActStoElement> listInnerContainerElements(ActStoElement actStoElement) {
        return actStoElementMapper.listInnerContainerElements(actStoElement);
    }

    @Override
    public List<ActStoElement> listTechElements(ActStoElement actStoElement) {
        return actStoElementMapper.listTechElements(actStoElement);
    }

    @Override
    public List<ActStoElement> listAllElementsByKeywordAndOrgIds(String keyword, List<String> orgIds) {
        return actStoElementMapper.listAllElementsByKeywordAndOrgIds(keyword, orgIds);
    }

}
