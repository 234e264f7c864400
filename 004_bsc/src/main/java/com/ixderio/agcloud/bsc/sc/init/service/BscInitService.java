/*
 * Declares the service contract for stored configuration entries, each known both by a config id
 * and by a config key that must be unique. Callers look entries up, page through them, save them
 * one at a time or in bulk, and switch them on or off.
 */
package com.ixderio.agcloud.bsc.sc.init.service;

import com.ixderio.agcloud.bsc.domain.BscInitConfig;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Map;

public interface BscInitService {

    static final String NAME = "com.ixderio.ads.bsc.sc.init.service.IBscInitService";

    public void saveConfig(BscInitConfig form);

    /**
     * Returns true when the key is free for use; id names the entry being edited.
     */
    public boolean uniqueKeyCheck(String configKey, String id);

    public void saveBuiltInIni(Map<String, String[]> configsMap);

    public PageInfo<BscInitConfig> listConfigsByCategoryId(String categoryId, Page page);

    public String getConfigValueByConfigKey(String configKey);

    public BscInitConfig getConfigByConfigKey(String configKey);

    public BscInitConfig getConfigByConfigId(String configId);

    public PageInfo<BscInitConfig> customConfigPfind(String searchBy, Page page);

    public void deleteConfigByConfigId(String configId);

    public void enableConfigByConfigId(String configId);

    public void disableConfigByConfigId(String configId);
}
