/*
 * Stores and edits SSO login records through AgxSsoLoginMapper. Before a login is saved or
 * switched on, it disables the logins of every other config that shares the same isAdminSso and
 * tmnId values, found through AgxSsoConfigMapper. That disable step and the insert or update after
 * it run in one class-level transaction. Reads by ID also fetch the linked config and fill in a
 * readable configName label. List reads either return the mapper result directly or wrap it in a
 * PageInfo. Writes stamp the current user and time from SecurityContext.
 */
package com.ixderio.agcloud.opus.common.sc.agx.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.opus.common.domain.AgxSsoConfig;
import com.ixderio.agcloud.opus.common.domain.AgxSsoLogin;
import com.ixderio.agcloud.opus.common.mapper.AgxSsoConfigMapper;
import com.ixderio.agcloud.opus.common.mapper.AgxSsoLoginMapper;
import com.ixderio.agcloud.opus.common.sc.agx.service.AgxSsoLoginService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AgxSsoLoginServiceImpl implements AgxSsoLoginService {

    private static Logger logger = LoggerFactory.getLogger(AgxSsoLoginServiceImpl.class);

    @Autowired
    private AgxSsoLoginMapper agxSsoLoginMapper;

    @Autowired
    private AgxSsoConfigMapper agxSsoConfigMapper;

    /**
     * Only logins of the sibling configs are disabled here; other logins under the same configId
     * as the new record stay as they are. The stored isActive is whatever the caller set on the
     * object.
     */
    @Override
    public void saveAgxSsoLogin(AgxSsoLogin agxSsoLogin) {
        //批量禁用同类型凭证
        this.batchDisableOtherLoginByConfigId(agxSsoLogin.getConfigId());
        //保存新凭证
        agxSsoLogin.setCreater(SecurityContext.getCurrentUserId());
        agxSsoLogin.setCreateTime(new Date());
        agxSsoLoginMapper.insertAgxSsoLogin(agxSsoLogin);
    }

    /**
     * Sends the caller's object to the mapper after stamping modifier and time. No sibling
     * disabling happens here, so setting isActive through this method does not switch other logins
     * off.
     */
    @Override
    public void updateAgxSsoLogin(AgxSsoLogin agxSsoLogin) {
        agxSsoLogin.setModifier(SecurityContext.getCurrentUserId());
        agxSsoLogin.setModifyTime(new Date());
        agxSsoLoginMapper.updateAgxSsoLogin(agxSsoLogin);
    }

    @Override
    public void deleteAgxSsoLoginById(String id) {
        // Blank or null IDs are rejected with InvalidParameterException before any mapper call.
        if(StringUtils.isBlank(id)){
            throw new InvalidParameterException(new Object[]{id});
        }
        agxSsoLoginMapper.deleteAgxSsoLogin(id);
    }

    @Override
    public PageInfo<AgxSsoLogin> listAgxSsoLogin(AgxSsoLogin agxSsoLogin, Page page) {
        // Paging is started right before the mapper query so that this query is the one limited to
        // the requested page; the PageInfo then wraps that list.
        PageHelper.startPage(page);
        List<AgxSsoLogin> list = agxSsoLoginMapper.listAgxSsoLogin(agxSsoLogin);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<AgxSsoLogin>(list);
    }

    @Override
    public AgxSsoLogin getAgxSsoLoginById(String id) {
        if(StringUtils.isBlank(id)){
            throw new InvalidParameterException(new Object[]{id});
        }
        logger.debug("根据ID获取Form对象，ID为：{}",id);
        AgxSsoLogin agxSsoLogin = agxSsoLoginMapper.getAgxSsoLoginById(id);
        // A missing row returns null unchanged. A row with no configId, or whose config no longer
        // exists, comes back without configName.
        if(agxSsoLogin!=null){
            if(StringUtils.isNotBlank(agxSsoLogin.getConfigId())){
                AgxSsoConfig config = agxSsoConfigMapper.getAgxSsoConfigById(agxSsoLogin.getConfigId());
                if(config!=null){
                    // Label example: isAdminSso "0", tmnName "PC" and themeTitle "Main" give "配置【
                    // 登录方式：前端登录，终端：PC，主题：Main 】". With no theme title the text ends in "终端：PC， 】",
                    // and with all three blank it is "配置【  】".
                    String configName = "配置【 ";
                    if(StringUtils.isNotBlank(config.getIsAdminSso())){
                        String isAdminStr = "";
                        // Only the exact value "0" gives the front-end label; any other non-blank
                        // value is labelled back-end.
                        if(config.getIsAdminSso().equals("0")){
                            isAdminStr = "登录方式：前端登录，";
                        }
                        else{
                            isAdminStr = "登录方式：后端登录，";
                        }
                        configName = configName + isAdminStr;
                    }
                    if(StringUtils.isNotBlank(config.getTmnName())){
                        configName = configName+"终端："+config.getTmnName()+"，";
                    }
                    if(StringUtils.isNotBlank(config.getThemeTitle())){
                        configName = configName+"主题："+config.getThemeTitle();
                    }
                    configName = configName + " 】";
                    agxSsoLogin.setConfigName(configName);
                }
            }
        }
        return agxSsoLogin;
    }

    /**
     * Unpaged counterpart of the paged list; the filter object goes straight to the mapper.
     */
    @Override
    public List<AgxSsoLogin> listAgxSsoLogin(AgxSsoLogin agxSsoLogin) {
        List<AgxSsoLogin> list = agxSsoLoginMapper.listAgxSsoLogin(agxSsoLogin);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public void enableOrDisableActive(String loginId, String configId,String isActive) {
        // If any of the three arguments is blank, the call does nothing and raises no error.
        if(StringUtils.isNotBlank(loginId)
                && StringUtils.isNotBlank(configId)
                && StringUtils.isNotBlank(isActive)){
            // isActive "0" switches the login on: sibling configs' logins are disabled first, then
            // this login is set to "1". Any other non-blank value sets it to "0" without touching
            // other logins.
            if(isActive.equals("0")){
                //启用，先禁用所有相同类型，再启用指定
                //批量禁用相同类型
                this.batchDisableOtherLoginByConfigId(configId);
                // configId is used only to pick the siblings; it is not written onto this login.
                AgxSsoLogin agxSsoLogin = new AgxSsoLogin();
                agxSsoLogin.setLoginId(loginId);
                agxSsoLogin.setIsActive("1");
                agxSsoLogin.setModifier(SecurityContext.getCurrentUserId());
                agxSsoLogin.setModifyTime(new Date());
                agxSsoLoginMapper.updateAgxSsoLogin(agxSsoLogin);
            }
            else{
                //禁用，直接禁用
                AgxSsoLogin agxSsoLogin = new AgxSsoLogin();
                agxSsoLogin.setLoginId(loginId);
                agxSsoLogin.setIsActive("0");
                agxSsoLogin.setModifier(SecurityContext.getCurrentUserId());
                agxSsoLogin.setModifyTime(new Date());
                agxSsoLoginMapper.updateAgxSsoLogin(agxSsoLogin);
            }

        }
    }


    /**
     * 根据配置ID将所有管理门户和门户类型需要同时只启用一个进行判断，这里只停用相同管理类型和门户类型其他的配置
     *          这里需要排除当前配置ID不需要停用，以为这里的逻辑是，在将本身当前需要启用，需要先把本身其他停用。
     * @param configId
     */
    private void batchDisableOtherLoginByConfigId(String configId){
        // The config supplies isAdminSso and tmnId. Nothing is disabled when the config is missing
        // or either value is blank.
        AgxSsoConfig config = agxSsoConfigMapper.getAgxSsoConfigById(configId);
        if(config!=null
                && StringUtils.isNotBlank(config.getIsAdminSso())
                && StringUtils.isNotBlank(config.getTmnId())) {
            AgxSsoConfig searchConfig = new AgxSsoConfig();
            searchConfig.setIsAdminSso(config.getIsAdminSso());
            searchConfig.setTmnId(config.getTmnId());
            // Returns every config with the same isAdminSso and tmnId, including the given config
            // itself.
            List<AgxSsoConfig> configs = agxSsoConfigMapper.listAgxSsoConfig(searchConfig);
            List<String> configIdList = new ArrayList<>();
            if(configs!=null && configs.size()>0){
                for(AgxSsoConfig c : configs){
                    // Example: configs A, B and C share isAdminSso "1" and tmnId "T1". Called with
                    // A, the list becomes [B, C] and only their logins are disabled.
                    if(!c.getConfigId().equals(configId)){
                        configIdList.add(c.getConfigId());
                    }
                }
            }
            // The mapper is called only when at least one sibling config exists.
            if(configIdList!=null && configIdList.size()>0){
                agxSsoLoginMapper.batchDisableLoginByConfigIds(configIdList);
            }
        }
    }
}
