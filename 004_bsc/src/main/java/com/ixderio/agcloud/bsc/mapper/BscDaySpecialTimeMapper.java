package com.ixderio.agcloud.bsc.mapper;

import com.ixderio.agcloud.bsc.domain.BscDaySpecialTime;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BscDaySpecialTimeMapper {
    /**
     * 按主键查询
     * @param id 
     * @return
     */
    public BscDaySpecialTime getById(String id);

    /**
     * 按主键删除
     * @param id
     * @return
     */
    int deleteById(String id);
    
    /**
     * 新增
     * @param bscDaySpecialTime
     * @return
     */
    int insert(BscDaySpecialTime bscDaySpecialTime);
    
    /**
     * 修改
     * @param bscDaySpecialTime
     * @return
     */
    int update(BscDaySpecialTime bscDaySpecialTime);
    
    /**
     * 列表
     * @param keyword
     * @param orgId
     * @return
     */
    List<BscDaySpecialTime> list(@Param("keyword") String keyword, @Param("orgId") String orgId);
    
    /**
     * 按日期查询特殊时间（单天）
     * @param specialDay
     * @return
     */
    List<BscDaySpecialTime> findSpecialTimeByDay(@Param("specialDay") Date specialDay, @Param("orgId") String orgId);
    
    /**
     * 搜索特殊时间
     * @param bscDaySpecialTime
     * @return
     */
    List<BscDaySpecialTime> search(BscDaySpecialTime bscDaySpecialTime);

}
