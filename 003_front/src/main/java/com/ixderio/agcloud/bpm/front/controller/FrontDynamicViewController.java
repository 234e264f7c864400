/*
 * Spring MVC controller under /front/dynamic/view/ that renders configured list views and serves
 * their row data. The page handlers look up ActStoView records through ActStoViewService, add them
 * to a ModelAndView and pick a template under /bpm/front/view/template/. renderingViewIndex also
 * loads the view's layout, and the layout's code names the template subfolder. The data handlers
 * turn request parameters into a string query map and pass it, with the Page that Spring binds, to
 * BpmViewDynRenderingService, which returns the rows. Each page handler also passes the request
 * and model to FrontUtils.frontData.
 */
package com.ixderio.agcloud.bpm.front.controller;

import com.ixderio.agcloud.bpm.common.domain.ActStoLayout;
import com.ixderio.agcloud.bpm.common.domain.ActStoView;
import com.ixderio.agcloud.bpm.common.service.ActStoLayoutService;
import com.ixderio.agcloud.bpm.common.service.ActStoViewService;
import com.ixderio.agcloud.bpm.common.utils.ViewProviderSqlCreater;
import com.ixderio.agcloud.bpm.front.domain.BpmViewEntity;
import com.ixderio.agcloud.bpm.front.service.BpmViewDynRenderingService;
import com.ixderio.agcloud.bpm.front.util.FrontUtils;
import com.ixderio.agcloud.framework.ui.pager.EasyuiPageInfo;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.opus.common.sc.cms.service.RealPathResolver;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

@RestController
@RequestMapping("/front/dynamic/view/")
public class FrontDynamicViewController {

    private static Logger logger = LoggerFactory.getLogger(FrontDynamicViewController.class);
    @Autowired
    private ActStoViewService actStoViewService;

    @Autowired
    private BpmViewDynRenderingService bpmViewDynRenderingService;

    @Autowired
    private ActStoLayoutService actStoLayoutService;

    @Autowired
    private RealPathResolver realPathResolver;

    /**
     * Lists the views that match the fields Spring binds into actSumView, and shows them with the
     * first one as the current view. A type parameter of 001 switches to the commonTaskView001
     * template and adds the resolved path of a static script as urlTest.
     */
    @RequestMapping("/index.do")
    public ModelAndView indexActSumColumn(ActStoView actSumView, HttpServletRequest request, ModelMap model) {
        ModelAndView mov = new ModelAndView();

        FrontUtils.frontData(request, model);

        if ("001".equals(request.getParameter("type"))) {
            mov.addObject("urlTest", realPathResolver.get("ui-static/agcloud/bpm/front/view/realPathTest.js"));
            mov.setViewName("/bpm/front/view/template/commonTaskView001");
        } else {
            mov.setViewName("/bpm/front/view/template/commonTaskView");
        }
        List<ActStoView> list = actStoViewService.listActStoView(actSumView);
        // An empty result leaves currentView unset, but viewList is still added, as an empty list.
        if(list.size() > 0){
            mov.addObject("currentView",list.get(0));
        }
        mov.addObject("viewList", list);
        return mov;
    }

    /**
     * 使用的场景：通用视图页面首页,渲染普通视图页面中的搜索区列表区
     *
     * @param viewCode 视图编号
     * @param request
     * @return
     */
    @RequestMapping("/renderingViewIndex.do")
    public ModelAndView renderingViewIndex(String viewCode, ModelMap modelMap,HttpServletRequest request) throws Exception {
        ModelAndView mov = new ModelAndView();

        ActStoView actSumView=new ActStoView();
        actSumView.setViewCode(viewCode);
        List<ActStoView> viewList = actStoViewService.listActStoView(actSumView);
        FrontUtils.frontData(request, modelMap);
        // An unknown view code fails with a RuntimeException before any layout lookup. If several
        // views share the code, only the first is used.
        if(viewList.size() < 1){
            throw new RuntimeException("找不到视图编号为："+viewCode+"的视图，请检查！");
        }
        ActStoView sumView=viewList.get(0);
        ActStoLayout stoLayout = actStoLayoutService.getActStoLayoutById(sumView.getLayoutId());
        mov.addObject("currentView", sumView);
        // Search items and column settings are built from the view id and the layout code. This
        // object goes into modelMap, while currentView goes into the ModelAndView itself.
        BpmViewEntity bpmViewEntity = bpmViewDynRenderingService.initSearchItemEntityData(sumView.getViewId(), stoLayout.getLayoutCode());
        modelMap.put("bpmViewEntity", bpmViewEntity);
        modelMap.put("viewId", sumView.getViewId());
        modelMap.put("viewComment", sumView.getViewComment());
        // The layout code picks the template folder, e.g. layout code L renders
        // /bpm/front/view/template/L/view_rendering_index.
        mov.setViewName("/bpm/front/view/template/" + stoLayout.getLayoutCode() + "/view_rendering_index");
        return mov;
    }

    /**
     * 使用场景：渲染普通视图页面中的搜索区列表区
     *
     * @param actStoView
     * @return
     */
    @RequestMapping("getViewTableItems.do")
    public Map getAllViewDataTest(ActStoView actStoView) throws Exception {
        return bpmViewDynRenderingService.initRenderingViewCol(actStoView);
    }


