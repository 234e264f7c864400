/*
 * Holds one theme record as strings over ModifyLog state: id, code, title, memo, a terminal id and
 * a deletion flag. Each accessor only copies a reference in or out.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.framework.domain.ModifyLog;

/**
 * 门户主题
 */
public class AgxPtlTheme extends ModifyLog {

    private static final long serialVersionUID = 1L;

    private String themeId;

    private String themeCode;

    private String themeTitle;

    private String themeMemo;

    /**
     * AgxPtlHomepage has a field of the same name and type, so both can be grouped by terminal id;
     * nothing here checks that the id is valid.
     */
    private String tmnId;

    /**
     * Any string, or null, is accepted.
     */
    private String isDeleted;

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getThemeCode() {
        return themeCode;
    }

    public void setThemeCode(String themeCode) {
        this.themeCode = themeCode;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }

    public String getThemeMemo() {
        return themeMemo;
    }

    public void setThemeMemo(String themeMemo) {
        this.themeMemo = themeMemo;
    }

    public String getTmnId() {
        return tmnId;
    }

    public void setTmnId(String tmnId) {
        this.tmnId = tmnId;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }
}
