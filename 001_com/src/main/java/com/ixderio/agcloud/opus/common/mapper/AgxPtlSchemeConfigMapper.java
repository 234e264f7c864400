package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.AgxPtlSchemeConfig;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 方案分类关联表
 */
@Mapper
public interface AgxPtlSchemeConfigMapper {

    /**
     * 新增
     *
     * @param agxPtlSchemeConfig
     * @return
     */
    public void insertAgxPtlSchemeConfig(AgxPtlSchemeConfig agxPtlSchemeConfig);

    /**
     * 修改
     *
     * @param agxPtlSchemeConfig
     * @return
     */
    public void updateAgxPtlSchemeConfig(AgxPtlSchemeConfig agxPtlSchemeConfig);

    /**
     * 删除
     *
     * @param id
     * @return
     */
    public void deleteAgxPtlSchemeConfig(@Param("id") String id);

    /**
     * 查询
     *
     * @param agxPtlSchemeConfig
     * @return
     */
    public List<AgxPtlSchemeConfig> listAgxPtlSchemeConfig(AgxPtlSchemeConfig agxPtlSchemeConfig);

    /**
     * 根据id查询方案
     *
     * @param id
     * @return
     */
    public AgxPtlSchemeConfig getAgxPtlSchemeConfigById(@Param(value = "id") String id);

    /**
     * 查询方案及门户关联信息
     *
     * @param agxPtlSchemeConfig
     * @return
     */
    public List<AgxPtlSchemeConfig> listAgxPtlSchemeConfigWithTmn(AgxPtlSchemeConfig agxPtlSchemeConfig);

    /**
     * 查询某一分类下的方案及其图片资源(仅为门户服务)
     *
     * @param tmnId
     * @param categoryId
     * @return
     */
    public List<AgxPtlSchemeConfig> listSchemeConfigAndImagesByCategory(@Param("tmnId") String tmnId, @Param("categoryId") String categoryId);

}
