package com.ixderio.agcloud.opus.common.sc.agx.service;

import com.ixderio.agcloud.opus.common.domain.AgxRsCloudSoft;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface AgxRsCloudSoftService {
    /**
     * 新增
     *
     * @param agxRsCloudSoft
     */
    public void saveAgxRsCloudSoft(AgxRsCloudSoft agxRsCloudSoft);

    /**
     * 更新
     *
     * @param agxRsCloudSoft
     */
    public void updateAgxRsCloudSoft(AgxRsCloudSoft agxRsCloudSoft);

    /**
     * 根据Id删除
     *
     * @param id
     */
    public void deleteAgxRsCloudSoftById(String id);

    /**
     * 分页查询
     *
     * @param agxRsCloudSoft
     * @return
     */
    public PageInfo<AgxRsCloudSoft> listAgxRsCloudSoft(AgxRsCloudSoft agxRsCloudSoft, com.github.pagehelper.Page page);

    /**
     * 分页查询
     *
     * @param agxRsCloudSoft
     * @return
     */
    public PageInfo<AgxRsCloudSoft> listAgxRsCloudSoftByKey(AgxRsCloudSoft agxRsCloudSoft, com.github.pagehelper.Page page);

    /**
     * 列表查询
     *
     * @param agxRsCloudSoft
     * @return
     */
    public List<AgxRsCloudSoft> listAgxRsCloudSoftNoPage(AgxRsCloudSoft agxRsCloudSoft);

    /**
     * 根据ID获取
     *
     * @param id
     * @return
     */
    public AgxRsCloudSoft getAgxRsCloudSoftById(String id);

    /**
     * 列表查询
     *
     * @param agxRsCloudSoft
     * @return
     */
    public List<AgxRsCloudSoft> listAgxRsCloudSoft(AgxRsCloudSoft agxRsCloudSoft);

    /**
     * 列出非单点登录信息
     *
     * @return
     */
    public List<AgxRsCloudSoft> listNotIsSsoCloudSoft();

    /**
     * 判断管理员是否绑定了云应用。
     *
     * @param userId
     * @return
     */
    public List<AgxRsCloudSoft> listSuperUserSelectedCloudSoft(String userId);

    /**
     * 获取AgxRsCloudSoft
     *
     * @param softCode
     * @return
     */
    public AgxRsCloudSoft getAgxRsCloudSoftBySoftCode(String softCode);
}
