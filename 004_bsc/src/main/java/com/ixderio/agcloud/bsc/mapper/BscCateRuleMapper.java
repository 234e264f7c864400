package com.ixderio.agcloud.bsc.mapper;

import com.ixderio.agcloud.bsc.domain.BscCateRule;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Plain CRUD mapper for the rule table. Every method declares Exception, so callers must catch or
 * propagate it. Single-row lookups return null when the id is absent.
 */
@Mapper
public interface BscCateRuleMapper {
    /**
     * 新增事项规则表
     * @param bscCateRule
     * @throws Exception
     */
    public void insertBscCateRule(BscCateRule bscCateRule) throws Exception;

    /**
     * 修改事项规则表
     * @param bscCateRule
     * @throws Exception
     */
    public void updateBscCateRule(BscCateRule bscCateRule) throws Exception;

    /**
     * 根据ID删除事项规则表
     * @param id
     * @throws Exception
     */
    public void deleteBscCateRule(@Param("id") String id) throws Exception;

    /**
     * list查询
     * @param bscCateRule
     * @return
     * @throws Exception
     */
    public List<BscCateRule> listBscCateRule(BscCateRule bscCateRule) throws Exception;

    /**
     * 按主键查询
     * @param id
     * @return
     * @throws Exception
     */
    public BscCateRule getBscCateRuleById(@Param("id") String id) throws Exception;
}
