/*
 * Looks up the privilege record for one form element under a flow definition, task, version and
 * view.
 */
package com.ixderio.agcloud.bpm.front.service;

import com.ixderio.agcloud.bpm.common.domain.ActTplPrivProcform;

public interface BpmPrivProcFormService {

    public ActTplPrivProcform getElementPrivProcform(String appProcdefId, String currTaskDefId, Integer version, String viewId, String elementCode) throws Exception;

}
