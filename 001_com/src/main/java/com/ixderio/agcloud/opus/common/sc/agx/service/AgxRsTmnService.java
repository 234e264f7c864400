/*
 * Service contract for AgxRsTmn records. Create and update return the record, and deletion works
 * on one ID or on an array. Records can be enabled, disabled, looked up by ID or code, and checked
 * for a unique code or name against a given ID.
 */
package com.ixderio.agcloud.opus.common.sc.agx.service;

import com.ixderio.agcloud.opus.common.domain.AgxRsTmn;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface AgxRsTmnService {

	public AgxRsTmn insertTmn(AgxRsTmn tmn);
	
	public AgxRsTmn updateTmn(AgxRsTmn tmn);
	
	public void deleteTmnById(String tmnId);
	
	public void deleteTmnByIds(String ids[]);
	
	public void enableTmnById(String tmnId);
	
	public void disableTmnById(String tmnId);
	
	public AgxRsTmn getTmnById(String tmnId);
	
	public AgxRsTmn getByTmnCode(String tmnCode);
	
	public boolean tmnCodeUniqueKeyCheck(String tmnCode,String tmnId);
	
	public boolean tmnNameUniqueKeyCheck(String tmnName,String tmnId);
	
	public Long getMaxTmnSortNo();
	
	public PageInfo<AgxRsTmn> listActiveTmns(com.github.pagehelper.Page page);
	
	public List<AgxRsTmn> listActiveTmns();
	
	/**
	 * Listings by net ID come in pairs: a paged form takes a Page and returns PageInfo, and an
	 * unpaged form returns a plain list.
	 */
	public PageInfo<AgxRsTmn> listRelActiveTmnsByNetId(String netId,com.github.pagehelper.Page page);
	
	public List<AgxRsTmn> listRelActiveTmnsByNetId(String netId);
	
	public PageInfo<AgxRsTmn> listNotRelActiveTmnsByNetId(String netId,com.github.pagehelper.Page page);
	
	public List<AgxRsTmn> listNotRelActiveTmnsByNetId(String netId);
	
}
