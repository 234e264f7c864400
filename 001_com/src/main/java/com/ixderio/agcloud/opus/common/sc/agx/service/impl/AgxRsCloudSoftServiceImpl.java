/*
 * Wraps AgxRsCloudSoftMapper with create, update, delete and query operations for cloud-software
 * records, and stamps audit fields from SecurityContext and the clock before each insert or
 * update. Paged list methods start paging right before one mapper query and wrap the result in a
 * PageInfo, while the unpaged variants return the mapper list as is. Id-based reads and deletes
 * reject blank ids with InvalidParameterException. Lookups by org id or soft code return null for
 * blank input instead. All public methods run in the Spring transaction declared on the class.
 */
package com.ixderio.agcloud.opus.common.sc.agx.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.opus.common.domain.AgxRsCloudSoft;
import com.ixderio.agcloud.opus.common.mapper.AgxRsCloudSoftMapper;
import com.ixderio.agcloud.opus.common.sc.agx.service.AgxRsCloudSoftService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AgxRsCloudSoftServiceImpl implements AgxRsCloudSoftService {

    private static Logger logger = LoggerFactory.getLogger(AgxRsCloudSoftServiceImpl.class);

    @Autowired
    private AgxRsCloudSoftMapper agxRsCloudSoftMapper;

    @Override
    public void saveAgxRsCloudSoft(AgxRsCloudSoft agxRsCloudSoft) {
        // The id is built from softCode: softCode "oa" gives "agcloud-oa". Records with the same
        // softCode therefore get the same id, and a null softCode yields "agcloud-null" through
        // string concatenation.
        agxRsCloudSoft.setCloudSoftId("agcloud-" + agxRsCloudSoft.getSoftCode());
        // New records start active ("1") and unlocked ("0"), overriding whatever the caller set.
        agxRsCloudSoft.setIsActive("1");
        agxRsCloudSoft.setIsLock("0");
        agxRsCloudSoft.setCreater(SecurityContext.getCurrentUserId());
        agxRsCloudSoft.setCreateTime(new Date());
        agxRsCloudSoftMapper.insertAgxRsCloudSoft(agxRsCloudSoft);
    }

    @Override
    public void updateAgxRsCloudSoft(AgxRsCloudSoft agxRsCloudSoft) {
        // Only modifier and modifyTime are set here; which other columns get written depends on
        // the mapper statement.
        agxRsCloudSoft.setModifier(SecurityContext.getCurrentUserId());
        agxRsCloudSoft.setModifyTime(new Date());
        agxRsCloudSoftMapper.updateAgxRsCloudSoft(agxRsCloudSoft);
    }

    @Override
    public void deleteAgxRsCloudSoftById(String id) {
        // Blank covers null, empty and whitespace-only ids, so none of them reaches the delete.
        if(StringUtils.isBlank(id)){
            throw new InvalidParameterException(id);
        }
        agxRsCloudSoftMapper.deleteAgxRsCloudSoft(id);
    }

    @Override
    public PageInfo<AgxRsCloudSoft> listAgxRsCloudSoft(AgxRsCloudSoft agxRsCloudSoft, Page page) {
        // Nothing runs between startPage and the query, so the paging applies to this query and
        // not to a later one.
        PageHelper.startPage(page);
        List<AgxRsCloudSoft> list = agxRsCloudSoftMapper.listAgxRsCloudSoft(agxRsCloudSoft);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<AgxRsCloudSoft>(list);
    }

    @Override
    public PageInfo<AgxRsCloudSoft> listAgxRsCloudSoftByKey(AgxRsCloudSoft agxRsCloudSoft, Page page) {
        PageHelper.startPage(page);
        List<AgxRsCloudSoft> list = agxRsCloudSoftMapper.listAgxRsCloudSoftByKey(agxRsCloudSoft);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<AgxRsCloudSoft>(list);
    }

    @Override
    public List<AgxRsCloudSoft> listAgxRsCloudSoftNoPage(AgxRsCloudSoft agxRsCloudSoft) {
        // Runs the same mapper query as the paged listing but without startPage, so every matching
        // row is returned.
        List<AgxRsCloudSoft> list = agxRsCloudSoftMapper.listAgxRsCloudSoft(agxRsCloudSoft);
        logger.debug("成功执行分页查询！！");
        return list;
    }

    @Override
    public AgxRsCloudSoft getAgxRsCloudSoftById(String id) {
        if(StringUtils.isBlank(id)){
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}",id);
        return agxRsCloudSoftMapper.getAgxRsCloudSoftById(id);
    }

    @Override
   public List<AgxRsCloudSoft> listAgxRsCloudSoft(AgxRsCloudSoft agxRsCloudSoft){
        List<AgxRsCloudSoft> list = agxRsCloudSoftMapper.listAgxRsCloudSoft(agxRsCloudSoft);
        logger.debug("成功执行查询list！！");
        return list;
    }

    /**
     * 查找非本系统下所有的应用
     * @return
     */
    @Override
    public List<AgxRsCloudSoft> listNotIsSsoCloudSoft() {
        return agxRsCloudSoftMapper.listNotIsSsoCloudSoft();
    }

    /**
     * 根据超级用户已选的机构查询机构下的所有应用
     * @param orgId
     * @return
     */
    @Override
    public List<AgxRsCloudSoft> listSuperUserSelectedCloudSoft(String orgId) {
        // A blank orgId returns null rather than an empty list, so callers must check for null.
        if(StringUtils.isNotBlank(orgId)){
            return agxRsCloudSoftMapper.listSuperUserSelectedCloudSoft(orgId);
        }
        return null;
    }

    /**
     * 根据应用编码查询应用信息
     * @param softCode
     * @return
     */
    @Override
    public AgxRsCloudSoft getAgxRsCloudSoftBySoftCode(String softCode) {
        if(StringUtils.isNotBlank(softCode)){
            return agxRsCloudSoftMapper.getAgxRsCloudSoftBySoftCode(softCode);
        }
        return null;
    }
}
