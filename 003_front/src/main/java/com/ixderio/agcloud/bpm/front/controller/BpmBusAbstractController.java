/*
 * Base class for controllers that save business data before a workflow starts. Each subclass
 * implements the abstract endpoint and can delegate to the concrete helper. The helper marks the
 * config as new or existing from the entity's busId, then hands both to the service.
 */
package com.ixderio.agcloud.bpm.front.controller;

import com.ixderio.agcloud.bpm.front.domain.BpmProcessContext;
import com.ixderio.agcloud.bpm.front.domain.BpmWorkFlowConfig;
import com.ixderio.agcloud.bpm.front.domain.IdEntity;
import com.ixderio.agcloud.bpm.front.service.BpmBusAbstractService;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.framework.util.StringUtils;

/**
 * 功能：
 * 1.抽象业务流程业务保存接口父类
 */

public abstract class BpmBusAbstractController<T extends IdEntity> {


    /**
     * 工作流启动前业务保存
     *
     * @param t
     * @param config 非实体类
     * @return
     */
    public abstract ResultForm workFlowBusSave(T t, BpmWorkFlowConfig config) throws Exception;

    /**
     * The config must be non-null because it is written before the service runs; the service
     * receives it with newForm already set.
     */
    public BpmProcessContext workFlowBusSave(BpmBusAbstractService<T> abstractService, T t, BpmWorkFlowConfig config) throws Exception {
        config.setNewForm(isNewForm(t));
        return abstractService.workFlowBusSave(t, config);
    }

    private boolean isNewForm(final T t) {
        // A null, empty or whitespace busId counts as a new form, so for example "" or " " gives
        // true.
        return StringUtils.isBlank(t.getBusId());
    }

}
