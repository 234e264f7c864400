package com.ixderio.agcloud.bpm.common.mapper;

import com.ixderio.agcloud.bpm.common.domain.ActStoFormField;
import com.ixderio.agcloud.bpm.common.domain.ActStoFormTable;
import com.ixderio.agcloud.meta.domain.MetaDbColumn;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.DeleteProvider;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultType;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;

@Mapper
public interface ActStoSmartFormOperaMapper {

    /**
     * 功能描述: 获取表单历史数据
     * @param: [tableName, orgId, userId, isOrderByCreateTime]
     * @return: java.util.List<java.util.Map<java.lang.String,java.lang.Object>>
     */
    @SelectProvider(type = ActStoSmartFormSqlProvider.class,method = "listFormHistoryDatasSql")
    @ResultType(value = Map.class)
    List<Map<String,Object>> listFormHistoryDatas(String tableName,String orgId,String userId,boolean isOrderByCreateTime);

    /**
     * 功能描述:  获取表单数据
     * @param: [tableName, pkColumnName, bizId]
     * @return: java.util.Map<java.lang.String,java.lang.Object>
     */
    @SelectProvider(type = ActStoSmartFormSqlProvider.class,method = "getFormDataByBizIdSql")
    @ResultType(value = Map.class)
    Map<String,Object> getFormDataByBizId(@Param("tableName") String tableName,@Param("pkColumnName") String pkColumnName,@Param("bizId") String bizId);

    /**
     * 功能描述:  判断表是否存在
     * @param: [dbType, tableName]
     * @return: int
     */
    @SelectProvider(type = ActStoSmartFormSqlProvider.class,method = "isTableExistSql")
    int isTableExist(@Param("dbType") String dbType, @Param("tableName") String tableName);

    /**
     * 功能描述: 获取表单字段
     * @param: [dbType, dbName, tableName]
     * @return: java.util.List<java.lang.String>
     */
    @SelectProvider(type = ActStoSmartFormSqlProvider.class,method = "listTableColumnsSql")
    @ResultType(value = List.class)
    List<String> listTableColumns(@Param("dbType") String dbType,@Param("dbName") String dbName,@Param("tableName") String tableName);

    /**
     * 功能描述: 新增表单数据
     * @param: [tableName, formDatas]
     * @return: void
     */
    @InsertProvider(type = ActStoSmartFormSqlProvider.class,method = "insertTableDataSql")
    void insertTableData(String tableName,Map<String,Object> formDatas);

    /**
     * 功能描述: 更新表单数据
     * @param: [tableName, pkColumnName, bizId, formDatas]
     * @return: void
     */
    @UpdateProvider(type = ActStoSmartFormSqlProvider.class,method = "updateTableDataSql")
    void updateTableData(String tableName,String pkColumnName, String bizId,Map<String,Object> formDatas);

    /**
     * 功能描述: 删除表单数据
     * @param: [tableName, pkColumnName, bizId]
     * @return: void
     */
    @DeleteProvider(type = ActStoSmartFormSqlProvider.class,method = "deleteFormDataByBizIdSql")
    void deleteFormDataByBizId(@Param("tableName") String tableName,@Param("pkColumnName") String pkColumnName,@Param("bizId") String bizId);

    /**
     * 功能描述: 创建表
     * @param: [dbType, table]
     * @return: void
     */
    @SelectProvider(type = ActStoSmartFormSqlProvider.class,method = "createTableSql")
    void createTable(String dbType, ActStoFormTable table)throws Exception;

    /**
     * 功能描述: 创建注释
     * @param: [isTableComment, name, comment]
     * @return: void
     */
    @SelectProvider(type = ActStoSmartFormSqlProvider.class,method = "createCommentSql")
    void createComment(boolean isTableComment , String name , String comment)throws Exception;

    /**
     * 功能描述: 修改表注释
     * @param: [dbType, name, comment]
     * @return: void
     */
    @SelectProvider(type = ActStoSmartFormSqlProvider.class,method = "modifyTableCommentSql")
    void modifyTableComment(String dbType , String name , String comment)throws Exception;

    /**
     * 功能描述: 新增字段
     * @param: [dbType, table]
     * @return: void
     */
    @SelectProvider(type = ActStoSmartFormSqlProvider.class,method = "addColumnSql")
    void addColumn(String dbType, ActStoFormTable table)throws Exception;

    /**
     * 功能描述: 新增一个字段
     * @param: [dbType, tableName, field]
     * @return: void
     */
    @SelectProvider(type = ActStoSmartFormSqlProvider.class,method = "addOneColumnSql")
    void addOneColumn(String dbType, String tableName, ActStoFormField field)throws Exception;

    /**
     * 功能描述: 修改字段
     * @param: [dbType, tableName, oldColumnName, uiField, metaColumn]
     * @return: void
     */
    @SelectProvider(type = ActStoSmartFormSqlProvider.class,method = "modifyColumnSql")
    void modifyColumn(String dbType, String tableName, String oldColumnName, ActStoFormField uiField,MetaDbColumn metaColumn)throws Exception;

    /**
     * 功能描述: 修改列名
     * @param: [dbType, tableName, oldColumnName, field]
     * @return: void
     */
    @SelectProvider(type = ActStoSmartFormSqlProvider.class,method = "renameColumnSql")
    void renameColumn(String dbType, String tableName, String oldColumnName, ActStoFormField field)throws Exception;

    /**
     * 功能描述: 删除字段
     * @param: [dbType, tableName, columnName]
     * @return: void
     */
    @SelectProvider(type = ActStoSmartFormSqlProvider.class,method = "dropColumnSql")
    void dropColumn(String dbType, String tableName, String columnName)throws Exception;

    /**
     * 功能描述: 获取表字段元数据
     * @param: [dbType, dbName, tableName]
     * @return: java.util.List<java.util.Map<java.lang.String,java.lang.Object>>
     */
    @SelectProvider(type = ActStoSmartFormSqlProvider.class,method = "getTableColumnsSql")
    List<Map<String,Object>> getTableColumns(String dbType , String dbName, String tableName)throws Exception;

}
