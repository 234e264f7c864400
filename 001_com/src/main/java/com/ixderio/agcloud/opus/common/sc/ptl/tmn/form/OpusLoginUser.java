/*
 * Represents a logged-in user. It holds the user record and extended info given at construction, a
 * main belonging and any number of other belongings, per-application role contexts and
 * per-terminal menu contexts. Lookups scan the application or terminal list for the trimmed id,
 * and the aggregate methods flatten those lists into arrays of role ids or menu ids. The lists
 * start empty and are returned live, so callers fill them through the add methods or the returned
 * lists before querying.
 */
package com.ixderio.agcloud.opus.common.sc.ptl.tmn.form;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.util.CollectionUtils;
import com.ixderio.agcloud.opus.common.domain.OpuOmOrg;
import com.ixderio.agcloud.opus.common.domain.OpuOmUser;
import com.ixderio.agcloud.opus.common.domain.OpuOmUserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * desc: 登录用户，包含了工作流相关信息
 */

public class OpusLoginUser implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 用户信息
     */
    private OpuOmUser user;

    /**
     * 扩展用户信息
     */
    private OpuOmUserInfo userInfo;

    /**
     * 用户的主归属
     */
    private OmBelongContext mainOmBelongContext = new OmBelongContext();

    /**
     * 用户的其他归属
     */
    private List<OmBelongContext> otherOmBelongContexts = new ArrayList<>();

    /**
     * 应用软件上下文，包括软件详细信息、角色信息
     */
    protected List<AppSoftContext> appSoftContexts = new ArrayList<>();

    /**
     * 终端菜单上下文，指定终端用户能访问的菜单ID
     */
    protected List<TmnMenuContext> tmnMenuContexts = new ArrayList<>();

    /**
     * Both arguments are stored as given, and getUserId dereferences user, so a null user fails
     * only when the id is first asked for.
     */
    public OpusLoginUser(OpuOmUser user, OpuOmUserInfo userInfo) {
        this.user = user;
        this.userInfo = userInfo;
    }

    public OpuOmUser getUser() {
        return user;
    }

    public OpuOmUserInfo getUserInfo() {
        return userInfo;
    }

    public String getUserId() {
        return getUser().getUserId();
    }

    public OmBelongContext getMainOmBelongContext() {
        return mainOmBelongContext;
    }

    /**
     * Setting null here makes getAllOrgs throw NullPointerException.
     */
    public void setMainOmBelongContext(OmBelongContext mainOmBelongContext) {
        this.mainOmBelongContext = mainOmBelongContext;
    }

    public List<OmBelongContext> getOtherOmBelongContexts() {
        return otherOmBelongContexts;
    }

    /**
     * A null list also makes getAllOrgs throw NullPointerException when it loops.
     */
    public void setOtherOmBelongContexts(List<OmBelongContext> otherOmBelongContexts) {
        this.otherOmBelongContexts = otherOmBelongContexts;
    }

    /**
     * 获取用户所有归属的单位
     *
     * @return
     */
    public List<OpuOmOrg> getAllOrgs() {
        // The main org comes first, then the others in list order. Duplicates are not removed, so
        // an org present in both places appears twice, and null orgs are skipped.
        List<OpuOmOrg> result = new ArrayList<>();
        if (mainOmBelongContext.getOrg() != null)
            result.add(mainOmBelongContext.getOrg());

        for (OmBelongContext otherOmBelongInfo : otherOmBelongContexts) {
            if (otherOmBelongInfo.getOrg() != null)
                result.add(otherOmBelongInfo.getOrg());
        }

        return result;
    }

    /**
     * 通过应用软件ID获取应用软件的上下文
     *
     * @param appSoftId
     * @return
     */
    public AppSoftContext getAppSoftContextBySoftId(String appSoftId) {
        // A null, empty or whitespace-only id throws InvalidParameterException. Otherwise the
        // first context whose stored id equals the trimmed argument is returned, and null means
        // none matched.
        if (appSoftId == null || appSoftId.trim().length() == 0)
            throw new InvalidParameterException(new Object[]{appSoftId});

        for (AppSoftContext appSoftContext : appSoftContexts) {
            if (appSoftContext.getAppSoftId().equals(appSoftId.trim()))
                return appSoftContext;
        }

        return null;
    }


    public List<AppSoftContext> getAppSoftContexts() {
        return appSoftContexts;
    }

    public void addAppSoftContext(AppSoftContext appSoftContext) {
        // There is no duplicate check here, unlike addRoleContext, so with two contexts for one id
        // the lookup returns the one added first.
        appSoftContexts.add(appSoftContext);
    }

    public List<TmnMenuContext> getTmnMenuContexts() {
        return tmnMenuContexts;
    }

    public TmnMenuContext getTmnMenuContextByTmnId(String tmnId) {
        // Follows the same rules as getAppSoftContextBySoftId: a blank id throws, the trimmed id
        // is compared, the first match wins, and no match gives null.
        if (tmnId == null || tmnId.trim().length() == 0)
            throw new InvalidParameterException(new Object[]{tmnId});

        for (TmnMenuContext menuContext : tmnMenuContexts) {
            if (menuContext.getTmnId().equals(tmnId.trim())) {
                return menuContext;
            }
        }

        return null;
    }

    /**
     * Gives no menu ids when no menu context exists for tmnId.
     */
    public String[] getMenuIdsByTmnId(String tmnId) {
        TmnMenuContext tmnMenuContext = getTmnMenuContextByTmnId(tmnId);
        if (tmnMenuContext == null) {
            // A terminal with no menu context yields an empty array rather than null, while a
            // blank tmnId still throws.
            return new String[0];
        }
        return CollectionUtils.toStringArray(tmnMenuContext.getMenuIds());
    }

    public String[] getAllRoleIds() {
        // The role ids of every application are unioned, so a role held in two applications
        // appears once in the result.
        Set<String> result = new HashSet<>();
        for (AppSoftContext appSoftContext : appSoftContexts) {
            result.addAll(appSoftContext.getRoleIds());
        }
        return CollectionUtils.toStringArray(result);
    }


    public void setAppSoftContexts(List<AppSoftContext> appSoftContexts) {
        this.appSoftContexts = appSoftContexts;
    }

    public void addAccessMenuContexts(TmnMenuContext tmnMenuContext) {
        // Appends without checking tmnId, so the first context added for a terminal is the one
        // getTmnMenuContextByTmnId finds.
        tmnMenuContexts.add(tmnMenuContext);
    }
}
