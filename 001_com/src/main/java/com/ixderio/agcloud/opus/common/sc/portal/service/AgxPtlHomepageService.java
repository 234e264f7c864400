/*
 * Contract for portal homepage records. It covers create, update, delete by a single id or by one
 * string of ids, and paged and unpaged listing. Lookups work by id or by scheme id plus tmn id. A
 * table-paging variant returns MetronicPageInfo, and there are operations to attach a homepage to
 * a scheme with a template id and to check whether a scheme already has one.
 */
package com.ixderio.agcloud.opus.common.sc.portal.service;

import com.ixderio.agcloud.framework.ui.pager.MetronicPageInfo;
import com.ixderio.agcloud.opus.common.domain.AgxPtlHomepage;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface AgxPtlHomepageService {

    public void createAgxPtlHomepage(AgxPtlHomepage agxPtlHomepage);

    public void updateAgxPtlHomepage(AgxPtlHomepage agxPtlHomepage);

    public void deleteAgxPtlHomepageById(String id);

    public PageInfo<AgxPtlHomepage> listAgxPtlHomepage(AgxPtlHomepage agxPtlHomepage, Page page);

    public AgxPtlHomepage getAgxPtlHomepageById(String id);

    public AgxPtlHomepage getAgxPtlHomepageBySchemeAndTmn(String ptlSchemeId, String tmnId);

    public List<AgxPtlHomepage> listAgxPtlHomepage(AgxPtlHomepage agxPtlHomepage);

    /**
     * Unlike the PageInfo listing, this table-paging variant declares a checked Exception that
     * callers must handle.
     */
    public MetronicPageInfo getBsTablePageAgxPtlHomepage(Page page, AgxPtlHomepage agxPtlHomepage) throws Exception;

    public void deleteAgxPtlHomepageByIds(String ids);

    /**
     * 配置新的home page到该模板
     * @param agxPtlHomepage
     * @param templateId
     * @return
     */
    public AgxPtlHomepage configHomepageForScheme(AgxPtlHomepage agxPtlHomepage, String templateId);
    /**
     * Returns a primitive boolean, so the existence check never yields null.
     */
    public boolean checkExistHomepageForScheme(AgxPtlHomepage agxPtlHomepage);
}
