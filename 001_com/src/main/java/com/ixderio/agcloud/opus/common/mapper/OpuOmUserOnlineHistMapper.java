/*
 * MyBatis mapper that inserts, updates and reads OpuOmUserOnlineHist rows, singly by id or as a
 * list for an account.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmUserOnlineHist;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OpuOmUserOnlineHistMapper {

    /**
     * 插入用户登录记录
     *
     * @param userOnlineHist UserOnlineHist bean
     */
    public void insertUserOnlineHist(OpuOmUserOnlineHist userOnlineHist);

    public void updateUserOnlineHist(OpuOmUserOnlineHist userOnlineHist);

    /**
     * 获取一条用户登录记录
     *
     * @param userOnlineHistId UserOnlineHist bean id 参数
     * @return UserOnlineHist
     */
    public OpuOmUserOnlineHist getUserOnlineHist(String userOnlineHistId);

    /**
     * Returns a list because one account can have several history rows; it is empty when none
     * exist.
     */
    public List<OpuOmUserOnlineHist> getUserOnlineHistByUserAccountId(String userAccountId);
}
