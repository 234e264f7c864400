package com.ixderio.agcloud.bpm.common.ui;

import com.ixderio.agcloud.framework.ui.ztree.ZtreeNode;

/**
 * A ztree node of the metadata tree (a table "t" or a column "c") that carries its metadata object.
 */
public class MetaDbNode extends ZtreeNode {

    private boolean nocheck;

    private Object data;

    public boolean isNocheck() {
        return nocheck;
    }

    public void setNocheck(boolean nocheck) {
        this.nocheck = nocheck;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
