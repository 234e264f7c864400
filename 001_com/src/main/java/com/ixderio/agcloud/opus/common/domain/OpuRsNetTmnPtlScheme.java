/*
 * Serializable class whose only member is its serialVersionUID constant.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

public class OpuRsNetTmnPtlScheme implements Serializable {

    private static final long serialVersionUID = 1L;
}
