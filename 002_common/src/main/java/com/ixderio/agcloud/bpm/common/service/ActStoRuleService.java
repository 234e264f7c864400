package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoRule;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 *@Description:规则
 */
public interface ActStoRuleService {

    /**
     * 创建规则
     */
    void  createActStoRule(ActStoRule actStoRule);


    /**
     * 更新规则
     */
    void updateActStoRule(ActStoRule actStoRule);


    /**
     * 通过id删除规则
     */
    void deleteActStoRuleById(String id);


    /**
     * 分页查询规则
     */
    PageInfo<ActStoRule> listActStoRule(ActStoRule actStoRule, Page page);


    /**
     * 通过id获取规则对象
     */
    ActStoRule getActStoRuleById(String id);


    /**
     * 根据条件获取规则对象列表
     */
    List<ActStoRule> listActStoRule(ActStoRule actStoRule);
}
