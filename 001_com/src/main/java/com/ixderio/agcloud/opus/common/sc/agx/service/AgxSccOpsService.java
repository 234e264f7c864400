/*
 * Service contract for AgxSccOps records: save, update, fetch and delete by ID, list through a
 * filter object either paged into PageInfo or unpaged, and switch the lock flag by ID.
 */
package com.ixderio.agcloud.opus.common.sc.agx.service;

import com.ixderio.agcloud.opus.common.domain.AgxSccOps;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface AgxSccOpsService {

	public void saveAgxSccOps(AgxSccOps agxSccOps);
	
	public void updateAgxSccOps(AgxSccOps agxSccOps);
	
	public void deleteAgxSccOpsById(String agxSccObjId);
	
	public AgxSccOps getAgxSccOpsById(String agxSccOpsId);
	
	public PageInfo<AgxSccOps> listAgxSccOps(AgxSccOps agxSccOps,com.github.pagehelper.Page page);
	
	public List<AgxSccOps> listAgxSccOps(AgxSccOps agxSccOps);
	
	public void enOrDisableIsLock(String agxSccObjId);
	 
}
