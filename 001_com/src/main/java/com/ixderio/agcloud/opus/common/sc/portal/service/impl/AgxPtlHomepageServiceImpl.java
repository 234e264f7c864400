/*
 * Manages portal homepage records and the scheme config rows that bind a homepage and a theme to
 * one scheme and tmn id. Create and update stamp audit fields from the current security context,
 * then hand the entity to the homepage mapper. Single lookups and deletes reject a null id with
 * InvalidParameterException. configHomepageForScheme and checkExistHomepageForScheme run the same
 * scheme config query by scheme id and tmn id: the first inserts or updates a row, and the second
 * only tests whether any row exists. The class-level annotation runs every public method in a
 * transaction.
 */
package com.ixderio.agcloud.opus.common.sc.portal.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.MetronicPageInfo;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.opus.common.domain.AgxPtlHomepage;
import com.ixderio.agcloud.opus.common.domain.AgxPtlSchemeConfig;
import com.ixderio.agcloud.opus.common.mapper.AgxPtlHomepageMapper;
import com.ixderio.agcloud.opus.common.mapper.AgxPtlSchemeConfigMapper;
import com.ixderio.agcloud.opus.common.sc.portal.service.AgxPtlHomepageService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 门户定义(表) 服务实现
 */
@Service
@Transactional
public class AgxPtlHomepageServiceImpl implements AgxPtlHomepageService{

    private static Logger logger = LoggerFactory.getLogger(AgxPtlHomepageServiceImpl.class);

    /**
     * The field has the same name as its type, so calls such as
     * AgxPtlSchemeConfigMapper.listAgxPtlSchemeConfigWithTmn below resolve to this injected
     * instance, not to a static method, because Java prefers a variable when a simple name is
     * ambiguous.
     */
    @Autowired
    private AgxPtlSchemeConfigMapper AgxPtlSchemeConfigMapper;

    @Autowired
    private AgxPtlHomepageMapper opuPtlHomepageMapper;


    @Override
    public void createAgxPtlHomepage(AgxPtlHomepage opuPtlHomepage){
        // Creater and modifier both take the current user id, and both timestamps are set, so a
        // new record starts with identical create and modify stamps and isDeleted "0".
        opuPtlHomepage.setCreater(SecurityContext.getCurrentUserId());
        opuPtlHomepage.setCreateTime(new Date());
        opuPtlHomepage.setModifier(SecurityContext.getCurrentUserId());
        opuPtlHomepage.setModifyTime(new Date());
        opuPtlHomepage.setIsDeleted("0");
        opuPtlHomepageMapper.insertAgxPtlHomepage(opuPtlHomepage);
    }

    @Override
    public void updateAgxPtlHomepage(AgxPtlHomepage opuPtlHomepage){
        // Only the modify stamps are refreshed here; the create fields keep whatever the passed
        // entity carries.
        opuPtlHomepage.setModifier(SecurityContext.getCurrentUserId());
        opuPtlHomepage.setModifyTime(new Date());
        opuPtlHomepageMapper.updateAgxPtlHomepage(opuPtlHomepage);
    }

    @Override
    public void deleteAgxPtlHomepageById(String id){
        // Only null is rejected; a blank string still reaches the mapper.
        if(id == null){
            throw new InvalidParameterException(new Object[]{id});
        }
        opuPtlHomepageMapper.deleteAgxPtlHomepage(id);
    }

    @Override
    public PageInfo<AgxPtlHomepage> listAgxPtlHomepage(AgxPtlHomepage opuPtlHomepage, Page page){

        // Page settings are handed to PageHelper just before the mapper query, and the returned
        // list is then wrapped in a PageInfo.
        PageHelper.startPage(page);
        List<AgxPtlHomepage> list = opuPtlHomepageMapper.listAgxPtlHomepage(opuPtlHomepage);
        logger.debug("成功执行分页查询！！");
        PageInfo<AgxPtlHomepage> result = new PageInfo<AgxPtlHomepage>(list);
        return result;
    }

