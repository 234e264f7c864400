/*
 * Manages category records through a mapper and stamps the id, owner org, sort order, delete flag
 * and audit fields before each write. When a category arrives without a sort number,
 * createActStoCategory asks getMaxSortNoByCategoryType for the highest number of that type and
 * places the category after it. The remaining methods check the id where needed and hand off to
 * the mapper.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoCategory;
import com.ixderio.agcloud.bpm.common.mapper.ActStoCategoryMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoCategoryService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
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
public class ActStoCategoryServiceImpl implements ActStoCategoryService {
    private static Logger logger = LoggerFactory.getLogger(ActStoCategoryServiceImpl.class);
    @Autowired
    private ActStoCategoryMapper actStoCategoryMapper;


    /**
     * 创建
     * @param actStoCategory
     */
    public ActStoCategory createActStoCategory(ActStoCategory actStoCategory) {
        // A fresh random UUID is always assigned, overwriting any id the caller set, and the org
        // comes from the security context rather than from the input.
        actStoCategory.setCategoryId(UUID.randomUUID().toString());
        actStoCategory.setCategoryOrgId(SecurityContext.getCurrentOrgId());
        // A caller-given sort number is kept; otherwise the next number for the type is used. For
        // example, a highest existing 7 gives 8, and a type with no rows gives 1.
        if(actStoCategory.getCategorySortNo() == null) {
            actStoCategory.setCategorySortNo(new Long(getMaxSortNoByCategoryType(actStoCategory.getCategoryType()) + 1));
        }
        // New rows always start with the delete flag "0", and the same object, now carrying the
        // generated id, is returned.
        actStoCategory.setIsDeleted("0");
        actStoCategory.setCreater(SecurityContext.getCurrentUserId());
        actStoCategory.setCreateTime(new Date());
        actStoCategoryMapper.insertActStoCategory(actStoCategory);
        return actStoCategory;
    }

    /**
     * 获取最大排序号，没有则返回0
     *
     * @return
     */
    public int getMaxSortNoByCategoryType(String categoryType) {
        // The mapper yields null when the type has no rows; this becomes 0 so callers can add 1
        // without a null check.
        Integer categorySortNo = actStoCategoryMapper.getMaxSortNoByCategoryType(categoryType);
        if(categorySortNo == null){
            return  0;
        }
        return categorySortNo;
    }

    /**
     * 编辑
     *
     * @param actStoCategory
     */
    public ActStoCategory updateActStoCategory(ActStoCategory actStoCategory) {
        // Only the modifier and modify time are stamped; creation fields are left as the caller
        // sent them.
        actStoCategory.setModifier(SecurityContext.getCurrentUserId());
        actStoCategory.setModifyTime(new Date());
        actStoCategoryMapper.updateActStoCategory(actStoCategory);
        return actStoCategory;
    }

    /**
     * 根据ID删除
     *
     * @param id
     */

    public void deleteActStoCategoryById(String id) {
        // isBlank rejects null, empty and whitespace-only ids before any delete reaches the
        // mapper.
        if (StringUtils.isBlank(id)) {
            throw new InvalidParameterException(id);
        }
        actStoCategoryMapper.deleteActStoCategory(id);
    }

    /**
     * 查询分类信息分页
     *
     * @param actStoCategory
     * @param page
     * @return
     */
    public PageInfo<ActStoCategory> listActStoCategory(ActStoCategory actStoCategory, Page page) {
        PageHelper.startPage(page);
        List<ActStoCategory> list = actStoCategoryMapper.listActStoCategory(actStoCategory);
        logger.debug("成功执行分页查询！！");
        PageInfo<ActStoCategory> result = new PageInfo<ActStoCategory>(list);
        return result;
    }

    @Override
    public ActStoCategory getActStoCategoryById(String id) {
        // Same blank-id rejection as the delete, applied before the lookup.
        if (StringUtils.isBlank(id)) {
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        ActStoCategory result = actStoCategoryMapper.getActStoCategoryById(id);
        return result;
    }

    /**
     * 查询列表
     *
     * @param actStoCategory
     * @return
     */
    @Override
    public List<ActStoCategory> listActStoCategory(ActStoCategory actStoCategory) {
        List<ActStoCategory> list = actStoCategoryMapper.listActStoCategory(actStoCategory);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public void changIsLockState(String id) {
        // How the lock flag changes is decided entirely by the mapper statement; no id check is
        // made here.
        actStoCategoryMapper.changIsLockState(id);
    }

}
