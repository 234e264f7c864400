/*
 * Includes the tag body only when the condition attribute is true; otherwise the body is skipped.
 */
package com.ixderio.agcloud.bpm.front.tag.judge;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 判断标签
 */
public class BpmIfTag extends TagSupport {
    private Boolean condition;

    @Override
    public int doStartTag() throws JspException {
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();

        // condition is a Boolean that is unboxed here, so an unset or null attribute throws
        // NullPointerException out of doStartTag.
        if(condition){
            //返回一个非零整数表示继续执行标签主体。
            return EVAL_BODY_INCLUDE;
        }else{
            //返回零，表示忽略标签主体。
            return SKIP_BODY;
        }

    }


    public Boolean getCondition() {
        return condition;
    }

    public void setCondition(Boolean condition) {
        this.condition = condition;
    }


}
