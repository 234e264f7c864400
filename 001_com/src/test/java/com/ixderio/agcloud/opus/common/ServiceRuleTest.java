/*
 * Exercises five service implementations against Mockito mocks of their mappers, so each rule is
 * checked without a database. Mockito injects into each @InjectMocks service the mocks whose types
 * match its fields. The Silent runner tolerates stubs that a test leaves unused. The tests check
 * argument guards that stop before any mapper call, the refusal of more than one active scheme per
 * org, how mapper counts turn into booleans, and how page rows are grouped into one wrapper per
 * terminal.
 */
package com.ixderio.agcloud.opus.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.opus.common.domain.AgxPtlHomepage;
import com.ixderio.agcloud.opus.common.domain.OpuPtlPage;
import com.ixderio.agcloud.opus.common.domain.OpuPtlSchemeOrg;
import com.ixderio.agcloud.opus.common.exception.MutilRecordsButOnlyNeedOneException;
import com.ixderio.agcloud.opus.common.exception.NullLoginOrgSessionException;
import com.ixderio.agcloud.opus.common.mapper.AgxInitConfigMapper;
import com.ixderio.agcloud.opus.common.mapper.AgxPtlHomepageMapper;
import com.ixderio.agcloud.opus.common.mapper.AgxPtlSchemeMapper;
import com.ixderio.agcloud.opus.common.mapper.AgxRsTmnMapper;
import com.ixderio.agcloud.opus.common.mapper.AgxSsoConfigMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuPtlPageMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuPtlSchemeOrgMapper;
import com.ixderio.agcloud.opus.common.sc.agx.service.impl.AgxInitConfigServiceImpl;
import com.ixderio.agcloud.opus.common.sc.agx.service.impl.AgxRsTmnServiceImpl;
import com.ixderio.agcloud.opus.common.sc.agx.service.impl.AgxSsoConfigServiceImpl;
import com.ixderio.agcloud.opus.common.sc.portal.service.impl.AgxPtlSchemeServiceImpl;
import com.ixderio.agcloud.opus.common.sc.ptl.scheme.service.impl.OpuPtlSchemeOrgServiceImpl;
import com.ixderio.agcloud.opus.common.vo.OpuPtlPageWraper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.junit.MockitoJUnitRunner;

/** The checks of the portal and AGX services: ids required, one active scheme per org, uniqueness counts, grouping of pages by terminal. */
@RunWith(MockitoJUnitRunner.Silent.class)
public class ServiceRuleTest {

    @Mock
    private OpuPtlSchemeOrgMapper schemeOrgMapper;
    @Mock
    private AgxPtlSchemeMapper schemeMapper;
    @InjectMocks
    private OpuPtlSchemeOrgServiceImpl schemeOrgService;

    @Mock
    private OpuPtlPageMapper pageMapper;
    @Mock
    private AgxPtlHomepageMapper homepageMapper;
    @InjectMocks
    private AgxPtlSchemeServiceImpl schemeService;

    @Mock
    private AgxRsTmnMapper tmnMapper;
    @InjectMocks
    private AgxRsTmnServiceImpl tmnService;

    @Mock
    private AgxSsoConfigMapper ssoConfigMapper;
    @InjectMocks
    private AgxSsoConfigServiceImpl ssoConfigService;

    @Mock
    private AgxInitConfigMapper initConfigMapper;
    @InjectMocks
    private AgxInitConfigServiceImpl initConfigService;

    /**
     * Sets only the terminal id and title, the two fields the assertions look at.
     */
    private static OpuPtlPage page(String tmnId, String title) {
        OpuPtlPage page = new OpuPtlPage();
        page.setTmnId(tmnId);
        page.setPageTitle(title);
        return page;
    }

    /**
     * Joins a wrapper's page titles with commas so a group's order shows in one string, for
     * example a,b.
     */
    private static String titles(OpuPtlPageWraper wraper) {
        return wraper.getListOpuPtlPage().stream().map(OpuPtlPage::getPageTitle).collect(Collectors.joining(","));
    }

    /**
     * With no stub the mapper would return an empty list, so the expected exception has to come
     * from the null-org check.
     */
    @Test(expected = NullLoginOrgSessionException.class)
    public void activeSchemeNeedsAnOrg() throws Exception {
        schemeOrgService.getActiveOnlySchemeIdByOrg(null);
    }

