/*
 * Exposes one endpoint that saves form data sent from the mobile client when a business process is
 * started. It rejects a missing payload, stamps it with the caller's org and user from the
 * security context, and passes it to ActStoSmartFormService, whose ResultForm it returns
 * unchanged.
 */
package com.ixderio.agcloud.bpm.front.controller;

import com.ixderio.agcloud.bpm.common.domain.vo.BpmMobileFormData;
import com.ixderio.agcloud.bpm.common.service.ActStoSmartFormService;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.result.ResultForm;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 前端表单数据存储接口
 */
@RequestMapping(value = "/front/smart/form")
@RestController
public class ActStoSmartFormFrontController {

    @Autowired
    private ActStoSmartFormService actStoSmartFormService;

    /*
    * 保存移动端发起业务流程的表单数据
    * */
    @RequestMapping("/saveMobileFormData.do")
    public ResultForm saveFormData(BpmMobileFormData bpmMobileFormData) {
        // If binding yields no object, the method returns a failed ResultForm and the service is
        // never called.
        if(bpmMobileFormData == null){
            return new ResultForm(false,"表单数据为空!");
        }
        // Org and user are always taken from the logged-in session, so any values the client sent
        // in these fields are overwritten before saving.
        bpmMobileFormData.setOrgId(SecurityContext.getCurrentOrgId());
        bpmMobileFormData.setUserId(SecurityContext.getCurrentUserId());
        return actStoSmartFormService.saveMobileFormData(bpmMobileFormData);
    }

}
