package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmOrgAdmin;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
  * Description 机构管理员表 数据库访问层
  */
@Mapper
public interface OpuOmOrgAdminMapper{

	/**
	 * Description 添加对象 OpuOmOrgAdmin
	 * @param  opuOmOrgAdmin
	 * @return void
	 */
	public void insertOpuOmOrgAdmin(OpuOmOrgAdmin opuOmOrgAdmin);
	
	/**
	 * Description 更新对象 OpuOmOrgAdmin
	 * @param  opuOmOrgAdmin
	 * @return void
	 */
	public void updateOpuOmOrgAdmin(OpuOmOrgAdmin opuOmOrgAdmin);
	
	/**
	 * Description 删除对象 OpuOmOrgAdmin
	 * @param  id
	 * @return void
	 */
	public void deleteOpuOmOrgAdmin(@Param("id")String id);

    /**
     * Unlike the other deletes here, this one declares Exception, so callers must catch or rethrow
     * it. The value is bound as orgId.
     */
    public void deleteOpuOmOrgAdminByOrgId(@Param("orgId")String orgId) throws Exception;
	
	/**
	 * Description 查询对象列表 OpuOmOrgAdmin
	 * @param  opuOmOrgAdmin
	 * @return List<OpuOmOrgAdmin>
	 */
	public List<OpuOmOrgAdmin> listOpuOmOrgAdmin(OpuOmOrgAdmin opuOmOrgAdmin);

    /**
     * Takes the same filter and returns the same type as listOpuOmOrgAdmin, so any joined user
     * data must fit OpuOmOrgAdmin.
     */
    public List<OpuOmOrgAdmin> listOpuOmOrgAdminCascadeUser(OpuOmOrgAdmin opuOmOrgAdmin);
	
	/**
	 * Description 通过主键查询一个对象 OpuOmOrgAdmin
	 * @param  id
	 * @return OpuOmOrgAdmin
	 */
	public OpuOmOrgAdmin getOpuOmOrgAdminById(@Param("id")String id);
	
}
