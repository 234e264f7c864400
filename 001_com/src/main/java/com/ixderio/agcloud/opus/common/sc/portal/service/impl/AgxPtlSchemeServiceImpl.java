/*
 * Maintains portal schemes and groups a scheme's or an org's pages and homepages into one wrapper
 * per tmn id. Scheme writes stamp creater and modifier from the current user name and go through
 * the scheme mapper. The activation methods load the full record, set isActive to "1" or "0", and
 * write the whole record back. getListOpuPtlPageWraperById merges two separate queries through a
 * map keyed by tmn id and then sorts by that key, while getListOpuPtlPageWraperByOrgId groups a
 * single page query in one pass. The class-level annotation runs every public method in a
 * transaction.
 */
package com.ixderio.agcloud.opus.common.sc.portal.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.opus.common.domain.AgxPtlHomepage;
import com.ixderio.agcloud.opus.common.domain.AgxPtlScheme;
import com.ixderio.agcloud.opus.common.domain.OpuPtlPage;
import com.ixderio.agcloud.opus.common.mapper.AgxPtlHomepageMapper;
import com.ixderio.agcloud.opus.common.mapper.AgxPtlSchemeMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuPtlPageMapper;
import com.ixderio.agcloud.opus.common.sc.portal.service.AgxPtlSchemeService;
import com.ixderio.agcloud.opus.common.vo.OpuPtlPageWraper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 门户方案服务实现
 */
@Service
@Transactional
public class AgxPtlSchemeServiceImpl implements AgxPtlSchemeService {
    private static Logger logger = LoggerFactory.getLogger(AgxPtlSchemeServiceImpl.class);

    @Autowired
    private AgxPtlSchemeMapper agxPtlSchemeMapper;

    @Autowired
    private OpuPtlPageMapper opuPtlPageMapper;

    @Autowired
    private AgxPtlHomepageMapper opuPtlHomepageMapper;


    @Override
    public void createAgxPtlScheme(AgxPtlScheme agxPtlScheme){
        // New schemes start with isDeleted "0" and isActive "0", so a scheme stays inactive until
        // activeAgxPtlScheme is called for it.
        agxPtlScheme.setCreater(SecurityContext.getCurrentUserName());
        agxPtlScheme.setCreateTime(new Date());
        agxPtlScheme.setModifier(SecurityContext.getCurrentUserName());
        agxPtlScheme.setModifyTime(new Date());
        agxPtlScheme.setIsDeleted("0");
        agxPtlScheme.setIsActive("0");
        agxPtlSchemeMapper.insertAgxPtlScheme(agxPtlScheme);
    }

    @Override
    public void updateAgxPtlScheme(AgxPtlScheme agxPtlScheme){
        // Only the modify stamps are refreshed; the remaining fields are written as passed.
        agxPtlScheme.setModifier(SecurityContext.getCurrentUserName());
        agxPtlScheme.setModifyTime(new Date());
        agxPtlSchemeMapper.updateAgxPtlScheme(agxPtlScheme);
    }

    @Override
    public void deleteAgxPtlSchemeById(String id){
        if(id == null){
            throw new InvalidParameterException(new Object[]{id});
        }
        agxPtlSchemeMapper.deleteAgxPtlScheme(id);
    }

    @Override
    public PageInfo<AgxPtlScheme> listAgxPtlScheme(AgxPtlScheme agxPtlScheme, Page page){

        // Page settings are handed to PageHelper just before the mapper query, and the returned
        // list is then wrapped in a PageInfo.
        PageHelper.startPage(page);
        List<AgxPtlScheme> list = agxPtlSchemeMapper.listAgxPtlScheme(agxPtlScheme);
        logger.debug("成功执行分页查询！！");
        PageInfo<AgxPtlScheme> result = new PageInfo<AgxPtlScheme>(list);
        return result;
    }

