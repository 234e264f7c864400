/*
 * Builds ztree nodes for the organizations whose top ancestor is the current user's org.
 * getListOpusOmZtreeNode loads the org list once from the mapper. For each org it calls sourcePid
 * to follow parent links up to the top-level org, and keeps the org only when that root id equals
 * SecurityContext's current org id. Each kept org becomes a collapsed node with its id, parent id,
 * name and parent flag.
 */
package com.ixderio.agcloud.opus.common.sc.om.service.impl;

import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.opus.common.domain.OpuOmOrg;
import com.ixderio.agcloud.opus.common.mapper.OpuOmOrgMapper;
import com.ixderio.agcloud.opus.common.sc.om.service.OmOrgTreeService;
import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.om.OpusOmZtreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OmOrgTreeServiceImpl implements OmOrgTreeService {
    @Autowired
    private OpuOmOrgMapper opuOmOrgMapper;

    /**
     * 获取源组织所属根组织的id
     * @param sourceOpuOmOrg
     * @param opuOmOrgs
     * @return
     */
    private String sourcePid(OpuOmOrg sourceOpuOmOrg, List<OpuOmOrg> opuOmOrgs){
        // Returns an empty string when there is no source org or the org list is empty.
        String result = "";
        if(sourceOpuOmOrg== null ){
            return result;
        }
        if(opuOmOrgs.size()<1){
            return result;
        }
        //组织容器
        Map<String,OpuOmOrg> orgMap = new HashMap<>();
        // Orgs are indexed by id so each step up the chain is a map lookup; with duplicate ids the
        // last one wins.
        for (OpuOmOrg opuOmOrg : opuOmOrgs){
            orgMap.put(opuOmOrg.getOrgId(), opuOmOrg);
        }

        // The walk starts at the org itself, so an org with a blank parent id is its own root. For
        // C→B→A, where A has a blank parent, result goes C, B, A.
        result = sourceOpuOmOrg.getOrgId();
        while (StringUtils.isNoneBlank(sourceOpuOmOrg.getParentOrgId())){
            sourceOpuOmOrg = orgMap.get(sourceOpuOmOrg.getParentOrgId());
            // A parent id that is missing from the list breaks the chain, and the org gets an
            // empty root.
            if(sourceOpuOmOrg == null) {
                return "";
            }
            result = sourceOpuOmOrg.getOrgId();
        }
        return result;
    }

    @Override
    public List<OpusOmZtreeNode> getListOpusOmZtreeNode() {

        String currentOrgId = SecurityContext.getCurrentOrgId();
        List<OpusOmZtreeNode> list = new ArrayList<OpusOmZtreeNode>();
        try {
            List<OpuOmOrg> opuOmOrgs = this.opuOmOrgMapper.listOpuOmOrg(null);
            if (opuOmOrgs.size() > 0) {

                for (OpuOmOrg opuOmOrg : opuOmOrgs) {
                    //验证是否是当前部门对应的大部门

                    String rootId = sourcePid(opuOmOrg, opuOmOrgs);
                    // Orgs rooted elsewhere are skipped, so the list is empty unless the current
                    // org id is the id of a top-level org.
                    if(!currentOrgId.equals(rootId)){
                        continue;
                    }

                    // The node is an OpuOmOrg instance held as OpusOmZtreeNode, which requires
                    // OpuOmOrg to be a subtype of it.
                    OpusOmZtreeNode treeNode = new OpuOmOrg();
                    treeNode.setId(opuOmOrg.getOrgId());
                    treeNode.setpId(opuOmOrg.getParentOrgId());
                    treeNode.setName(opuOmOrg.getOrgName());
                    // Only an isLeaf value of "0" marks the node as a parent; any other value,
                    // including null, does not.
                    treeNode.setIsParent("0".equals(opuOmOrg.getIsLeaf()) ? true : false);
                    treeNode.setOpen(false);
                    list.add(treeNode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is rethrown unchecked, so callers need no throws clause and the
            // transaction sees a runtime exception.
            throw new RuntimeException(e);
        }
        return list;
    }
}
