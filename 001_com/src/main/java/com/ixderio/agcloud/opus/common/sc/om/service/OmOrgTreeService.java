/*
 * Contract for fetching the administrative organization structure as a flat list of ztree nodes.
 */
package com.ixderio.agcloud.opus.common.sc.om.service;

import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.om.OpusOmZtreeNode;

import java.util.List;

public interface OmOrgTreeService {
    /**
     * 获取ztree形式的行政组织结构
     * @return
     */
    List<OpusOmZtreeNode> getListOpusOmZtreeNode();
}
