package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActTplApp;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 应用映射类
 *
 */
@Mapper
public interface ActTplAppMapper {
    /**
     * 添加应用
     *
     * @param actTplApp
     */
    void insertActTplApp(ActTplApp actTplApp);

    /**
     * 更新应用
     *
     * @param actTplApp
     */
    void updateActTplApp(ActTplApp actTplApp);

    /**
     * 删除应用
     *
     * @param id
     */
    void deleteActTplApp(@Param("id") String id);

    /**
     * 应用列表
     *
     * @param actTplApp
     * @return
     */
    List<ActTplApp> listActTplApp(ActTplApp actTplApp);

    /**
     * 应用列表
     *
     * @param actTplApp
     * @return
     */
    List<ActTplApp> listActTplAppCascadeCategory(ActTplApp actTplApp);


    /**
     * 应用详情
     *
     * @param id
     * @return
     */
    ActTplApp getActTplAppById(@Param("id") String id);
    
    /**
     * 应用详情by应用标识
     *
     * @param appCode
     * @return
     */
    ActTplApp getActTplAppByAppCode(@Param("appCode") String appCode);

    /**
     * 根据表单code和部门id查询出应用数据
     *
     * @param formCode
     * @param orgId
     * @return
     */
    List<ActTplApp> getActTplAppByFormCodeAndOrgId(@Param("formCode") String formCode, @Param("orgId") String orgId);

    /**
     * viewId and orgId both bind by name. The result is a list, so when nothing matches the caller
     * gets an empty list rather than null.
     */
    List<ActTplApp> listViewNotRelTplApp(@Param("viewId") String viewId,@Param("orgId") String orgId);
}
