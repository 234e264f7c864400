package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoForm;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 业务实体建模表(ACT_STO_FORM)Mapper接口
 */
@Mapper
public interface ActStoFormMapper {

    /**
     * 插入业务实体建模
     * @param actStoForm-要插入的业务实体建模
     * @return void
     */
    void insertActStoForm(ActStoForm actStoForm);

    /**
     * 修改业务实体建模
     * @param actStoForm-要修改的业务实体建模
     * @return void
     */
    void updateActStoForm(ActStoForm actStoForm);

    /**
     * @description 根据ID删除业务实体建模
     * @param id 主键
     */
    void deleteActStoForm(@Param("id") String id);

    /**
     * @description 分页、排序、条件查询业务实体建模
     * @param actStoForm 业务实体建模详情
     * @return: java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoForm>
     */
    List<ActStoForm> listActStoForm(ActStoForm actStoForm);

    /**
     * @Description: 根据ID获取表单实例
     * @param id 表单ID
     * @return: com.ixderio.agcloud.bpm.common.domain.ActStoForm
     */
    ActStoForm getActStoFormById(@Param("id") String id);

    /**
     * @Description: 条件查询表单实例（级联机构）
     * @param actStoForm
     * @return: java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoForm>
     */
    List<ActStoForm> listActStoFormCascadeOrg(ActStoForm actStoForm);

    /**
     * @Description: 获取父节点表单
     * @param formId
     * @param orgId
     * @param userId
     * @param keyword
     * @return: java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoForm>
     */
    List<ActStoForm> listParentFormByOrgAndUserId(@Param("formId") String formId,
                                                  @Param("orgId") String orgId,
                                                  @Param("userId") String userId,
                                                  @Param("keyword") String keyword);

    /**
     * @description 根据表单分类Id获取表单
     * @param categoryId
     */
    List<ActStoForm> listActStoFormByCategoryId(@Param("categoryId") String categoryId);

    /**
     * @Description: 根据表单编码及主键ID，校验唯一性
     * @param formCode 表单标识
     * @param formId 表单ID
     * @return: java.lang.Integer
     */
    Integer checkUniqueFormCode(@Param("formId") String formId, @Param("formCode") String formCode);


    /**
     * @Description: 根据表单属性类型列表和用户业务实体级别获取所有表单
     * @param formPropertys
     * @param orgId
     */
    List<ActStoForm> listFormsByFormPropertyAndOrgId(@Param("orgId") String orgId,
                                                    @Param("formPropertys") List<String> formPropertys);

    /**
     * @Description: 根据表单编码获取表单实例
     * @param formCode 表单编码
     * @return: com.ixderio.agcloud.bpm.common.domain.ActStoForm
     */
    ActStoForm getActStoFormByFormCode(@Param("formCode") String formCode);
}
