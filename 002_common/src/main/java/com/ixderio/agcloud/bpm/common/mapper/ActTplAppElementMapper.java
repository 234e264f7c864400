package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActTplAppElement;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 应用元素映射类
 *
 */
@Mapper
public interface ActTplAppElementMapper {
    /**
     * 添加应用元素
     *
     * @param actTplAppElement
     */
    void createActTplAppElement(ActTplAppElement actTplAppElement);

    /**
     * 更新应用元素
     *
     * @param actTplAppElement
     */
    void updateActTplAppElement(ActTplAppElement actTplAppElement);

    /**
     * 删除应用元素
     *
     * @param id
     */
    void deleteActTplAppElementById(@Param("id") String id);

    /**
     * 应用元素详情
     *
     * @param id
     * @return
     */
    ActTplAppElement getActTplAppElementById(@Param("id") String id);

    /**
     * 应用元素列表
     *
     * @param actTplAppElement
     * @return
     */
    List<ActTplAppElement> listActTplAppElement(ActTplAppElement actTplAppElement);

}
