/*
 * Adds an iconSkin style name to the zTree node, so connection, table and column nodes of the
 * metadata tree can show different icons.
 */
package com.ixderio.agcloud.meta.domain;

import com.ixderio.agcloud.framework.ui.ztree.ZtreeNode;

/**
 * 元数据树（连接、表、字段）的 zTree 节点，多一个节点图标样式
 */
public class MetaDataZtreeNode extends ZtreeNode {

    private String iconSkin;

    public String getIconSkin() {
        return iconSkin;
    }

    public void setIconSkin(String iconSkin) {
        this.iconSkin = iconSkin;
    }
}
