/*
 * Contract for portal schemes. Alongside CRUD and paged or unpaged listing, it looks schemes up by
 * id or by org id and lists schemes with images by category for an operating org. It also
 * activates and deactivates schemes, enables a scheme on a single org, tests whether a scheme may
 * be deactivated for an org, and returns page wrappers by scheme id or by org id.
 */
package com.ixderio.agcloud.opus.common.sc.portal.service;

import com.ixderio.agcloud.opus.common.domain.AgxPtlScheme;
import com.ixderio.agcloud.opus.common.vo.OpuPtlPageWraper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface AgxPtlSchemeService {

    public void createAgxPtlScheme(AgxPtlScheme agxPtlScheme);

    public void updateAgxPtlScheme(AgxPtlScheme agxPtlScheme);

    public void deleteAgxPtlSchemeById(String id);

    public PageInfo<AgxPtlScheme> listAgxPtlScheme(AgxPtlScheme agxPtlScheme, Page page);

    public AgxPtlScheme getAgxPtlSchemeById(String id);

    public AgxPtlScheme getAgxPtlSchemeByOrgId(String orgId);

    public List<AgxPtlScheme> listAgxPtlScheme(AgxPtlScheme agxPtlScheme);

    public List<AgxPtlScheme> listSchemeAndImageByCategory(String operateOrgId, String categoryId);

    public void activeAgxPtlScheme(String activeSchemeId);

    void enableSchemeOnlyOnOrg(String schemeId, String orgId);

    public void deActiveAgxPtlScheme(String unActiveSchemeId);

    public List<OpuPtlPageWraper> getListOpuPtlPageWraperById(String schemeId);

    /**
     * Returns a boxed Boolean rather than a primitive, taking both the scheme and the org into
     * account.
     */
    public Boolean isAnableUnActiveScheme(String schemeId , String orgId);

    /**
     * Unlike the by-scheme-id variant, this by-org-id variant declares a checked Exception.
     */
    public List<OpuPtlPageWraper> getListOpuPtlPageWraperByOrgId(String orgId) throws Exception;
}
