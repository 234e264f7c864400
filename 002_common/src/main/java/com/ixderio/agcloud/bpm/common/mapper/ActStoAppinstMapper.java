package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoAppinst;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * BPM存储应用实例表(ACT_STO_APPINST)Mapper接口
 */
@Mapper
public interface ActStoAppinstMapper {

    /**
     * 插入BPM存储应用实例表
     * @param actStoAppinst-要插入的BPM存储应用实例表
     * @return void
     * @throws Exception
     */
    void insertActStoAppinst(ActStoAppinst actStoAppinst) throws Exception;


    /**
     * 修改BPM存储应用实例表
     * @param actStoAppinst-要修改的BPM存储应用实例表
     * @return void
     * @throws Exception
     */
    void updateActStoAppinst(ActStoAppinst actStoAppinst) throws Exception;


    /**
     * 根据ID删除应用实例
     * @param id 应用实例主键。
     * @return void
     * @throws Exception
     */
    void deleteActStoAppinst(@Param("id") String id) throws Exception;


    /**
     * @desc: 根据流程实例id删除应用实例
     * @param: [procInstId]
     * @return: void
     */
    void deleteActStoAppinstByProcInstId(@Param("procInstId") String procInstId) throws Exception;

     /**
     * 分页、排序、条件查询BPM存储应用实例
     * @param actStoAppinst
     * @return java.util.List<com.ixderio.agcloud.bpm.common.domain.ActStoAppinst>
     * @throws Exception
     */
    List<ActStoAppinst> listActStoAppinst(ActStoAppinst actStoAppinst) throws Exception;


    /**
     * 根据主键获取应用实例
     * @param id-查询条件参数
     * @return
     * @throws Exception
     */
    ActStoAppinst getActStoAppinstById(@Param("id") String id) throws Exception;



}
