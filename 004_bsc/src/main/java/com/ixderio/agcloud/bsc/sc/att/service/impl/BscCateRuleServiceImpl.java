/*
 * Keeps file classification rules through BscCateRuleMapper, with straight create, update, delete
 * and query calls plus a paged list that calls PageHelper.startPage directly before the mapper
 * query. createCateDirByRuleCode looks up a rule by its code. For rules flagged as dictionary
 * based, it loads the current org's active dictionary items into a code-to-name map and loads the
 * rule's business class by name. mockTestData inserts one sample rule through the same save path.
 */
package com.ixderio.agcloud.bsc.sc.att.service.impl;

import com.ixderio.agcloud.bsc.domain.BscCateRule;
import com.ixderio.agcloud.bsc.domain.BscDicCodeItem;
import com.ixderio.agcloud.bsc.mapper.BscCateRuleMapper;
import com.ixderio.agcloud.bsc.sc.att.service.BscCateRuleService;
import com.ixderio.agcloud.bsc.sc.dic.code.service.BscDicCodeService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 文件分类规则service的实现
 */
@Service
@Transactional
public class BscCateRuleServiceImpl implements BscCateRuleService{
	private static Logger logger = LoggerFactory.getLogger(BscCateRuleServiceImpl.class);
	
	@Autowired
	private BscCateRuleMapper bscCateRuleMapper;
	
	@Autowired
	private BscDicCodeService bscDicCodeService;
	
	@Override
	public void saveBscCateRule(BscCateRule bscCateRule) throws Exception {
		// Passes the rule straight to the mapper, with no checks on its fields.
		bscCateRuleMapper.insertBscCateRule(bscCateRule);
	}

	@Override
	public void updateBscCateRule(BscCateRule bscCateRule) throws Exception {
		bscCateRuleMapper.updateBscCateRule(bscCateRule);
	}

	@Override
	public void deleteBscCateRuleById(String id) throws Exception {
		// Only null is rejected; an empty string is passed on to the mapper.
		if(id == null){
			throw new InvalidParameterException(id);
		}
		bscCateRuleMapper.deleteBscCateRule(id);
	}

	@Override
	public PageInfo<BscCateRule> listBscCateRule(BscCateRule bscCateRule, Page page)throws Exception {
		// Paging is started directly before the mapper query so that this query is the one limited
		// to the page.
		PageHelper.startPage(page);
		List<BscCateRule> list = bscCateRuleMapper.listBscCateRule(bscCateRule);
		//将结果填入pagenInfo对象
		logger.debug("成功执行分页查询！！");
		return  new PageInfo<BscCateRule>(list);
	}

	@Override
	public BscCateRule getBscCateRuleById(String id) throws Exception {
		if(id == null){
			throw new InvalidParameterException(id);
		}
		logger.debug("根据ID获取Form对象，ID为：{}",id);
		return bscCateRuleMapper.getBscCateRuleById(id);
	}

	@Override
	public List<BscCateRule> listBscCateRule(BscCateRule bscCateRule)throws Exception {
		List<BscCateRule> list = bscCateRuleMapper.listBscCateRule(bscCateRule);
		logger.debug("成功执行查询list！！");
		return list;
	}
	
	

	@Override
	public void createCateDirByRuleCode(Object object,String code)throws Exception {
		//第一步：根据ruleCode 查询 BscCateRule 获取规则定义的信息
		BscCateRule bscCateRule = new BscCateRule();
		bscCateRule.setRuleCode(code);
		// The first rule with this code is used. With no match, an
		// InvalidParameterException naming the code is thrown.
		List<BscCateRule> ruleList = bscCateRuleMapper.listBscCateRule(bscCateRule);
		// A null or empty result throws InvalidParameterException with the code.
		if(ruleList == null || ruleList.isEmpty()){
			throw new InvalidParameterException(code);
		}
		// When several rules share the code, the first one the mapper returns is used.
		bscCateRule = ruleList.get(0);
		//第二步：根据是否字典项 处理 如果是就获取list在到code 和value的map
		if("1".equals(bscCateRule.getIsDiccodeCate())){
			// Items are read for the org of the current security context, not for the org on the
			// rule.
			List<BscDicCodeItem> dicCodeItemList= bscDicCodeService.getActiveItemsByTypeCode(bscCateRule.getDictypeCode(), SecurityContext.getCurrentOrgId());
			HashMap<String, String> hashMap =new HashMap<>();
			// If two items share an item code, the later one's name replaces the earlier one in
			// the map.
			for(BscDicCodeItem per : dicCodeItemList){
				hashMap.put(per.getItemCode(), per.getItemName());
			}
			//加载业务类，类不存在时抛出异常
			Class.forName(bscCateRule.getBizClassName());
		}
	}

	@Override
	public void mockTestData()throws Exception {
		//模拟一个问题的分类规则
		BscCateRule bscCateRule = new BscCateRule();
		//冗余字段
		bscCateRule.setCreater("admin");
		bscCateRule.setCreateTime(new Date());
		//生成规则
		bscCateRule.setRuleCode("CATE_RULE_PROBLEM_001");
		//对应class
		bscCateRule.setBizClassName("TEST_PROBLEM");
		//分类字段
		bscCateRule.setBizCateField("DEVICE_TYPE");
		//是否根据字段获取Map值
		bscCateRule.setIsDiccodeCate("1");
		//Map字典编码字段
		bscCateRule.setDictypeCode("test_problem_device_type");
		// Each call generates a new random id under the same rule code, so calling it twice stores
		// two rules with "CATE_RULE_PROBLEM_001", and createCateDirByRuleCode then uses whichever
		// one the mapper lists first.
		bscCateRule.setRuleId(UUID.randomUUID().toString());
		bscCateRule.setRuleName("问题上报表分类规则");
		bscCateRule.setRuleMemo("问题上报表分类规则,获取map中字段名");
		//入库
		saveBscCateRule(bscCateRule);
		
	}

	
	

}
