package com.ixderio.agcloud.bpm.front.domain;

import java.io.Serializable;

/**
 * 流程表单实体
 */
public abstract class IdEntity implements Serializable {

    /**
     * 是否支持摘要功能
     */
    public abstract boolean isSupportSummary();

    /**
     * 获取业务id
     * @return
     */
    public abstract String getBusId();
}
