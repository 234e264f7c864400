/*
 * Serves the HTTP endpoints under /bsc/rule/code that manage numbering rules and hand out codes
 * generated from them. Listing, duplicate checks, inserts and code generation take the org id from
 * SecurityContext, so each user works within the rules of their current org. Persistence and
 * duplicate checks go through BscRuleCodeService. Issuing a code goes through
 * AutoCodeNumberService, which advances the rule's stored counter on every call. Callers see a
 * ResultForm or ContentResultForm carrying a success flag, and for saves also the rule with its
 * generated id and org id.
 */
package com.ixderio.agcloud.bsc.sc.rule.code.controller;

import com.ixderio.agcloud.bsc.domain.BscRuleCode;
import com.ixderio.agcloud.bsc.sc.rule.code.service.AutoCodeNumberService;
import com.ixderio.agcloud.bsc.sc.rule.code.service.BscRuleCodeService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.EasyuiPageInfo;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.ui.result.ContentResultForm;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>
 * 编号规则表（用于生成唯一编号） 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bsc/rule/code")
public class BscRuleCodeController {

    private static Logger logger = LoggerFactory.getLogger(BscRuleCodeController.class);

    /**
     * Handles rule storage and the lookup that tells whether a codeIc already exists in an org.
     */
    @Autowired
    private BscRuleCodeService bscRuleCodeService;

    /**
     * Issues codes from a stored rule; each call moves that rule's counter forward.
     */
    @Autowired
    private AutoCodeNumberService autoCodeNumberService;

    /**
     * @param rule
     * @return
     * @description TODO(首页)
     */
    @RequestMapping("/index.do")
    public ModelAndView indexBscRuleCode(BscRuleCode rule) {
        // Only returns the view name; the bound rule is not used.
        return new ModelAndView("agcloud/bsc/rule/code/code_index");
    }

    /**
     * @param rule
     * @return
     * @description TODO(分页查询)
     */
    @RequestMapping("/list.do")
    public EasyuiPageInfo<BscRuleCode> listBscRuleCode(BscRuleCode rule, Page page) throws Exception {
        logger.debug("分页查询，过滤条件为{}，查询关键字为{}", rule);
        // The current org id overwrites any orgId sent by the client, so the list only shows rules
        // of the user's org.
        String orgId = SecurityContext.getCurrentOrgId();
        rule.setOrgId(orgId);
        PageInfo<BscRuleCode> pageInfo = bscRuleCodeService.listBscRuleCode(rule, page);
        return PageHelper.toEasyuiPageInfo(pageInfo);
    }


    /**
     * @param codeIc
     * @return
     * @description TODO(编号重复判断)
     */
    @RequestMapping("/checkCodeIcRepetition.do")
    public ResultForm checkCodeIcRepetition(String codeIc) throws Exception {
        // A null or whitespace-only codeIc answers true without a lookup, the same flag the
        // service gives when the code already exists in the org.
        if (codeIc == null || "".equals(codeIc.trim())) {
            return new ResultForm(true);
        }
        String orgId = SecurityContext.getCurrentOrgId();
        boolean boo = bscRuleCodeService.checkCodeIcRepetition(codeIc, orgId);
        return new ResultForm(boo);
    }

    /**
     * @param id
     * @return
     * @description TODO(根据id获取数据)
     */
    @RequestMapping("/get.do")
    public BscRuleCode getBscRuleCode(String id) throws Exception {
        // Only a null id builds an empty rule for a new form; an empty string still goes to the
        // service lookup.
        if (id != null) {
            logger.debug("根据ID获取BscRuleCode对象，ID为：{}", id);
            return bscRuleCodeService.getBscRuleCodeById(id);
        }
        logger.debug("构建新的BscRuleCode对象");
        return new BscRuleCode();
    }

    /**
     * @param rule
     * @return
     * @description TODO(更新编号规则表（用于生成唯一编号）表Form表单对象)
     */
    @RequestMapping("/update.do")
    public ResultForm updateBscRuleCode(BscRuleCode rule) throws Exception {
        logger.debug("更新客户档案信息Form对象，对象为：{}", rule);
        // The rule is passed on as bound from the request; no org id is set and no duplicate check
        // is made here.
        bscRuleCodeService.updateBscRuleCode(rule);
        return new ResultForm(true);
    }

