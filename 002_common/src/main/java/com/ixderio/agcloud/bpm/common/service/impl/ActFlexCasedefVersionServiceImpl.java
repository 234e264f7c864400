/*
 * Service layer for ActFlexCasedefVersion records that passes inserts, updates, deletes and
 * queries to ActFlexCasedefVersionMapper inside Spring transactions. Unlike the sibling services
 * it derives no id, creator or timestamp, so the id and audit values are written exactly as the
 * caller set them. getLastCasedefVersion builds a filter holding only casedefKey, runs the cascade
 * query and picks the row with the highest version number in memory.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActFlexCasedefVersion;
import com.ixderio.agcloud.bpm.common.mapper.ActFlexCasedefVersionMapper;
import com.ixderio.agcloud.bpm.common.service.ActFlexCasedefVersionService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ActFlexCasedefVersionServiceImpl implements ActFlexCasedefVersionService {

    private static Logger logger = LoggerFactory.getLogger(ActFlexCasedefVersionServiceImpl.class);
    @Autowired
    private ActFlexCasedefVersionMapper actFlexCasedefVersionMapper;


    @Override
    public void saveActFlexCasedefVersion(ActFlexCasedefVersion actFlexCasedefVersion) throws Exception{
        // The object is inserted exactly as received; no field is filled in here.
        actFlexCasedefVersionMapper.insertActFlexCasedefVersion(actFlexCasedefVersion);
    }

    @Override
    public void updateActFlexCasedefVersion(ActFlexCasedefVersion actFlexCasedefVersion) throws Exception {
        actFlexCasedefVersionMapper.updateActFlexCasedefVersion(actFlexCasedefVersion);
    }

    @Override
    public void deleteActFlexCasedefVersionById(String id) throws Exception {
        if(id==null) throw new InvalidParameterException(new Object[]{id});
        // A null id throws before the mapper is reached, while an empty string is passed through
        // unchanged.
        actFlexCasedefVersionMapper.deleteActFlexCasedefVersion(id);
    }


    @Override
    public PageInfo<ActFlexCasedefVersion> listActFlexCasedefVersion(ActFlexCasedefVersion actFlexCasedefVersion, Page page) throws Exception {
        // Paging is started immediately before the query it is meant to limit, and the list is
        // wrapped so the caller gets page totals along with the rows.
        PageHelper.startPage(page);
        List<ActFlexCasedefVersion> list = actFlexCasedefVersionMapper.listActFlexCasedefVersion(actFlexCasedefVersion);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<>(list);
    }

    @Override
    public ActFlexCasedefVersion getActFlexCasedefVersionById(String id) throws Exception{
        // Unlike the get methods of the other services, a null id throws here instead of returning
        // null, and an empty string still reaches the mapper.
        if(id==null) throw new InvalidParameterException(new Object[]{id});
        logger.debug("根据ID获取Form对象，ID为：{}",id);
        return actFlexCasedefVersionMapper.getActFlexCasedefVersionById(id);
    }

    @Override
    public List<ActFlexCasedefVersion> listActFlexCasedefVersion(ActFlexCasedefVersion actFlexCasedefVersion) throws Exception {
        List<ActFlexCasedefVersion> list = actFlexCasedefVersionMapper.listActFlexCasedefVersion(actFlexCasedefVersion);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public ActFlexCasedefVersion getLastCasedefVersion(String casedefKey) throws Exception {
        // The filter carries only casedefKey, and the maximum is chosen in Java rather than by the
        // query.
        ActFlexCasedefVersion casedefVersionCondition = new ActFlexCasedefVersion();
        casedefVersionCondition.setCasedefKey(casedefKey);
        List<ActFlexCasedefVersion> list = actFlexCasedefVersionMapper.listActFlexCasedefVersionCascadeCasedef(casedefVersionCondition);
        ActFlexCasedefVersion lastCasedefVersion = null;
        // A null or empty result skips the loop, so null is returned.
        if(list != null && list.size()>0){
            for (ActFlexCasedefVersion version : list) {
                if(lastCasedefVersion != null){
                    // Strict less-than keeps the earliest of equal versions. For versions 1, 3, 3,
                    // 2 in list order the first 3 wins, and the result does not depend on how the
                    // list is sorted.
                    if(lastCasedefVersion.getCasedefVersion() < version.getCasedefVersion()){
                        lastCasedefVersion = version;
                    }
                }else{
                    lastCasedefVersion = version;
                }
            }
        }
        return lastCasedefVersion;
    }

}
