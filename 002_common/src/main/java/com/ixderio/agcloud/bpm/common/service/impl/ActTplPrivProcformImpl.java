/*
 * Maintains the form permission rows of privileged users. Inserts get a fresh UUID key plus user
 * and time stamps, and updates get modifier stamps. Rows can be deleted one at a time or all
 * together for a view id. Reads go through the mapper's filter query, with or without paging, or
 * look up rows by id or by app flow definition id. Each public method runs in a Spring transaction
 * set by the class annotation.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActTplPrivProcform;
import com.ixderio.agcloud.bpm.common.mapper.ActTplPrivProcformMapper;
import com.ixderio.agcloud.bpm.common.service.ActTplPrivProcformService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.github.pagehelper.Page;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.apache.ibatis.annotations.Param;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 特权用户表单权限表(ACT_TPL_PRIV_PROCFORM)(ActTplPrivProcform) Service实现类
 */
@Service
@Transactional
public class ActTplPrivProcformImpl implements ActTplPrivProcformService {
    private static Logger logger = LoggerFactory.getLogger(ActTplPrivProcformImpl.class);

    @Autowired
    private ActTplPrivProcformMapper actTplPrivProcformMapper;

    @Override
    public void insertActTplPrivProcform(ActTplPrivProcform actTplPrivProcform) throws Exception {
        // The key is always generated here and overwrites any id the caller set, so callers read
        // the new id back from the object after insert.
        actTplPrivProcform.setPrivProcformId(UUID.randomUUID().toString());
        String userName = SecurityContext.getCurrentUserName();
        // The create and modify stamps share one Date, so they are equal on a new row.
        Date nowDate = new Date();
        actTplPrivProcform.setModifier(userName);
        actTplPrivProcform.setModifyTime(nowDate);
        actTplPrivProcform.setCreater(userName);
        actTplPrivProcform.setCreateTime(nowDate);
        actTplPrivProcformMapper.insertActTplPrivProcform(actTplPrivProcform);
    }

    @Override
    public void updateActTplPrivProcform(ActTplPrivProcform actTplPrivProcform) throws Exception {
        // Only the modifier fields are touched; the creator and create time stay as passed in.
        actTplPrivProcform.setModifier(SecurityContext.getCurrentUserName());
        actTplPrivProcform.setModifyTime(new Date());
        actTplPrivProcformMapper.updateActTplPrivProcform(actTplPrivProcform);
    }

    @Override
    public void deleteActTplPrivProcform(@Param("privProcformId") String privProcformId) throws Exception {
        // A null id is rejected before reaching the mapper, but an empty string is not.
        if (privProcformId == null) {
            throw new InvalidParameterException(privProcformId);
        }
        actTplPrivProcformMapper.deleteActTplPrivProcform(privProcformId);
    }

    @Override
    public void deleteActTplPrivProcformByViewId(@Param("viewId") String viewId) throws Exception {
        // Uses the same null guard as the single delete, but the delete by view id can remove many
        // rows in one call.
        if (viewId == null) {
            throw new InvalidParameterException(viewId);
        }
        actTplPrivProcformMapper.deleteActTplPrivProcformByViewId(viewId);
    }

    @Override
    public List<ActTplPrivProcform> listActTplPrivProcform(ActTplPrivProcform actTplPrivProcform) throws Exception {
        List<ActTplPrivProcform> list = actTplPrivProcformMapper.listActTplPrivProcform(actTplPrivProcform);
        logger.debug("成功执行查询list！！");
        return list;
    }

    /**
     * 注意 返回对象可能为null 调用的方法要判断非空
     */
    @Override
    public ActTplPrivProcform getActTplPrivProcformById(@Param("privProcformId") String privProcformId) throws Exception {
        if (privProcformId == null) {
            throw new InvalidParameterException(privProcformId);
        }
        logger.debug("根据ID获取ActTplPrivProcform对象，ID为：{}", privProcformId);
        return actTplPrivProcformMapper.getActTplPrivProcformById(privProcformId);
    }

    @Override
    public PageInfo<ActTplPrivProcform> listActTplPrivProcform(ActTplPrivProcform actTplPrivProcform, Page page)
            throws Exception {
        // The page applies only to the next query.
        PageHelper.startPage(page);
        List<ActTplPrivProcform> list = actTplPrivProcformMapper.listActTplPrivProcform(actTplPrivProcform);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<ActTplPrivProcform>(list);
    }

    @Override
    public List<ActTplPrivProcform> getActTplPrivProcformsByAppFlowdefId(String appProcdefId) throws Exception {
        // Blank ids (null, empty or whitespace only, as StringUtils.isNotBlank judges them) return
        // null instead of an empty list, so callers must check for null.
        if (StringUtils.isNotBlank(appProcdefId)) {
            return actTplPrivProcformMapper.getActTplPrivProcformsByAppFlowdefId(appProcdefId);
        }
        return null;
    }

}