    /**
     * @param rule
     * @return
     * @description TODO(检查编号是否重复，并保存编号规则)
     */
    @RequestMapping("/checkCodeIcRepetitionAndSave.do")
    public ResultForm checkCodeIcRepetitionAndSave(BscRuleCode rule) throws Exception {
        if (rule != null) {

            // A non-empty codeId means an existing row, so it is updated directly, with no
            // duplicate check and no org id change.
            if (rule.getCodeId() != null && !"".equals(rule.getCodeId())) {
                //更新
                bscRuleCodeService.updateBscRuleCode(rule);
            } else {
                //新增
                if (rule.getCodeIc() != null && !"".equals(rule.getCodeIc().trim())) {
                    //检查编号是否重复
                    String orgId = SecurityContext.getCurrentOrgId();
                    // Only new rules with a non-blank codeIc are checked; a blank codeIc skips the
                    // check and is saved as given.
                    boolean boo = bscRuleCodeService.checkCodeIcRepetition(rule.getCodeIc(), orgId);
                    if (boo) {
                        return new ResultForm(false, "规则编号已重复！");
                    }
                }

                // In this branch codeId is null or empty, so a random UUID string is assigned
                // every time.
                if (rule.getCodeId() == null || "".equals(rule.getCodeId())) {
                    rule.setCodeId(UUID.randomUUID().toString());
                }
                String orgId = SecurityContext.getCurrentOrgId();
                rule.setOrgId(orgId);
                bscRuleCodeService.saveBscRuleCode(rule);
            }
            // The rule is returned with its new codeId and orgId so the caller can refer to the
            // saved row.
            return new ContentResultForm(true, rule);
        }
        // Only reached when no rule object was bound.
        return new ResultForm(false, "不能保存空数据！");
    }

    /**
     * @param rule
     * @return
     * @description TODO(保存编号规则表（用于生成唯一编号）表Form表单对象)
     */
    @RequestMapping("/save.do")
    public ResultForm saveBscRuleCode(BscRuleCode rule, BindingResult result) throws Exception {
        // Binding errors, such as values that could not be converted to the rule's field types,
        // stop the save with InvalidParameterException.
        if (result.hasErrors()) {
            logger.error("保存编号规则表（用于生成唯一编号）Form对象出错");
            throw new InvalidParameterException(rule);
        }

        // Unlike checkCodeIcRepetitionAndSave, this sets the current org on updates as well as
        // inserts and makes no duplicate check.
        String orgId = SecurityContext.getCurrentOrgId();
        rule.setOrgId(orgId);
        if (rule.getCodeId() != null && !"".equals(rule.getCodeId())) {
            //更新
            bscRuleCodeService.updateBscRuleCode(rule);
        } else {
            //新增

            if (rule.getCodeId() == null || "".equals(rule.getCodeId())) {
                rule.setCodeId(UUID.randomUUID().toString());
            }
            bscRuleCodeService.saveBscRuleCode(rule);
        }
        return new ContentResultForm(true, rule);
    }

    /**
     * @param id
     * @return
     * @description TODO(根据id删除)
     */
    @RequestMapping("/deleteById.do")
    public ResultForm deleteBscRuleCodeById(String id) throws Exception {
        logger.debug("删除编号规则表（用于生成唯一编号）Form对象，对象id为：{}", id);
        // A null id is skipped, yet the response still reports success.
        if (id != null) {
            bscRuleCodeService.deleteBscRuleCodeById(id);
        }
        return new ResultForm(true);
    }


    /**
     * @param key        在数据库中的key值
     * @param projInfoId 项目id
     * @description TODO(根据规则  生成自动编号)
     */
    @RequestMapping("/getAutoCode.do")
    public String getAutoCodeForNodeCode(String key, String projInfoId) throws Exception {
        // key is the rule's codeIc in the current org; each call consumes one counter value, and
        // an unknown key makes the service throw.
        String orgId = SecurityContext.getCurrentOrgId();
        String result = autoCodeNumberService.generate(key, orgId);
        return result;
    }


}
