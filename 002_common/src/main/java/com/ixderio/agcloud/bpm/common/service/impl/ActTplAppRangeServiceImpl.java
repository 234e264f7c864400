/*
 * Keeps the set of organisations bound to an app as ActTplAppRange rows, one row per appId and
 * orgId pair, and turns that set into display text. Plain CRUD and list methods delegate to
 * ActTplAppRangeMapper. setActTplRangeInfo replaces an app's whole set by deleting and then
 * inserting. getActTplRangeText reads the set back, resolves the org ids through OpuOmOrgMapper
 * and joins the names. Both query with a probe object that has only appId set.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActTplAppRange;
import com.ixderio.agcloud.bpm.common.mapper.ActTplAppRangeMapper;
import com.ixderio.agcloud.bpm.common.service.ActTplAppRangeService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.opus.common.domain.OpuOmOrg;
import com.ixderio.agcloud.opus.common.mapper.OpuOmOrgMapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 流程实例绑定的机构范围
 */
@Service
@Transactional
public class ActTplAppRangeServiceImpl implements ActTplAppRangeService {
	private static Logger logger = LoggerFactory.getLogger(ActTplAppRangeServiceImpl.class);

	@Autowired
	private ActTplAppRangeMapper actTplAppRangeMapper;

	@Autowired
	private OpuOmOrgMapper opuOmOrgMapper;
	
	@Override
	public void saveActTplAppRange(ActTplAppRange actTplAppRange) throws Exception {
		actTplAppRangeMapper.insertActTplAppRange(actTplAppRange);
	}
	
	@Override
	public void updateActTplAppRange(ActTplAppRange actTplAppRange) throws Exception {
		actTplAppRangeMapper.updateActTplAppRange(actTplAppRange);
	}
	
	@Override
	public void deleteActTplAppRangeById(String id) throws Exception {
		if (id == null) {
			throw new InvalidParameterException(id);
		}
		actTplAppRangeMapper.deleteActTplAppRange(id);
	}
	
	@Override
	public PageInfo<ActTplAppRange> listActTplAppRange(ActTplAppRange actTplAppRange, Page page) throws Exception {
		PageHelper.startPage(page);
		List<ActTplAppRange> list = actTplAppRangeMapper.listActTplAppRange(actTplAppRange);
		logger.debug("成功执行分页查询！！");
		return new PageInfo<ActTplAppRange>(list);
	}
	
	@Override
	public ActTplAppRange getActTplAppRangeById(String id) throws Exception {
		if (id == null)
			throw new InvalidParameterException(id);
		logger.debug("根据ID获取Form对象，ID为：{}", id);
		return actTplAppRangeMapper.getActTplAppRangeById(id);
	}

	/**
	 * Builds a probe that holds only appId and returns the first matching row, or null when the
	 * list is null or empty; when several rows match, which one comes back depends on the mapper's
	 * order.
	 */
	@Override
	public ActTplAppRange getActTplAppRangeByAppId(String appId) throws Exception {
		if (appId == null)
			throw new InvalidParameterException(appId);
		ActTplAppRange actTplAppRangeTem = new ActTplAppRange();
		actTplAppRangeTem.setAppId(appId);
		List<ActTplAppRange> list = actTplAppRangeMapper.listActTplAppRange(actTplAppRangeTem);
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}
	
	@Override
	public List<ActTplAppRange> listActTplAppRange(ActTplAppRange actTplAppRange) throws Exception{
		List<ActTplAppRange> list = actTplAppRangeMapper.listActTplAppRange(actTplAppRange);
		logger.debug("成功执行查询list！！");
		return list;
	}

	@Override
	public void setActTplRangeInfo(String[] orgIds, String appId) throws Exception {
		// A null appId, a null orgIds or an empty array returns at once and leaves the app's
		// existing rows untouched, so this method cannot be used to clear a range.
		if (appId == null || orgIds == null || orgIds.length <= 0) {
			return;
		}
		ActTplAppRange appRange = new ActTplAppRange();
		appRange.setAppId(appId);
		List<ActTplAppRange> list = actTplAppRangeMapper.listActTplAppRange(appRange);
		// 清理原来的数据
		if (list != null && list.size() > 0) {
			// Each existing row is deleted by its own appRangeId; these deletes and the inserts
			// below run in the same class-wide transaction.
			for (ActTplAppRange range : list) {
				actTplAppRangeMapper.deleteActTplAppRange(range.getAppRangeId());
			}
		}

		// 重新写入数据
		for(int i=0; i<orgIds.length; i++) {
			// One row is inserted per array entry, each with a new UUID, so duplicate org ids give
			// duplicate rows; for example, two existing rows and three orgIds mean two deletes and
			// then three inserts.
			ActTplAppRange actTplAppRange = new ActTplAppRange();
			actTplAppRange.setAppId(appId);
			actTplAppRange.setOrgId(orgIds[i]);
			actTplAppRange.setAppRangeId(UUID.randomUUID().toString());
			actTplAppRangeMapper.insertActTplAppRange(actTplAppRange);
		}
	}

	@Override
	public String getActTplRangeText(String appId) throws Exception {
		ActTplAppRange actTplAppRange = new ActTplAppRange();
		actTplAppRange.setAppId(appId);
		List<ActTplAppRange> list = actTplAppRangeMapper.listActTplAppRange(actTplAppRange);
		if (list != null && list.size() > 0) {
			String[] ids = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				ids[i] = list.get(i).getOrgId();
			}
			
			// All org ids taken from the range rows are looked up in one call with a null second
			// argument; the names below follow the order of the returned orgs, not of the range
			// rows.
			List<OpuOmOrg> orgs = opuOmOrgMapper.listOpuOmOrgByOrgTypeAndOrgId(ids, null);
			
			StringBuilder text = new StringBuilder();
			for (int i = 0; i < orgs.size(); i++) {
				OpuOmOrg opuOmOrg = orgs.get(i);
				// Every name except the last gets a trailing 、, so orgs named Org A and Org B give
				// "Org A、Org B", and an empty org list gives an empty string.
				if (i == orgs.size() - 1) {
					text.append(opuOmOrg.getOrgName());
				} else {
					text.append(opuOmOrg.getOrgName()).append("、");
				}
			}
			return text.toString();
		}
		// An appId with no range rows also yields an empty string rather than null.
		return "";
	}
}
