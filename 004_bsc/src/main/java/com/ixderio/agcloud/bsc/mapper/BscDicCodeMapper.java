package com.ixderio.agcloud.bsc.mapper;

import com.ixderio.agcloud.bsc.domain.BscDicCodeItem;
import com.ixderio.agcloud.bsc.domain.BscDicCodeType;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 字典码 mapper
 *
 */
@Mapper
public interface BscDicCodeMapper {


    /**
     * 根据类型表id获取字典类型
     * @param typeId
     * @return
     */
    BscDicCodeType getTypeByTypeId(String typeId);

    /**
     * 根据类型表编码获取字典类型（根据单位id）
     * @param typeCode 字典类型编码
     * @param orgId
     * @return
     */
    BscDicCodeType getTypeByTypeCode(String typeCode, String orgId);

    /**
     * 获取所有的字典类型
     * @param orgId
     * @return
     */
    List<BscDicCodeType> getAllTypes(String orgId);

    /**
     * 获取所有的字典项
     * @param orgId
     * @return
     */
    List<BscDicCodeItem> getAllItems(String orgId);

    /**
     * 批量获取字典类型
     * @param typeIds 字典类型项表主键列表
     * @return
     */
    List<BscDicCodeType> getTypes(String[] typeIds);

    /**
     * 按条件查询字典类型列表
     * @param typeKeyword 里面包括以下关键字 字典类型名称 typeName，字典类型编码 typeCode
     * @param orgId
     * @return
     */
    List<BscDicCodeType> listTypes(@Param("typeKeyword") String typeKeyword, @Param("orgId") String orgId);

    /**
     * 交换数据库用（导出字典类型）
     * 根据字典类型项id，获取字典类型列表
     * @param typeIds 字典类型项id列表
     * @return
     */
    List<BscDicCodeType> findExportTypes(String [] typeIds);

    /**
     * 交换数据库用（导出字典项）
     * 根据字典类型项id，获取字典项列表
     * @param typeIds 字典类型项id列表
     * @return
     */
    List<BscDicCodeItem> findExportItems(String [] typeIds);

    /**
     * 新增字典类型
     * @param bscDicCodeType
     */
    void insertType(BscDicCodeType bscDicCodeType);

    /**
     * 修改字典类型
     * @param bscDicCodeType
     */
    void updateType(BscDicCodeType bscDicCodeType);

    /**
     * 更新字典类型是否有效字段
     * @param typeId
     * @param typeIsActive
     */
    void updateTypeIsActiveField(@Param("typeId") String typeId, @Param("typeIsActive") String typeIsActive);

    /**
     * 删除字典类型（根据类型表主键）
     * @param typeId
     */
    void deleteTypeByTypeId(String typeId);

    /**
     * 删除字典类型（根据类型项代码）
     * @param typeCode
     */
    void deleteTypeByTypeCode(String typeCode, String orgId);

    /**
     * 按字典项id查询
     * @param itemId
     * @return
     */
    BscDicCodeItem getItemByItemId(String itemId);

    /**
     * 按字典type id和 item code 查询
     * @param typeId
     * @param itemCode
     * @return
     */
    BscDicCodeItem getItemByTypeIdAndItemCode(@Param("typeId") String typeId, @Param("itemCode") String itemCode);

    /**
     * 获取字典项列表
     * @param typeId 字典类型id
     * @param itemKeyword
     * @return
     */
    List<BscDicCodeItem> listItems(@Param("typeId") String typeId, @Param("itemKeyword") String itemKeyword);

    /**
     * 新增字典项
     * @param bscDicCodeItem
     */
    void insertItem(BscDicCodeItem bscDicCodeItem);

    /**
     * 更新字典项
     * @param bscDicCodeItem
     */
    void updateItem(BscDicCodeItem bscDicCodeItem);

    /**
     * 按字典项表主键删除某字典项
     * @param itemId
     */
    void deleteItemByItemId(String itemId);

    /**
     * 级联删除字段字典项
     * 递归删除前端传递的item项的所有子项
     * @param itemId
     */
    void deleteItemCascadeByItemId(String itemId);

    /**
     * 查找字典项下所有级联的字典项（包括子项、子项的子项等）
     * @param itemId
     * @return
     */
    List<BscDicCodeItem> getAllItemsByItemId(String itemId);

    /**
     * 删除字典类型下所有字典项
     * @param typeId
     */
    void deleteItemsByTypeId(String typeId);

    /**
     * 获取该字典类型下的所有字典项（包含虚项）
     * @param typeId
     * @return
     */
    List<BscDicCodeItem> getAllItemsByTypeId(String typeId);

    /**
     * 获取该字典类型下的所有字典项（不含虚项）
     * @param typeId
     * @return
     */
    List<BscDicCodeItem> getActiveItemsByTypeId(String typeId);

    /**
     * 根据 typeCode  获取该字典类型下的所有字典项（不含虚项）
     * @param typeCode
     * @param orgId 单位id
     * @return
     */
    List<BscDicCodeItem> getActiveItemsByTypeCode(String typeCode, String orgId);

    /**
     * 直接获取Root-Org单位下的指定字典类型的所有字典项
     * @param typeCode
     * @return
     */
    List<BscDicCodeItem> getRootOrgActiveItemsByTypeCode(String typeCode);


    /**
     * 更新该字典类型下所有字典项的状态
     * @param typeId
     * @param typeIsActive
     */
    void updateItemActiveStatusByTypeId(@Param("typeId") String typeId,@Param("isActive") String typeIsActive);

    /**
     * 更新字典项有效无效状态
     * @param itemId
     * @param itemIsActive
     */
    void updateItemIsActiveField(@Param("itemId") String itemId, @Param("itemIsActive") String itemIsActive);
}
