/*
 * Calls the AGX services directly, inside the context set up by ServiceJobSupport, with one test
 * per area. Each test saves records, reads them back through the services' get and list methods,
 * changes them and deletes them. Along the way it checks the creater, modifier, lock and active
 * flags that the services fill in themselves. Paged lists are called with firstPage() and read
 * through getList or getTotal.
 */
package com.ixderio.agcloud.opus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixderio.agcloud.framework.util.Md5Utils;
import com.ixderio.agcloud.opus.common.domain.AgxInitConfig;
import com.ixderio.agcloud.opus.common.domain.AgxPtlTheme;
import com.ixderio.agcloud.opus.common.domain.AgxRsCloudSoft;
import com.ixderio.agcloud.opus.common.domain.AgxRsCloudSoftOrg;
import com.ixderio.agcloud.opus.common.domain.AgxRsTmn;
import com.ixderio.agcloud.opus.common.domain.AgxSccObj;
import com.ixderio.agcloud.opus.common.domain.AgxSccOps;
import com.ixderio.agcloud.opus.common.domain.AgxSsoConfig;
import com.ixderio.agcloud.opus.common.domain.AgxSsoLogin;
import com.ixderio.agcloud.opus.common.sc.agx.service.AgxInitConfigService;
import com.ixderio.agcloud.opus.common.sc.agx.service.AgxRsCloudSoftOrgService;
import com.ixderio.agcloud.opus.common.sc.agx.service.AgxRsCloudSoftService;
import com.ixderio.agcloud.opus.common.sc.agx.service.AgxRsTmnService;
import com.ixderio.agcloud.opus.common.sc.agx.service.AgxSccObjService;
import com.ixderio.agcloud.opus.common.sc.agx.service.AgxSccOpsService;
import com.ixderio.agcloud.opus.common.sc.agx.service.AgxSsoConfigService;
import com.ixderio.agcloud.opus.common.sc.agx.service.AgxSsoLoginService;
import com.ixderio.agcloud.opus.common.sc.portal.service.AgxPtlThemeService;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The AGX services against MariaDB: init config and its login, terminals, cloud apps per org, SSO configs and logins, security objects and operations. */
public class AgxJobTest extends ServiceJobSupport {

    @Autowired
    private AgxInitConfigService initConfigService;
    @Autowired
    private AgxRsTmnService tmnService;
    @Autowired
    private AgxRsCloudSoftService cloudSoftService;
    @Autowired
    private AgxRsCloudSoftOrgService cloudSoftOrgService;
    @Autowired
    private AgxSsoConfigService ssoConfigService;
    @Autowired
    private AgxSsoLoginService ssoLoginService;
    @Autowired
    private AgxSccObjService sccObjService;
    @Autowired
    private AgxSccOpsService sccOpsService;
    @Autowired
    private AgxPtlThemeService themeService;

    /**
     * Saves one init config key/value pair through the service and leaves creater and isLock for
     * the service to fill, as initConfigLogin later checks.
     */
    private void config(String key, String value) {
        AgxInitConfig config = new AgxInitConfig();
        config.setConfigKey(key);
        config.setConfigValue(value);
        initConfigService.saveAgxInitConfig(config);
    }

