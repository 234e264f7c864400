package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActTplColumn;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 视图列映射类
 *
 */
@Mapper
public interface ActTplColumnMapper {
    /**
     * 添加视图列
     *
     * @param actTplColumn
     */
    void insertActTplColumn(ActTplColumn actTplColumn);

    /**
     * 更新视图列
     *
     * @param actTplColumn
     */
    void updateActTplColumn(ActTplColumn actTplColumn);

    /**
     * 删除视图列
     *
     * @param id
     */
    void deleteActTplColumn(@Param("id") String id);

    void  deleteActTplColumnByViewId(@Param("viewId") String viewId);

    /**
     * 视图列列表
     *
     * @param actTplColumn
     * @return
     */
    List<ActTplColumn> listActTplColumn(ActTplColumn actTplColumn);

    /**
     * 视图列详情
     *
     * @param id
     * @return
     */
    ActTplColumn getActTplColumnById(@Param("id") String id);

}
