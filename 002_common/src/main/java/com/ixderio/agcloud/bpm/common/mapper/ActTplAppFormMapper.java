package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActTplAppForm;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 应用表单关联映射文件
 *
 */
@Mapper
public interface ActTplAppFormMapper {
    /**
     * 新增
     *
     * @param actTplAppForm
     */
    void insertActTplAppForm(ActTplAppForm actTplAppForm);

    /**
     * 更新
     *
     * @param actTplAppForm
     */
    void updateActTplAppForm(ActTplAppForm actTplAppForm);

    /**
     * 删除
     *
     * @param id
     */
    void deleteActTplAppForm(@Param("id") String id);

    /**
     * 根据appId 删除
     *
     * @param appId
     */
    void deleteActTplAppFormByAppId(@Param("appId") String appId);

    /**
     * 查询
     *
     * @param actTplAppForm
     * @return
     */
    List<ActTplAppForm> listActTplAppForm(ActTplAppForm actTplAppForm);

    /**
     * id获取
     *
     * @param id
     * @return
     */
    ActTplAppForm getActTplAppFormById(@Param("id") String id);

    /**
     * A second update path that takes the whole entity. Which columns it writes is decided by the
     * mapped statement.
     */
    void newUpdateActTplAppForm(ActTplAppForm actTplAppForm);

    /**
     * Looked up by formTmnId and returns a single String. MyBatis throws if the statement returns
     * more than one row.
     */
    String getTmnHardwareType(@Param("formTmnId") String formTmnId);
}