    @Test
    public void initConfigLogin() {
        // The table is emptied so that login sees only the loginname, algorithm and password rows
        // saved next.
        jdbc.update("DELETE FROM AGX_INIT_CONFIG");
        config("loginname", "root");
        config("algorithm", "md5");
        // The stored password is the Md5Utils.hash of "s3cret"; with algorithm "md5", login is
        // expected to hash the given password before comparing.
        config("password", Md5Utils.hash("s3cret"));
        // The right name and password pass; a wrong password or a different login name fail.
        assertTrue(initConfigService.login("root", "s3cret"));
        assertFalse(initConfigService.login("root", "wrong"));
        assertFalse(initConfigService.login("other", "s3cret"));

        AgxInitConfig query = new AgxInitConfig();
        query.setConfigKey("algorithm");
        AgxInitConfig algorithm = initConfigService.listAgxInitConfig(query, firstPage()).getList().get(0);
        // config() set neither creater nor isLock, so the save fills creater with USER_ID and
        // isLock with "0".
        assertEquals(USER_ID, algorithm.getCreater());
        assertEquals("0", algorithm.getIsLock());
        // With algorithm "plain" the given password is compared as it stands, so the hash itself
        // is now the password that passes.
        algorithm.setConfigValue("plain");
        initConfigService.updateAgxInitConfig(algorithm);
        assertTrue(initConfigService.login("root", Md5Utils.hash("s3cret")));
        // Deleting the algorithm row by its id leaves the loginname and password rows, so login
        // still works afterwards.
        initConfigService.deleteAgxInitConfigById(algorithm.getConfigId());
        assertNull(initConfigService.getAgxInitConfigById(algorithm.getConfigId()));
        assertTrue(initConfigService.login("root", Md5Utils.hash("s3cret"))); // no algorithm row: compared as given
    }

    @Test
    public void terminalsAndCloudAppsOfAnOrg() {
        AgxRsTmn tmn = new AgxRsTmn();
        tmn.setTmnCode(id("code"));
        tmn.setTmnName(id("name"));
        tmn.setIsActive("1");
        String netId = id("net");
        tmn.setNetId(netId);
        // insertTmn returns the saved record, whose sort number is expected to equal the current
        // maximum, which places a new tmn last.
        tmn = tmnService.insertTmn(tmn);
        assertEquals(tmnService.getMaxTmnSortNo(), tmn.getTmnSortNo());
        assertEquals(USER_ID, tmn.getCreater());
        // The unique key checks return false when a record already holds the value; passing that
        // record's own id, as in the next check, excludes it and returns true.
        assertFalse(tmnService.tmnCodeUniqueKeyCheck(null, tmn.getTmnCode()));
        assertTrue(tmnService.tmnCodeUniqueKeyCheck(tmn.getTmnId(), tmn.getTmnCode()));
        assertFalse(tmnService.tmnNameUniqueKeyCheck(null, tmn.getTmnName()));
        // An active tmn with this netId is listed first among those related to the net and does
        // not appear in the not-related list.
        assertEquals(tmn.getTmnId(), tmnService.listRelActiveTmnsByNetId(netId).get(0).getTmnId());
        String tmnId = tmn.getTmnId();
        assertTrue(tmnService.listNotRelActiveTmnsByNetId(netId).stream().noneMatch(t -> t.getTmnId().equals(tmnId)));
        // Disabling removes it from listActiveTmns; deleting it then frees its code, so the unique
        // check passes again.
        tmnService.disableTmnById(tmnId);
        assertTrue(tmnService.listActiveTmns().stream().noneMatch(t -> t.getTmnId().equals(tmnId)));
        tmnService.deleteTmnById(tmnId);
        assertNull(tmnService.getByTmnCode(tmn.getTmnCode()));
        assertTrue(tmnService.tmnCodeUniqueKeyCheck(null, tmn.getTmnCode()));

        AgxRsCloudSoft soft = new AgxRsCloudSoft();
        soft.setSoftCode(id("soft"));
        soft.setSoftName("office");
        cloudSoftService.saveAgxRsCloudSoft(soft);
        // The soft id is never set here; the service is expected to derive it as "agcloud-" plus
        // the soft code, so code "X" gives id "agcloud-X".
        String softId = "agcloud-" + soft.getSoftCode();
        // isActive was never set, so the save defaults it to "1".
        assertEquals("1", cloudSoftService.getAgxRsCloudSoftBySoftCode(soft.getSoftCode()).getIsActive());
        String orgId = id("org");
        // Links the soft to one org, after which listSuperUserSelectedCloudSoft for that org
        // returns it.
        cloudSoftOrgService.batchSaveCloudSoftOrg(softId, new String[]{orgId});
        assertEquals(softId, cloudSoftService.listSuperUserSelectedCloudSoft(orgId).get(0).getCloudSoftId());
        AgxRsCloudSoftOrg query = new AgxRsCloudSoftOrg();
        query.setOrgId(orgId);
        AgxRsCloudSoftOrg link = cloudSoftOrgService.listAgxRsCloudSoftOrg(query, firstPage()).getList().get(0);
        assertEquals(USER_ID, link.getCreater());
        // Removing the only link leaves the org with no selected soft.
        cloudSoftOrgService.deleteAgxRsCloudSoftOrgByIds(new String[]{link.getSoftOrgId()});
        assertTrue(cloudSoftService.listSuperUserSelectedCloudSoft(orgId).isEmpty());
        soft.setSoftName("office 2");
        cloudSoftService.updateAgxRsCloudSoft(soft);
        AgxRsCloudSoft byKey = new AgxRsCloudSoft();
        // The soft code is put in the name field, yet the key search still finds the soft, so the
        // key is matched against the code as well.
        byKey.setSoftName(soft.getSoftCode());
        assertEquals("office 2", cloudSoftService.listAgxRsCloudSoftByKey(byKey, firstPage()).getList().get(0).getSoftName());
        cloudSoftService.deleteAgxRsCloudSoftById(softId);
        assertNull(cloudSoftService.getAgxRsCloudSoftBySoftCode(soft.getSoftCode()));
    }

