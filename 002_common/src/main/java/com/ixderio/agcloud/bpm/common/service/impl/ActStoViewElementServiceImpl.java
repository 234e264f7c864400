/*
 * Manages the links between views and elements as ActStoViewElement rows, using
 * ActStoViewElementMapper for the links and ActStoElementMapper for the elements themselves. The
 * unpaged list also converts each row's element mode and element type through dictionary codes
 * read with BscDicCodeMapper; the paged list does not. A batch save deletes the view's existing
 * links to the given elements before inserting fresh ones. The multi-delete takes compound ids,
 * removes every named link, and removes the element too unless the flag says otherwise. All public
 * methods are transactional.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoViewElement;
import com.ixderio.agcloud.bpm.common.mapper.ActStoElementMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoViewElementMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoViewElementService;
import com.ixderio.agcloud.bsc.mapper.BscDicCodeMapper;
import com.ixderio.agcloud.bsc.sc.dic.code.convert.BscDicCodeConverter;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.Page;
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
public class ActStoViewElementServiceImpl implements ActStoViewElementService {
    private static Logger logger = LoggerFactory.getLogger(ActStoViewElementServiceImpl.class);

    @Autowired
    private ActStoViewElementMapper actStoViewElementMapper;
    @Autowired
    private ActStoElementMapper actStoElementMapper;
    @Autowired
    private BscDicCodeMapper bscDicCodeMapper;

    @Override
    public void saveActStoViewElement(ActStoViewElement actStoViewElement) {

        // Inserted as given; the caller must supply the id and any creator fields, since none are
        // set here.
        actStoViewElementMapper.insertActStoViewElement(actStoViewElement);
    }

    @Override
    public void updateActStoViewElement(ActStoViewElement actStoViewElement) {

        actStoViewElementMapper.updateActStoViewElement(actStoViewElement);
    }

    @Override
    public void deleteActStoViewElementById(String viewElementId) {

        // Null, empty and whitespace ids throw before the delete.
        if (StringUtils.isBlank(viewElementId)) {
            throw new InvalidParameterException(new Object[]{viewElementId});
        }
        actStoViewElementMapper.deleteActStoViewElement(viewElementId);
    }

    @Override
    public PageInfo<ActStoViewElement> listActStoViewElement(ActStoViewElement actStoViewElement, Page page) {

        // Paging applies to the next query, and the rows it returns are not passed through the
        // dictionary conversion done in the unpaged list.
        PageHelper.startPage(page);
        List<ActStoViewElement> list = actStoViewElementMapper.listActStoViewElement(actStoViewElement);

        logger.debug("成功执行分页查询！！");

        return new PageInfo(list);
    }

    @Override
    public ActStoViewElement getActStoViewElementById(String id) {

        // Only null is rejected here; a blank id still reaches the mapper.
        if (id == null) {
            throw new InvalidParameterException(new Object[]{id});
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);

        return actStoViewElementMapper.getActStoViewElementById(id);
    }

    @Override
    public List<ActStoViewElement> listActStoViewElement(ActStoViewElement actStoViewElement) throws Exception {
        List<ActStoViewElement> list = actStoViewElementMapper.listActStoViewElement(actStoViewElement);
        // Hands the list, the dictionary type code and the names of the setter and getter to
        // BscDicCodeConverter, which works on the element mode field of each row with codes read
        // through bscDicCodeMapper; the next line does the same for element type.
        BscDicCodeConverter.convertBscDicCodeByTypeCodeAndFeildName("ACT_STO_ELEMENT_ELEMENT_MODE", "setElementMode", "getElementMode", list, bscDicCodeMapper);
        BscDicCodeConverter.convertBscDicCodeByTypeCodeAndFeildName("ACT_STO_ELEMENT_ELEMENT_TYPE", "setElementType", "getElementType", list, bscDicCodeMapper);
        logger.debug("成功执行查询list！！");

        return list;
    }

    @Override
    public void bathSaveActStoViewElement(String viewId, String[] elementIds) throws Exception {
        // A null or empty array leaves the view's links untouched.
        if (elementIds != null && elementIds.length > 0) {
            List<String> elementIdList = new ArrayList<>();
            for (String elementId : elementIds) {
                if (StringUtils.isNotBlank(elementId)) {
                    elementIdList.add(elementId);
                }
            }
            if (elementIdList != null && elementIdList.size() > 0) {
                // The view's current links to these elements are deleted first, so saving an
                // element again replaces its link rather than duplicating it.
                actStoViewElementMapper.batchDeleteActStoViewElement(viewId, elementIdList);
            }


            // The second pass applies the same blank filter, so only ids that were in the delete
            // list are inserted; each gets a new UUID and the current user and time.
            for (String elementId : elementIds) {
                if (StringUtils.isNotBlank(elementId)) {
                    ActStoViewElement actStoViewElement = new ActStoViewElement();
                    actStoViewElement.setViewElementId(UUID.randomUUID().toString());
                    actStoViewElement.setElementId(elementId);
                    actStoViewElement.setViewId(viewId);
                    actStoViewElement.setCreater(SecurityContext.getCurrentUserId());
                    actStoViewElement.setCreateTime(new Date());
                    actStoViewElementMapper.insertActStoViewElement(actStoViewElement);
                }
            }
        }
    }

    @Override
    public void deleteActStoViewElementMore(String[] ids) {
        if (ids != null && ids.length > 0) {
            List<String> viewElementIdList = new ArrayList<>();
            List<String> elementIdList = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                if (StringUtils.isNotBlank(ids[i])) {
                    // each id has the form "viewElementId.elementId.flag"; the element itself is removed unless flag is "1"
                    String idArr[] = ids[i].split("\\.");
                    System.out.println(idArr.toString());
                    viewElementIdList.add(idArr[0]);
                    if (!idArr[2].equals("1")) {
                        elementIdList.add(idArr[1]);
                    }
                }
            }
            // The view-element links are deleted in one call before any element rows are deleted.
            if (viewElementIdList != null && viewElementIdList.size() > 0) {
                actStoViewElementMapper.deleteActStoViewElementMore(viewElementIdList);
            }
            if (elementIdList != null && elementIdList.size() > 0) {
                // Only elements whose flag was not "1" are removed, so flagged elements stay in
                // place while their links to the view are gone.
                actStoElementMapper.batchDeleteActStoElement(elementIdList);
            }
        }
    }
}
