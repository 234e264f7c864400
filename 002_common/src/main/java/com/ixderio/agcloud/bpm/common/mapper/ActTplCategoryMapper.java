package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActTplCategory;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 模板分类管理映射类
 *
 */
@Mapper
public interface ActTplCategoryMapper {
    /**
     * 添加应用分类、视图
     *
     * @param actTplCategory
     */
    void insertActTplCategory(ActTplCategory actTplCategory);

    /**
     * 更新应用分类、视图
     *
     * @param actTplCategory
     */
    void updateActTplCategory(ActTplCategory actTplCategory);

    /**
     * 删除应用分类、视图
     *
     * @param id
     */
    void deleteActTplCategory(@Param("id") String id);

    /**
     * 应用分类、视图列表
     *
     * @param actTplCategory
     * @return
     */
    List<ActTplCategory> listActTplCategory(ActTplCategory actTplCategory);

    /**
     * 应用分类、视图详情
     *
     * @param id
     * @return
     */
    ActTplCategory getActTplCategoryById(@Param("id") String id);

}
