/*
 * Service contract for AgxSccObj records: save, update, fetch and delete by ID, list through a
 * filter object either paged into PageInfo or unpaged, and switch the lock flag by ID.
 */
package com.ixderio.agcloud.opus.common.sc.agx.service;

import com.ixderio.agcloud.opus.common.domain.AgxSccObj;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface AgxSccObjService {

	public void saveAgxSccObj(AgxSccObj agxSccObj);
	
	public void updateAgxSccObj(AgxSccObj agxSccObj);
	
	public AgxSccObj getAgxSccObjById(String agxSccObjId);
	
	public void deleteAgxSccObjById(String agxSccObjId);
	
	public PageInfo<AgxSccObj> listAgxSccObj(AgxSccObj agxSccObj,com.github.pagehelper.Page page);
	
	public List<AgxSccObj> listAgxSccObj(AgxSccObj agxSccObj);
	
	public void enOrDisableIsLock(String agxSccObjId);
	 
}
