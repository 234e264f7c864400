/*
 * Manages workflow template categories for the current user's organization. Create and update
 * stamp the acting user and time from SecurityContext before calling the mapper, and create also
 * sets the org. Both list methods force the filter's org to the current org.
 * listActTplCategoryIncludeProcTplApp builds a category tree: it loads the org's categories and
 * its active, non-deleted template apps, keeps only apps whose range rows match the user's
 * organizations, groups them by category id, and attaches each group to its category. Each public
 * method runs in a Spring transaction set by the class-level @Transactional.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActTplApp;
import com.ixderio.agcloud.bpm.common.domain.ActTplAppRange;
import com.ixderio.agcloud.bpm.common.domain.ActTplCategory;
import com.ixderio.agcloud.bpm.common.mapper.ActTplAppMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActTplCategoryMapper;
import com.ixderio.agcloud.bpm.common.service.ActTplAppRangeService;
import com.ixderio.agcloud.bpm.common.service.ActTplCategoryService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.opus.common.domain.OpuOmOrg;
import com.ixderio.agcloud.opus.common.mapper.OpuOmOrgMapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.flowable.app.repository.editor.ModelRepository;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 流程模板分类表（ACT_TPL_CATEGORY）(ActTplCategory) Service实现类
 */
@Service
@Transactional
public class ActTplCategoryServiceImpl implements ActTplCategoryService {
    private static Logger logger = LoggerFactory.getLogger(ActTplCategoryServiceImpl.class);

    @Autowired
    private ActTplCategoryMapper actTplCategoryMapper;

    @Autowired
    private ActTplAppMapper actTplAppMapper;

    @Autowired
    private ActTplAppRangeService actTplAppRangeService;

    @Autowired
    protected ModelRepository modelRepository;

    @Autowired
    private OpuOmOrgMapper opuOmOrgMapper;

    @Override
    public void createActTplCategory(ActTplCategory actTplCategory) throws UnsupportedEncodingException {

        // The org id comes from the session and replaces whatever the caller set, so a new
        // category always belongs to the creator's current org.
        actTplCategory.setCreater(SecurityContext.getCurrentUserName());
        actTplCategory.setCreateTime(new Date());
        actTplCategory.setCategoryOrgId(SecurityContext.getCurrentOrgId());

        actTplCategoryMapper.insertActTplCategory(actTplCategory);
    }

    @Override
    public void updateActTplCategory(ActTplCategory actTplCategory) {

        // Only the modifier and modify time are stamped; unlike create, the org id is not reset
        // here.
        actTplCategory.setModifier(SecurityContext.getCurrentUserName());
        actTplCategory.setModifyTime(new Date());
        actTplCategoryMapper.updateActTplCategory(actTplCategory);
    }

    @Override
    public void deleteActTplCategoryById(String id) {
        // 检查非空
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        actTplCategoryMapper.deleteActTplCategory(id);
    }

    @Override
    public PageInfo<ActTplCategory> listActTplCategory(ActTplCategory actTplCategory, Page page) {
        // Paging is started immediately before the mapper query so that this query is the one
        // limited to the page.
        PageHelper.startPage(page);
        // Overwrites the caller's org filter, which also changes the passed object; callers cannot
        // list another org's categories this way.
        actTplCategory.setCategoryOrgId(SecurityContext.getCurrentOrgId());
        List<ActTplCategory> list = actTplCategoryMapper.listActTplCategory(actTplCategory);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<ActTplCategory>(list);
    }

    @Override
    /**
     * 注意 返回对象可能为null 调用的方法要判断非空
     */
    public ActTplCategory getActTplCategoryById(String id) {
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return actTplCategoryMapper.getActTplCategoryById(id);
    }

