/*
 * Contract for saving or updating a business form of type T, and for saving it under a workflow
 * configuration, which returns a process context.
 */
package com.ixderio.agcloud.bpm.front.service;

import com.ixderio.agcloud.bpm.front.domain.BpmProcessContext;
import com.ixderio.agcloud.bpm.front.domain.BpmWorkFlowConfig;

public interface BpmBusAbstractService<T> {

   public void saveBusForm(T formEntity) throws Exception;

   public void updateBusForm(T formEntity) throws Exception;

   public BpmProcessContext workFlowBusSave(T formEntity, BpmWorkFlowConfig workFlowConfig) throws Exception;

}
