package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActTplAppRange;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 应用范围映射文件
 *
 */
@Mapper
public interface ActTplAppRangeMapper {
    /**
     * 新增
     *
     * @param actTplAppRange
     */
    void insertActTplAppRange(ActTplAppRange actTplAppRange) throws Exception;

    /**
     * 更新
     *
     * @param actTplAppRange
     */
    void updateActTplAppRange(ActTplAppRange actTplAppRange) throws Exception;

    /**
     * 删除
     *
     * @param id
     */
    void deleteActTplAppRange(@Param("id") String id) throws Exception;

    /**
     * 查询
     *
     * @param actTplAppRange
     * @return
     */
    List<ActTplAppRange> listActTplAppRange(ActTplAppRange actTplAppRange) throws Exception;

    /**
     * id获取
     *
     * @param id
     * @return
     */
    ActTplAppRange getActTplAppRangeById(@Param("id") String id) throws Exception;
}
