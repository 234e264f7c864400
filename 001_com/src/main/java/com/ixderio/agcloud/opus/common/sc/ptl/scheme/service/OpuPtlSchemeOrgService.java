/*
 * Declares the service for links between service schemes and organizations. It covers basic save,
 * update, delete and lookups of OpuPtlSchemeOrg records. It also activates and deactivates a
 * scheme for an org, taken either from the current session or given by the caller.
 */
package com.ixderio.agcloud.opus.common.sc.ptl.scheme.service;

import com.ixderio.agcloud.opus.common.domain.AgxPtlScheme;
import com.ixderio.agcloud.opus.common.domain.OpuPtlSchemeOrg;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 服务方案所属服务机构服务接口
 *
 */
public interface OpuPtlSchemeOrgService {


    void saveOpuPtlSchemeOrg(OpuPtlSchemeOrg opuPtlSchemeOrg) throws Exception ;


    void updateOpuPtlSchemeOrg(OpuPtlSchemeOrg opuPtlSchemeOrg) throws Exception ;


    void deleteOpuPtlSchemeOrgById(String id) throws Exception ;


    /**
     * Paged variant of the list lookup below: the page object decides which slice of the matching
     * records comes back in PageInfo.
     */
    PageInfo<OpuPtlSchemeOrg> listOpuPtlSchemeOrg(OpuPtlSchemeOrg opuPtlSchemeOrg, Page page) throws Exception ;

    OpuPtlSchemeOrg getOpuPtlSchemeOrgById(String id) throws Exception ;

    /**
     * Unpaged variant that returns the mapper's full result for the example object.
     */
    List<OpuPtlSchemeOrg> listOpuPtlSchemeOrg(OpuPtlSchemeOrg opuPtlSchemeOrg) throws Exception ;

    /**
     * 根据机构获取已经激活的服务方案ID
     * @param orgId
     * @return
     * @throws Exception
     */
    String getActiveOnlySchemeIdByOrg(String orgId) throws Exception;

    /**
     * 通过机构 获取 已经激活的 服务方案
     * @param orgId
     * @return
     * @throws Exception
     */
    AgxPtlScheme getActiveOnlySchemeByOrg(String orgId) throws Exception;

    /**
     * 激活服务方案——根据当前机构
     */
    public void activeAgxPtlSchemeWithCurrentOrg(String schemeId, String schemeOrgId) throws Exception;

    /**
     * 激活服务方案——根据指定的机构Id
     */
    public void activeAgxPtlSchemeWithAssignOrg(String schemeId, String orgId, String existScshemeOrgId) throws Exception;

    /**
     * 方案取消激活
     */
     void deActiveAgxPtlSchemeWithAssignOrg(String schemeId) throws Exception;

    /**
     * 方案取消激活
     */
     void deActiveAgxPtlSchemeWithAssignOrg(String schemeId, String orgId) throws Exception;

}