    @Override
    public AgxPtlHomepage getAgxPtlHomepageById(String id) {
        if( id == null){
            throw new InvalidParameterException(new Object[]{id});
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        AgxPtlHomepage result = opuPtlHomepageMapper.getAgxPtlHomepageById(id);
        return result;
    }

    @Override
    public AgxPtlHomepage getAgxPtlHomepageBySchemeAndTmn(String tmnId, String schemeId) {
        logger.debug("根据tmnId与schemeId 去获取Homepage对象");
        // Both ids must be non-null; otherwise the exception carries them joined with a colon,
        // e.g. tmnId "t1" and schemeId null give "t1:null".
        if (  tmnId != null && schemeId!=null ){
            AgxPtlHomepage result = opuPtlHomepageMapper.getAgxPtlHomepageBySchemeAndTmn(tmnId, schemeId);
            return result;
        }else{
            throw new InvalidParameterException(new Object[]{tmnId+":"+schemeId});
        }

    }

    @Override
    public List<AgxPtlHomepage> listAgxPtlHomepage(AgxPtlHomepage opuPtlHomepage){
        List<AgxPtlHomepage> list = opuPtlHomepageMapper.listAgxPtlHomepage(opuPtlHomepage);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public MetronicPageInfo getBsTablePageAgxPtlHomepage(Page page, AgxPtlHomepage opuPtlHomepage) throws Exception{
        // Reuses the paged query above, then converts its result with the same Page into the table
        // format.
        PageInfo<AgxPtlHomepage> pageList = listAgxPtlHomepage(opuPtlHomepage, page);
        return PageHelper.toMetronicPageInfo(pageList, page);
    }

    @Override
    public void deleteAgxPtlHomepageByIds(String ids) {
        // A null or empty ids string deletes nothing and returns quietly.
        if (StringUtils.isEmpty(ids)) {
            return;
        }
        // Ids are comma separated, e.g. "a,b" deletes "a" and then "b", each through the
        // null-checked single delete and within this method's transaction.
        String[] keys = ids.split(",");
        for (String id : keys) {
            // 删除门户信息
            this.deleteAgxPtlHomepageById(id);
        }

    }

    /**
     * 为方案配置门户信息
     * @param opuPtlHomepage
     * @param themeId
     * @return
     */
    @Override
    public AgxPtlHomepage configHomepageForScheme(AgxPtlHomepage opuPtlHomepage, String themeId)   {
        // The passed homepage is returned as is; this method writes only the scheme config table,
        // never the homepage itself.
        AgxPtlHomepage result = opuPtlHomepage;

        //1. 查询是否存在该方案的配置信息
        AgxPtlSchemeConfig condition = new AgxPtlSchemeConfig();
        condition.setSchemeId(opuPtlHomepage.getSchemeId());
        condition.setTmnId(opuPtlHomepage.getTmnId());
        List<AgxPtlSchemeConfig> listAgxPtlSchemeConfig = AgxPtlSchemeConfigMapper.listAgxPtlSchemeConfigWithTmn(condition);

        if (listAgxPtlSchemeConfig != null && listAgxPtlSchemeConfig.size() > 0) {
            // Exactly one existing row for this scheme and tmn id is updated in place.
            if (listAgxPtlSchemeConfig.size() == 1) {
                // update
                AgxPtlSchemeConfig AgxPtlSchemeConfig1 = listAgxPtlSchemeConfig.get(0);
                // The new homepage id and theme id overwrite the stored ones; other fields of the
                // loaded row are written back unchanged.
                AgxPtlSchemeConfig1.setHomepageId(opuPtlHomepage.getHomepageId());
                AgxPtlSchemeConfig1.setThemeId(themeId);
                AgxPtlSchemeConfigMapper.updateAgxPtlSchemeConfig(AgxPtlSchemeConfig1);
            } else {
                // 异常数据
                String info = "该方案存在多个门户首页，方案id:" + opuPtlHomepage.getSchemeId();
                // With two or more matching rows nothing is written and no exception is thrown;
                // the case is only logged.
                logger.error(info);
            }
        } else {
            // No row yet, so a new one is inserted with a random UUID as config id, and creater is
            // set from the current user name.
            AgxPtlSchemeConfig agxPtlSchemeConfigAdd = new AgxPtlSchemeConfig();
            agxPtlSchemeConfigAdd.setConfigId(UUID.randomUUID().toString());
            agxPtlSchemeConfigAdd.setSchemeId(opuPtlHomepage.getSchemeId());
            agxPtlSchemeConfigAdd.setTmnId(opuPtlHomepage.getTmnId());
            agxPtlSchemeConfigAdd.setHomepageId(opuPtlHomepage.getHomepageId());
            agxPtlSchemeConfigAdd.setCreater(SecurityContext.getCurrentUserName());
            agxPtlSchemeConfigAdd.setCreateTime(new Date());
            agxPtlSchemeConfigAdd.setThemeId(themeId);
            AgxPtlSchemeConfigMapper.insertAgxPtlSchemeConfig(agxPtlSchemeConfigAdd);
        }

        return result;
    }

    /**
     * 根据传递进来的方案信息，判断是否存在该方案下该租户存在配置信息
     * @param opuPtlHomepage
     * @return
     */
    @Override
    public boolean checkExistHomepageForScheme(AgxPtlHomepage opuPtlHomepage) {
        boolean result = false;


        //1. 查询是否存在该方案的配置信息
        AgxPtlSchemeConfig condition = new AgxPtlSchemeConfig();
        condition.setSchemeId(opuPtlHomepage.getSchemeId());
        condition.setTmnId(opuPtlHomepage.getTmnId());

        List<AgxPtlSchemeConfig> listAgxPtlSchemeConfig = AgxPtlSchemeConfigMapper.listAgxPtlSchemeConfigWithTmn(condition);


        // Returns true for any row count of one or more, and false for a null or empty result.
        if (listAgxPtlSchemeConfig != null && listAgxPtlSchemeConfig.size() > 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }


}
