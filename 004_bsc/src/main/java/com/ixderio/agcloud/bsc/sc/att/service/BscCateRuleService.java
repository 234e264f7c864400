/*
 * Declares the operations on category rules: save, update, delete and lookup by id, and list
 * queries with or without paging. It also declares a test-data helper and a call that creates
 * category directories from a rule code.
 */
package com.ixderio.agcloud.bsc.sc.att.service;

import com.ixderio.agcloud.bsc.domain.BscCateRule;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 
 * @ClassName: BscCateRuleService
 * @Description: 分类规则管理的Service
 *
 */
public interface BscCateRuleService {
	
    /**
     * 保存对象
     */
    public void saveBscCateRule(BscCateRule bscCateRule) throws Exception;
    /**
     * 更新对象
     */
    public  void updateBscCateRule(BscCateRule bscCateRule) throws Exception;

    /**
     * 删除对象
     */
    public void deleteBscCateRuleById (String id) throws Exception;

    /**
     * 分页查询
     */
    public PageInfo<BscCateRule> listBscCateRule(BscCateRule bscCateRule, Page page) throws Exception;

    /**
     * 根据id从数据库查询对象
     */
    public BscCateRule getBscCateRuleById(String id) throws Exception;

    /**
     * 查询列表
     */
    public List<BscCateRule> listBscCateRule(BscCateRule bscCateRule) throws Exception;

    void mockTestData() throws Exception;

    /**
     * Takes the record as a plain Object, so callers can pass any entity type; nothing in the
     * signature ties it to one class.
     */
    void createCateDirByRuleCode(Object record, String ruleCode) throws Exception;
}
