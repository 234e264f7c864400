package com.ixderio.agcloud.bsc.mapper;

import com.ixderio.agcloud.bsc.domain.BscAttDetail;
import com.ixderio.agcloud.bsc.domain.BscAttDir;
import com.ixderio.agcloud.bsc.domain.BscAttFileAndDir;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BscAttDetailMapper {
    /**
     * 新增附件明细表
     * @param bscAttDetail
     * @throws Exception
     */
    public void insertBscAttDetail(BscAttDetail bscAttDetail) throws Exception;

    /**
     * 修改附件明细表
     * @param bscAttDetail
     * @throws Exception
     */
    public void updateBscAttDetail(BscAttDetail bscAttDetail) throws Exception;

    /**
     * 根据ID删除附件明细表
     * @param id
     * @throws Exception
     */
    public void deleteBscAttDetail(@Param("id") String id) throws Exception;

    /**
     * list查询
     * @param bscAttDetail
     * @return
     * @throws Exception
     */
    public List<BscAttDetail> listBscAttDetail(BscAttDetail bscAttDetail) throws Exception;

    /**
     * 按主键查询
     * @param id
     * @return
     * @throws Exception
     */
    public BscAttDetail getBscAttDetailById(@Param("id") String id) throws Exception;

    /**
     * 搜索所有文件和目录
     * @param bscAttFileAndDir
     * @return
     */
    public List<BscAttFileAndDir> searchFileAndDirs(BscAttFileAndDir bscAttFileAndDir) throws Exception;

    /**
     * 搜索所有文件和目录（简洁版，适用于在线浏览）
     *
     *
     * @param keyword 查询关键字
     * @param orgId 单位id
     * @param tableName 表名
     * @param pkName 主键字段名
     * @param recordIds 业务id
     * @return
     */
    public List<BscAttFileAndDir> searchFileAndDirsSimple(@Param("keyword") String keyword,@Param("orgId") String orgId,
                                                          @Param("tableName") String tableName,
                                                          @Param("pkName") String pkName,
                                                          @Param("recordIds") String[] recordIds ) throws Exception;

    /**
     * list查询
     *
     * @param bscAttDirs
     * @return
     * @throws Exception
     */
    public List<BscAttDetail> batchListBscAttDetail(List<BscAttDir> bscAttDirs) throws Exception;

    /**
     * 批量更新目录序列中的目录名称
     * @param list
     * @throws Exception
     */
    public void batchUpdateDirNameInSeq(List list) throws Exception;

    /**
     * 批量删除附件明细
     * @param bscAttDetails
     * @throws Exception
     */
    public void batchDeleteDetail(List<BscAttDetail> bscAttDetails) throws Exception;

    /**
     * 批量删除附件关联
     * @param bscAttDetails
     * @throws Exception
     */
    public void batchDeleteLink(List<BscAttDetail> bscAttDetails) throws Exception;


}
