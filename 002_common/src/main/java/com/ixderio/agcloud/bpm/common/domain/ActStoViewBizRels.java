/*
 * Declares a serializable type with no fields or methods of its own.
 */
package com.ixderio.agcloud.bpm.common.domain;

import java.io.Serializable;

/**
 * 业务表之间的外键关系
 */
public class ActStoViewBizRels implements Serializable {

    private static final long serialVersionUID = 1L;
}
