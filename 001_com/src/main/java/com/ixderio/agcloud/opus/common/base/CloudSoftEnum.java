/*
 * Defines the fixed set of software entries, each pairing a code string with a console URL. Three
 * of the entries have an empty URL, and the other URLs contain a JSP context-path expression kept
 * as literal text.
 */
package com.ixderio.agcloud.opus.common.base;

public enum CloudSoftEnum {

    OPUS_FONT("opus-front", "${pageContext.request.contextPath}/console/mainIndex.do?platformName=opus_portal_admin"),
    OPUS_ADMIN("opus-admin", "${pageContext.request.contextPath}/console/mainIndex.do?platformName=opus_omac_new"),
    BPM_FRONT("bpm-front", ""),
    BPM_ADMIN("bpm-admin", "${pageContext.request.contextPath}/console/mainIndex.do?platformName=bpm_model_new"),
    BPM_REST("bpm-rest", ""),
    REPORT_ADMIN("report-admin", "");

    CloudSoftEnum(String softCode, String softUrl) {
        this.softCode = softCode;
        this.softUrl = softUrl;
    }

    private String softCode;
    private String softUrl;

    public String getSoftCode() {
        return softCode;
    }

    /**
     * Changes the value on the single shared constant, so every later caller sees the change.
     */
    public void setSoftCode(String softCode) {
        this.softCode = softCode;
    }

    public String getSoftUrl() {
        return softUrl;
    }

    public void setSoftUrl(String softUrl) {
        this.softUrl = softUrl;
    }
}
