/*
 * Implements the configuration service by passing each operation to BscInitMapper, with every
 * public method running in a Spring transaction through the class-level @Transactional. The paged
 * queries call the framework's PageHelper.startPage with the requested page just before one mapper
 * query and wrap the resulting list in PageInfo. Saving chooses insert or update by whether a
 * config id is present.
 */
package com.ixderio.agcloud.bsc.sc.init.service.impl;

import com.ixderio.agcloud.bsc.domain.BscInitConfig;
import com.ixderio.agcloud.bsc.mapper.BscInitMapper;
import com.ixderio.agcloud.bsc.sc.init.service.BscInitService;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class BscInitServiceImpl implements BscInitService {

    @Autowired
    private BscInitMapper bscInitMapper;

    @Override
    public PageInfo<BscInitConfig> listConfigsByCategoryId(String categoryId, Page page) {
        PageHelper.startPage(page);
        List<BscInitConfig> list = bscInitMapper.listConfigsByCategoryId(categoryId);
        PageInfo<BscInitConfig> pageInfo = new PageInfo<BscInitConfig>(list);
        return pageInfo;
    }

    @Override
    public void saveBuiltInIni(Map<String, String[]> configsMap) {
        // Each map key is taken as a config key, and its array of values is combined by
        // StringUtils.joinByComma into that entry's new value. Entries are read, changed and
        // written back one at a time.
        Set categoryKeySet = configsMap.keySet();
        for(Iterator<String> it = categoryKeySet.iterator(); it.hasNext();){
            String configKey = it.next();
            // Keys starting with "lock" are skipped, so no entry is read or written for them.
            if (configKey.startsWith("lock")) {
                continue;
            }
            // The stored row is loaded first so that updateConfig writes back the whole entry with
            // only its value replaced.
            BscInitConfig configForm = this.bscInitMapper.getConfigByConfigKey(configKey);
            configForm.setConfigValue(StringUtils.joinByComma(configsMap.get(configKey)));
            this.bscInitMapper.updateConfig(configForm);
        }
    }

    @Override
    public String getConfigValueByConfigKey(String configKey) {
        return bscInitMapper.getConfigValueByConfigKey(configKey);
    }

    @Override
    public BscInitConfig getConfigByConfigKey(String configkey) {
        return bscInitMapper.getConfigByConfigKey(configkey);
    }

    @Override
    public void saveConfig(BscInitConfig form) {
        // 保存（insert）还是更新（configId不为空时为更新）
        if (form.getConfigId() != null && form.getConfigId().trim().length() > 0) {

            bscInitMapper.updateConfig(form);  // 更新记录

        } else {
            // 新建记录
            form.setConfigId(UUID.randomUUID().toString());
            form.setCreater("demo_user");
            form.setCreateTime(new Date());

            if (form.getIsActive() == null) {
                form.setIsActive("1");  // 默认启用
            }

            bscInitMapper.insertConfig(form);
        }
    }

    /**
     * A null id stays null and any other id is trimmed before the count query, so " 12 " and "12"
     * are checked the same way.
     */
    @Override
    public boolean uniqueKeyCheck(String configKey, String id) {
        BscInitConfig form = new BscInitConfig();
        form.setConfigId(id == null ? null : id.trim()); // configId == null: insert操作, 否则为update操作
        form.setConfigKey(configKey);
        Integer cnt = bscInitMapper.uniqueKeyCheck(form);

        if (cnt > 0) {
            return false;   // 数据库中存在了configKey
        } else {
            return true;    // 数据库中不存在configKey
        }
    }

    @Override
    public BscInitConfig getConfigByConfigId(String id) {
        return bscInitMapper.getConfigByConfigId(id);
    }

    @Override
    public PageInfo<BscInitConfig> customConfigPfind(String searchBy, Page page) {
        PageHelper.startPage(page);
        List<BscInitConfig> list = bscInitMapper.customConfigPfind(searchBy);
        PageInfo<BscInitConfig> pageInfo = new PageInfo<BscInitConfig>(list);
        return pageInfo;
    }

    @Override
    public void deleteConfigByConfigId(String configId) {
        bscInitMapper.deleteConfigByConfigId(configId);
    }

    /**
     * isActive is stored as the string "1" for enabled and "0" for disabled, the same "1" that
     * saveConfig gives new entries by default.
     */
    @Override
    public void enableConfigByConfigId(String configId) {
        bscInitMapper.updateIsActiveField(configId, "1");
    }

    @Override
    public void disableConfigByConfigId(String configId) {
        bscInitMapper.updateIsActiveField(configId, "0");
    }
}
