package com.ixderio.agcloud.bsc.sc.dic.code.service;

import com.ixderio.agcloud.bsc.domain.BscDicCodeItem;
import com.ixderio.agcloud.bsc.domain.BscDicCodeType;
import com.ixderio.agcloud.framework.ui.easyui.EasyUiTreeNode;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 码表相关操作接口
 */
public interface BscDicCodeService {

    /**
     * Fixed literal rather than derived from the class, and its package and name differ from this
     * interface's own, so renaming or moving the interface leaves it unchanged. Anything that
     * matches on this constant must use exactly this text. As an interface field it is implicitly
     * public, static and final.
     */
    String NAME = "com.ixderio.ads.bsc.sc.dic.code.service.IBscCodeService";

    /**
     * 根据码表数据项id获取码表数据项对象
     * @param itemId
     * @return
     */
    BscDicCodeItem getItemByItemId(String itemId);

    /**
     * 根据码表类型的code和码表数据项code获取码表数据项对象
     * @param typeCode
     * @param itemCode
     * @return
     */
    BscDicCodeItem getItemByItemCode(String typeCode, String itemCode);

    /**
     * 根据码表类型的id获取码表类型对象
     * @param typeId
     * @return
     */
    BscDicCodeType getTypeByTypeId(String typeId);

    /**
     * 根据码表类型编码和所属对象id获取码表类型对象
     * @param typeCode
     * @param ownerId
     * @return
     */
    BscDicCodeType getTypeByTypeCode(String typeCode, String ownerId);

    /**
     * 根据码表类型编码获取根目录的码表类型对象
     * @param typeCode
     * @return
     */
    BscDicCodeType getRootOrgTypeByTypeCode(String typeCode);

    /**
     * 根据分类id查询该码表分类下所有有效的码表数据项集合
     * @param id    分类id
     * @return
     */
    List<BscDicCodeItem> getActiveItemsByTypeId(String id);

    /**
     * 根据分类id查询该码表分类下所有的码表数据项集合
     * @param id    分类id
     * @return
     */
    List<BscDicCodeItem> getAllItemsByTypeId(String id);

    /**
     * 多条件过滤、查询，分页查询码表项目
     * @param typeId    码表类别id
     * @param queryValue    查询关键词
     * @param page  分页设置
     * @return
     */
    PageInfo<BscDicCodeItem> listItems(String typeId, String queryValue, Page page);

    /**
     * 多条件过滤，查询码表类型，分页查询
     * @param ownerkey  码表所属对象键
     * @param queryValue    查询关键词
     * @param page  分页设置
     * @return
     */
    PageInfo<BscDicCodeType> listTypes(String ownerkey, String queryValue, Page page);

    /**
     * 多条件过滤，查询码表类型，分页查询
     * @param queryValue    查询关键词
     * @param page  分页设置
     * @return
     */
    PageInfo<BscDicCodeType> listRootOrgTypes(String queryValue, Page page);

    /**
     * 多条件过滤、查询，查询码表类型，不分页
     * @param ownerkey  码表所属对象键
     * @param queryValue    查询关键词
     * @return
     */
    List<BscDicCodeType> listTypesNoPage(String ownerkey, String queryValue);

    /**
     * 多条件过滤，查询码表类型，不分页
     * @param queryValue    查询关键词
     * @return
     */
    List<BscDicCodeType> listRootOrgTypesNoPage(String queryValue);

    /**
     * 保存码表数据项到数据库中
     * @param items 数据项集合
     * @param ownerType 码表所属对象类型
     */
    void saveItems(List<BscDicCodeItem> items, String ownerType);

    /**
     * 保存root_org的码表数据项到数据库中
     * @param items 数据项集合
     */
    void saveRootOrgItems(List<BscDicCodeItem> items);

    /**
     * 保存码表分类
     * @param types 分类集合
     * @param owerType 码表所属对象类型
     */
    void saveTypes(List<BscDicCodeType> types, String owerType);

    /**
     * 保存root_org下的分类
     * @param types
     */
    void saveRootOrgTypes(List<BscDicCodeType> types);

    /**
     * 删除码表数据项及其所包含的所有下级数据项
     * @param id    码表数据项id
     * @return 当码表项数据被引用，不能被删除时，返回false；码表项数据不能被引用或是引用项被删除时，返回true
     */
    boolean deleteItemCascadeByItemId(String id);

    /**
     * 根据id批量删除码表数据
     * @param ids 码表数据项id数组
     * @return int 0：未删除码表数据成功 >1删除码表数据成功
     */
    int deleteItemsCascadeByItemIds(String... ids);

    /**
     * 删除码表类型及其所属的码表数据项
     * @param id    码表id
     */
    void deleteTypeCascadeByTypeId(String id);

    /**
     * 根据id批量码表类别及其下项目
     * @param typeIds 码表类别id数组
     */
    void deleteTypes(String[] typeIds);

