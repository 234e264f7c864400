package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentAttr;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
  * Description 内容其它属性表 数据库访问层
  */
@Mapper
public interface OpuCmsContentAttrMapper{

	/**
	 * Description 添加对象 OpuCmsContentAttr
	 * @param  opuCmsContentAttr
	 * @return void
	 */
	public void insertCmsContentAttr(OpuCmsContentAttr opuCmsContentAttr);
	
	/**
	 * Description 更新对象 OpuCmsContentAttr
	 * @param  opuCmsContentAttr
	 * @return void
	 */
	public void updateCmsContentAttr(OpuCmsContentAttr opuCmsContentAttr);
	
	/**
	 * Description 删除对象 OpuCmsContentAttr
	 * @param  id 
	 * @return void
	 */
	public void deleteCmsContentAttrById(@Param("id")String id);

    /**
     * The array reaches the SQL under the name ids. Going by the method name, these are content
     * ids, not attribute row ids.
     */
    public void deleteCmsContentAttrByContentIds(@Param("ids") String[] ids);
	
	/**
	 * Description 查询对象列表 OpuCmsContentAttr
	 * @param  opuCmsContentAttr 
	 * @return List<OpuCmsContentAttr>
	 */
	public List<OpuCmsContentAttr> listCmsContentAttr(OpuCmsContentAttr opuCmsContentAttr);
	
	/**
	 * Description 通过主键查询一个对象 OpuCmsContentAttr
	 * @param  id
	 * @return OpuCmsContentAttr
	 */
	public OpuCmsContentAttr getCmsContentAttrById(@Param("id")String id);

    /**
     * The list is visible to the SQL only under the name attrList.
     */
    public void batchInsertCmsContentAttr(@Param("attrList") List<OpuCmsContentAttr> attrList);

    /**
     * Keyed by the owning content id, unlike deleteCmsContentAttrById, which takes a row's own id.
     */
    public void batchDeleteContentAttrsByContentId(@Param("contentId")String contentId);
	
}