    /**
     * Saves an SSO config with isAdminSso "0" and the given tmn and theme ids, and returns the
     * same object for its config id.
     */
    private AgxSsoConfig ssoConfig(String tmnId, String themeId) {
        AgxSsoConfig config = new AgxSsoConfig();
        config.setConfigId(id("sso"));
        config.setIsAdminSso("0");
        config.setTmnId(tmnId);
        config.setThemeId(themeId);
        ssoConfigService.saveAgxSsoConfig(config);
        return config;
    }

    /**
     * Saves an SSO login for the given config, requested as active; ssoConfigsAndLogins shows the
     * service changing that flag afterwards.
     */
    private AgxSsoLogin ssoLogin(String configId) {
        AgxSsoLogin login = new AgxSsoLogin();
        login.setLoginId(id("login"));
        login.setConfigId(configId);
        login.setIsActive("1");
        ssoLoginService.saveAgxSsoLogin(login);
        return login;
    }

    @Test
    public void ssoConfigsAndLogins() {
        AgxRsTmn tmn = new AgxRsTmn();
        tmn.setTmnName(id("mobile"));
        // Only the name is set; the tmn id that both configs use comes back from insertTmn.
        tmn = tmnService.insertTmn(tmn);
        AgxPtlTheme theme = new AgxPtlTheme();
        theme.setThemeId(id("theme"));
        theme.setThemeTitle("green");
        themeService.createAgxPtlTheme(theme);

        AgxSsoConfig first = ssoConfig(tmn.getTmnId(), theme.getThemeId());
        // checkSsoTypeTmnTheme returns false when another config already has this type, tmn and
        // theme, and true when the only match is the config whose id is passed.
        assertFalse(ssoConfigService.checkSsoTypeTmnTheme(null, "0", tmn.getTmnId(), theme.getThemeId()));
        assertTrue(ssoConfigService.checkSsoTypeTmnTheme(first.getConfigId(), "0", tmn.getTmnId(), theme.getThemeId()));
        // The second config points at a theme id that was never saved, so its config name below
        // carries no theme title.
        AgxSsoConfig second = ssoConfig(tmn.getTmnId(), id("other-theme"));
        AgxSsoConfig byTmn = new AgxSsoConfig();
        byTmn.setTmnId(tmn.getTmnId());
        // Neither config of the tmn has a login yet, so both are listed; each login saved below
        // removes one from this list.
        assertEquals(2, ssoConfigService.listLoginNotRelConfig(byTmn).size());

        AgxSsoLogin firstLogin = ssoLogin(first.getConfigId());
        assertEquals(1, ssoConfigService.listLoginNotRelConfig(byTmn).size());
        AgxSsoLogin secondLogin = ssoLogin(second.getConfigId());
        // Saving the second, active login leaves the first one inactive: of the two, only the
        // latest one saved stays active.
        assertEquals("0", ssoLoginService.getAgxSsoLoginById(firstLogin.getLoginId()).getIsActive());
        AgxSsoLogin read = ssoLoginService.getAgxSsoLoginById(secondLogin.getLoginId());
        assertEquals("1", read.getIsActive());
        assertEquals(USER_ID, read.getCreater());
        // The config name is read back with the login and includes the tmn name; for the first
        // config it also includes the theme title "green", while for the second the theme part is
        // empty.
        assertEquals("配置【 登录方式：前端登录，终端：" + tmn.getTmnName() + "， 】", read.getConfigName());
        assertEquals("配置【 登录方式：前端登录，终端：" + tmn.getTmnName() + "，主题：green 】",
                ssoLoginService.getAgxSsoLoginById(firstLogin.getLoginId()).getConfigName());

        // When called with the first login and "0", the toggle makes the first login active and
        // the second one inactive.
        ssoLoginService.enableOrDisableActive(firstLogin.getLoginId(), first.getConfigId(), "0");
        assertEquals("1", ssoLoginService.getAgxSsoLoginById(firstLogin.getLoginId()).getIsActive());
        assertEquals("0", ssoLoginService.getAgxSsoLoginById(secondLogin.getLoginId()).getIsActive());

        AgxSsoConfig keyword = new AgxSsoConfig();
        // The keyword is the tmn name, which matches both configs.
        keyword.setKeyword(tmn.getTmnName());
        assertEquals(2, ssoConfigService.listAgxSsoConfig(keyword, firstPage()).getTotal());
        // The login is deleted before its configs; afterwards no config matches the keyword.
        ssoLoginService.deleteAgxSsoLoginById(firstLogin.getLoginId());
        ssoConfigService.deleteAgxSsoConfigByIds(new String[]{first.getConfigId(), second.getConfigId()});
        assertEquals(0, ssoConfigService.listAgxSsoConfig(keyword).size());
    }

