/*
 * MyBatis mapper for single sign-on configuration records: create, update, delete by one id or
 * many, filtered listing, lookup by id, a count check over type, terminal and theme, and a list of
 * configs filtered by login relation.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.AgxSsoConfig;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 单点登录配置信息接口
 */
@Mapper
public interface AgxSsoConfigMapper {
    public void insertAgxSsoConfig(AgxSsoConfig agxSsoConfig);

    public void updateAgxSsoConfig(AgxSsoConfig agxSsoConfig);

    public void deleteAgxSsoConfigById(@Param("id") String id);

    //批量删除
    public void deleteAgxSsoConfigByIds(@Param("ids") String[] ids);

    public List<AgxSsoConfig> listAgxSsoConfig(AgxSsoConfig agxSsoConfig);

    public AgxSsoConfig getAgxSsoConfigById(@Param("id") String id);

    //根据type、tmn、theme验证是否已存在单点登录配置信息
    public int checkSsoTypeTmnTheme(@Param("configId") String configId, @Param("isAdminSso") String isAdminSso, @Param("tmnId") String tmnId, @Param("themeId") String themeId);


    /**
     * Receives the whole config object as its filter, like listAgxSsoConfig.
     */
    public List<AgxSsoConfig> listLoginNotRelConfig(AgxSsoConfig agxSsoConfig);
}
