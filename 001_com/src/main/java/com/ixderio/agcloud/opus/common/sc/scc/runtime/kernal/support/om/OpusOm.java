/*
 * Abstract base for organisation objects that records an OpusOmType and leaves getting and setting
 * the ID to subclasses.
 */
package com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.om;

import com.ixderio.agcloud.framework.domain.ModifyLog;

import java.io.Serializable;

public abstract class OpusOm extends ModifyLog implements Serializable{

	private static final long serialVersionUID = 1L;
	
	protected OpusOmType opusOmType;
	
	public OpusOm(OpusOmType opusOmType) {
		super();
		this.opusOmType = opusOmType;
	}
	
	public OpusOmType getOpusOmType() {
		return opusOmType;
	}
	
	public abstract String getOpuOmId();
	
	/**
	 * Joins the type's string form, an underscore and omId; with a null type, string concatenation
	 * yields a value starting with null_.
	 */
	public String buildOpusRsId(String omId){
		return this.opusOmType+"_"+omId;
	}
	
	public abstract void setOpuOmId(String opuOmId);

}