    /**
     * 使用场景：视图列表点击视图时，右边列表的查询数据
     * @return
     */
    @RequestMapping("getPageViewData.do")
    public Map getPageViewData(ActStoView actStoView, Page page, HttpServletRequest request) throws Exception {
        // Query conditions come from ViewProviderSqlCreater parsing the whole request. page is
        // bound by Spring from the request parameters.
        Map<String, String> queryMap = ViewProviderSqlCreater.parserAndGetQuestMap(request);
        return bpmViewDynRenderingService.getPageViewData(actStoView, page, queryMap);
    }


    /**
     * 使用场景：视图列表点击视图时，右边列表的查询数据
     * page:  pagehelper.offset和limit（这个是bootstrap前端插件使用的）转的
     * @return
     */
    @RequestMapping("getBootstrapPageViewData.do")
    public Map getBootstrapPageViewData(ActStoView actStoView, Page page, HttpServletRequest request) throws Exception {
        // Same steps as getPageViewData, so both endpoints share one query-map parser; only the
        // service method called differs.
        Map<String, String> queryMap = ViewProviderSqlCreater.parserAndGetQuestMap(request);
        return bpmViewDynRenderingService.getBootstrapPageViewData(actStoView, page, queryMap);
    }



    /**
     * 使用场景：视图列表点击视图时，右边列表的查询数据
     * @return
     */
    @RequestMapping("/getPageViewDateForEasyui.do")
    public EasyuiPageInfo getPageViewDateForEasyui(HttpServletRequest request, Page page,String viewId) throws Exception {
        // Parameters are converted before viewId is checked, so a blank viewId still walks the
        // parameter map and then returns null instead of a page.
        Map<String, String[]> parameterMap=request.getParameterMap();
        Map<String,String> queryMap = easyuiParamterConverter(parameterMap);
        if(StringUtils.isBlank(viewId)){
            return null;
        }
        PageInfo pageInfo = bpmViewDynRenderingService.getPageViewDateForEasyui(page,viewId,queryMap);
        // The PageHelper result is reshaped into the easyui paging format.
        return PageHelper.toEasyuiPageInfo(pageInfo);
    }

    /**
     * 将easyui 前端的查询参数名及参数值转成查询条件Map，跳过viewId、rows、page和空值
     */
    private Map<String,String> easyuiParamterConverter(Map<String, String[]> parameterMap){
        // A request with no parameters at all gives the service null, not an empty map.
        if(parameterMap.isEmpty()){
            return null;
        }
        Map<String,String> targetQueryMap = new HashMap<String, String>();

        targetQueryMap = new HashMap<String, String>();
        Set<String> keySets = parameterMap.keySet();
        for (String key : keySets) {
            // viewId is passed to the service as its own argument, and rows and page are easyui's
            // paging parameters, so none of them become query conditions.
            if("viewId".equals(key) || "rows".equals(key)|| "page".equals(key)){
                continue;
            }
            // Only the first value of a repeated parameter is kept, e.g. status=1&status=2 gives
            // status=1. Blank values are dropped.
            String value = parameterMap.get(key)[0];
            if (StringUtils.isNotBlank(value)) {
                targetQueryMap.put(key, value);
            }
        }

        return targetQueryMap;
    }

    /**
     * 通用路由：按请求参数url跳转到模板目录下的页面
     *
     * @return
     */
    @RequestMapping("/")
    public ModelAndView toSpecialDirectAnyHtmlUrl(ActStoView actSumView, HttpServletRequest request, ModelMap model) {
        FrontUtils.frontData(request, model);
        List<ActStoView> list = actStoViewService.listActStoView(actSumView);
        ModelAndView mov = new ModelAndView();
        mov.addObject("urlTest", realPathResolver.get("ui-static/agcloud/bpm/front/view/realPathTest.js"));
        mov.addObject("viewList", list);
        if(list.size() > 0){
            mov.addObject("currentView",list.get(0));
        }
        // A new, empty Page is exposed to the template as mypage.
        mov.addObject("mypage", new Page());
        System.out.println(new Page());
        // The url parameter is checked by templatePath and then appended to the template root,
        // e.g. url=task/list renders /bpm/front/view/template/task/list.
        mov.setViewName("/bpm/front/view/template/" + templatePath(request.getParameter("url")));
        return mov;
    }

    /**
     * 校验模板页面路径，只允许模板目录下的页面
     */
    private static String templatePath(String url) {
        // A missing url is returned as null without any checks.
        if (url == null) {
            return null;
        }
        // The path is split on both / and \, so a .. segment is caught with either separator, e.g.
        // a\..\b. Only a segment that is exactly .. is rejected, so a..b passes.
        for (String segment : url.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                throw new IllegalArgumentException("页面路径不合法");
            }
        }
        // Any occurrence of ::, __ or ${ anywhere in the path is rejected with the same exception.
        if (url.contains("::") || url.contains("__") || url.contains("${")) {
            throw new IllegalArgumentException("页面路径不合法");
        }
        return url;
    }

}
