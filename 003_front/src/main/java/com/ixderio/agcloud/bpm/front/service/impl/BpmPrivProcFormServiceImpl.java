/*
 * Resolves a form element's privilege record in two queries. The element code is first mapped to
 * an element id. Privilege records are then queried by flow definition, task activity id, view,
 * element id and process definition version. Only the first result of each query is used, and null
 * is returned whenever something is missing.
 */
package com.ixderio.agcloud.bpm.front.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoElement;
import com.ixderio.agcloud.bpm.common.domain.ActTplPrivProcform;
import com.ixderio.agcloud.bpm.common.mapper.ActStoElementMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActTplPrivProcformMapper;
import com.ixderio.agcloud.bpm.front.service.BpmPrivProcFormService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public call runs inside a Spring-managed transaction.
 */
@Service
@Transactional
public class BpmPrivProcFormServiceImpl implements BpmPrivProcFormService {

    @Autowired
    private ActTplPrivProcformMapper actTplPrivProcformMapper;

    @Autowired
    private ActStoElementMapper actStoElementMapper;

    @Override
    public ActTplPrivProcform getElementPrivProcform(String appProcdefId, String currTaskDefId, Integer version, String viewId, String elementCode) throws Exception {
        // If any of the first four arguments is null, the method returns null without querying.
        // elementCode is not checked and goes into the element query as given.
        if(appProcdefId!=null && currTaskDefId!=null && version!=null && viewId!=null){
            ActStoElement element = new ActStoElement();
            element.setElementCode(elementCode);
            List<ActStoElement> elementList = actStoElementMapper.listActStoElement(element);
            if(elementList!=null && elementList.size()>0){
                // When several elements share the code, only the first one returned is used.
                String elementId = elementList.get(0).getElementId();
                ActTplPrivProcform procform = new ActTplPrivProcform();
                procform.setAppFlowdefId(appProcdefId);
                procform.setActId(currTaskDefId);
                procform.setViewId(viewId);
                procform.setElementId(elementId);
                procform.setProcDefVersion(version);
                List<ActTplPrivProcform> list = actTplPrivProcformMapper.listActTplPrivProcform(procform);
                // If there is no matching privilege record, the method falls through and returns
                // null.
                if(list!=null && list.size()>0){
                    return list.get(0);
                }
            }
        }

        return null;
    }

}