    @Override
    public List<ActTplCategory> listActTplCategory(ActTplCategory actTplCategory) {
        actTplCategory.setCategoryOrgId(SecurityContext.getCurrentOrgId());
        List<ActTplCategory> list = actTplCategoryMapper.listActTplCategory(actTplCategory);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public List<ActTplCategory> listActTplCategoryIncludeProcTplApp(ActTplCategory actTplCategory) {
        List<ActTplCategory> categoryList = new ArrayList<ActTplCategory>();

        //将当前机构的业务分类都查询到，用categList
        actTplCategory.setCategoryOrgId(SecurityContext.getCurrentOrgId());
        List<ActTplCategory> categList = listActTplCategory(actTplCategory);

        //将业务模板应用表中符合过滤条件的记录都查询到，用list
        final ActTplApp tplApp = new ActTplApp();
        // Only apps flagged not deleted ("0") and active ("1") in the current org are candidates.
        tplApp.setAppIsDeleted("0");
        tplApp.setAppIsActive("1");
        tplApp.setAppOrgId(SecurityContext.getCurrentOrgId());
        final List<ActTplApp> list = actTplAppMapper.listActTplApp(tplApp);

        //如下是按照业务模板分类的应用的Map
        Map<String, List<ActTplApp>> appMap = new HashMap<String, List<ActTplApp>>();


        if (list != null && list.size() > 0) {
            // The formatter is created on each call, so no instance is shared between threads.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            String orgSeq = null;
            //业务模板应用可用范围判断
            String currentUserId = SecurityContext.getCurrentUserId();
            // Visibility is checked against every org the user belongs to, not only the current
            // session org.
            List<OpuOmOrg> orgs = opuOmOrgMapper.listOpuOmOrgByUserId(currentUserId);
            if (orgs == null || orgs.size() == 0) {
                // If there are candidate apps but the user has no org, the method returns null
                // rather than an empty list, so callers must handle both results.
                return null;
            }
            // Appends each org's orgSeq onto one string, which the range check below searches.
            for (OpuOmOrg ooo : orgs) {
                orgSeq = orgSeq + ooo.getOrgSeq();
            }

            // Each app costs one range query. An app is kept only if the orgId of some range row
            // occurs as a substring of the combined org sequence.
            for (ActTplApp actTplApp : list) {
                boolean isCanSee = false;
                // An exception from the range lookup leaves isCanSee as it was, so that app is
                // skipped instead of the whole call failing.
                try {
                    ActTplAppRange query = new ActTplAppRange();
                    query.setAppId(actTplApp.getAppId());
                    //查询可用范围
                    List<ActTplAppRange> actTplAppRanges = actTplAppRangeService.listActTplAppRange(query);
                    for (ActTplAppRange atar : actTplAppRanges) {
                        if (orgSeq.contains(atar.getOrgId())) {
                            isCanSee = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                    new RuntimeException(e);
                }
                if (!isCanSee) {
                    continue;
                }
                // updateTimeStr ends up holding the modify time when one is set, and the create
                // time otherwise.
                actTplApp.setUpdateTimeStr(simpleDateFormat.format(actTplApp.getCreateTime()));
                if (actTplApp.getModiftyTime() != null) {
                    actTplApp.setUpdateTimeStr(simpleDateFormat.format(actTplApp.getModiftyTime()));
                }

                //如下操作实际就是按照ProcTplApp的categoryId属性作分组，放入appMap中去
                List<ActTplApp> currAppList = appMap.get(actTplApp.getCategoryId());
                // The first visible app of a category creates that category's list, and later ones
                // append to it, so the mapper's result order is kept.
                if (currAppList != null) {
                    currAppList.add(actTplApp);

                } else {
                    currAppList = new ArrayList<ActTplApp>();
                    currAppList.add(actTplApp);
                    appMap.put(actTplApp.getCategoryId(), currAppList);
                }
            }
        }

        // Categories keep the order of categList, and only those with at least one visible app are
        // returned. Apps whose categoryId matches no listed category are dropped.
        if (categList != null && categList.size() > 0) {
            for (ActTplCategory categ : categList) {
                List<ActTplApp> appList = appMap.get(categ.getCategoryId());
                if (appList != null && appList.size() > 0) {
                    categ.setTplAppList(appList);

                    categoryList.add(categ);
                }
            }
        }
        // Example: with no candidate apps the org lookup is skipped, appMap stays empty, and an
        // empty list is returned.
        return categoryList;
    }
}
