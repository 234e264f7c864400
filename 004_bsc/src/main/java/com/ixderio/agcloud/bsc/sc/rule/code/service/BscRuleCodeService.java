package com.ixderio.agcloud.bsc.sc.rule.code.service;

import com.ixderio.agcloud.bsc.domain.BscRuleCode;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

/**
 * <p>
 * 编号规则表（用于生成唯一编号） 服务类
 * </p>
 *
 */
public interface BscRuleCodeService {

    /**
     * @param rule
     * @description TODO(保存编号规则表（用于生成唯一编号）表对象)
     */
    public void saveBscRuleCode(BscRuleCode rule) throws Exception;

    /**
     * @param rule
     * @description TODO(修改编号规则表（用于生成唯一编号）表对象)
     */
    public void updateBscRuleCode(BscRuleCode rule) throws Exception;

    /**
     * @param id
     * @description TODO(根据id删除BscRuleCode)
     */
    public void deleteBscRuleCodeById(String id) throws Exception;

    /**
     * @param rule
     * @return
     * @description TODO(分页查询 编号规则表（用于生成唯一编号）表信息)
     */
    PageInfo<BscRuleCode> listBscRuleCode(BscRuleCode rule, Page page) throws Exception;

    /**
     * @param rule
     * @return
     * @description TODO(分页查询 公共的编号规则表（用于生成唯一编号）表信息（即ROOT节点编号规则）)
     */
    PageInfo<BscRuleCode> listRootOrgBscRuleCode(BscRuleCode rule, Page page) throws Exception;


    /**
     * @param id
     * @return
     * @description TODO(查询 BscRuleCodeService)
     */
    public BscRuleCode getBscRuleCodeById(String id) throws Exception;


    /**
     * @param codeIc
     * @param orgId
     * @return
     * @description TODO(判断编号(codeIc)在此组织机构中是否重复)
     */
    public boolean checkCodeIcRepetition(String codeIc, String orgId) throws Exception;


    /**
     * @param codeIc
     * @return
     * @description TODO(判断编号(codeIc)在ROOT根节点中是否重复)
     */
    public boolean checkRootCodeIcRepetition(String codeIc) throws Exception;
}
