/*
 * Spring service that manages form-to-element link rows through ActStoFormElementMapper.
 * ActStoElementMapper is used only when a batch delete also removes elements, and BscDicCodeMapper
 * only for dictionary conversion of listed rows. Both insert paths stamp the current user name and
 * time. Every public method runs inside the class-level transaction, so Spring rolls back a batch
 * delete or save that fails part way with an unchecked exception.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoFormElement;
import com.ixderio.agcloud.bpm.common.mapper.ActStoElementMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoFormElementMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoFormElementService;
import com.ixderio.agcloud.bsc.mapper.BscDicCodeMapper;
import com.ixderio.agcloud.bsc.sc.dic.code.convert.BscDicCodeConverter;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.github.pagehelper.Page;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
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
public class ActStoFormElementServiceImpl implements ActStoFormElementService {

    private static Logger logger = LoggerFactory.getLogger(ActStoFormElementServiceImpl.class);

    @Autowired
    private ActStoFormElementMapper actStoFormElementMapper;

    @Autowired
    private BscDicCodeMapper bscDicCodeMapper;

    @Autowired
    private ActStoElementMapper actStoElementMapper;

    @Autowired
    public void setBscDicCodeMapper(BscDicCodeMapper bscDicCodeMapper) {
        this.bscDicCodeMapper = bscDicCodeMapper;
    }

    @Override
    public void createActStoFormElement(ActStoFormElement actStoFormElement) {
        // Creator and create time are always overwritten from the security context and clock,
        // whatever the caller set.
        actStoFormElement.setCreater(SecurityContext.getCurrentUserName());
        actStoFormElement.setCreateTime(new Date());
        actStoFormElementMapper.insertActStoFormElement(actStoFormElement);
    }

    @Override
    public void updateActStoFormElement(ActStoFormElement actStoFormElement) {
        // Unlike create, update passes the object on without touching creator or create time.
        actStoFormElementMapper.updateActStoFormElement(actStoFormElement);
    }

    @Override
    public void deleteActStoFormElementById(String id) {
        // Null, empty and whitespace-only ids are all rejected before any delete is issued.
        if(StringUtils.isBlank(id)){
            throw new InvalidParameterException(new Object[]{id});
        }
        actStoFormElementMapper.deleteActStoFormElement(id);
    }

    @Override
    public PageInfo<ActStoFormElement> listActStoFormElement(ActStoFormElement actStoFormElement, Page page) {
        // Paging is set up directly before the query so that it applies to this mapper call;
        // PageInfo then wraps the returned list.
        PageHelper.startPage(page);
        List<ActStoFormElement> list = actStoFormElementMapper.listActStoFormElement(actStoFormElement);
        logger.debug("成功执行分页查询！！");
        PageInfo<ActStoFormElement> result = new PageInfo<>(list);
        return result;
    }

    @Override
    public ActStoFormElement getActStoFormElementById(String id) {
        // Only null is rejected here, so an empty or blank id still reaches the mapper.
        if (id == null) {
            throw new InvalidParameterException(new Object[]{id});
        }
        logger.debug("根据ID获取Form对象，ID为：{}",id);
        ActStoFormElement result = actStoFormElementMapper.getActStoFormElementById(id);
        return result;
    }

    @Override
    public List<ActStoFormElement> listActStoFormElement(ActStoFormElement actStoFormElement) {
        List<ActStoFormElement> list = actStoFormElementMapper.listActStoFormElement(actStoFormElement);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public List<ActStoFormElement> listActStoFormRelElements(String formId) throws Exception {
        List<ActStoFormElement> list = actStoFormElementMapper.listActStoFormRelElements(formId);
        // Element mode and element type are each passed through the dictionary converter under
        // their own type code, using the named setter and getter on every row; the same list is
        // returned after both passes.
        BscDicCodeConverter.convertBscDicCodeByTypeCodeAndFeildName("ACT_STO_ELEMENT_ELEMENT_MODE",
                "setElementMode", "getElementMode", list,
                bscDicCodeMapper);
        BscDicCodeConverter.convertBscDicCodeByTypeCodeAndFeildName("ACT_STO_ELEMENT_ELEMENT_TYPE",
                "setElementType", "getElementType", list,
                bscDicCodeMapper);
        return list;
    }

    @Override
    public void deleteStoFromEleMore(String[] ids) {
        // A null or empty array does nothing. Blank entries are skipped, and each other entry must
        // split into at least three dot-separated parts, or reading the flag throws. For example,
        // "fe1.el1.1" deletes only form-element fe1, while "fe1.el1.0" also queues element el1 for
        // deletion from the element table.
        if(ids!=null&&ids.length>0){
            List<String> formElementIdList = new ArrayList<>();
            List<String> elementIdList = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                if(StringUtils.isNotBlank(ids[i])){
                    //格式：表单元素ID.元素ID.标记
                    String[] idArr = ids[i].split("\\.");
                    System.out.println(idArr.toString());
                    formElementIdList.add(idArr[0]);
                    if(!idArr[2].equals("1")){//标记为1的不从actStoElement表中删除
                        elementIdList.add(idArr[1]);
                    }
                }

            }
            // Each batch delete runs only when its list is non-empty, so input made only of blank
            // ids issues no delete.
            if(formElementIdList!=null&&formElementIdList.size()>0){
                actStoFormElementMapper.deleteStoFromEleMore(formElementIdList);
            }
            if(elementIdList!=null&&elementIdList.size()>0){
                actStoElementMapper.batchDeleteActStoElement(elementIdList);
            }
        }
    }

    @Override
    public void saveActStoFormElements(String formId, String[] elementIds) throws Exception {
        // A null, empty or all-blank array leaves the form unchanged, because the delete and the
        // inserts run only for a non-empty filtered list.
        if(elementIds!=null&&elementIds.length>0){
            List<String> elementIdList = new ArrayList<>();
            for (String elementId : elementIds) {
                if(StringUtils.isNotBlank(elementId)){
                    elementIdList.add(elementId);
                }
            }
            if(elementIdList!=null&&elementIdList.size()>0){
                // The batch delete for this form and these element ids runs before the inserts,
                // inside the same transaction.
                actStoFormElementMapper.batchDeleteActStoFormElements(formId,elementIdList);
                //添加到自定义表单
                for (String eleId : elementIdList) {
                    ActStoFormElement actStoFormElement = new ActStoFormElement();
                    // Each link gets a fresh random UUID, so an element id repeated in the input
                    // yields one inserted row per occurrence.
                    actStoFormElement.setFormElementId(UUID.randomUUID().toString());
                    actStoFormElement.setFormId(formId);
                    actStoFormElement.setElementId(eleId);
                    actStoFormElement.setCreater(SecurityContext.getCurrentUserName());
                    actStoFormElement.setCreateTime(new Date());
                    actStoFormElementMapper.insertActStoFormElement(actStoFormElement);
                }
            }
        }
    }
}
