/*
 * Represents one node of the candidate-assignee tree drawn by zTree, with fields zTree reads and a
 * few of its own. dataType tells what kind of node it is, and textValue carries a value beside the
 * shown name.
 */
package com.ixderio.agcloud.bpm.front.domain;

import com.ixderio.agcloud.framework.ui.ztree.ZtreeNode;

/**
 * 候选办理人树（zTree）的节点：组织、岗位、角色或用户
 */
public class BpmAssigneeOrgEntity extends ZtreeNode {

    private String dataType;

    /**
     * zTree uses iconSkin as a CSS class prefix to pick the node's icon.
     */
    private String iconSkin;

    private String textValue;

    /**
     * zTree hides the checkbox when nocheck is true, and shows a checkbox that cannot be clicked
     * when chkDisabled is true.
     */
    private boolean nocheck;

    private boolean chkDisabled;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getIconSkin() {
        return iconSkin;
    }

    public void setIconSkin(String iconSkin) {
        this.iconSkin = iconSkin;
    }

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public boolean isNocheck() {
        return nocheck;
    }

    public void setNocheck(boolean nocheck) {
        this.nocheck = nocheck;
    }

    public boolean isChkDisabled() {
        return chkDisabled;
    }

    public void setChkDisabled(boolean chkDisabled) {
        this.chkDisabled = chkDisabled;
    }
}
