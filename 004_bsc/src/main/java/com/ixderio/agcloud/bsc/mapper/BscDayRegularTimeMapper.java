package com.ixderio.agcloud.bsc.mapper;

import com.ixderio.agcloud.bsc.domain.BscDayRegularTime;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BscDayRegularTimeMapper {

    /**
     * 按主键查询
     * @param id 
     * @return
     */
    public BscDayRegularTime getById(String id);

    /**
     * 按主键删除
     * @param id
     * @return
     */
    int deleteById(String id);
    
    /**
     * 新增
     * @param bscDayRegularTime
     * @return
     */
    int insert(BscDayRegularTime bscDayRegularTime);
    
    /**
     * 修改
     * @param bscDayRegularTime
     * @return
     */
    int update(BscDayRegularTime bscDayRegularTime);
    
    /**
     * 列表
     * @param orgId
     * @return
     */
    List<BscDayRegularTime> list(@Param("orgId") String orgId);
    
    /**
     * 清空所有记录 
     */
    void clear(@Param("orgId") String orgId);
    
    /**
     * 获取周一到周五workday值的List,例如(1,2,3,4,5)
     */
    List<String> getRegularWorkdays(@Param("orgId") String orgId);
    
    /**
     * 获取workDay = @{workDay} 的正常工作日实体
     * @param workDay
     * @return
     */
    BscDayRegularTime getByWorkDay(@Param("workDay") int workDay, @Param("orgId") String orgId);
    
}
