package com.ixderio.agcloud.bpm.front.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;
import com.ixderio.agcloud.bpm.common.domain.ActStoView;
import com.ixderio.agcloud.bpm.front.domain.BpmViewEntity;
import com.ixderio.agcloud.bpm.front.domain.BpmViewTableColumnEntity;
import com.ixderio.agcloud.bpm.front.service.BpmViewDynRenderingService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * The bean the dynamic views and the FreeMarker directives autowire, so that 003_front starts.
 * Its rendering is not written yet (the dynamic-view issue): every call says so.
 */
@Service
public class BpmViewDynRenderingServiceImpl implements BpmViewDynRenderingService {

    private static UnsupportedOperationException notYet() {
        return new UnsupportedOperationException("dynamic view rendering is not written yet");
    }

    @Override
    public BpmViewEntity initSearchItemEntityData(String appProDefId, String viewType) {
        throw notYet();
    }

    @Override
    public Map initRenderingViewCol(ActStoView view) {
        throw notYet();
    }

    @Override
    public Map initRenderingViewCol(Map defColumnMap, ActStoView view) {
        throw notYet();
    }

    @Override
    public List<BpmViewTableColumnEntity> initRenderingViewColList(ActStoView view) {
        throw notYet();
    }

    @Override
    public List<BpmViewTableColumnEntity> renderTableCol(List<ActStoColumn> columns) {
        throw notYet();
    }

    @Override
    public Map getPageViewData(ActStoView view, Page pageParam, Map<String, String> formParams) {
        throw notYet();
    }

    @Override
    public Map getBootstrapPageViewData(ActStoView view, Page pageParam, Map<String, String> formParams) {
        throw notYet();
    }

    @Override
    public PageInfo getPageViewDateForEasyui(Page pageParam, String viewDefId, Map<String, String> formParams) {
        throw notYet();
    }
}
