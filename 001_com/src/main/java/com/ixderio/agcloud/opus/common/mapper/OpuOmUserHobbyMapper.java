package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmUserHobby;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Mybatis Sql Mapper, 提供最基本的 DB 操作
 *
 */
@Mapper
public interface OpuOmUserHobbyMapper {

	/**
	 * 插入
	 * @param userHobby
	 */
    public void insertUserHobby(OpuOmUserHobby userHobby);
    
    /**
     * 删除
     * @param id
     */
    public void deleteUserHobby(String id);
    
    /**
     * 更新
     * @param userHobby
     */
    public void updateUserHobby(OpuOmUserHobby userHobby);
    
    /**
     * 获取一个
     * @param userHobbyId
     * @return
     */
    public OpuOmUserHobby getUserHobby(String userHobbyId);
    
    /**
     * 查询所有
     * @return
     */
    public List<OpuOmUserHobby> findAllUserHobby();

    /**
     * 分页查询
     * @param userHobby
     * @return
     */
    public List<OpuOmUserHobby> pfindUserHobby(@Param("form") final OpuOmUserHobby userHobby);

    /**
     * 根据userAccountId获取列表
     * @param userAccountId
     * @return
     */
    public List<OpuOmUserHobby> getUserHobbysByUserAccountId(String userAccountId);

    /**
     * 删除多个人员兴趣
     * @param userAccountId
     */
    public void deleteUserHobbysByUserAccountId(String userAccountId);
    
}
