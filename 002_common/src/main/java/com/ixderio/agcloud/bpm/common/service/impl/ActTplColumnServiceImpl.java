/*
 * Stores and reads the column definitions of a bill view, stamping the current user and time on
 * every create and update. The paged listing also fills each row's metaDbColumnName from the
 * metadata column table, while the unpaged listing returns the mapper rows as they are.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActTplColumn;
import com.ixderio.agcloud.bpm.common.mapper.ActTplColumnMapper;
import com.ixderio.agcloud.bpm.common.service.ActTplColumnService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.meta.domain.MetaDbColumn;
import com.ixderio.agcloud.meta.mapper.MetaDbColumnMapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 表说明：单据视图字段  (ACT_TPL_COLUMN)(ActTplColumn) Service实现类
 */
@Service
@Transactional
public class ActTplColumnServiceImpl implements ActTplColumnService {
    private static Logger logger = LoggerFactory.getLogger(ActTplColumnServiceImpl.class);

    @Autowired
    private ActTplColumnMapper actTplColumnMapper;
    @Autowired
    private MetaDbColumnMapper metaDbColumnMapper;

    @Override
    public void createActTplColumn(ActTplColumn actTplColumn) {
        // A column not backed by a metadata column ("0") must not keep a leftover metaDbColumnId,
        // so the id is cleared before insert.
        if ("0".equals(actTplColumn.getIsMetaDbColumn())) {
            actTplColumn.setMetaDbColumnId(null);
        }
        String userName = SecurityContext.getCurrentUserName();
        // One Date instance feeds both timestamps, so a new row has equal create and modify times.
        Date nowDate = new Date();

        actTplColumn.setModifier(userName);
        actTplColumn.setModifyTime(nowDate);
        actTplColumn.setCreater(userName);
        actTplColumn.setCreateTime(nowDate);
        actTplColumnMapper.insertActTplColumn(actTplColumn);
    }

    @Override
    public void updateActTplColumn(ActTplColumn actTplColumn) {
        actTplColumn.setModifier(SecurityContext.getCurrentUserName());
        actTplColumn.setModifyTime(new Date());
        actTplColumnMapper.updateActTplColumn(actTplColumn);
    }

    @Override
    public void deleteActTplColumnById(String id) {
        // 检查非空
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        actTplColumnMapper.deleteActTplColumn(id);
    }

    @Override
    public PageInfo<ActTplColumn> listActTplColumn(ActTplColumn actTplColumn, Page page) throws Exception {
        // Paging covers only the column query. The metadata lookups in the loop run after it and
        // do not count toward the page.
        PageHelper.startPage(page);
        List<ActTplColumn> list = actTplColumnMapper.listActTplColumn(actTplColumn);

        // Runs one metadata lookup for each row flagged "1", so a page with 10 such rows costs 10
        // extra queries. A missing metadata row, or any other flag value, gives an empty name
        // rather than null.
        for (ActTplColumn actTplColumnDB : list) {
            if ("1".equals(actTplColumnDB.getIsMetaDbColumn())) {
                MetaDbColumn metaDbColumn = metaDbColumnMapper.getMetaDbColumnById(actTplColumnDB.getMetaDbColumnId());
                actTplColumnDB.setMetaDbColumnName(metaDbColumn != null ? metaDbColumn.getColumnName() : "");
            } else {
                actTplColumnDB.setMetaDbColumnName("");
            }
        }
        logger.debug("成功执行分页查询！！");
        return new PageInfo<ActTplColumn>(list);
    }

    @Override
    /**
     * 注意 返回对象可能为null 调用的方法要判断非空
     */
    public ActTplColumn getActTplColumnById(String id) {
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return actTplColumnMapper.getActTplColumnById(id);
    }

    @Override
    public List<ActTplColumn> listActTplColumn(ActTplColumn actTplColumn) {
        // Unlike the paged variant, this method does not fill metaDbColumnName.
        List<ActTplColumn> list = actTplColumnMapper.listActTplColumn(actTplColumn);

        logger.debug("成功执行查询list！！");
        return list;
    }
}
