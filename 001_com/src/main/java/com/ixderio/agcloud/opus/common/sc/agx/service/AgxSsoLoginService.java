package com.ixderio.agcloud.opus.common.sc.agx.service;

import com.ixderio.agcloud.opus.common.domain.AgxSsoLogin;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface AgxSsoLoginService {

    /**
     * 新增
     *
     * @param agxSsoLogin
     */
    public void saveAgxSsoLogin(AgxSsoLogin agxSsoLogin);

    /**
     * 更新
     *
     * @param agxSsoLogin
     */
    public void updateAgxSsoLogin(AgxSsoLogin agxSsoLogin);

    /**
     * 根据Id删除
     *
     * @param id
     */
    public void deleteAgxSsoLoginById(String id);

    /**
     * 分页查询
     *
     * @param agxSsoLogin
     * @return
     */
    public PageInfo<AgxSsoLogin> listAgxSsoLogin(AgxSsoLogin agxSsoLogin, com.github.pagehelper.Page page);

    /**
     * 根据ID获取
     *
     * @param id
     * @return
     */
    public AgxSsoLogin getAgxSsoLoginById(String id);

    /**
     * 列表查询
     *
     * @param agxSsoLogin
     * @return
     */
    public List<AgxSsoLogin> listAgxSsoLogin(AgxSsoLogin agxSsoLogin);

    /**
     * 设定配置是否启用
     *
     * @param configId
     */
    public void enableOrDisableActive(String configId, String isActive, String updater);

}
