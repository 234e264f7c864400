/*
 * Two tests drive the portal services as beans, in a request signed in by the base class. The
 * first links a terminal, a theme, a scheme, a homepage and a page, then lists and deletes them.
 * The second checks that only one scheme stays active per org, first through the scheme's own flag
 * and then through the scheme-to-org links. Ids come from id() and are fresh on each run, so
 * earlier rows need no cleanup. The one exception is the link row for the fixed ORG_ID.
 */
package com.ixderio.agcloud.opus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixderio.agcloud.opus.common.domain.AgxPtlHomepage;
import com.ixderio.agcloud.opus.common.domain.AgxPtlScheme;
import com.ixderio.agcloud.opus.common.domain.AgxPtlTheme;
import com.ixderio.agcloud.opus.common.domain.AgxRsTmn;
import com.ixderio.agcloud.opus.common.domain.OpuPtlSchemeOrg;
import com.ixderio.agcloud.opus.common.sc.agx.service.AgxRsTmnService;
import com.ixderio.agcloud.opus.common.sc.portal.service.AgxPtlHomepageService;
import com.ixderio.agcloud.opus.common.sc.portal.service.AgxPtlSchemeService;
import com.ixderio.agcloud.opus.common.sc.portal.service.AgxPtlThemeService;
import com.ixderio.agcloud.opus.common.sc.ptl.scheme.service.OpuPtlSchemeOrgService;
import com.ixderio.agcloud.opus.common.vo.OpuPtlPageWraper;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Themes, schemes, homepages and the scheme of an org, saved, read, listed and deleted in MariaDB. */
public class PortalJobTest extends ServiceJobSupport {

    @Autowired
    private AgxPtlThemeService themeService;
    @Autowired
    private AgxPtlSchemeService schemeService;
    @Autowired
    private AgxPtlHomepageService homepageService;
    @Autowired
    private OpuPtlSchemeOrgService schemeOrgService;
    @Autowired
    private AgxRsTmnService tmnService;

    /**
     * Saves a scheme for the org with a fresh id and a title derived from that id, then returns
     * the same object so callers can read its schemeId.
     */
    private AgxPtlScheme scheme(String orgId) {
        AgxPtlScheme scheme = new AgxPtlScheme();
        scheme.setSchemeId(id("scheme"));
        scheme.setSchemeTitle("scheme " + scheme.getSchemeId());
        scheme.setOrgId(orgId);
        schemeService.createAgxPtlScheme(scheme);
        return scheme;
    }

    @Test
    public void themesAndHomepagesOfASchemeOnATerminal() throws Exception {
        AgxRsTmn tmn = new AgxRsTmn();
        tmn.setTmnCode(id("pc"));
        tmn.setTmnName("PC " + tmn.getTmnCode());
        // The returned terminal is kept because getTmnId is read from it afterwards and the test
        // never sets that id itself.
        tmn = tmnService.insertTmn(tmn);

        AgxPtlTheme theme = new AgxPtlTheme();
        theme.setThemeId(id("theme"));
        theme.setThemeTitle("blue");
        themeService.createAgxPtlTheme(theme);
        theme.setThemeTitle("dark blue");
        themeService.updateAgxPtlTheme(theme);
        AgxPtlTheme saved = themeService.getAgxPtlThemeById(theme.getThemeId());
        assertEquals("dark blue", saved.getThemeTitle());
        assertEquals(USER_ID, saved.getCreater());
        assertEquals("0", saved.getIsDeleted());

        AgxPtlScheme scheme = scheme(id("org"));
        AgxPtlHomepage homepage = new AgxPtlHomepage();
        homepage.setHomepageId(id("home"));
        homepage.setSchemeId(scheme.getSchemeId());
        homepage.setTmnId(tmn.getTmnId());
        homepageService.createAgxPtlHomepage(homepage);
        // A homepage that is saved with a scheme and terminal does not yet count as set for the
        // scheme. Only configHomepageForScheme, given the theme, makes the check true.
        assertFalse(homepageService.checkExistHomepageForScheme(homepage));
        homepageService.configHomepageForScheme(homepage, theme.getThemeId());
        assertTrue(homepageService.checkExistHomepageForScheme(homepage));
        assertEquals(theme.getThemeId(), themeService.getAgxPtlThemeBySchemeAndHomePage(scheme.getSchemeId(), homepage.getHomepageId()).getThemeId());
        // The terminal id comes first here and the scheme id second, the reverse of the theme
        // lookup above.
        assertEquals(tmn.getTmnName(), homepageService.getAgxPtlHomepageBySchemeAndTmn(tmn.getTmnId(), scheme.getSchemeId()).getTmnName());

        // The page is written straight to the table with the same scheme and terminal, so the
        // wrapper for that terminal should carry both the homepage and this page.
        jdbc.update("INSERT INTO OPU_PTL_PAGE (PAGE_ID, PAGE_TITLE, SCHEME_ID, TMN_ID, PAGE_SORT_NO, IS_DELETED) VALUES (?, 'p1', ?, ?, 1, '0')",
                id("page"), scheme.getSchemeId(), tmn.getTmnId());
        List<OpuPtlPageWraper> wrapers = schemeService.getListOpuPtlPageWraperById(scheme.getSchemeId());
        // One terminal holds pages for this scheme, so exactly one wrapper is expected.
        assertEquals(1, wrapers.size());
        assertEquals(tmn.getTmnName(), wrapers.get(0).getTmnName());
        assertEquals(homepage.getHomepageId(), wrapers.get(0).getAgxPtlHomepage().getHomepageId());
        assertEquals("p1", wrapers.get(0).getListOpuPtlPage().get(0).getPageTitle());

        AgxPtlTheme query = new AgxPtlTheme();
        // A title filter of "dark" is expected to match "dark blue", so the listing matches on
        // part of the title.
        query.setThemeTitle("dark");
        assertTrue(themeService.listAgxPtlTheme(query, firstPage()).getList().stream().anyMatch(t -> t.getThemeId().equals(theme.getThemeId())));
        themeService.deleteAgxPtlThemeById(theme.getThemeId());
        // After deletion, the same paged query is expected to leave the theme out.
        assertTrue(themeService.listAgxPtlTheme(query, firstPage()).getList().stream().noneMatch(t -> t.getThemeId().equals(theme.getThemeId())));
        homepageService.deleteAgxPtlHomepageById(homepage.getHomepageId());
        // The deleted homepage itself serves as the filter, and nothing is expected to match it.
        assertTrue(homepageService.listAgxPtlHomepage(homepage).isEmpty());
    }

