package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoElement;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * BPM信息存储元素定义表(ACT_STO_ELEMENT)Mapper接口
 */
@Mapper
public interface ActStoElementMapper {

    /**
     * 插入BPM信息存储元素定义表
     * @param actStoElement-要插入的BPM信息存储元素定义表
     * @return void
     */
    void insertActStoElement(ActStoElement actStoElement);


    /**
     * 修改BPM信息存储元素定义表
     * @param actStoElement-要修改的BPM信息存储元素定义表
     * @return void
     */
    void updateActStoElement(ActStoElement actStoElement);


    /**
     * 根据ID删除BPM信息存储元素定义表
     * @param id-BPM信息存储元素ID
     * @return void
     */
    void deleteActStoElement(@Param("id") String id);


    /**
     * 根据元素ID删除元素信息
     * @param elementId-元素ID
     */
    void deleteActStoElementByElementId(@Param("elementId") String elementId);


    /**
     * 批量删除元素定义
     * @param elementIds
     */
    void batchDeleteActStoElement(@Param("elementIds") List<String>  elementIds);


    /**
     * 分页、排序、条件查询BPM信息存储元素定义表
     * @param actStoElement-查询条件参数实体
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoElement>
     */
    List<ActStoElement> listActStoElement(ActStoElement actStoElement);


    /**
     * 根据ID，获取BPM信息存储元素定义表
     * @param id-BPM信息存储元素ID
     * @return com.ixderio.agcloud.bpm.common.domain.ActStoElement
     */
    ActStoElement getActStoElementById(@Param("id") String id);


    /**
     * 分页、排序、条件、级联、加权查询表单元素定义
     * @param actStoElement-dto
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoElement>
     */
    List<ActStoElement> listActStoElementCascadeOpuOmOrg(ActStoElement actStoElement);


    /**
     * 多条件、分页、排序、加权、级联查询BPM信息存储元素定义表
     * @param actStoElement-查询条件参数实体
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoElement>
     */
    List<ActStoElement> listActStoElementByActStoForm(ActStoElement actStoElement);


    /**
     * 根据表单ID获取表单下元素和部件
     * @param actStoElement-查询条件参数实体
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoElement>
     */
    List<ActStoElement> listInnerElementByFormId(ActStoElement actStoElement);


    /**
     * 根据视图ID获取视图下的元素
     * @param actStoElement-查询条件参数实体
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoElement>
     */
    List<ActStoElement> listInnerElementByViewId(ActStoElement actStoElement);


    /**
     * 内嵌查询容器类型元素信息
     * @param actStoElement-查询条件参数实体
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoElement>
     */
    List<ActStoElement> listInnerContainerElements(ActStoElement actStoElement);


    /**
     * 根据业务实体名称、机构ID，获取元素定义
     * @param orgId-机构ID
     * @param formCode-业务实体名称
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoElement>
     */
    List<ActStoElement> listEleAndWidgetByFormCodeAndOrgId(@Param("orgId") String orgId, @Param("formCode") String formCode);


    /**
     * 获取BPM信息存储元素定义表
     * @param actStoElement-查询条件参数实体
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoElement>
     */
    List<ActStoElement> listTechElements(ActStoElement actStoElement);


    /**
     * 根据主表IDE跟机构ID获取元素及部件
     * @param formId-主表ID
     * @param orgIds-机构ID集合
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoElement>
     */
    List<ActStoElement> listElementsByFormIdAndOrgIds(@Param("formId") String formId,
                                                      @Param("orgIds") List<String> orgIds);


    /**
     * 根据关键字、机构ID获取所有的元素及部件（可选类型）
     * @param keyword-查询的参数
     * @param orgIds-机构id
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoElement>
     */
    List<ActStoElement> listAllElementsByKeywordAndOrgIds(@Param("keyword") String keyword,
                                                          @Param("orgIds") List<String> orgIds);


    /**
     * 根据机构ID，获取表格元素最大序号
     * @param orgId-机构ID
     *
     */
    Long getMaxSortNo(@Param("orgId") String orgId);

    /**
     * 根据机构ID，获取表格元素在控件下最大序号
     * @param orgId-机构ID
     * @param pelementId-控件ID
     *
     */
    Long getMaxGroupSortNo(@Param("orgId") String orgId,@Param("pelementId") String pelementId);

}
