/*
 * MyBatis mapper for OpuCmsContentTxt rows; each method maps by name to a statement outside this
 * interface.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentTxt;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
  * Description 正文表 数据库访问层
  */
@Mapper
public interface OpuCmsContentTxtMapper{

	public void insertCmsContentTxt(OpuCmsContentTxt opuCmsContentTxt);
	
	public void updateCmsContentTxt(OpuCmsContentTxt opuCmsContentTxt);
	
	public void deleteCmsContentTxtById(@Param("id")String id);

	/**
	 * The array reaches the statement as ids; the void return gives callers no count of removed
	 * rows.
	 */
	public void deleteCmsContentTxtByIds(@Param("ids") String[] ids);
	
	public List<OpuCmsContentTxt> listCmsContentTxt(OpuCmsContentTxt opuCmsContentTxt);
	
	public OpuCmsContentTxt getCmsContentTxtById(@Param("id")String id);
	
}
