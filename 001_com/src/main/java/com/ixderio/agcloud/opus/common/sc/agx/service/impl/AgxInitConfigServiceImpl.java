/*
 * Spring service over AgxInitConfigMapper that keeps key/value configuration rows and checks a
 * login against three of them. login reads the rows keyed loginname, algorithm and password, in
 * that order. The other methods fill audit fields or check the ID before they call the mapper. The
 * class-level @Transactional runs each public method in a transaction.
 */
package com.ixderio.agcloud.opus.common.sc.agx.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.util.Md5Utils;
import com.ixderio.agcloud.opus.common.domain.AgxInitConfig;
import com.ixderio.agcloud.opus.common.mapper.AgxInitConfigMapper;
import com.ixderio.agcloud.opus.common.sc.agx.service.AgxInitConfigService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AgxInitConfigServiceImpl implements AgxInitConfigService {

    private static Logger logger = LoggerFactory.getLogger(AgxInitConfigServiceImpl.class);

    @Autowired
    private AgxInitConfigMapper agxInitConfigMapper;

    @Override
    public boolean login(String loginname, String password) {
        AgxInitConfig agxInitConfigForLoginname = agxInitConfigMapper.getAgxInitConfigByConfigKey("loginname");
        //判断登录名
        if (agxInitConfigForLoginname == null || !loginname.equals(agxInitConfigForLoginname.getConfigValue())) {
            return false;
        }
        //判断密码
        AgxInitConfig agxInitConfigForAlgorithm = agxInitConfigMapper.getAgxInitConfigByConfigKey("algorithm");
        // The algorithm row is optional. Only the value md5, in any letter case, makes the given
        // password go through Md5Utils.hash first. With no row or any other value, the password is
        // compared as typed, so the stored password must be in that same form.
        String configValue = agxInitConfigForAlgorithm == null ? null : agxInitConfigForAlgorithm.getConfigValue();
        if ("md5".equalsIgnoreCase(configValue)) {
            password = Md5Utils.hash(password);
        }
        AgxInitConfig agxInitConfigForPassword = agxInitConfigMapper.getAgxInitConfigByConfigKey("password");
        // The stored value is compared exactly, so a missing password row also means no login.
        if (agxInitConfigForPassword == null || !password.equals(agxInitConfigForPassword.getConfigValue())) {
            return false;
        }
        return true;
    }

    @Override
    public void saveAgxInitConfig(AgxInitConfig agxInitConfig) {
        // New rows always get a random UUID as ID, active flag 1 and lock flag 0, overriding
        // whatever the caller set, plus the current user and time as creator and create time.
        agxInitConfig.setConfigId(UUID.randomUUID().toString());
        agxInitConfig.setIsActive("1");//是否有效
        agxInitConfig.setIsLock("0");//是否锁定
        agxInitConfig.setCreater(SecurityContext.getCurrentUserId());
        agxInitConfig.setCreateTime(new Date());
        agxInitConfigMapper.insertAgxInitConfig(agxInitConfig);
    }

    @Override
    public void updateAgxInitConfig(AgxInitConfig agxInitConfig) {
        // Only modifier and modify time are set here; the mapper's update decides which other
        // fields change.
        agxInitConfig.setModifier(SecurityContext.getCurrentUserId());
        agxInitConfig.setModifyTime(new Date());
        agxInitConfigMapper.updateAgxInitConfig(agxInitConfig);
    }

    @Override
    public void deleteAgxInitConfigById(String id) {
        // A blank ID raises InvalidParameterException instead of reaching the mapper.
        if (StringUtils.isBlank(id)) {
            throw new InvalidParameterException(id);
        }
        agxInitConfigMapper.deleteAgxInitConfig(id);
    }

    @Override
    public PageInfo<AgxInitConfig> listAgxInitConfig(AgxInitConfig agxInitConfig, Page page) {
        // Paging is started right before the mapper query so that it applies to that query, and
        // PageInfo wraps the resulting list.
        PageHelper.startPage(page);
        List<AgxInitConfig> list = agxInitConfigMapper.listAgxInitConfig(agxInitConfig);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<>(list);
    }

    @Override
    public AgxInitConfig getAgxInitConfigById(String id) {
        if (StringUtils.isBlank(id)) {
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return agxInitConfigMapper.getAgxInitConfigById(id);
    }

    @Override
    public List<AgxInitConfig> listAgxInitConfig(AgxInitConfig agxInitConfig) {
        List<AgxInitConfig> list = agxInitConfigMapper.listAgxInitConfig(agxInitConfig);
        logger.debug("成功执行查询list！！");
        return list;
    }
}
