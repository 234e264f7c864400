package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoFormElement;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 业务实体表单关联元素表(ACT_STO_FORM_ELEMENT)Mapper接口
 */
@Mapper
public interface ActStoFormElementMapper {

    /**
     * 插入业务实体表单关联元素
     * @param actStoFormElement-要插入的业务实体表单关联元素
     * @return void
     */
    void insertActStoFormElement(ActStoFormElement actStoFormElement);

    /**
     * 修改业务实体表单关联元素
     * @param actStoFormElement-要修改的业务实体表单关联元素实体
     * @return void
     */
    void updateActStoFormElement(ActStoFormElement actStoFormElement);


    /**
     * 根据id删除表单元素实例
     * @param id
     * @return void
     */
    void deleteActStoFormElement(@Param("id") String id);


    /**
     * 多条件、分页、排序查询业务实体表单关联元素
     * @param actStoFormElement-查询条件类
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoFormElement>
     */
    List<ActStoFormElement> listActStoFormElement(ActStoFormElement actStoFormElement);


    /**
     * 根据主键id获取表单元素实例
     * @param id-查询条件
     * @return com.ixderio.agcloud.bpm.common.domain.ActStoFormElement
     */
    ActStoFormElement getActStoFormElementById(@Param("id") String id);


    /**
     * 根据表单ID查询表单关联的元素
     * @param formId-表单ID
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoFormElement>
     */
    List<ActStoFormElement> listActStoFormRelElements(@Param("formId") String formId);


    /**
     * 根据主键ID删除多项
     * @param formElementIds
     */
    void deleteStoFromEleMore(@Param("formElementIds") List<String> formElementIds);


    /**
     * 批量删除表单元素
     * @param eleIds-元素id
     * @param formId-业务实体id
     */
    void batchDeleteActStoFormElements(@Param("formId") String formId, @Param("elementIds") List<String> eleIds);


    /**
     * 获取业务实体与列关联集合
     * @param formId-业务实体ID
     * @param colIds-列对应的表DB实例字段ID
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoFormElement>
     */
    List<ActStoFormElement> listFormElementByFormIdAndMetaDbColumnIds(@Param("formId") String formId,
                                                                      @Param("metaDbColumnIds") List<String> colIds);


    /**
     * 根据表单ID和元素ID，删除表单元素实例
     * @param formId
     * @param elementId
     */
    void deleteFormEleByFormIdAndEleId(@Param("formId") String formId, @Param("elementId") String elementId);

}
