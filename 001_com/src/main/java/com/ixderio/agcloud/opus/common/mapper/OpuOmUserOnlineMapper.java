package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmUserOnline;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OpuOmUserOnlineMapper {

    /**
     * 插入一条用户登录信息
     *
     * @param userOnline UserOnline bean
     */
    public void insertUserOnline(OpuOmUserOnline userOnline);

    /**
     * 更新用户登录信息
     *
     * @param userOnline UserOnline bean
     */
    public void updateUserOnline(OpuOmUserOnline userOnline);

    /**
     * 获得一条登录信息
     *
     * @param userOnlineId userOnline bean id 参数
     * @return UserOnline
     */
    public OpuOmUserOnline getUserOnline(String userOnlineId);

    /**
     * Returns one object. It is null when the account has no row, and MyBatis throws if there are
     * several.
     */
    public OpuOmUserOnline getUserOnlineByUserAccountId(String userAccountId);
}