    @Test
    public void onlyOneSchemeIsActiveOnAnOrg() throws Exception {
        String orgId = id("org");
        AgxPtlScheme first = scheme(orgId);
        AgxPtlScheme second = scheme(orgId);
        AgxPtlScheme saved = schemeService.getAgxPtlSchemeById(first.getSchemeId());
        // A new scheme starts inactive ("0") until one of the activate calls sets it.
        assertEquals("0", saved.getIsActive());
        assertEquals(LOGIN_NAME, saved.getCreater());

        schemeService.activeAgxPtlScheme(first.getSchemeId());
        assertEquals(first.getSchemeId(), schemeService.getAgxPtlSchemeByOrgId(orgId).getSchemeId());
        // Activating the second scheme only on the org is expected to reset the first to "0", so
        // getAgxPtlSchemeByOrgId now gives the second.
        schemeService.enableSchemeOnlyOnOrg(second.getSchemeId(), orgId);
        assertEquals("0", schemeService.getAgxPtlSchemeById(first.getSchemeId()).getIsActive());
        assertEquals(second.getSchemeId(), schemeService.getAgxPtlSchemeByOrgId(orgId).getSchemeId());
        // Expected false for the active scheme and true for the inactive one.
        assertFalse(schemeService.isAnableUnActiveScheme(second.getSchemeId(), orgId));
        assertTrue(schemeService.isAnableUnActiveScheme(first.getSchemeId(), orgId));

        AgxPtlScheme query = new AgxPtlScheme();
        query.setOrgId(orgId);
        // Both schemes belong to this run's fresh org id, so the paged total is exactly 2; after
        // one is deleted, the unpaged list holds 1.
        assertEquals(2, schemeService.listAgxPtlScheme(query, firstPage()).getTotal());
        schemeService.deleteAgxPtlSchemeById(first.getSchemeId());
        assertEquals(1, schemeService.listAgxPtlScheme(query).size());

        // the scheme of the signed-in user's org
        jdbc.update("DELETE FROM OPU_PTL_SCHEME_ORG WHERE ORG_ID = ?", ORG_ID);
        // With null as the org, the link goes to the signed-in org ORG_ID. The delete just above
        // leaves this run's link as the only row for that org, which the filter below relies on.
        schemeOrgService.activeAgxPtlSchemeWithCurrentOrg(first.getSchemeId(), null);
        assertEquals(first.getSchemeId(), schemeOrgService.getActiveOnlySchemeIdByOrg(ORG_ID));
        // An empty filter lists every link, and the one for ORG_ID is picked out by its org id.
        OpuPtlSchemeOrg link = schemeOrgService.listOpuPtlSchemeOrg(new OpuPtlSchemeOrg()).stream()
                .filter(so -> ORG_ID.equals(so.getOrgId())).findFirst().get();
        assertEquals(LOGIN_NAME, link.getCreater());
        // Passing the existing link id puts the second scheme on that same row instead of adding a
        // row.
        schemeOrgService.activeAgxPtlSchemeWithAssignOrg(second.getSchemeId(), ORG_ID, link.getSchemeOrgId());
        assertEquals(second.getSchemeId(), schemeOrgService.getActiveOnlySchemeByOrg(ORG_ID).getSchemeId());
        // Deactivating takes only the scheme id, after which the org has no active scheme and the
        // lookup gives null.
        schemeOrgService.deActiveAgxPtlSchemeWithAssignOrg(second.getSchemeId());
        assertNull(schemeOrgService.getActiveOnlySchemeIdByOrg(ORG_ID));
        schemeOrgService.activeAgxPtlSchemeWithAssignOrg(second.getSchemeId(), ORG_ID, link.getSchemeOrgId());
        assertEquals(second.getSchemeId(), schemeOrgService.getActiveOnlySchemeIdByOrg(ORG_ID));
        // Deleting by link id is expected to make the lookup by that id give null.
        schemeOrgService.deleteOpuPtlSchemeOrgById(link.getSchemeOrgId());
        assertNull(schemeOrgService.getOpuPtlSchemeOrgById(link.getSchemeOrgId()));
    }
}
