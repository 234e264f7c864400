/*
 * Decides, for one form element at a time, whether the element is hidden or read-only at the
 * current workflow step, so that JSP tag subclasses can render it to match. setElementPriv reads
 * the flow, task-node, version and view identifiers from request parameters. It looks up
 * BpmPrivProcFormService in the Spring context bound to the servlet context and asks it for the
 * element's permission record. It then sets the two public flags, which subclasses read while
 * rendering. Callers must therefore run setElementPriv before reading the flags.
 */
package com.ixderio.agcloud.bpm.front.tag.base;

import com.ixderio.agcloud.bpm.common.domain.ActTplPrivProcform;
import com.ixderio.agcloud.bpm.common.service.ActTplPrivProcformService;
import com.ixderio.agcloud.bpm.front.service.BpmPrivProcFormService;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class BpmTagBaseService extends TagSupport {
    @Autowired
    private ActTplPrivProcformService privProcformService;
    public PageContext pageContext;

    public boolean isHiddenElement;
    public boolean isReadOnlyElement;

    /**
     * Overwrites both flags on every call, so a result never carries over from an earlier element
     * handled by the same tag instance.
     */
    public void setElementPriv(String elementCode) throws Exception {
        //获取该节点设置的类型
        String appProcdefId = (String) pageContext.getRequest().getParameter("appFlowdefId");//业务办件id
        String currTaskDefId = (String) pageContext.getRequest().getParameter("currTaskDefId");//当前节点id
        // currProcDefVersion must be blank or a decimal integer, because a value such as "v2"
        // makes Integer.parseInt throw NumberFormatException out of this method; a blank value
        // passes a null version to the service.
        String currProcDefVersion = (String) pageContext.getRequest().getParameter("currProcDefVersion");//当前流程版本
        String viewId = (String) pageContext.getRequest().getParameter("viewId");//当前展示页面

        //前台把版本信息作为字符串传过来了，这边转化成Integer
        Integer version = StringUtils.isNotBlank(currProcDefVersion) ? Integer.parseInt(currProcDefVersion) : null;
        // getRequiredWebApplicationContext throws IllegalStateException when no Spring root
        // context is registered on the servlet context.
        ApplicationContext applicationContext = WebApplicationContextUtils.getRequiredWebApplicationContext(pageContext.getServletContext());
        BpmPrivProcFormService privProcFormService = applicationContext.getBean(BpmPrivProcFormService.class);
        ActTplPrivProcform procform = privProcFormService.getElementPrivProcform(appProcdefId,currTaskDefId,version,viewId,elementCode);
        // A flag is set only when its field holds exactly the string "1"; "0", null or any other
        // text clears it, and a missing record clears both flags.
        if(procform!=null){
            if("1".equals(procform.getIsHidden())){
            this.isHiddenElement = true;
            }else
            this.isHiddenElement = false;
            if("1".equals(procform.getIsReadonly())){
            this.isReadOnlyElement = true;
            }else
            this.isReadOnlyElement = false;
        }else{
            this.isHiddenElement = false;
            this.isReadOnlyElement = false;
        }
        

    }

    public void setPageContext(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    /**
     * Both accessors read the same public fields that setElementPriv writes, so a setter call is
     * overwritten by the next setElementPriv call.
     */
    public boolean getHiddenElement() {
        return this.isHiddenElement;
    }

    public void setHiddenElement(boolean hiddenElement) {
        isHiddenElement = hiddenElement;
    }

    public boolean isReadOnlyElement() {
        return isReadOnlyElement;
    }

    public void setReadOnlyElement(boolean readOnlyElement) {
        isReadOnlyElement = readOnlyElement;
    }
}
