/*
 * Registers the two custom template tags on the injected FreeMarker configuration once Spring has
 * built this bean and its directives, so every template can call them by their TPL_NAME values,
 * col_list and view_page_list.
 */
package com.ixderio.agcloud.bpm.front.freemark.cfg;

import com.ixderio.agcloud.bpm.front.freemark.directive.StoColumnListDirective;
import com.ixderio.agcloud.bpm.front.freemark.directive.ViewPageDataDirective;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModelException;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FreemarkerConfig{

    @Autowired
    private Configuration configuration;
    @Autowired
    private StoColumnListDirective stoColumnListDirective;//当前视图列表指令
    @Autowired
    private ViewPageDataDirective viewPageDataDirective;//视图分页数据指令

    /**
     * 初始化配置
     * 共享指令变量
     */
    @PostConstruct
    public void setSharedVariable() throws TemplateModelException, TemplateException {
        // With auto-detection, each template uses angle or square bracket tag syntax according to
        // the first tag it contains.
        configuration.setTagSyntax(Configuration.AUTO_DETECT_TAG_SYNTAX);

        Map map = new HashMap();
        map.put(this.stoColumnListDirective.TPL_NAME,this.stoColumnListDirective);
        map.put(this.viewPageDataDirective.TPL_NAME,this.viewPageDataDirective);
        // Also shared with every template, as the boolean true under the name
        // exposeSpringMacroHelpers.
        map.put("exposeSpringMacroHelpers",true);

        configuration.setSharedVaribles(map);
    }
}
