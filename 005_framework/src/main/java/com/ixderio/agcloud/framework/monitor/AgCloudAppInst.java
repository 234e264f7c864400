/*
 * Serializable holder pairing an application's code with its health URL, each kept as a plain
 * string with a getter and setter and null until set.
 */
package com.ixderio.agcloud.framework.monitor;

import java.io.Serializable;

public class AgCloudAppInst implements Serializable{

	private static final long serialVersionUID = 1L;
	private String appSoftCode;
	private String appHealthUrl;
	
	public String getAppSoftCode() {
		return appSoftCode;
	}
	public void setAppSoftCode(String appSoftCode) {
		this.appSoftCode = appSoftCode;
	}
	public String getAppHealthUrl() {
		return appHealthUrl;
	}
	public void setAppHealthUrl(String appHealthUrl) {
		this.appHealthUrl = appHealthUrl;
	}
	
}
