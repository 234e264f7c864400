package com.ixderio.agcloud.bsc.mapper;

import com.ixderio.agcloud.bsc.domain.BscRuleCode;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 编码生成的规则 mapper
 *
 */
@Mapper
public interface BscRuleCodeMapper {

    /**
     * 新增编码规则表
     * @param bscRuleCode
     * @throws Exception
     */
    public void insertBscRuleCode(BscRuleCode bscRuleCode) throws Exception;

    /**
     * 修改编码规则表
     * @param bscRuleCode
     * @throws Exception
     */
    public void updateBscRuleCode(BscRuleCode bscRuleCode) throws Exception;

    /**
     * 根据ID删除编码规则表
     * @param id
     * @throws Exception
     */
    public void deleteBscRuleCode(@Param("id") String id) throws Exception;

    /**
     * list查询
     * @param bscRuleCode
     * @return
     * @throws Exception
     */
    public List<BscRuleCode> listBscRuleCode(BscRuleCode bscRuleCode) throws Exception;

    /**
     * 按主键查询
     * @param id
     * @return
     * @throws Exception
     */
    public BscRuleCode getBscRuleCodeById(@Param("id") String id) throws Exception;

    /**
     * 按字段查询
     * @param codeIc 唯一字段
     * @return
     * @throws Exception
     */
    public BscRuleCode getBscRuleCodeByCodeIc(@Param("codeIc") String codeIc, @Param("orgId") String orgId) throws Exception;
}
