/*
 * Extends the EasyUI tree node with a typed attribute object and an icon class. It also defines
 * business-type codes that tag nodes as project, organisation, post, post function, user,
 * application, module, module function, business type, business type item or business operation.
 */
package com.ixderio.agcloud.bsc.domain;

import com.ixderio.agcloud.framework.ui.easyui.EasyUiTreeNode;

public class CustEasyUiTreeNode extends EasyUiTreeNode {

    public static final String BUSINESS_TYPE_PROJ = "PROJ";

    public static final String BUSINESS_TYPE_ORG = "ORG";

    public static final String BUSINESS_TYPE_POST = "POST";

    public static final String BUSINESS_TYPE_POSTFUNCTION = "POSTFUNCTION";

    public static final String BUSINESS_TYPE_USER = "USER";

    public static final String BUSINESS_TYPE_APP = "APP";

    public static final String BUSINESS_TYPE_MODULE = "MODULE";

    public static final String BUSINESS_TYPE_MODFUN = "MODFUN";

    public static final String BUSINESS_TYPE_BIZTYPE = "BIZTYPE";

    public static final String BUSINESS_TYPE_BIZTYPE_ITEM = "BIZTYPE_ITEM";

    public static final String BUSINESS_TYPE_BIZOPT = "BIZOPT";

    /**
     * Per-node metadata object; it stays null until set, and nothing in this class fills it.
     */
    private EasyUiTreeNodeAttribute attributes;
    private String iconCls;

    public EasyUiTreeNodeAttribute getAttributes() {
        return attributes;
    }

    public void setAttributes(EasyUiTreeNodeAttribute attributes) {
        this.attributes = attributes;
    }

    public String getIconCls() {
        return iconCls;
    }

    public void setIconCls(String iconCls) {
        this.iconCls = iconCls;
    }
}
