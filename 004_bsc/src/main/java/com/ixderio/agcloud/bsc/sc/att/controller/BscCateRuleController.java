/*
 * Serves the HTTP endpoints under /bsc/cate/rule for category rule records: it returns the
 * list-page view, lists rules a page at a time, fetches one by id, updates, saves and deletes.
 * Request parameters are bound into a BscCateRule or a String id and handed to the injected
 * BscCateRuleService, which does all data access; the controller keeps only that service and a
 * logger. Saving decides between update and insert by looking at ruleId, and a rule being inserted
 * is first given a random UUID.
 */
package com.ixderio.agcloud.bsc.sc.att.controller;

import com.ixderio.agcloud.bsc.domain.BscCateRule;
import com.ixderio.agcloud.bsc.sc.att.service.BscCateRuleService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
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
 * Handler results become the response body, except the ModelAndView from the index handler, which
 * Spring renders as a view.
 */
@RestController
@RequestMapping("/bsc/cate/rule")
public class BscCateRuleController {
        /**
         * 记录日志
         */
        private static Logger logger =LoggerFactory.getLogger(BscCateRuleController.class);

        /**
         * BscCateRule 业务层接口
         */
        @Autowired
        private BscCateRuleService bscCateRuleService;



        /**
         * 跳转到数据列表页面
         * @return 数据列表页面路径
         */
        @RequestMapping("/indexBscCateRule.do")
        public ModelAndView indexBscCateRule(BscCateRule bscCateRule,
                                      String infoType) {
                // Nothing is added to the model; the handler names the view "bsc/cate/rule_index"
                // and returns it.
                ModelAndView mv = new ModelAndView("bsc/cate/rule_index");
                return mv;
        }
        
        /**
         * 查询BscCateRule信息
         * @param bscCateRule 页面传过来的过滤条件
         * @return 分页后的BscCateRule集合
         * @throws Exception 操作异常
         */
        @RequestMapping("/listBscCateRule.do")
        public  PageInfo<BscCateRule> listBscCateRule(BscCateRule bscCateRule, Page page) throws Exception{
                logger.debug("分页查询，过滤条件为{}，查询关键字为{}",bscCateRule);
                // Filter values bound from the request and the Page settings are passed together,
                // and the PageInfo returned by the service carries both the rows and the totals
                // the client needs for paging.
                return bscCateRuleService.listBscCateRule(bscCateRule,page);
        }
        
        /**
         * 根据id获取BscCateRule对象。为null则构建一个新的BscCateRule对象
         * @param id bscCateRule的id
         * @return 根据id从数据库中查询的bscCateRule对象
         * @throws Exception 操作异常
         */
        @RequestMapping("/getBscCateRule.do")
        public  BscCateRule getBscCateRule(String id) throws Exception{
                // Only null triggers the fallback; an empty id string still reaches
                // getBscCateRuleById. The fallback rule is a new, unsaved instance, useful as an
                // empty form.
                if(id!=null){
                        logger.debug("根据ID获取BscCateRule对象，ID为：{}",id);
                        return bscCateRuleService.getBscCateRuleById(id);
                }
                        logger.debug("构建新的BscCateRule对象");
                return new BscCateRule();
        }
        
        
        /**
         * 更新BscCateRule对象
         * @param bscCateRule 要更新的BscCateRule对象
         * @return 更新操作的结果
         * @throws Exception 操作异常
         */
        @RequestMapping("/updateBscCateRule.do")
        public ResultForm updateBscCateRule(BscCateRule bscCateRule) throws Exception{
                logger.debug("更新客户档案信息Form对象，对象为：{}",bscCateRule);
                // The bound rule goes to the service unchecked, and success is reported whenever
                // no exception is thrown.
                bscCateRuleService.updateBscCateRule(bscCateRule);
                return new ResultForm(true);
        }
               
        /**
         * 保存BscCateRule对象
         * @param bscCateRule 要保存的BscCateRule对象
         * @return 保存操作的结果
         * @throws Exception 操作异常
         */
        @RequestMapping("/saveBscCateRule.do")
        public ResultForm saveBscCateRule(BscCateRule bscCateRule,BindingResult result) throws Exception{
            // Spring places binding and type-conversion problems for the bound rule into this
            // BindingResult, and any of them aborts the save with an InvalidParameterException.
            if(result.hasErrors()){
                logger.error("保存Form对象出错");
                throw new InvalidParameterException(bscCateRule);
            }
            // A non-null, non-empty ruleId means the rule already exists and is updated in place;
            // ruleId null or "" falls through to an insert.
            if(bscCateRule.getRuleId()!=null && !"".equals(bscCateRule.getRuleId())){
                    bscCateRuleService.updateBscCateRule(bscCateRule);
            }	
            else{   
                    if(bscCateRule.getRuleId()==null || "".equals(bscCateRule.getRuleId())){
                            // Inside this branch the id is always null or empty, so every newly
                            // inserted rule receives a random UUID string as its id.
                            bscCateRule.setRuleId(UUID.randomUUID().toString());
                    }
                    bscCateRuleService.saveBscCateRule(bscCateRule);	
            }
            // The returned content is the bound rule itself, which lets the client read back the
            // id generated on insert.
            return new ContentResultForm<BscCateRule>(true,bscCateRule);
        }
        
        /**
         * 删除BscCateRule对象。id不为null则根据Id删除，id为null则不做处理
         * @param id 要删除的数据id
         * @return 删除操作的结果
         * @throws Exception 操作异常
         */
        @RequestMapping("/deleteBscCateRuleById.do")
        public ResultForm deleteBscCateRuleById(String id) throws Exception{
                logger.debug("删除Form对象，对象id为：{}",id);
                // A missing id means nothing is deleted, yet the result still reports success.
                if(id!=null){
                        bscCateRuleService.deleteBscCateRuleById(id);
                }
                return new ResultForm(true);
        }

}
