/*
 * Builds a new network record from a cloud software record with a random id and the current user
 * and time as creator and creation time. The record is marked active, not deleted, not an opus
 * entry, and of property "cloud".
 */
package com.ixderio.agcloud.opus.common.convert;

import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.opus.common.domain.AgxRsCloudSoft;
import com.ixderio.agcloud.opus.common.domain.OpuRsNet;

import java.util.Date;
import java.util.UUID;

public class OpuRsNetConvert {

    public static OpuRsNet convertCloudSoftToChildNet(AgxRsCloudSoft cloudSoft) {
        OpuRsNet childNet = new OpuRsNet();
        childNet.setNetId(UUID.randomUUID().toString());
        childNet.setOrgId(cloudSoft.getOrgId());
        childNet.setIsOpus("0");
        // 用软件名作为NetName
        childNet.setNetName(cloudSoft.getSoftName());
        // The inner URL and protocol header come from the software, and the cloud software id
        // links the net back to it.
        childNet.setNetInnerUrl(cloudSoft.getSoftInnerUrl());
        childNet.setIsSingleUrl("1");
        childNet.setAutoSwitch("1");
        childNet.setSoftProperty("cloud");
        childNet.setCloudSoftId(cloudSoft.getCloudSoftId());
        childNet.setProtocolHeader(cloudSoft.getProtocolHeader());
        childNet.setCreater(SecurityContext.getCurrentUserId());
        childNet.setCreateTime(new Date());
        childNet.setIsActive("1");
        childNet.setIsDeleted("0");

        return childNet;
    }


}
