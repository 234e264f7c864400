/*
 * Subclass of OpuRsTmn that adds only its own serial version id.
 */
package com.ixderio.agcloud.opus.common.domain;

/**
 * 终端，与 OpuRsTmn 为同一实体
 */
public class AgxRsTmn extends OpuRsTmn {

    private static final long serialVersionUID = 1L;

}
