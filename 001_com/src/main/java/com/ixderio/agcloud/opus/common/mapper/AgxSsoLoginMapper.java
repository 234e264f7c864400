/*
 * MyBatis mapper for single sign-on login registrations: create, update, delete and look up by id,
 * list by example object, and batch-disable the logins tied to a list of config ids.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.AgxSsoLogin;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 单点登录登记信息接口
 */
@Mapper
public interface AgxSsoLoginMapper {

    public void insertAgxSsoLogin(AgxSsoLogin agxSsoLogin);

    public void updateAgxSsoLogin(AgxSsoLogin agxSsoLogin);

    public void deleteAgxSsoLogin(@Param(value = "id") String id);

    public List<AgxSsoLogin> listAgxSsoLogin(AgxSsoLogin agxSsoLogin);

    public AgxSsoLogin getAgxSsoLoginById(@Param(value = "id") String id);

    //根据登录配置id集合批量将服务器单点登录登记设置为失效
    void batchDisableLoginByConfigIds(@Param(value = "configIds") List<String> configIds);

}
