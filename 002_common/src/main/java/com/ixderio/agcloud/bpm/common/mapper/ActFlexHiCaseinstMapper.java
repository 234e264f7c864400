package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActFlexHiCaseinst;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 通用程序历史实例Mapper接口
 */
@Mapper
public interface ActFlexHiCaseinstMapper {

    /**
     * 创建通用程序历史实例
     * @param actFlexHiCaseinst
     * @throws Exception
     */
    void createActFlexHiCaseinst(ActFlexHiCaseinst actFlexHiCaseinst) throws Exception;

    /**
     * 修改通用程序历史实例
     * @param actFlexHiCaseinst
     * @throws Exception
     */
    void updateActFlexHiCaseinst(ActFlexHiCaseinst actFlexHiCaseinst) throws Exception;


    /**
     * 删除通用程序历史实例
     * @param id
     * @throws Exception
     */
    void deleteActFlexHiCaseinstById(@Param("id") String id) throws Exception;

    /**
     * 根据主键获取通用程序历史实例信息。
     * @param id
     * @return
     * @throws Exception
     */
    ActFlexHiCaseinst getActFlexHiCaseinstById(@Param("id") String id)throws Exception;

    /**
     * 分页，排序，条件查询通用程序历史实例
     * @param actFlexHiCaseinst
     * @return
     * @throws Exception
     */
    List<ActFlexHiCaseinst> listActFlexHiCaseinst(ActFlexHiCaseinst actFlexHiCaseinst) throws Exception;

}