    /**
     * 根据码表分类编码和拥有者key删除该码表分类及其下码表数据项
     * @param code  码表分类编码
     * @param ownerKey  owner_key字段对应值
     */
    void deleteTypeCascadeByTypeCode(String code, String ownerKey);

    /**
     * 根据root_org码表分类编码删除该根路径下的码表分类及其下码表数据项
     * @param code  码表分类编码
     */
    void deleteRootOrgTypeCascadeByTypeCode(String code);

    /**
     * 查找所有的根据parentType分类下的有效分类
     * @param parentType
     * @return
     */
    List<BscDicCodeType> getAllTypes(String parentType) ;

    /**
     * 查找所有的root_org子分类
     * @return
     */
    List<BscDicCodeType> getRootOrgAllTypes() ;

    /**
     * 查找所有的子码表数据项
     * @param parentItem
     * @return
     */
    List<BscDicCodeItem> getAllItems(String parentItem);

    /**
     * 查找所有的rootOrg下分类的子码表数据项
     * @return
     */
    List<BscDicCodeItem> getRootOrgAllItems();

    /**
     * 查找所有的待导出码表数据项
     * @param itemIds
     * @return
     */
    List<BscDicCodeItem> findExportItems(String[] itemIds);

    /**
     * 根据主键更新或保存码表数据项
     * @param item  码表类型数据项
     */
    void saveItem(BscDicCodeItem item);

    /**
     * 自动新建数据项包含码表在内的所有属性
     * @param ownerType  码表所属对象类型
     * @param code  码表类型数据项编号
     * @param name  码表类型数据项名称
     * @param typeCode  分类编号
     */
    BscDicCodeItem autoCreateItem(String ownerType, String code, String name, String typeCode);

    /**
     * 自动新建数据项包含码表在内的所有属性
     * @param code  码表类型数据项编号
     * @param name  码表类型数据项名称
     * @param typeCode  分类编号
     */
    BscDicCodeItem autoCreateRootOrgItem(String code, String name, String typeCode);

    /**
     * 保存码表类型数据，若为系统默认码表则无法修改启用状态
     * @param type  码表类型对象
     */
    void saveType(BscDicCodeType type);

    /**
     * 根据主键id、启用字段isActive值更新码表类型数据的启用状态值
     * @param id    主键id
     * @param isActive  启用字段isActive值
     */
    void changeTypeActiveValue(String id, String isActive);

    /**
     * 根据主键id、启用字段isActive值更新码表数据项数据的启用状态值
     * @param id    主键id
     * @param isActive  启用字段isActive值
     */
    void updateItemIsActiveField(String id, String isActive);

    /**
     * 根据id,查找树形码表数据项数据
     * @param id  分类id
     * @return
     */
    List<BscDicCodeItem> getItemTreeByTypeId(String id);

    /**
     * 根据分类编码取出码表下的有效数据项
     * @param code  码表分类编码
     * @param own_key 码表的owner_key的值
     * @return
     */
    List<BscDicCodeItem> getActiveItemsByTypeCode(String code, String own_key);

    /**
     * 根据root_org的码表分类编码取出码表下的有效数据项
     * @param code 码表分类编码
     * @return
     */
    List<BscDicCodeItem> getRootOrgActiveItemsByTypeCode(String code);

    /**
     * 根据分类编码取出码表下的有效数据项树形数据
     * @param code  码表分类编码
     * @param own_key 码表的owner_key的值
     * @return
     */
    List<BscDicCodeItem> getItemTreeByTypeCode(String code, String own_key);

    /**
     * 根据root_org下码表分类编码取出码表下的有效数据项树形数据
     * @param code  码表分类编码
     * @return
     */
    List<BscDicCodeItem> getRootOrgItemTreeByTypeCode(String code);

    /**
     * easyui树形控件数据
     * @param code  码表分类编码
     * @param own_key 码表的owner_key的值
     * @return
     */
    List<EasyUiTreeNode> showEasyUiTreeByTypeCode(String code, String own_key);

    /**
     * easyui树形控件数据
     * @param code  码表分类编码
     * @return
     */
    List<EasyUiTreeNode> showRootOrgEasyUiTreeByTypeCode(String code);

    /**
     * 查询某一码表下的所有有效码表数据项内容
     * @param id    以table开头的类型id
     * @return
     */
    BscDicCodeType tgetTypeActiveByTypeId(String id);

    /**
     * 查询某一码表下的所有有效码表数据项内容
     * @param code    以table开头的类型code
     * @param own_key 码表的owner_key的值
     * @return
     */
    BscDicCodeType tgetTypeActiveByTypeCode(String code, String own_key);

    /**
     * 查询某一根组织机构码表下的所有有效码表数据项内容
     * @param code    以table开头的类型code
     * @return
     */
    BscDicCodeType tgetRootOrgTypeActiveByTypeCode(String code);

    /**
     * 根据导出码表id,查找被导出的码表
     * @param typeIds 类型所属id
     * @return
     */
    List<BscDicCodeType> findExportTypes(String[] typeIds);
}
