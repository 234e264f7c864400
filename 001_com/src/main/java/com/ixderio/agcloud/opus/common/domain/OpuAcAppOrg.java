/*
 * Serializable type with no fields or methods beyond its serial version id.
 */
package com.ixderio.agcloud.opus.common.domain;

import java.io.Serializable;

public class OpuAcAppOrg implements Serializable {

    private static final long serialVersionUID = 1L;
}