    /**
     * Two scheme-org rows for one org must raise MutilRecordsButOnlyNeedOneException rather than
     * picking one.
     */
    @Test(expected = MutilRecordsButOnlyNeedOneException.class)
    public void twoActiveSchemesOnOneOrgAreRefused() throws Exception {
        when(schemeOrgMapper.listOpuPtlSchemeOrg(any())).thenReturn(Arrays.asList(new OpuPtlSchemeOrg(), new OpuPtlSchemeOrg()));
        schemeOrgService.getActiveOnlySchemeIdByOrg("org");
    }

    @Test
    public void idsAndArgumentsAreChecked() throws Exception {
        // An id of a single space counts as missing: the service must throw
        // InvalidParameterException and never reach the delete query.
        try {
            initConfigService.deleteAgxInitConfigById(" ");
            throw new AssertionError("a blank id was accepted");
        } catch (InvalidParameterException expected) {
            verify(initConfigMapper, never()).deleteAgxInitConfig(anyString());
        }
        // An empty scheme id is refused the same way, even when an org is given.
        try {
            schemeOrgService.deActiveAgxPtlSchemeWithAssignOrg("", "org");
            throw new AssertionError("a blank scheme was accepted");
        } catch (InvalidParameterException expected) {
            verify(schemeOrgMapper, never()).deActiveOpuPtlSchemeWithOrgAndScheme(any());
        }
        // A blank theme makes the check return false without querying the mapper.
        assertFalse(ssoConfigService.checkSsoTypeTmnTheme(null, "0", "tmn", " "));
        verify(ssoConfigMapper, never()).checkSsoTypeTmnTheme(any(), any(), any(), any());
        // With every argument present, a mapper count of 1 still gives false, while the terminal
        // code check below gives true for a count of 0.
        when(ssoConfigMapper.checkSsoTypeTmnTheme(null, "0", "tmn", "theme")).thenReturn(1);
        assertFalse(ssoConfigService.checkSsoTypeTmnTheme(null, "0", "tmn", "theme"));
        when(tmnMapper.tmnCodeUniqueKeyCheck("id", "code")).thenReturn(0);
        assertTrue(tmnService.tmnCodeUniqueKeyCheck("id", "code"));
        // The mapper is unstubbed here, so Mockito answers with its default, and the service must
        // still produce 0 as a Long.
        assertEquals(Long.valueOf(0), tmnService.getMaxTmnSortNo());
    }

    @Test
    public void pagesAreGroupedByTerminal() throws Exception {
        // Rows arrive ordered by terminal: t1, t1, t2 make two wrappers, the first holding pages a
        // and b in input order.
        when(pageMapper.listOpuPtlPageByOrgOrderByTmn(any())).thenReturn(Arrays.asList(page("t1", "a"), page("t1", "b"), page("t2", "c")));
        List<OpuPtlPageWraper> byOrg = schemeService.getListOpuPtlPageWraperByOrgId("org");
        assertEquals(2, byOrg.size());
        assertEquals("a,b", titles(byOrg.get(0)));
        assertEquals("t2", byOrg.get(1).getTmnId());
        // An empty page list yields null, not an empty list.
        when(pageMapper.listOpuPtlPageByOrgOrderByTmn(any())).thenReturn(Collections.emptyList());
        assertNull(schemeService.getListOpuPtlPageWraperByOrgId("org"));

        // By scheme, the page rows come unordered (t2, then t1), and only t3 has a homepage.
        AgxPtlHomepage homepage = new AgxPtlHomepage();
        homepage.setTmnId("t3");
        when(homepageMapper.listAgxPtlHomepageBySchemeId("s")).thenReturn(Collections.singletonList(homepage));
        when(pageMapper.listOpuPtlPageBySchemeId("s")).thenReturn(Arrays.asList(page("t2", "x"), page("t1", "y")));
        List<OpuPtlPageWraper> byScheme = schemeService.getListOpuPtlPageWraperById("s");
        // The result still has one wrapper per terminal, sorted t1, t2, t3. The homepage-only
        // terminal t3 gets its homepage and a null page list.
        assertEquals("[t1, t2, t3]", byScheme.stream().map(OpuPtlPageWraper::getTmnId).collect(Collectors.toList()).toString());
        assertEquals(homepage, byScheme.get(2).getAgxPtlHomepage());
        assertNull(byScheme.get(2).getListOpuPtlPage());
    }
}