    @Override
    public AgxPtlScheme getAgxPtlSchemeById(String id) {
        if( id == null){
            throw new InvalidParameterException(new Object[]{id});
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        AgxPtlScheme result = agxPtlSchemeMapper.getAgxPtlSchemeById(id);
        return result;
    }

    @Override
    public AgxPtlScheme getAgxPtlSchemeByOrgId(String orgId) {
        if( orgId == null){
            throw new InvalidParameterException(new Object[]{orgId});
        }
        logger.debug("根据ID获取Form对象，ID为：{}", orgId);
        AgxPtlScheme result = agxPtlSchemeMapper.getAgxPtlSchemeByOrgId(orgId);
        return result;
    }

    @Override
    public List<AgxPtlScheme> listAgxPtlScheme(AgxPtlScheme agxPtlScheme){
        List<AgxPtlScheme> list = agxPtlSchemeMapper.listAgxPtlScheme(agxPtlScheme);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public List<AgxPtlScheme> listSchemeAndImageByCategory(String tmnId, String categoryId) {
        logger.debug("根据 tmnId:{} 以及 categoryId:{} 去获取带缩略图的方案数据 list", tmnId, categoryId);
        //获取组织
        List<AgxPtlScheme> list = agxPtlSchemeMapper.listSchemeAndImageByCategory(tmnId, categoryId, SecurityContext.getCurrentOrgId());
        return list;
    }

    @Override
    public void activeAgxPtlScheme(String schemeId) {
        // A null or blank scheme id makes this a no-op; otherwise the stored record is reloaded so
        // the update writes all its current fields with only isActive changed.
        if (StringUtils.isNotBlank(schemeId)) {
            AgxPtlScheme result = agxPtlSchemeMapper.getAgxPtlSchemeById(schemeId);
            result.setIsActive("1");
            agxPtlSchemeMapper.updateAgxPtlScheme(result);
        }

    }

    @Override
    public void enableSchemeOnlyOnOrg(String id, String orgId) {
        // A blank id skips the call, while orgId is passed through without any check.
        if (StringUtils.isNotBlank(id)) {
            agxPtlSchemeMapper.enableSchemeOnlyOnOrg(id, orgId);
        }
    }

    @Override
    public void deActiveAgxPtlScheme(String schemeId) {
        if (StringUtils.isNotBlank(schemeId)) {
            AgxPtlScheme result = agxPtlSchemeMapper.getAgxPtlSchemeById(schemeId);
            result.setIsActive("0");
            agxPtlSchemeMapper.updateAgxPtlScheme(result);
        }
    }

    @Override
    public Boolean isAnableUnActiveScheme(String schemeId, String orgId) {
        // The method returns true when the mapper reports one or more active schemes for this
        // scheme and org pair, and false for zero.
        Integer activeNum = agxPtlSchemeMapper.getActiveSchemeNumOnOrg(schemeId, orgId);
        if (activeNum > 0) {
            return true;
        } else {
            return false;
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public List<OpuPtlPageWraper> getListOpuPtlPageWraperById(String schemeId) {

        if (schemeId == null) {
            throw new InvalidParameterException(new Object[]{schemeId});
        }

        logger.debug("根据ID获取Form对象，ID为：{}", schemeId);

        // Homepages and pages are fetched separately for the scheme, and each list may hold rows
        // for several tmn ids.
        List<AgxPtlHomepage> listAgxPtlHomepage = opuPtlHomepageMapper.listAgxPtlHomepageBySchemeId(schemeId);

        List<OpuPtlPage> listOpuPtlPage = opuPtlPageMapper.listOpuPtlPageBySchemeId(schemeId);

        List<OpuPtlPageWraper> listOpuPtlPageWraper = new ArrayList<OpuPtlPageWraper>();
        OpuPtlPageWraper opuPtlPageWraper = null;
        Map<String, OpuPtlPageWraper> map = new HashMap<>();

        // Creates a wrapper the first time a tmn id is seen. If two homepages share a tmn id, the
        // later one replaces the earlier, so each wrapper keeps at most one homepage.
        for (AgxPtlHomepage itemAgxPtlHomepage : listAgxPtlHomepage) {
            if (itemAgxPtlHomepage != null) {
                if (!map.containsKey(itemAgxPtlHomepage.getTmnId())) {
                    OpuPtlPageWraper tempOpuPtlPageWraper = new OpuPtlPageWraper();
                    tempOpuPtlPageWraper.setTmnId(itemAgxPtlHomepage.getTmnId());
                    tempOpuPtlPageWraper.setTmnName(itemAgxPtlHomepage.getTmnName());
                    map.put(itemAgxPtlHomepage.getTmnId(), tempOpuPtlPageWraper);
                }

                map.get(itemAgxPtlHomepage.getTmnId()).setAgxPtlHomepage(itemAgxPtlHomepage);
            }
        }

        // 在循环Page与homepage信息
        for (OpuPtlPage itemOpuPtlPage : listOpuPtlPage) {
            if (itemOpuPtlPage != null) {
                if (!map.containsKey(itemOpuPtlPage.getTmnId())) {
                    OpuPtlPageWraper tempOpuPtlPageWraper = new OpuPtlPageWraper();
                    tempOpuPtlPageWraper.setTmnId(itemOpuPtlPage.getTmnId());
                    tempOpuPtlPageWraper.setTmnName(itemOpuPtlPage.getTmnName());
                    map.put(itemOpuPtlPage.getTmnId(), tempOpuPtlPageWraper);
                }

                if (map.get(itemOpuPtlPage.getTmnId()).getListOpuPtlPage() == null) {
                    map.get(itemOpuPtlPage.getTmnId()).setListOpuPtlPage(new ArrayList<>());
                }

                map.get(itemOpuPtlPage.getTmnId()).getListOpuPtlPage().add(itemOpuPtlPage);
            }
        }

        // 普通的处理 map to List
        for (Map.Entry<String, OpuPtlPageWraper> m : map.entrySet()) {
            listOpuPtlPageWraper.add(m.getValue());
        }

        // 对类进行根据tmnId 排序
        listOpuPtlPageWraper.sort((one, another) -> {
            int result = 0;

            result = one.getTmnId().compareTo(another.getTmnId());

            return result;
        });

        return listOpuPtlPageWraper;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<OpuPtlPageWraper> getListOpuPtlPageWraperByOrgId(String orgId) throws Exception {

        if (orgId == null) {
            throw new InvalidParameterException(new Object[]{orgId});
        }

        logger.debug("根据orgId 获取Page对象，ID为：{}", orgId);

        List<OpuPtlPageWraper> listOpuPtlPageWraper = new ArrayList<OpuPtlPageWraper>();

        OpuPtlPage paramPage = new OpuPtlPage();
        // Only pages of this org with isActive "1" and isDeleted "0" are requested.
        paramPage.setOrgId(orgId);
        paramPage.setIsActive("1");
        paramPage.setIsDeleted("0");
        List<OpuPtlPage> listOpuPtlPage = opuPtlPageMapper.listOpuPtlPageByOrgOrderByTmn(paramPage);

        // 如果为空
        if (listOpuPtlPage.isEmpty()) {
            return null;
        }

        List<OpuPtlPage> group = new ArrayList<>();
        // 将大众类进行 tmn 的group
        for (int i=0; i<listOpuPtlPage.size();i++) {
            // A wrapper is built on every pass, but it is kept only when a new group starts; on
            // the other passes it is discarded.
            OpuPtlPageWraper opuPtlPageWraper = new OpuPtlPageWraper();
            if (i == 0) {
                opuPtlPageWraper.setTmnId(listOpuPtlPage.get(i).getTmnId());
                opuPtlPageWraper.setTmnName(listOpuPtlPage.get(i).getTmnName());
                group.add(listOpuPtlPage.get(i));
                opuPtlPageWraper.setListOpuPtlPage(group);
                listOpuPtlPageWraper.add(opuPtlPageWraper);
            } else if (listOpuPtlPage.get(i).getTmnId().equals(listOpuPtlPage.get(i-1).getTmnId())) {

                // Adding to group also extends the list held by the last wrapper, because that
                // wrapper shares the same list object.
                group.add(listOpuPtlPage.get(i));
            } else {
                // 否则 换新的组
                group = new ArrayList<>();
                opuPtlPageWraper.setTmnId(listOpuPtlPage.get(i).getTmnId());
                opuPtlPageWraper.setTmnName(listOpuPtlPage.get(i).getTmnName());
                group.add(listOpuPtlPage.get(i));
                opuPtlPageWraper.setListOpuPtlPage(group);
                listOpuPtlPageWraper.add(opuPtlPageWraper);
            }
        }

        return listOpuPtlPageWraper;
    }

}
