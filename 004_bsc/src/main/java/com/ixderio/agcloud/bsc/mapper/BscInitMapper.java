package com.ixderio.agcloud.bsc.mapper;

import com.ixderio.agcloud.bsc.domain.BscInitConfig;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 初始化参数配置 mapper
 *
 */
@Mapper
public interface BscInitMapper {

    /**
     * 插入
     * @param config
     */
    void insertConfig(BscInitConfig config);

    /**
     * 唯一主键检查
     * @param config
     * @return
     */
    Integer uniqueKeyCheck(BscInitConfig config);

    /**
     * 根据configkey获取
     * @param configKey
     * @return
     */
    BscInitConfig getConfigByConfigKey(String configKey);

    /**
     * 根据类型id获取该类型下所有初始化参数
     * @param categoryId
     * @return
     */
    List<BscInitConfig> listConfigsByCategoryId(String categoryId);

    /**
     * 更新
     * @param config
     */
    void updateConfig(BscInitConfig config);

    /**
     * 根据键值获取参数值
     * @param configKey
     * @return
     */
    String getConfigValueByConfigKey(String configKey);


    /**
     * 根据配置参数项表主键获取配置项
     * @param configId
     * @return
     */
    BscInitConfig getConfigByConfigId(String configId);


    /**
     * 自定义pfind参数列表查询
     * @param searchBy
     * @return
     */
    List<BscInitConfig> customConfigPfind(@Param("searchBy") String searchBy);

    /**
     * 根据配置项id删除
     * @param id
     */
    void deleteConfigByConfigId(String id);

    /**
     * 批量删除
     * @param ids
     */
    void deleteConfigsByIds(String ids);

    /**
     * 更新参数状态
     * @param configId
     */
    void updateIsActiveField(@Param("configId") String configId, @Param("isActive") String isActive);

    /**
     * 根据参数项类别id删除参数项
     * @param categoryId
     */
    void deleteConfigsByCategoryId(String categoryId);
}
