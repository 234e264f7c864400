package com.ixderio.agcloud.opus.common.sc.agx.service;

import com.ixderio.agcloud.opus.common.domain.AgxSsoConfig;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface AgxSsoConfigService {

    /**
     * 新增
     *
     * @param agxSsoConfig
     */
    public void saveAgxSsoConfig(AgxSsoConfig agxSsoConfig);

    /**
     * 更新
     *
     * @param agxSsoConfig
     */
    public void updateAgxSsoConfig(AgxSsoConfig agxSsoConfig);

    /**
     * 根据Id删除
     *
     * @param id
     */
    public void deleteAgxSsoConfigById(String id);

    /**
     * 删除多项
     *
     * @param id
     */
    public void deleteAgxSsoConfigByIds(String[] id);

    /**
     * 分页查询
     *
     * @param agxSsoConfig
     * @return
     */
    public PageInfo<AgxSsoConfig> listAgxSsoConfig(AgxSsoConfig agxSsoConfig, com.github.pagehelper.Page page);

    /**
     * 根据ID获取
     *
     * @param id
     * @return
     */
    public AgxSsoConfig getAgxSsoConfigById(String id);

    /**
     * 列表查询
     *
     * @param agxSsoConfig
     * @return
     */
    public List<AgxSsoConfig> listAgxSsoConfig(AgxSsoConfig agxSsoConfig);


    /**
     * 验证SSO类型、终端、主题唯一性
     *
     * @param ssoType
     * @param tmnId
     * @param isActive
     * @param configId
     * @return
     */
    public boolean checkSsoTypeTmnTheme(String ssoType, String tmnId, String isActive, String configId);

    /**
     * 获取在Agx_sso_login未关联的所有配置信息
     *
     * @param agxSsoConfig
     * @param page
     * @return
     */
    public PageInfo<AgxSsoConfig> listLoginNotRelConfig(AgxSsoConfig agxSsoConfig, com.github.pagehelper.Page page);

    /**
     * 获取在Agx_sso_login未关联的所有配置信息
     *
     * @param agxSsoConfig
     * @return
     */
    public List<AgxSsoConfig> listLoginNotRelConfig(AgxSsoConfig agxSsoConfig);

}
