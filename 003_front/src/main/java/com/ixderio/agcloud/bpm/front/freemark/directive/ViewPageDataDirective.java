/*
 * Handles the view_page_list template tag. It takes the view object from the currentDirectView
 * parameter and asks the rendering service for one page of that view's data, passing all tag
 * parameters along. It exposes the result to the tag body as tag_map, then renders the body. Any
 * service failure is logged and rethrown as an unchecked exception.
 */
package com.ixderio.agcloud.bpm.front.freemark.directive;

import com.ixderio.agcloud.bpm.common.domain.ActStoView;
import com.ixderio.agcloud.bpm.common.service.ActStoViewService;
import com.ixderio.agcloud.bpm.front.freemark.util.DefaultObjectWrapperBuilderFactory;
import com.ixderio.agcloud.bpm.front.freemark.util.DirectiveUtils;
import com.ixderio.agcloud.bpm.front.service.BpmViewDynRenderingService;
import com.github.pagehelper.Page;

import freemarker.core.Environment;
import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateDirectiveModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;
import freemarker.template.utility.DeepUnwrap;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 当前视图 分页列表指令
 *
 */
@Component
public class ViewPageDataDirective implements TemplateDirectiveModel {

    private static Logger logger = LoggerFactory.getLogger(ViewPageDataDirective.class);

    public static final String TPL_NAME = "view_page_list";
    public static final String PARAM_VIEW_CODE = "viewCode";
    public static final String PARAM_VIEW_Id = "viewId";

    @Autowired
    private BpmViewDynRenderingService bpmViewDynRenderingService;//视图实体

    @Autowired
    private ActStoViewService actStoViewService;    //视图配置实体

    /**
     * 自定义标签 处理
     */
    @Override
    public void execute(Environment env, Map params, TemplateModel[] templateModels, TemplateDirectiveBody body) throws TemplateException, IOException {

        ActStoView actStoView = new ActStoView();

        // currentDirectView must hold a wrapped ActStoView; a missing value or one of another type
        // makes this unwrap and cast fail.
        actStoView = (ActStoView) DeepUnwrap.unwrap((TemplateModel) params.get("currentDirectView"));

        Map viewMetaMap = new HashMap();
        try{
        //视图动态元数据包装成map
            viewMetaMap = bpmViewDynRenderingService.getPageViewData(actStoView,new Page(),params);
        }catch (Exception e){
            // The cause is kept inside the unchecked exception, which aborts template processing.
            logger.warn("标签获取viewMetaMap 数据出错!!");
            throw new RuntimeException(e);
        }

        //标签参数  to map
        Map paramterMap = new HashMap(params);
        // Set before the body renders so the body can read tag_map.
        env.setVariable("tag_map", DefaultObjectWrapperBuilderFactory.getDefaultObjectWrapper().wrap(viewMetaMap));
        DirectiveUtils.InvokeType invokeType = DirectiveUtils.getInvokeType(params);
        System.out.println(invokeType);
        body.render(env.getOut());

    }

}
