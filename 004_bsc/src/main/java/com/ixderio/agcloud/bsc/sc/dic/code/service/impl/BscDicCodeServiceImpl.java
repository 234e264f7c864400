/*
 * Reads, saves, enables/disables and deletes dictionary types and their items through a single
 * MyBatis-style mapper, adding input checks, timestamps, generated UUID keys and debug logging
 * around each call. Lookups by id or by type code feed the converter, which turns a type plus its
 * flat item list into either a domain tree or an EasyUI tree. Writes assign ids and times before
 * insert, give each newly inserted type two default items, and compute tree sequence and level for
 * items of tree-shaped types. Deletes check the lock flags ("1" locked) on types and items before
 * removing rows. Every "RootOrg" variant delegates to its general method with the literal org id
 * "ROOT".
 */
package com.ixderio.agcloud.bsc.sc.dic.code.service.impl;

import com.ixderio.agcloud.bsc.domain.BscDicCodeItem;
import com.ixderio.agcloud.bsc.domain.BscDicCodeType;
import com.ixderio.agcloud.bsc.mapper.BscDicCodeMapper;
import com.ixderio.agcloud.bsc.sc.dic.code.convert.BscDicCodeConverter;
import com.ixderio.agcloud.bsc.sc.dic.code.exception.CanNotDeleteItemException;
import com.ixderio.agcloud.bsc.sc.dic.code.exception.CanNotDeleteTypeException;
import com.ixderio.agcloud.bsc.sc.dic.code.service.BscDicCodeService;
import com.ixderio.agcloud.framework.constant.Status;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.easyui.EasyUiTreeNode;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class BscDicCodeServiceImpl implements BscDicCodeService {

    /**
     * Messages are built only when debug is enabled (each call is guarded), except the error lines
     * for locked records, which always log.
     */
    private static Logger logger = LoggerFactory.getLogger(BscDicCodeServiceImpl.class);

    /**
     * All persistence goes through this mapper, and no method here issues SQL itself.
     */
    @Autowired
    private BscDicCodeMapper bscDicCodeMapper;

    @Override
    @Transactional(readOnly = true)
    public BscDicCodeItem getItemByItemId(final String itemId) {
        // A null id or one that is blank after trimming (for example "  ") is rejected with the
        // parameter name before any query runs. The same check is repeated in most public methods.
        if ((itemId == null) || (itemId.trim().length() == 0)) {
            throw new InvalidParameterException(new Object[]{"itemId"});
        }
        // May return null when no row matches, and the caller receives that null unchanged.
        BscDicCodeItem form = this.bscDicCodeMapper.getItemByItemId(itemId);
        if (logger.isDebugEnabled()) {
            logger.debug("子项主键为：{}，加载子项对象为：{}。", itemId, form != null ? form : null);
        }
        return form;
    }

    @Override
    @Transactional(readOnly = true)
    public BscDicCodeType getTypeByTypeId(final String typeId) {
        if ((typeId == null) || (typeId.trim().length() == 0)) {
            throw new InvalidParameterException(new Object[]{"typeId"});
        }
        BscDicCodeType form = this.bscDicCodeMapper.getTypeByTypeId(typeId);
        if (logger.isDebugEnabled()) {
            logger.debug("类型主键为：{}，字典类型对象为：{}。", typeId, form != null ? form : null);
        }
        return form;
    }

    @Override
    @Transactional(readOnly = true)
    public BscDicCodeType getTypeByTypeCode(final String typeCode,final String orgId) {
        if ((typeCode == null) || (typeCode.trim().length() == 0)) {
            throw new InvalidParameterException(new Object[]{"typeCode"});
        }
        BscDicCodeType form = this.bscDicCodeMapper.getTypeByTypeCode(typeCode,orgId);
        if (logger.isDebugEnabled()) {
            logger.debug("类型编号为：{}，字典类型对象为：{}。", typeCode, form != null ? form : null);
        }
        return form;
    }

    @Override
    @Transactional(readOnly = true)
    public BscDicCodeType getRootOrgTypeByTypeCode(String typeCode) {
        // Same code lookup scoped to the fixed org id "ROOT", so the same blank-code check
        // applies.
        return this.getTypeByTypeCode(typeCode,"ROOT");
    }

    @Override
    @Transactional(readOnly = true)
    public List<BscDicCodeType> getAllTypes(String orgId) {
        return bscDicCodeMapper.getAllTypes(orgId);
    }

    @Override
    @Transactional(readOnly = true)
    public List<BscDicCodeType> getRootOrgAllTypes() {
        // Goes straight to the mapper rather than through getAllTypes, and, like it, does no
        // argument check.
        return this.bscDicCodeMapper.getAllTypes("ROOT");
    }

    @Override
    @Transactional(readOnly = true)
    public List<BscDicCodeItem> getActiveItemsByTypeId(final String typeId) {
        if ((typeId == null) || (typeId.trim().length() == 0)) {
            throw new InvalidParameterException(new Object[]{"typeId"});
        }
        List<BscDicCodeItem> itemList = this.bscDicCodeMapper.getActiveItemsByTypeId(typeId);
        if (logger.isDebugEnabled()) {
            logger.debug("成功获取字典子项列表，类型主键为：{}，返回记录数为{}。", typeId, itemList != null ? itemList.size() : null);
        }
        return itemList;
    }

    @Override
    @Transactional(readOnly = true)
    public List<BscDicCodeItem> getActiveItemsByTypeCode(final String typeCode,final String orgId) {
        if ((typeCode == null) || (typeCode.trim().length() == 0)) {
            throw new InvalidParameterException(new Object[]{"typeCode"});
        }
        List<BscDicCodeItem> itemList = this.bscDicCodeMapper.getActiveItemsByTypeCode(typeCode,orgId);
        if (logger.isDebugEnabled()) {
            logger.debug("成功获取字典子项列表，类型编号为：{}，返回记录数为{}。", typeCode, itemList != null ? itemList.size() : null);
        }
        return itemList;
    }

    @Override
    @Transactional(readOnly = true)
    public List<BscDicCodeItem> getRootOrgActiveItemsByTypeCode(String typeCode) {
        return this.getActiveItemsByTypeCode(typeCode,"ROOT");
    }

    @Override
    @Transactional(readOnly = true)
    public List<BscDicCodeItem> getAllItemsByTypeId(final String typeId) {
        if ((typeId == null) || (typeId.trim().length() == 0)) {
            throw new InvalidParameterException(new Object[]{"typeId"});
        }

        List<BscDicCodeItem> list = this.bscDicCodeMapper.getAllItemsByTypeId(typeId);
        if (logger.isDebugEnabled()) {
            logger.debug("成功获取字典子项列表，类型主键为：{}，返回记录数为{}。", typeId, list != null ? list.size() : null);
        }
        return list;
    }

    @Override
    @Transactional(readOnly = true)
    public List<BscDicCodeItem> getItemTreeByTypeId(final String typeId) {
        if ((typeId == null) || (typeId.trim().length() == 0)) {
            throw new InvalidParameterException(new Object[]{"typeId"});
        }
        // The type row is the tree root, so if it is missing nothing else is loaded and the method
        // returns null.
        BscDicCodeType typeRoot = this.bscDicCodeMapper.getTypeByTypeId(typeId);
        if (typeRoot != null){
            if (logger.isDebugEnabled()) {
                logger.debug("成功获取类型根节点对象，类型主键为：{}。", typeId);
            } else if (logger.isDebugEnabled()) {
                logger.debug("获取类型根节点对象为空，类型主键为：{}。", typeId);
            }
        }
        if (typeRoot != null) {
            List<BscDicCodeItem> items = this.bscDicCodeMapper.getAllItemsByTypeId(typeId);
            if (logger.isDebugEnabled()) {
                logger.debug("获取类型根节点的子项列表，类型主键为：{}，返回记录数为{}。", typeId, items != null ? items.size() : null);
            }
            // The converter attaches the flat item list to typeRoot, and the result is then read
            // back from typeRoot's children. It is fed every item, active or not.
            BscDicCodeConverter.buildTypeTree(typeRoot, items);
        }
        // Returns only the root's children, not the type itself. A missing type gives null, not an
        // empty list.
        return typeRoot != null ? typeRoot.getChildren() : null;
    }

    @Override
    @Transactional(readOnly = true)
    public List<BscDicCodeItem> getItemTreeByTypeCode(final String typeCode, final String orgId) {
        if ((typeCode == null) || (typeCode.trim().length() == 0)) {
            throw new InvalidParameterException(new Object[]{"typeCode"});
        }
        // Here only the code is known, so the type row is fetched first and its typeId is then
        // used to load the items.
        BscDicCodeType typeRoot = this.bscDicCodeMapper.getTypeByTypeCode(typeCode, orgId);
        if (typeRoot != null){
            if (logger.isDebugEnabled()) {
                logger.debug("成功获取类型根节点对象，类型编号为：{}。", typeCode);
            } else if (logger.isDebugEnabled()) {
                logger.debug("获取类型根节点对象为空，类型编号为：{}。", typeCode);
            }
        }
        if (typeRoot != null) {
            List<BscDicCodeItem> items = this.bscDicCodeMapper.getAllItemsByTypeId(typeRoot.getTypeId());
            if (logger.isDebugEnabled()) {
                logger.debug("获取类型根节点的子项列表，类型编号为：{}，返回记录数为{}。", typeCode, items != null ? items.size() : null);
            }
            BscDicCodeConverter.buildTypeTree(typeRoot, items);
        }
        return typeRoot != null ? typeRoot.getChildren() : null;
    }

    @Override
    @Transactional(readOnly = true)
    public List<BscDicCodeItem> getRootOrgItemTreeByTypeCode(String typeCode) {
        return this.getItemTreeByTypeCode(typeCode,"ROOT");
    }

    @Override
    @Transactional(readOnly = true)
    public List<EasyUiTreeNode> showEasyUiTreeByTypeCode(final String typeCode, final String orgId) {
        if ((typeCode == null) || (typeCode.trim().length() == 0)) {
            throw new InvalidParameterException(new Object[]{"typeCode"});
        }
        // The converter is called even when the type is null, and whatever node it returns decides
        // between a child list and null below.
        BscDicCodeType typeRoot = this.bscDicCodeMapper.getTypeByTypeCode(typeCode, orgId);
        EasyUiTreeNode nodeRoot = BscDicCodeConverter.convertCodeTypeToEasyUiTreeNode(typeRoot);
        if (typeRoot != null) {
            if (logger.isDebugEnabled()) {
                logger.debug("成功获取类型根节点对象，类型编号为：{}。", typeCode);
            }
            List<BscDicCodeItem> items = this.bscDicCodeMapper.getAllItemsByTypeId(typeRoot.getTypeId());
            if (logger.isDebugEnabled()) {
                logger.debug("获取类型根节点的子项列表，类型编号为：{}，返回记录数为{}。", typeCode, items != null ? items.size() : null);
            }
            // Items are fetched by the resolved typeId and hung under the EasyUI root node.
            BscDicCodeConverter.buildEasyUiTree(nodeRoot, items);
        }
        // The root node itself is dropped, and callers get its first-level children.
        if (nodeRoot != null) {
            return nodeRoot.getChildren();
        }
        return null;
    }

    @Override
    @Transactional(readOnly = true)
    public List<EasyUiTreeNode> showRootOrgEasyUiTreeByTypeCode(String typeCode) {
        return this.showEasyUiTreeByTypeCode(typeCode,"ROOT");
    }

    /**
     * Unlike getItemTreeByTypeId, this returns the type object itself with a tree built only from
     * active items (getActiveItemsByTypeId plus buildActiveTypeTree). It returns null when the id
     * matches no type.
     */
    @Override
    @Transactional(readOnly = true)
    public BscDicCodeType tgetTypeActiveByTypeId(final String typeId) {
        if ((typeId == null) || (typeId.trim().length() == 0)) {
            throw new InvalidParameterException(new Object[]{"typeId"});
        }
        BscDicCodeType typeRoot = this.bscDicCodeMapper.getTypeByTypeId(typeId);
        if (typeRoot != null){
            if (logger.isDebugEnabled()) {
                logger.debug("成功获取类型根节点对象，类型主键为：{}。", typeId);
            } else if (logger.isDebugEnabled()) {
                logger.debug("获取类型根节点对象为空，类型主键为：{}。", typeId);
            }
        }
        if (typeRoot != null) {
            List<BscDicCodeItem> items = this.bscDicCodeMapper.getActiveItemsByTypeId(typeId);
            if (logger.isDebugEnabled()) {
                logger.debug("获取类型根节点的子项列表，类型主键为：{}，返回记录数为{}。", typeId, items != null ? items.size() : null);
            }
            BscDicCodeConverter.buildActiveTypeTree(typeRoot, items);
        }
        return typeRoot;
    }

    @Override
    @Transactional(readOnly = true)
    public BscDicCodeType tgetTypeActiveByTypeCode(final String typeCode, final String orgId) {
        if ((typeCode == null) || (typeCode.trim().length() == 0)) {
            throw new InvalidParameterException(new Object[]{"typeCode"});
        }
        BscDicCodeType typeRoot = this.bscDicCodeMapper.getTypeByTypeCode(typeCode, orgId);
        if (typeRoot!= null) {
            if (logger.isDebugEnabled()) {
                logger.debug("成功获取类型根节点对象，类型编号为：{}。", typeCode);
            } else if (logger.isDebugEnabled()) {
                logger.debug("获取类型根节点对象为空，类型编号为：{}。", typeCode);
            }
        }
        if (typeRoot != null) {
            // Uses the resolved type's id, because items are keyed by typeId and not by code.
            List<BscDicCodeItem> items = this.bscDicCodeMapper.getActiveItemsByTypeId(typeRoot.getTypeId());
            if (logger.isDebugEnabled()) {
                logger.debug("获取类型根节点的子项列表，类型编号为：{}，返回记录数为{}。", typeCode, items != null ? items.size() : null);
            }
            BscDicCodeConverter.buildActiveTypeTree(typeRoot, items);
        }
        return typeRoot;
    }

    @Override
    @Transactional(readOnly = true)
    public BscDicCodeType tgetRootOrgTypeActiveByTypeCode(String typeCode) {
        return this.tgetTypeActiveByTypeCode(typeCode,"ROOT");
    }

    @Override
    @Transactional(readOnly = true)
    public PageInfo<BscDicCodeItem> listItems(final String typeId,final String itemKeyword, Page page) {
        if ((typeId == null) || (typeId.trim().length() == 0)) {
            throw new InvalidParameterException(new Object[]{"typeId"});
        }
        // Paging is set up right before the mapper query, so nothing should be placed between
        // these two lines. PageInfo then wraps the returned list with its paging data.
        PageHelper.startPage(page);
        List<BscDicCodeItem> list = this.bscDicCodeMapper.listItems(typeId, itemKeyword);
        if (logger.isDebugEnabled()) {
            logger.debug("成功执行分页查询数据字典子项操作，类型主键为：{}，查询关键字为：{}，返回记录数{}。",
                    new Object[]{typeId, itemKeyword, list != null ? list.size() : null});
        }
        return new PageInfo<BscDicCodeItem>(list);
    }

    @Override
    @Transactional(readOnly = true)
    public PageInfo<BscDicCodeType> listTypes(String typeKeyword, String orgId, Page page) {
        // typeKeyword and orgId are passed through unchecked, so null values reach the mapper as
        // they are.
        PageHelper.startPage(page);
        List<BscDicCodeType> list = this.bscDicCodeMapper.listTypes(typeKeyword, orgId);
        if (logger.isDebugEnabled()) {
            logger.debug("成功执行分页查询数据字典类型操作，查询关键字为：{}，返回记录数{}。",typeKeyword,list != null ? list.size() : null);
        }
        return new PageInfo<BscDicCodeType>(list);
    }

    @Override
    @Transactional(readOnly = true)
    public PageInfo<BscDicCodeType> listRootOrgTypes(String typeKeyword, Page page) {
        return this.listTypes(typeKeyword,"ROOT",page);
    }

    @Override
    @Transactional(readOnly = true)
    public List<BscDicCodeType> listTypesNoPage(final String typeKeyword, final String orgId) {
        // Same mapper query as listTypes but without startPage, so the whole matching list comes
        // back.
        final List<BscDicCodeType> list = bscDicCodeMapper.listTypes(typeKeyword, orgId);
        if (logger.isDebugEnabled()) {
            logger.debug("成功执行分页查询数据字典类型操作，查询关键字为：{}，返回记录数{}。",typeKeyword,list != null ? list.size() : null);
        }
        return list;
    }

    @Override
    @Transactional(readOnly = true)
    public List<BscDicCodeType> listRootOrgTypesNoPage(String typeKeyword) {
        return this.listTypesNoPage(typeKeyword,"ROOT");
    }

    @Override
    @Transactional(readOnly = true)
    public List<BscDicCodeType> findExportTypes(String[] typeIds) {

        // The id array is passed straight to the mapper with no null or empty check.
        // findExportItems below follows the same pattern.
        List<BscDicCodeType> list = bscDicCodeMapper.findExportTypes(typeIds);
        if(logger.isDebugEnabled()){
            logger.debug("成功执行获取需要导出的数据字典类型记录操作，查询关键字为：{}，返回记录数{}。",typeIds,list != null ? list.size() : null);
        }
        return list;
    }

    @Override
    @Transactional(readOnly = true)
    public List<BscDicCodeItem> findExportItems(String[] typeIds) {
        List<BscDicCodeItem> list = bscDicCodeMapper.findExportItems(typeIds);
        if(logger.isDebugEnabled()){
            logger.debug("成功执行获取需要导出的数据字典子项记录操作，查询关键字为：{}，返回记录数{}。",typeIds ,(list != null ? list.size() : null));
        }
        return list;
    }

    @Override
    public void saveItems(List<BscDicCodeItem> forms, String orgId) {
        // Each form's orgId is overwritten with the argument before saving, so forms for one call
        // always share an org. A null or empty list skips the loop but is still logged.
        if ((forms != null) && (forms.size() > 0)){
            for (BscDicCodeItem form : forms){
                form.setOrgId(orgId);
                // Each form becomes an insert or an update depending on whether it already carries
                // an itemId (see saveItem).
                this.saveItem(form);
            }}
            if (logger.isDebugEnabled()) {
                logger.debug("成功执行保存数据字典子项操作，保存的对象为：{}。", forms);
            }
    }

    @Override
    public void saveRootOrgItems(List<BscDicCodeItem> forms) {
        this.saveItems(forms,"ROOT");
    }

    @Override
    public void saveTypes(List<BscDicCodeType> forms, String orgId) {
        // Mirrors saveItems: orgId is forced onto each type, and saveType then decides between
        // insert and update per form.
        if ((forms != null) && (forms.size() > 0)) {
            for (BscDicCodeType form : forms){
                form.setOrgId(orgId);
                this.saveType(form);
        }}
        if (logger.isDebugEnabled()) {
            logger.debug("成功执行保存数据字典类型操作，保存的对象为：{}。", forms);
        }
    }

    @Override
    public void saveRootOrgTypes(List<BscDicCodeType> forms) {
        this.saveTypes(forms,"ROOT");
    }

    @Override
    public void saveType(BscDicCodeType form) {
        if(form != null){
            // A null or blank typeId marks a new type. It gets a random UUID, and create time and
            // modify time are set to the same instant.
            if ((form.getTypeId() == null) || (form.getTypeId().trim().length() <= 0)) {
                form.setTypeId(UUID.randomUUID().toString());
                Date nowDate = new Date();
                form.setTypeCreateTime(nowDate);
                form.setTypeModifyTime(nowDate);
                bscDicCodeMapper.insertType(form);
                if (logger.isDebugEnabled()) {
                    logger.debug("成功新增字典子项对象，form对象为：{}。", form);
                }
                // Every newly inserted type receives two starter items under the form's orgId.
                // This only works because typeId has just been assigned above.
                this.addDefaultItems(form.getTypeId(),form.getOrgId(),2);
            } else {
                // Existing types only get a new modify time, and their create time is left as the
                // form carries it.
                form.setTypeModifyTime(new Date());
                bscDicCodeMapper.updateType(form);
                if (logger.isDebugEnabled()) {
                    logger.debug("成功更新字典类型对象，form对象为：{}。", form);
                }
            }
        }
    }

    @Override
    public boolean deleteItemCascadeByItemId(String itemId) {
        // Returns true only when the item exists, its lock flag is exactly "0", the mapper returns
        // a non-empty descendant list for it, and no entry in that list has lock "1". Every other
        // path returns false without deleting anything.
        boolean flag = false;
        if((itemId != null) && (itemId.trim().length() > 0)) {
            BscDicCodeItem item = this.bscDicCodeMapper.getItemByItemId(itemId);
            if (logger.isDebugEnabled()) {
                logger.debug("成功执行获取子项对象操作，获取的子项对象为：{}。", item != null ? item : null);
            }
            if ((item != null) && (item.getItemIsLock() != null) && (item.getItemIsLock().equals("0"))) {
                // The mapper call returns the item together with all its recursive descendants, so
                // the lock scan below covers the whole subtree.
                final List<BscDicCodeItem> childList = this.bscDicCodeMapper.getAllItemsByItemId(item.getItemId());
                if (logger.isDebugEnabled()) {
                    logger.debug("成功执行获取某个子项及其所有递归子项的集合操作，子项ID为：{}。", item.getItemId());
                }
                if ((childList != null) && (childList.size() > 0)){
                    boolean childIsLock = false;
                    for(BscDicCodeItem child : childList){
                        // A single locked descendant is enough to stop the loop and keep the whole
                        // subtree.
                        if((child.getItemIsLock() != null) && (child.getItemIsLock().equals("1"))){
                            childIsLock = true;
                            break;
                        }
                    }
                    if(!childIsLock){
                        // The mapper deletes the item and its descendants in one call, after the
                        // lock scan has passed.
                        this.bscDicCodeMapper.deleteItemCascadeByItemId(item.getItemId());
                        if (logger.isDebugEnabled()) {
                            logger.debug("成功执行删除子项操作，子项ID为：{}。", item.getItemId());
                        }
                        flag = true;
                    } else{
                        if (logger.isDebugEnabled()) {
                            logger.debug("子项{}的下级子项中有锁定状态的，不能执行删除操作。", item.getItemName());
                        }
                    }
                }
            }
        }
        return flag;
    }

    @Override
    public int deleteItemsCascadeByItemIds(String... itemIds) {
        // A null or empty array is rejected outright. Individual ids are not checked here, and
        // blank ones simply count as failures.
        if((itemIds == null) || (itemIds.length == 0)){
            throw new InvalidParameterException(new Object[]{"itemIds"});
        }
        int count = 0;
        if(itemIds != null){
            for(String itemId : itemIds) {
                boolean  success = this.deleteItemCascadeByItemId(itemId);
                if(success){
                    if (logger.isDebugEnabled()) {
                        logger.debug("成功删除字典子项，子项主键为：{}", itemId);
                    }
                } else {
                    logger.error("因字典子项处于锁定状态无法删除，子项主键为：{}", itemId);
                }
                // count is the number of ids not deleted. For example, ids {a, b, c} with b locked
                // give 1.
                if(!success){
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public void deleteTypeCascadeByTypeId(String typeId) {
        if((typeId == null) || (typeId.trim().length() == 0)){
            logger.error("typeId入参为空！");
            throw new InvalidParameterException(new Object[]{"typeId"});
        }
        // A missing type comes back as null and is rejected in deleteTypeCascadeByTypeForm with an
        // InvalidParameterException.
        BscDicCodeType typeForm = bscDicCodeMapper.getTypeByTypeId(typeId);
        if (logger.isDebugEnabled()) {
            logger.debug("根据类型主键{}获取类型记录信息{}。", typeId, typeForm);
        }
        this.deleteTypeCascadeByTypeForm(typeForm);
    }

    @Override
    public void deleteTypeCascadeByTypeCode(String typeCode,String orgId) {
        if((typeCode == null) || (typeCode.trim().length() == 0)){
            throw new InvalidParameterException(new Object[]{"typeCode"});
        }
        BscDicCodeType type = this.bscDicCodeMapper.getTypeByTypeCode(typeCode,orgId);
        if (logger.isDebugEnabled()) {
            logger.debug("根据数据字典类型编号{}获取数据字典类型对象{}。", typeCode, type);
        }
        this.deleteTypeCascadeByTypeForm(type);
    }

    @Override
    public void deleteRootOrgTypeCascadeByTypeCode(String typeCode) {
        this.deleteTypeCascadeByTypeCode(typeCode,"ROOT");
    }

    private void deleteTypeCascadeByTypeForm(BscDicCodeType typeForm) {
        // Both public delete paths end here, so the null check covers a lookup that found nothing.
        if(typeForm == null){
            logger.error("typeForm入参为空");
            throw new InvalidParameterException(new Object[]{"typeForm"});
        }
        // Only the value "1" blocks deletion. A null lock flag is allowed through.
        if((typeForm.getTypeIsLock() != null) && (typeForm.getTypeIsLock().equals("1"))){
            logger.error("无法删除已锁定字典类型，类型编号为：{}", typeForm.getTypeCode());
            throw new CanNotDeleteTypeException(typeForm);
        }

        // Items are deleted one by one in list order. A locked item met partway throws, and
        // because the exception is unchecked, the class-level transaction rolls back the deletes
        // already issued.
        final List<BscDicCodeItem> items = this.bscDicCodeMapper.getAllItemsByTypeId(typeForm.getTypeId());
        if((items != null) && (items.size() > 0)) {
            for (BscDicCodeItem item : items) {
                if ((item.getItemIsLock()!= null) && item.getItemIsLock().equals("1")) {
                    logger.error("无法删除已锁定字典子项，子项编号为：{}", item.getItemCode());
                    throw new CanNotDeleteItemException(item);
                }
                // Each item is removed by its own id, so items are deleted before their type row.
                this.bscDicCodeMapper.deleteItemByItemId(item.getItemId());
                if (logger.isDebugEnabled()) {
                    logger.debug("成功删除关联子项，子项编号为：{}。", item.getItemCode());
                }
            }
        }
        // The type row is deleted last, after all of its items are gone.
        this.bscDicCodeMapper.deleteTypeByTypeId(typeForm.getTypeId());

        if (logger.isDebugEnabled()) {
            logger.debug("成功删除字典类型记录本身，类型主键为：{}。", typeForm.getTypeId());
        }
    }

    @Override
    public void deleteTypes(final String[] typeIds) {
        // Unlike the single delete, this batch path never throws for locked records. Locked types,
        // and types with any locked item, are skipped silently.
        final List<BscDicCodeType> typeFormList = this.bscDicCodeMapper.getTypes(typeIds);
        if (logger.isDebugEnabled()) {
            logger.debug("获取所有字典类型记录信息{}。", typeFormList);
        }
        // Each type is handled on its own, so one skipped type does not stop the others.
        for (final BscDicCodeType form : typeFormList) {
             this.deleteUnlockType(form);
        }
    }

    private void deleteUnlockType(final BscDicCodeType form) {
        // Requires the lock flag to equal "0" exactly, so a type with a null flag is skipped here,
        // even though deleteTypeCascadeByTypeForm would accept it.
        if ((form.getTypeIsLock() != null) && form.getTypeIsLock().equals("0")) {
            boolean flag = true;
            final List<BscDicCodeItem> items = this.bscDicCodeMapper.getAllItemsByTypeId(form.getTypeId());
            if (logger.isDebugEnabled()) {
                logger.debug("根据数据字典类型编号{}获取所有字典子项记录信息{}。", form.getTypeId(), items);
            }
            if ((items != null) && (items.size() > 0)) {
                for (final BscDicCodeItem item : items) {
                    if ((item.getItemIsLock() != null) && (item.getItemIsLock().equals("1"))) {
                        flag = false;
                        break;
                    }
                }
            }
            // The items were already checked, so the cascade below should not hit its locked-item
            // exception. It still re-reads the items itself.
            if (flag) {
                this.deleteTypeCascadeByTypeForm(form);
            }
        }
    }

    private void addDefaultItems(String typeId,String orgId, int itemCount) {
        // Nothing is inserted for a blank typeId or a non-positive count.
        if( (typeId != null) && (typeId.trim().length() > 0) && (itemCount > 0) ){
            for (int i = 1; i <= itemCount; i++){
                BscDicCodeItem child = new BscDicCodeItem();
                child.setTypeId(typeId);
                child.setItemId(UUID.randomUUID().toString());
                // For a count of 2 this makes items with codes "1" and "2", names "子项1" and "子项2",
                // and sort numbers 0 and 1, all active and unlocked.
                child.setItemCode(i+ "");
                child.setItemName("子项" + i);
                child.setItemIsActive("1");
                child.setItemIsLock("0");
                child.setItemSortNo(i-1);
                // Default items get a zero child count and no tree sequence or level, because
                // setTreeInfoAfterSaveItem is not called for them.
                child.setItemSubCount(0);
                final Date nowDate = new Date();
                child.setItemCreateTime(nowDate);
                child.setItemModifyTime(nowDate);
                child.setOrgId(orgId);
                this.bscDicCodeMapper.insertItem(child);
            }
            if(logger.isDebugEnabled()){
                logger.debug("成功为字典类型编号为：{}的类型新增{}条默认的字典子项记录。", typeId, itemCount);
            }
        }
    }

    @Override
    public void saveItem(BscDicCodeItem form) {
        if (form != null) {
            // A missing or blank itemId means insert. The id must be assigned before
            // setTreeInfoAfterSaveItem, which does nothing without one.
            if((form == null) || (form.getItemId() == null) || (form.getItemId().trim().length() <= 0)) {
                form.setItemId(UUID.randomUUID().toString());
                final Date nowDate = new Date();
                form.setItemCreateTime(nowDate);
                form.setItemModifyTime(nowDate);
                // Sequence and level are computed on the form before the insert so they are
                // written with the row.
                this.setTreeInfoAfterSaveItem(form);
                this.bscDicCodeMapper.insertItem(form);
                if (logger.isDebugEnabled()) {
                    logger.debug("成功新增字典子项对象，form对象为：{}。", form);
                }
            } else{
                // Updates refresh only the modify time and do not recompute sequence or level, so
                // changing itemParentId here leaves them as they were.
                form.setItemModifyTime(new Date());
                this.bscDicCodeMapper.updateItem(form);
                if (logger.isDebugEnabled()) {
                    logger.debug("成功更新字典子项对象，form对象为：{}。", form);
                }
            }
        }
    }

    @Override
    public BscDicCodeItem autoCreateItem(String typeCode, String orgId, String itemParentId, String itemName) {
        // Invalid input returns null instead of throwing, unlike most methods here. This covers a
        // blank code, parent id or name, and an unknown type.
        if((typeCode == null) || (typeCode.trim().length() <= 0)){
            return null;
        }
        if((itemParentId == null) || (itemParentId.trim().length() <= 0)){
            return null;
        }
        if((itemName == null) || (itemName.trim().length() <= 0)){
            return null;
        }
        final BscDicCodeType type = this.bscDicCodeMapper.getTypeByTypeCode(typeCode,orgId);
        if(type == null){
            return null;
        }
        BscDicCodeItem form = new BscDicCodeItem();
        form.setItemId(UUID.randomUUID().toString());
        // The item code is a fresh random UUID, so callers cannot choose it.
        form.setItemCode(UUID.randomUUID().toString());
        form.setItemName(itemName);
        form.setTypeId(type.getTypeId());
        form.setItemParentId(itemParentId);
        form.setItemIsActive("1");
        form.setItemIsLock("0");
        form.setItemCreateTime(new Date());
        form.setOrgId(orgId);
        // Tree info is derived from itemParentId, which is always present here, so for a tree type
        // the parent must exist as an item.
        this.setTreeInfoAfterSaveItem(form);
        this.bscDicCodeMapper.insertItem(form);
        return form;
    }

    @Override
    public BscDicCodeItem autoCreateRootOrgItem(String typeCode, String itemParentId, String itemName) {
        return this.autoCreateItem(typeCode,"ROOT",itemParentId,itemName);
    }

    @Override
    public void changeTypeActiveValue(String typeId, String typeIsActive) {
        if ((typeId == null) || (typeId.trim().length() == 0)) {
            throw new InvalidParameterException(new Object[]{"typeId"});
        }
        // Only values that Status.isOneOrZero accepts get through. The log below reads isOne to
        // pick the enable or disable wording.
        if (!Status.isOneOrZero(typeIsActive)) {
            throw new InvalidParameterException(new Object[]{"typeIsActive"});
        }
        // Writes only the active flag and leaves the modify time and the items of the type
        // untouched.
        this.bscDicCodeMapper.updateTypeIsActiveField(typeId, typeIsActive);
        if (logger.isDebugEnabled()) {
            logger.debug("成功{}字典类型，类型主键为：{}。", Status.isOne(typeIsActive) ? "启用" : "禁用", typeId);
        }
    }

    @Override
    public void updateItemIsActiveField(String itemId, String itemIsActive) {
        if ((itemId == null) || (itemId.trim().length() == 0)) {
            throw new InvalidParameterException(new Object[]{"itemId"});
        }
        // Same flag rule as changeTypeActiveValue, applied to a single item.
        if (!Status.isOneOrZero(itemIsActive)) {
            throw new InvalidParameterException(new Object[]{"itemIsActive"});
        }
        this.bscDicCodeMapper.updateItemIsActiveField(itemId, itemIsActive);
        if (logger.isDebugEnabled()) {
            logger.debug("成功{}字典子项，子项主键为：{}。", Status.isOne(itemIsActive) ? "启用" : "禁用", itemId);
        }
    }

    //判断该数据字典类型对应的数据是否是树结构
    private boolean isTreeItem(final BscDicCodeItem form) {
        // No type id, or a type whose typeIsTree is anything but "1", counts as not a tree. This
        // causes one extra type lookup per saved item.
        if ((form.getTypeId() != null) && (form.getTypeId().trim().length() > 0)){
            BscDicCodeType typeForm = this.bscDicCodeMapper.getTypeByTypeId(form.getTypeId());
            if (logger.isDebugEnabled()) {
                logger.debug("根据数据字典类型ID{}获取数据字典类型对象{}。", form.getTypeId(), typeForm);
            }
            if ((typeForm != null) && (typeForm.getTypeIsTree() != null) && (typeForm.getTypeIsTree().equals("1"))) {
                return true;
            }
        }
        return false;
    }

    //设置树节点的序列和层级信息
    public void setTreeInfoAfterSaveItem(BscDicCodeItem form){
        // Runs only once an itemId is set, because the id becomes part of the sequence string.
        if ((form != null) && (form.getItemId() != null) && (form.getItemId().trim().length() > 0)) {
            //判断该数据字典类型对应的数据是否是树结构，从而判断该数据字典子项是否是树结构
            boolean isTreeItem = this.isTreeItem(form);
            if (isTreeItem) {
                //如果是树结构
                if ((form.getItemParentId() != null) && (form.getItemParentId().trim().length() > 0)) {
                    // The parent is loaded by itemParentId, and its seq and level are used
                    // directly below.
                    BscDicCodeItem parentItemForm = this.bscDicCodeMapper.getItemByItemId(form.getItemParentId());
                    if (logger.isDebugEnabled()) {
                        logger.debug("根据数据字典子项的主键值{}获取数据字典子项对象{}。", form.getItemParentId(), parentItemForm);
                    }
                    String parentSeq = (parentItemForm.getItemSeq() == null ? "" : parentItemForm.getItemSeq());
                    // The child's sequence is the parent's sequence plus its own id and a dot. For
                    // example, parent ".A." with child id B gives ".A.B.". A parent with a null
                    // sequence contributes "".
                    String newSeq = parentSeq + form.getItemId().trim() + ".";
                    form.setItemSeq(newSeq);
                    // A parent at level 1 yields level 2 for the child.
                    form.setItemLevel(parentItemForm.getItemLevel() + 1);
                    // Only the loaded parent object is incremented here. No mapper update for the
                    // parent is issued in this method.
                    parentItemForm.setItemSubCount(parentItemForm.getItemSubCount() + 1);
                }else{
                    //该字典子项为根节点时
                    form.setItemSeq("." + form.getItemId() + ".");
                    // A root item gets the sequence "." + id + "." (for example ".A.") at level 1,
                    // which matches the prefix format children extend.
                    form.setItemLevel(1);
                }
            }
        }
    }

    @Override
    public BscDicCodeItem getItemByItemCode(String typeCode, String itemCode) {
        // Delegates straight to the mapper without input checks.
        return this.bscDicCodeMapper.getItemByTypeIdAndItemCode(typeCode,itemCode);
    }

    @Override
    public List<BscDicCodeItem> getAllItems(String orgId) {
        // Returns the org's items straight from the mapper, with no argument check or logging.
        return this.bscDicCodeMapper.getAllItems(orgId);
    }

    @Override
    public List<BscDicCodeItem> getRootOrgAllItems() {
        return this.bscDicCodeMapper.getAllItems("ROOT");
    }

}
