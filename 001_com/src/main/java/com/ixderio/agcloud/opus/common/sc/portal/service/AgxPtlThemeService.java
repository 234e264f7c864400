/*
 * Contract for portal themes: CRUD, paged and unpaged listing, lookup by id or by scheme and
 * homepage ids, a table-paging variant returning MetronicPageInfo, bulk delete by one string of
 * ids, and listing all AgxRsTmn records.
 */
package com.ixderio.agcloud.opus.common.sc.portal.service;

import com.ixderio.agcloud.framework.ui.pager.MetronicPageInfo;
import com.ixderio.agcloud.opus.common.domain.AgxPtlTheme;
import com.ixderio.agcloud.opus.common.domain.AgxRsTmn;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface AgxPtlThemeService {

    public void createAgxPtlTheme(AgxPtlTheme agxPtlTheme);

    public void updateAgxPtlTheme(AgxPtlTheme agxPtlTheme);

    public void deleteAgxPtlThemeById(String id);

    public PageInfo<AgxPtlTheme> listAgxPtlTheme(AgxPtlTheme agxPtlTheme, Page page);

    public AgxPtlTheme getAgxPtlThemeById(String id);

    public List<AgxPtlTheme> listAgxPtlTheme(AgxPtlTheme agxPtlTheme);

    /**
     * A theme is identified here by the pair of scheme id and homepage id.
     */
    public AgxPtlTheme getAgxPtlThemeBySchemeAndHomePage(String ptlSchemeId, String homepageId);

    public MetronicPageInfo getBsTablePageAgxPtlTheme(Page page, AgxPtlTheme agxPtlTheme) throws Exception;

    public void deleteAgxPtlThemeByIds(String ids);

    /**
     * Returns every AgxRsTmn record and takes no filter.
     */
    public List<AgxRsTmn> getAllTmns();
}
