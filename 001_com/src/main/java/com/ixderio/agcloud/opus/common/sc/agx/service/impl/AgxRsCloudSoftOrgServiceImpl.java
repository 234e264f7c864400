/*
 * Spring service that stores links between a cloud soft ID and org IDs through
 * AgxRsCloudSoftOrgMapper. Writes stamp the current user and time, and blank or empty input is
 * skipped quietly rather than raising an error. The class-level @Transactional runs each public
 * method in a transaction, so a runtime failure during a batch insert undoes the inserts already
 * made in it.
 */
package com.ixderio.agcloud.opus.common.sc.agx.service.impl;

import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.opus.common.domain.AgxRsCloudSoftOrg;
import com.ixderio.agcloud.opus.common.mapper.AgxRsCloudSoftOrgMapper;
import com.ixderio.agcloud.opus.common.sc.agx.service.AgxRsCloudSoftOrgService;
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
public class AgxRsCloudSoftOrgServiceImpl implements AgxRsCloudSoftOrgService {

    private static Logger logger = LoggerFactory.getLogger(AgxRsCloudSoftOrgServiceImpl.class);

    @Autowired
    private AgxRsCloudSoftOrgMapper agxRsCloudSoftOrgMapper;

    @Override
    public void saveAgxRsCloudSoftOrg(AgxRsCloudSoftOrg agxRsCloudSoftOrg) {
        // Unlike the batch save, no softOrgId is generated here; the ID stays as the caller set
        // it.
        agxRsCloudSoftOrg.setCreater(SecurityContext.getCurrentUserId());
        agxRsCloudSoftOrg.setCreateTime(new Date());
        agxRsCloudSoftOrgMapper.insertAgxRsCloudSoftOrg(agxRsCloudSoftOrg);
    }

    @Override
    public void batchSaveCloudSoftOrg(String cloudSoftId, String[] orgIds) {
        // A blank cloudSoftId, or a null or empty array, inserts nothing and throws nothing.
        if (StringUtils.isNotBlank(cloudSoftId) && orgIds != null && orgIds.length > 0) {
            // One row is inserted per entry, each with its own UUID: two org IDs give two rows,
            // and a repeated org ID is inserted twice.
            for (String orgId : orgIds) {
                AgxRsCloudSoftOrg agxRsCloudSoftOrg = new AgxRsCloudSoftOrg();
                agxRsCloudSoftOrg.setSoftOrgId(UUID.randomUUID().toString());
                agxRsCloudSoftOrg.setCloudSoftId(cloudSoftId);
                agxRsCloudSoftOrg.setOrgId(orgId);
                agxRsCloudSoftOrg.setCreater(SecurityContext.getCurrentUserId());
                agxRsCloudSoftOrg.setCreateTime(new Date());
                agxRsCloudSoftOrgMapper.insertAgxRsCloudSoftOrg(agxRsCloudSoftOrg);
            }
        }
    }

    @Override
    public void updateAgxRsCloudSoftOrg(AgxRsCloudSoftOrg agxRsCloudSoftOrg) {
        // The record goes straight to the mapper with no modifier or time stamp.
        agxRsCloudSoftOrgMapper.updateAgxRsCloudSoftOrg(agxRsCloudSoftOrg);
    }

    @Override
    public void deleteAgxRsCloudSoftOrgById(String id) {
        // A blank ID returns quietly here, while the init-config service throws in the same case.
        if (StringUtils.isBlank(id)) {
            return;
        }
        agxRsCloudSoftOrgMapper.deleteAgxRsCloudSoftOrgById(id);
    }

    @Override
    public void deleteAgxRsCloudSoftOrgByIds(String[] id) {
        // A null or empty array skips the mapper call.
        if (id != null && id.length > 0) {
            agxRsCloudSoftOrgMapper.deleteAgxRsCloudSoftOrgByIds(id);
        }
    }

    @Override
    public PageInfo<AgxRsCloudSoftOrg> listAgxRsCloudSoftOrg(AgxRsCloudSoftOrg agxRsCloudSoftOrg, Page page) {
        PageHelper.startPage(page);
        List<AgxRsCloudSoftOrg> list = agxRsCloudSoftOrgMapper.listAgxRsCloudSoftOrg(agxRsCloudSoftOrg);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<>(list);
    }

    @Override
    public AgxRsCloudSoftOrg getAgxRsCloudSoftOrgById(String id) {
        // A blank ID yields null, which the caller sees the same way as a missing row.
        if (StringUtils.isBlank(id)) {
            return null;
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return agxRsCloudSoftOrgMapper.getAgxRsCloudSoftOrgById(id);
    }

    @Override
    public List<AgxRsCloudSoftOrg> listAgxRsCloudSoftOrg(AgxRsCloudSoftOrg agxRsCloudSoftOrg) {
        List<AgxRsCloudSoftOrg> list = agxRsCloudSoftOrgMapper.listAgxRsCloudSoftOrg(agxRsCloudSoftOrg);
        logger.debug("成功执行查询list！！");
        return list;
    }
}
