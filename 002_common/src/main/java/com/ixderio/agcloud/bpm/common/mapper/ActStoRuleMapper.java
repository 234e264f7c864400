package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoRule;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 解析器定义表(ACT_STO_RULE)Mapper接口
 */
@Mapper
public interface ActStoRuleMapper {

    /**
     * 创建解析器定义
     * @param actStoRule-要创建的解析器定义
     * @return void
     */
    void createActStoRule(ActStoRule actStoRule);


    /**
     * 修改解析器定义
     * @param actStoRule-要修改的解析器定义
     * @return void
     */
    void updateActStoRule(ActStoRule actStoRule);


    /**
     * 删除解析器定义
     * @param id 主键ID。
     * @return void
     */
    void deleteActStoRuleById(@Param("id") String id);


    /**
     * 根据主键id，获取解析器定义
     * @param id
     * @return com.ixderio.agcloud.bpm.common.domain.ActStoRule
     */
    ActStoRule getActStoRuleById(@Param("id") String id);


    /**
     * 多条件、分页、排序查询解析器定义
     * @param actStoRule-查询条件参数模型
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoRule>
     */
    List<ActStoRule> listActStoRule(ActStoRule actStoRule);

}