    @Test
    public void securityObjectsAndOperations() {
        AgxSccObj obj = new AgxSccObj();
        obj.setObjId(id("obj"));
        obj.setObjName("document");
        // Starting from isLock "0", one call to enOrDisableIsLock turns it to "1".
        obj.setIsLock("0");
        sccObjService.saveAgxSccObj(obj);
        sccObjService.enOrDisableIsLock(obj.getObjId());
        AgxSccObj saved = sccObjService.getAgxSccObjById(obj.getObjId());
        assertEquals("1", saved.getIsLock());
        // creater is filled on save and modifier on update, both with USER_ID.
        assertEquals(USER_ID, saved.getCreater());
        obj.setObjName("document 2");
        sccObjService.updateAgxSccObj(obj);
        assertEquals(USER_ID, sccObjService.getAgxSccObjById(obj.getObjId()).getModifier());
        sccObjService.deleteAgxSccObjById(obj.getObjId());
        assertNull(sccObjService.getAgxSccObjById(obj.getObjId()));

        AgxSccOps ops = new AgxSccOps();
        ops.setOpsId(id("ops"));
        ops.setOpsName(id("read"));
        sccOpsService.saveAgxSccOps(ops);
        // isLock was never set on this operation, yet after one toggle it reads "1".
        sccOpsService.enOrDisableIsLock(ops.getOpsId());
        AgxSccOps query = new AgxSccOps();
        query.setOpsName(ops.getOpsName());
        assertEquals("1", sccOpsService.listAgxSccOps(query, firstPage()).getList().get(0).getIsLock());
        sccOpsService.deleteAgxSccOpsById(ops.getOpsId());
        // Once the operation is deleted, the unpaged list by the same name is empty.
        assertTrue(sccOpsService.listAgxSccOps(query).isEmpty());
    }
}
