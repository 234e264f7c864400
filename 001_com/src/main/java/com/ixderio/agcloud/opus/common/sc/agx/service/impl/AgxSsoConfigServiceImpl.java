/*
 * Handles SSO configuration records through AgxSsoConfigMapper. Inserts and updates get audit
 * fields from SecurityContext and the clock, deletes take either one id or an array, and listings
 * come in paged and unpaged forms. Blank ids are never rejected here: the deletes do nothing and
 * the get returns null. checkSsoTypeTmnTheme turns a mapper count into a uniqueness answer.
 * listLoginNotRelConfig runs a second filtered query, again in both paged and unpaged forms.
 */
package com.ixderio.agcloud.opus.common.sc.agx.service.impl;

import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.opus.common.domain.AgxSsoConfig;
import com.ixderio.agcloud.opus.common.mapper.AgxSsoConfigMapper;
import com.ixderio.agcloud.opus.common.sc.agx.service.AgxSsoConfigService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AgxSsoConfigServiceImpl implements AgxSsoConfigService {

    private static Logger logger = LoggerFactory.getLogger(AgxSsoConfigServiceImpl.class);

    @Autowired
    private AgxSsoConfigMapper agxSsoConfigMapper;

    @Override
    public void saveAgxSsoConfig(AgxSsoConfig agxSsoConfig) {

        agxSsoConfig.setCreater(SecurityContext.getCurrentUserId());
        agxSsoConfig.setCreateTime(new Date());
        agxSsoConfigMapper.insertAgxSsoConfig(agxSsoConfig);
    }

    @Override
    public void updateAgxSsoConfig(AgxSsoConfig agxSsoConfig) {

        agxSsoConfig.setModifier(SecurityContext.getCurrentUserId());
        agxSsoConfig.setModifyTime(new Date());
        agxSsoConfigMapper.updateAgxSsoConfig(agxSsoConfig);
    }

    @Override
    public void deleteAgxSsoConfigById(String id) {

        // A blank id makes no mapper call and raises nothing.
        if(StringUtils.isNotBlank(id)){
            agxSsoConfigMapper.deleteAgxSsoConfigById(id);
        }
    }

    @Override
    public void deleteAgxSsoConfigByIds(String[] ids) {

        // A null or empty array skips the mapper call.
        if(ids != null && ids.length > 0){
            agxSsoConfigMapper.deleteAgxSsoConfigByIds(ids);
        }
    }

    @Override
    public PageInfo<AgxSsoConfig> listAgxSsoConfig(AgxSsoConfig agxSsoConfig, Page page) {

        PageHelper.startPage(page);
        List<AgxSsoConfig> list = agxSsoConfigMapper.listAgxSsoConfig(agxSsoConfig);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<AgxSsoConfig>(list);
    }

    @Override
    public AgxSsoConfig getAgxSsoConfigById(String id) {

        // A blank id returns null without running a query.
        if(StringUtils.isNotBlank(id)){
            logger.debug("根据ID获取Form对象，ID为：{}",id);
            return agxSsoConfigMapper.getAgxSsoConfigById(id);
        }
        return null;
    }

    @Override
   public List<AgxSsoConfig> listAgxSsoConfig(AgxSsoConfig agxSsoConfig){
        List<AgxSsoConfig> list = agxSsoConfigMapper.listAgxSsoConfig(agxSsoConfig);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public boolean checkSsoTypeTmnTheme(String configId, String isAdminSso, String tmnId, String themeId) {

        // isAdminSso, tmnId and themeId must all be non-blank. configId may be blank and is passed
        // as is to the count query.
        if(!StringUtils.isBlank(isAdminSso) && !StringUtils.isBlank(tmnId) && !StringUtils.isBlank(themeId)){
            int count = agxSsoConfigMapper.checkSsoTypeTmnTheme(configId,isAdminSso,tmnId,themeId);
            // Returns true only when the count is zero or less. An existing config with the same
            // combination gives a count of 1 and so false. Blank input also gives false, so false
            // alone does not mean a duplicate exists.
            return count <=0;
        }
        return false;
    }

    @Override
    public PageInfo<AgxSsoConfig> listLoginNotRelConfig(AgxSsoConfig agxSsoConfig, Page page) {
        // Paging starts right before the query it is meant for, and the list is wrapped in a
        // PageInfo.
        PageHelper.startPage(page);
        List<AgxSsoConfig> list = agxSsoConfigMapper.listLoginNotRelConfig(agxSsoConfig);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<AgxSsoConfig>(list);

    }

    @Override
    public List<AgxSsoConfig> listLoginNotRelConfig(AgxSsoConfig agxSsoConfig) {
        List<AgxSsoConfig> list = agxSsoConfigMapper.listLoginNotRelConfig(agxSsoConfig);
        return list;

    }
}
