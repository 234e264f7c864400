package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActFlexTrandef;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 通用程序路由定义Mapper接口
 */
@Mapper
public interface ActFlexTrandefMapper {
    /**
     * 创建通用程序路由定义
     * @param actFlexTrandef-要创建的通用程序路由定义
     * @return void
     * @throws Exception
     */
    void createActFlexTrandef(ActFlexTrandef actFlexTrandef) throws Exception;

    /**
     * 修改通用程序路由定义
     * @param actFlexTrandef-要修改的通用程序路由定义
     * @return void
     * @throws Exception
     */
    void updateActFlexTrandef(ActFlexTrandef actFlexTrandef) throws Exception;

    /**
     * 根据ID删除通用程序路由定义
     * @param id
     * @return void
     * @throws Exception
     */
    void deleteActFlexTrandefById(@Param("id") String id) throws Exception;

    /**
     * 根据ID获取通用程序路由定义
     * @param id
     * @return com.ixderio.agcloud.bpm.common.domain.ActFlexTrandef
     * @throws Exception
     */
    ActFlexTrandef getActFlexTrandefById(@Param("id") String id) throws Exception;


    /**
     * 分页，排序，条件查询多个通用程序路由定义
     * @param actFlexTrandef
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActFlexTrandef>
     * @throws Exception
     */
    List<ActFlexTrandef> listActFlexTrandef(ActFlexTrandef actFlexTrandef) throws Exception;
}
