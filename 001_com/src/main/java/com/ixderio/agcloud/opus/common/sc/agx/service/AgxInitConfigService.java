package com.ixderio.agcloud.opus.common.sc.agx.service;

import com.ixderio.agcloud.opus.common.domain.AgxInitConfig;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface AgxInitConfigService {

    /**
     * 验证登录帐号 登录名 密码
     *
     * @param loginname
     * @param password
     * @return
     */
    public boolean login(String loginname, String password);

    /**
     * 新增
     *
     * @param agxInitConfig
     */
    public void saveAgxInitConfig(AgxInitConfig agxInitConfig);

    /**
     * 更新
     *
     * @param agxInitConfig
     */
    public void updateAgxInitConfig(AgxInitConfig agxInitConfig);

    /**
     * 删除
     *
     * @param id
     */
    public void deleteAgxInitConfigById(String id);

    /**
     * 分页查询
     *
     * @param agxInitConfig
     * @return
     */
    public PageInfo<AgxInitConfig> listAgxInitConfig(AgxInitConfig agxInitConfig, com.github.pagehelper.Page page);

    /**
     * 根据ID获取
     *
     * @param id
     * @return
     */
    public AgxInitConfig getAgxInitConfigById(String id);

    /**
     * 列表查询
     *
     * @param agxInitConfig
     * @return
     */
    public List<AgxInitConfig> listAgxInitConfig(AgxInitConfig agxInitConfig);
}
