/*
 * Carries a user's global presentation settings: the template path, theme path and colour, layout
 * and layout style, the top dropdown mode, and the sidebar menu mode, style and position. It is a
 * plain mutable bean. Every field starts null and is written only through its setter, with no
 * defaults, checks or relations between fields, so callers must handle unset values themselves.
 * Unlike the other context classes beside it, it does not implement Serializable, so it cannot
 * travel through Java serialization inside them as they stand.
 */
package com.ixderio.agcloud.opus.common.sc.ptl.tmn.form;

/**
 * Desc:全局主体上下文
 */
public class GlobalThemeContext {

    /**
     * 模板路径
     */
    private String tplPath;

    /**
     * 主题路径
     */
    private String themePath;

    /**
     * 主题色
     */
    private String themeColor;

    /**
     * 布局
     */
    private String layoutCode;

    /**
     * 顶部下拉模式
     */
    private String headerTopDropdownCode;

    /**
     * 侧面菜单模式
     */
    private String sidebarMenuCode;

    /**
     * 侧面菜单样式
     */
    private String sidebarMenuStyleCode;

    /**
     * 侧面菜单位置
     */
    private String sidebarMenuPosCode;

    /**
     * 布局样式
     */
    private String layoutStyleCode;

    public String getTplPath() {
        return tplPath;
    }

    public void setTplPath(String tplPath) {
        this.tplPath = tplPath;
    }

    public String getThemePath() {
        return themePath;
    }

    public void setThemePath(String themePath) {
        this.themePath = themePath;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public String getLayoutCode() {
        return layoutCode;
    }

    public void setLayoutCode(String layoutCode) {
        this.layoutCode = layoutCode;
    }

    public String getHeaderTopDropdownCode() {
        return headerTopDropdownCode;
    }

    public void setHeaderTopDropdownCode(String headerTopDropdownCode) {
        this.headerTopDropdownCode = headerTopDropdownCode;
    }

    public String getSidebarMenuCode() {
        return sidebarMenuCode;
    }

    public void setSidebarMenuCode(String sidebarMenuCode) {
        this.sidebarMenuCode = sidebarMenuCode;
    }

    public String getSidebarMenuStyleCode() {
        return sidebarMenuStyleCode;
    }

    public void setSidebarMenuStyleCode(String sidebarMenuStyleCode) {
        this.sidebarMenuStyleCode = sidebarMenuStyleCode;
    }

    public String getSidebarMenuPosCode() {
        return sidebarMenuPosCode;
    }

    public void setSidebarMenuPosCode(String sidebarMenuPosCode) {
        this.sidebarMenuPosCode = sidebarMenuPosCode;
    }

    public String getLayoutStyleCode() {
        return layoutStyleCode;
    }

    public void setLayoutStyleCode(String layoutStyleCode) {
        this.layoutStyleCode = layoutStyleCode;
    }
}
