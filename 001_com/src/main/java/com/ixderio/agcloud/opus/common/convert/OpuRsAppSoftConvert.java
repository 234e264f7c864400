/*
 * Maps a cloud software record onto an application software record, either as a new record or by
 * refreshing an existing one. Both paths copy the same fields and force the same fixed flags. Only
 * creation also sets an id, creator, creation time and deleted flag.
 */
package com.ixderio.agcloud.opus.common.convert;

import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.opus.common.domain.AgxRsCloudSoft;
import com.ixderio.agcloud.opus.common.domain.OpuRsAppSoft;

import java.util.Date;
import java.util.UUID;

public class OpuRsAppSoftConvert {

    public static OpuRsAppSoft convertCloudSoftToAppSoft(AgxRsCloudSoft cloudSoft) {
        OpuRsAppSoft appSoft = new OpuRsAppSoft();
        // Uses a fresh random UUID, so two calls for the same cloud software give two distinct
        // records.
        appSoft.setAppSoftId(UUID.randomUUID().toString());
        appSoft.setOrgId(cloudSoft.getOrgId());
        appSoft.setSoftCode(cloudSoft.getSoftCode());
        appSoft.setSoftName(cloudSoft.getSoftName());
        // The web context is taken from the software code, not from a separate field.
        appSoft.setSoftWebContext(cloudSoft.getSoftCode());
        appSoft.setProtocolHeader(cloudSoft.getProtocolHeader());
        // 是否是云软件，1：是
        appSoft.setIsCloudSoft("1");
        appSoft.setCloudSoftId(cloudSoft.getCloudSoftId());
        appSoft.setClientId(cloudSoft.getClientId());
        appSoft.setClientSecret(cloudSoft.getClientSecret());
        appSoft.setStatusUpdateTime(cloudSoft.getStatusUpdateTime());
        appSoft.setSoftStatus(cloudSoft.getSoftStatus());
        appSoft.setUseLoadBalence(cloudSoft.getUseLoadBalence());
        // Single URL and auto switch are fixed to "1" whatever the source holds.
        appSoft.setIsSingleUrl("1");
        appSoft.setAutoSwitch("1");
        appSoft.setSoftInnerUrl(cloudSoft.getSoftInnerUrl());
        appSoft.setSoftDeleted("0");
        // The creator is the current user from SecurityContext, and the creation time is the
        // moment of the call.
        appSoft.setCreater(SecurityContext.getCurrentUserId());
        appSoft.setCreateTime(new Date());
        return appSoft;
    }

    public static void synchCloudSoftToAppSoft(OpuRsAppSoft appSoft, AgxRsCloudSoft cloudSoft) {
        // Leaves the id, creator, creation time and deleted flag untouched, so the record keeps
        // its identity. The fixed flags are written again and replace any earlier values.
        appSoft.setOrgId(cloudSoft.getOrgId());
        appSoft.setSoftCode(cloudSoft.getSoftCode());
        appSoft.setSoftName(cloudSoft.getSoftName());
        appSoft.setSoftWebContext(cloudSoft.getSoftCode());
        appSoft.setProtocolHeader(cloudSoft.getProtocolHeader());
        // 是否是云软件，1：是
        appSoft.setIsCloudSoft("1");
        appSoft.setCloudSoftId(cloudSoft.getCloudSoftId());
        appSoft.setClientId(cloudSoft.getClientId());
        appSoft.setClientSecret(cloudSoft.getClientSecret());
        appSoft.setStatusUpdateTime(cloudSoft.getStatusUpdateTime());
        appSoft.setSoftStatus(cloudSoft.getSoftStatus());
        appSoft.setUseLoadBalence(cloudSoft.getUseLoadBalence());
        appSoft.setIsSingleUrl("1");
        appSoft.setAutoSwitch("1");
        appSoft.setSoftInnerUrl(cloudSoft.getSoftInnerUrl());
    }
}
