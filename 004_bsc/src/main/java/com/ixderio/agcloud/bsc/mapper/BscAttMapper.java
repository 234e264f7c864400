package com.ixderio.agcloud.bsc.mapper;

import com.ixderio.agcloud.bsc.domain.BscAttDetail;
import com.ixderio.agcloud.bsc.domain.BscAttFile;
import com.ixderio.agcloud.bsc.domain.BscAttForm;
import com.ixderio.agcloud.bsc.domain.BscAttLink;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BscAttMapper {
    /**
     * 保存附件明细表单
     * @param form
     */
    void insertDetail(BscAttForm form);

    /**
     * 保存附件实体表
     * @param attFile
     */
    void insertAttFile(BscAttFile attFile);

    /**
     * 删除附件明细表
     * @param detailid 附件记录id
     */
    void deleteAttDetailByDetailId(String detailid);

    /**
     * 删除附件实体表
     * @param md5Key key
     */
    void deleteAttFileByDetailId(String md5Key);

    /**
     * 根据附件id更新
     * @param form
     */
    void updateDetail(BscAttForm form);

    /**
     * 根据附件id获取附件明细
     * @param detailId (附件id)
     */
    BscAttDetail getAttDetailByDetailId(String detailId);

    /**
     * 根据附件id列表获取对应的附件列表
     * @param detailIds
     */
    List<BscAttDetail> getAttDetailsByDetailIds(String[] detailIds);

    /**
     * 根据附件明细id获得实体表
     * @param md5Key
     * @return
     */
    List<BscAttFile> findAttFileByIds(String... md5Key);

    /**
     * 根据业务表名，字段，业务id获取对应的附件列表
     * @param tableName 业务表名 BSC_DIC_xxx
     * @param pkName    业务表主键字段
     * @param recordId  业务表主键值
     * @param attType   附件类型(文件，照片)
     * @param orgId     单位ID
     * @param keyword  搜索关键字
     * @return          附件列表(有附件明细，无附件链接)
     */
    List<BscAttForm> listAttLinkAndDetail(@Param("tableName") String tableName,
                                          @Param("pkName") String pkName,
                                          @Param("recordId") String recordId,
                                          @Param("attType") String attType,
                                          @Param("orgId")String orgId,
                                          @Param("keyword") String keyword);

    /**
     * 根据业务表名，字段，业务id获取对应的附件列表
     * @param tableName 业务表名 BSC_DIC_xxx
     * @param pkName    业务表主键字段
     * @param recordIds  业务表主键值
     * @param attType   附件类型(文件，照片)
     * @param orgId     单位ID
     * @return          附件列表(有附件明细，无附件链接)
     */

    List<BscAttForm> listAttLinkAndDetailList(@Param("tableName") String tableName,
                                              @Param("pkName") String pkName,
                                              @Param("recordIds") String [] recordIds,
                                              @Param("attType") String attType,
                                              @Param("orgId")String orgId,
                                              @Param("keyword") String keyword);


    List<BscAttForm> listDetailAndLinkCommonBatch(@Param("list") List<BscAttForm> forms,
                                                  @Param("keyword")String keyword) throws Exception;

    /**
     * 后台列表（分页查询）
     * @param selectMap tableName 数据表名
     * @param selectMap orgId 单位 id
     * @param selectMap keyword 关键字
     * @return          附件列表
     */
    List<BscAttForm> findBackstagePage(Map<String, Object> selectMap);

    /**
     * 对外提供的获取附件明细列表接口
     * @param orgId     单位ID
     * @return          附件列表(有附件明细，无附件链接)
     */
    List<BscAttForm> findAll(String orgId);

    /**
     * 对外提供的搜索附件明细列表接口
     * @return          附件列表(有附件明细，无附件链接)
     */
    List<BscAttForm> search(@Param("form") BscAttForm form);
    /**
     * 插入
     * @param link
     */
    void insertLink(BscAttLink link);

    /**
     * 删除附件链接
     * @param detailid 附件id
     */
    void deleteAttLinkByDetailId(String detailid);

    /**
     * 根据附件id批量删除附件链接
     * @param detailIds 附件id
     */
    void deleteLinkByDetailIds(String... detailIds);

    /**
     * 更新
     * @param link
     */
    void updateLink(BscAttLink link);

    /**
     * 按业务表名，字段，服务id 获取id对应的附件
     * @param tableName
     * @param pkName 主键字段名
     * @param recordId
     * @param orgId
     * @return
     */
    List<BscAttForm> listAttLinkAndDetailByTablePKRecordId(@Param("tableName") String tableName,
                                                           @Param("pkName") String pkName,
                                                           @Param("recordId") String recordId,
                                                           @Param("orgId") String orgId);

    /**
     * 根据业务表名，字段，业务id，附件编码获取附件
     * @param tableName 业务表名
     * @param pkName 业务表主键字段
     * @param recordId 业务表主键值
     * @param attCode 附件编码
     * @param orgId     单位ID
     * @return
     * @throws Exception
     */
    BscAttForm getAttDetailByTableNameAndPkNameAndRecordIdAndAttCode(@Param("tableName") String tableName,
                                                                     @Param("pkName") String pkName,
                                                                     @Param("recordId") String recordId,
                                                                     @Param("attCode") String attCode,
                                                                     @Param("orgId")String orgId
                                                                     )throws Exception ;

}
