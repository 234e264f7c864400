/*
 * Handles the col_list template tag. It resolves a view from the viewId or viewCode parameter and
 * asks the rendering service for that view's column metadata. It stores the result in the template
 * environment as tag_list, then renders the tag's body, which reads that variable. Service errors
 * are logged and rethrown as unchecked exceptions, which stop the template.
 */
package com.ixderio.agcloud.bpm.front.freemark.directive;

import com.ixderio.agcloud.bpm.common.domain.ActStoView;
import com.ixderio.agcloud.bpm.common.service.ActStoViewService;
import com.ixderio.agcloud.bpm.front.freemark.util.DefaultObjectWrapperBuilderFactory;
import com.ixderio.agcloud.bpm.front.freemark.util.DirectiveUtils;
import com.ixderio.agcloud.bpm.front.service.BpmViewDynRenderingService;

import freemarker.core.Environment;
import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateDirectiveModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 当前视图 字段列表指令
 */
@Component
public class StoColumnListDirective implements TemplateDirectiveModel {
    private static Logger logger = LoggerFactory.getLogger(StoColumnListDirective.class);

    public static final String TPL_NAME = "col_list";
    public static final String PARAM_VIEW_CODE = "viewCode";
    public static final String PARAM_VIEW_Id = "viewId";
    public static final String PARAM_COL_ID = "COLUMN_ID";
    public static final String PARAM_SITE_ID = "siteId";

    @Autowired
    private BpmViewDynRenderingService bpmViewDynRenderingService;//视图实体

    @Autowired
    private ActStoViewService actStoViewService;    //视图配置实体

    /**
     * 自定义标签 处理
     */
    @Override
    public void execute(Environment env, Map params, TemplateModel[] templateModels, TemplateDirectiveBody body) throws TemplateException, IOException {

        String viewId = DirectiveUtils.getString(PARAM_VIEW_Id,params);
        String viewCode = DirectiveUtils.getString(PARAM_VIEW_CODE,params);
        ActStoView actStoView = new ActStoView();
        // viewId wins when both parameters are given; only the id is set on the query object, with
        // no lookup here.
        if(StringUtils.isNoneEmpty(viewId)){
            actStoView.setViewId(viewId);
        }else{
            if(StringUtils.isNoneEmpty(viewCode)){
                actStoView.setViewCode(viewCode);
                // With a viewCode, the first matching view is used; if none matches, the object
                // passed on holds only the viewCode.
                List<ActStoView> list = actStoViewService.listActStoView(actStoView);
                if(list.size()>0){
                    actStoView = list.get(0);
                }
            }else{
               logger.warn("编号为viewCode的视图信息  不存在！！ ");
                // When neither parameter is given, the tag fails with an unchecked exception after
                // the warning.
                throw new RuntimeException();
            }
        }

        Map viewMetaMap = new HashMap();
        try{
        //视图动态元数据包装成map
         viewMetaMap = bpmViewDynRenderingService.initRenderingViewCol(actStoView);
        }catch (Exception e){
            logger.warn("标签获取viewMetaMap 数据出错!!");
            throw new RuntimeException(e);
        }
        // Set before the body renders so the body can see tag_list; the map is wrapped with the
        // shared default object wrapper.
        env.setVariable("tag_list", DefaultObjectWrapperBuilderFactory.getDefaultObjectWrapper().wrap(viewMetaMap));

        DirectiveUtils.InvokeType invokeType = DirectiveUtils.getInvokeType(params);

        System.out.println(invokeType);

        // The nested content is rendered once, into the current output.
        body.render(env.getOut());

    }
}
