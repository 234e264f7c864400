package com.ixderio.agcloud.bpm.common.service;

import com.ixderio.agcloud.bpm.common.domain.ActStoAppinst;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

/**
 *@Description:应用实例
 */
public interface ActStoAppinstService {

    /**
     * 保存应用实例
     */
    void saveActStoAppinst(ActStoAppinst actStoAppinst) throws Exception;


    /**
     * 更新应用实例
     */
    void updateActStoAppinst(ActStoAppinst actStoAppinst) throws Exception;


    /**
     * 通过id删除应用实例
     */
    void deleteActStoAppinstById(String id) throws Exception;


    /**
     * 分页查询应用实例
     */
    PageInfo<ActStoAppinst> listActStoAppinst(ActStoAppinst actStoAppinst, Page page) throws Exception;


    /**
     * 通过id获取应用实例对象
     */
    ActStoAppinst getActStoAppinstById(String id) throws Exception;


    /**
     * 根据条件获取应用实例对象列表
     */
    List<ActStoAppinst> listActStoAppinst(ActStoAppinst actStoAppinst) throws Exception;


    /**
     * 获取起止日期内的统计量
     * @return
     * @throws Exception
     */
    Map getSummary(String startDate,String endDate)throws Exception;
}
