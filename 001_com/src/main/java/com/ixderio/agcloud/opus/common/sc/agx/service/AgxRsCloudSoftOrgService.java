package com.ixderio.agcloud.opus.common.sc.agx.service;

import com.ixderio.agcloud.opus.common.domain.AgxRsCloudSoftOrg;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface AgxRsCloudSoftOrgService {
    /**
     * 新增
     *
     * @param agxRsCloudSoftOrg
     */
    public void saveAgxRsCloudSoftOrg(AgxRsCloudSoftOrg agxRsCloudSoftOrg);

    /**
     * 批量新增
     *
     * @param cloudSoftId
     * @param orgId
     */
    public void batchSaveCloudSoftOrg(String cloudSoftId, String[] orgId);

    /**
     * 更新
     *
     * @param agxRsCloudSoftOrg
     */
    public void updateAgxRsCloudSoftOrg(AgxRsCloudSoftOrg agxRsCloudSoftOrg);

    /**
     * 根据Id删除
     *
     * @param id
     */
    public void deleteAgxRsCloudSoftOrgById(String id);

    /**
     * 根据多个Id删除
     *
     * @param id
     */
    public void deleteAgxRsCloudSoftOrgByIds(String[] id);

    /**
     * 分页查询
     *
     * @param agxRsCloudSoftOrg
     * @return
     */
    public PageInfo<AgxRsCloudSoftOrg> listAgxRsCloudSoftOrg(AgxRsCloudSoftOrg agxRsCloudSoftOrg, com.github.pagehelper.Page page);

    /**
     * 根据ID获取
     *
     * @param id
     * @return
     */
    public AgxRsCloudSoftOrg getAgxRsCloudSoftOrgById(String id);

    /**
     * 列表查询
     *
     * @param agxRsCloudSoftOrg
     * @return
     */
    public List<AgxRsCloudSoftOrg> listAgxRsCloudSoftOrg(AgxRsCloudSoftOrg agxRsCloudSoftOrg);
}
