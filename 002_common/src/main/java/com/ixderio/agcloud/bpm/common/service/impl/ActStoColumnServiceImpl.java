/*
 * Manages the columns of a view through a mapper and stamps audit fields on writes. Ordinal
 * positions come from getMaxSortNoByViewId, so a new column lands after the view's current last
 * one. batchSaveActStoColumn rebuilds a view's columns for a set of tables: it runs the mapper's
 * delete for those tables, then inserts one column per meta column with fixed defaults.
 * listActStoColumnForSearchCols filters an in-memory list down to query-enabled columns and sorts
 * it. The remaining methods check ids or set single flags through the mapper.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;
import com.ixderio.agcloud.bpm.common.mapper.ActStoColumnMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoViewBizMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoColumnService;
import com.ixderio.agcloud.bpm.common.utils.ActStoColumnComparator;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.meta.domain.MetaDbColumn;
import com.ixderio.agcloud.meta.mapper.MetaDbColumnMapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ActStoColumnServiceImpl implements ActStoColumnService {
    private static Logger logger = LoggerFactory.getLogger(ActStoColumnServiceImpl.class);
    @Autowired
    private ActStoColumnMapper actStoColumnMapper;
    @Autowired
    private MetaDbColumnMapper metaDbColumnMapper;
    @Autowired
    private ActStoViewBizMapper actStoViewBizMapper;
    @Autowired
    private Environment environment;

    @Override
    public void createActStoColumn(ActStoColumn actStoColumn) {
        // The column always gets a fresh UUID and is placed after the view's current last column.
        actStoColumn.setColumnId(UUID.randomUUID().toString());
        actStoColumn.setListOrdinalPosition(getMaxSortNoByViewId(actStoColumn.getViewId()));
        actStoColumn.setCreater(SecurityContext.getCurrentUserId());
        actStoColumn.setCreateTime(new Date());
        actStoColumnMapper.insertActStoColumn(actStoColumn);
    }

    /**
     * 编辑
     *
     * @param actStoColumn
     */
    public void updateActStoColumn(ActStoColumn actStoColumn) {
        // Only modifier and modify time are stamped; the ordinal position is not recalculated on
        // update.
        actStoColumn.setModifier(SecurityContext.getCurrentUserId());
        actStoColumn.setModifyTime(new Date());
        actStoColumnMapper.updateActStoColumn(actStoColumn);
    }

    /**
     * 根据ID删除
     */
    public void deleteActStoColumnById(String id) {
        // Null, empty and whitespace-only ids are rejected before the delete.
        if (StringUtils.isBlank(id)) {
            throw new InvalidParameterException(id);
        }
        actStoColumnMapper.deleteActStoColumn(id);
    }

    /**
     * 查询分页
     *
     * @param actStoColumn
     * @return
     */
    public PageInfo<ActStoColumn> listActStoColumn(ActStoColumn actStoColumn, Page page) {
        // Paging is started right before the query it should limit; PageInfo wraps the result with
        // its totals.
        PageHelper.startPage(page);
        List<ActStoColumn> list = actStoColumnMapper.listActStoColumn(actStoColumn);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<ActStoColumn>(list);
    }

    /**
     * 根据ID获取对象
     *
     * @param id
     * @return
     */
    @Override
    public ActStoColumn getActStoColumnById(String id) {
        if (StringUtils.isBlank(id)) {
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return actStoColumnMapper.getActStoColumnById(id);
    }

    /**
     * 查询list
     *
     * @param actStoColumn
     * @return
     */
    public List<ActStoColumn> listActStoColumn(ActStoColumn actStoColumn) {
        List<ActStoColumn> list = actStoColumnMapper.listActStoColumn(actStoColumn);
        logger.debug("成功执行查询list！！");
        return list;
    }


    @Override
    public List<ActStoColumn> listActSumSearchColumnByViewId(String viewId) throws Exception {
        // Returns the mapper's search-column list for the view as is, without the queryAllow
        // filtering done below.
        List<ActStoColumn> list = actStoColumnMapper.listActStoSearchColumnByViewId(viewId);
        logger.debug("成功执行查询list！！");
        return list;
    }

    // 过滤出可查询列并排序
    public List<ActStoColumn> listActStoColumnForSearchCols(List<ActStoColumn> searchCols) throws Exception{
        // Builds a new list holding only columns whose queryAllow is exactly "1". The input list
        // is not changed, and an empty input gives an empty result.
        List<ActStoColumn> listForForSearchCols = new ArrayList<ActStoColumn>();
        for(ActStoColumn searchCol : searchCols){
            if("1".equals(searchCol.getQueryAllow())){
                listForForSearchCols.add(searchCol);
            }
        }
        ActStoColumnComparator ActStoColumnComparator = new ActStoColumnComparator();
        // The order comes from ActStoColumnComparator and is applied to the filtered copy only.
        listForForSearchCols.sort(ActStoColumnComparator);
        return listForForSearchCols;
    }

    @Override
    public void batchSaveActStoColumn(String viewId,String[] tableIds)throws Exception{
        // A null or empty array, or one holding only blank ids, does nothing at all, not even the
        // delete.
        if(tableIds != null && tableIds.length > 0){
            List<String> tableIdList = new ArrayList<String>();
            for(String tableId : tableIds){
                if(StringUtils.isNotBlank(tableId)){
                    tableIdList.add(tableId);
                }
            }
            if(tableIdList != null && tableIdList.size() > 0){
                // The mapper's batch delete for this view and these tables runs before any meta
                // column is read or inserted.
                actStoColumnMapper.batchDeleteActStoColumn(viewId,tableIdList);
                List<MetaDbColumn> metaDbColumns = metaDbColumnMapper.listMetaDbColumnByTableIds(tableIdList);
                if(metaDbColumns != null && metaDbColumns.size() > 0){
                    for(MetaDbColumn metaDbColumn : metaDbColumns){
                        // Meta columns whose columnSync is "d" get no view column.
                        if("d".equals(metaDbColumn.getColumnSync())){
                            continue;
                        }
                        ActStoColumn actStoColumn = new ActStoColumn();
                        actStoColumn.setColumnId(UUID.randomUUID().toString());
                        actStoColumn.setViewId(viewId);
                        actStoColumn.setIsMetaDbColumn(metaDbColumn.getIsDbColumn());
                        actStoColumn.setMetaDbColumnId(metaDbColumn.getColumnId());
                        actStoColumn.setMetaDbTableId(metaDbColumn.getTableId());
                        actStoColumn.setListName(metaDbColumn.getColumnName());
                        // A blank comment is stored as the four-letter text "null", not as a null
                        // value.
                        actStoColumn.setListComment(StringUtils.isBlank(metaDbColumn.getColumnComment()) ? "null" : metaDbColumn.getColumnComment());
                        // The position is read again before each insert in the same transaction,
                        // so inserted columns take consecutive positions after the last one; a
                        // last position of 3 gives 4, 5, 6.
                        actStoColumn.setListOrdinalPosition(getMaxSortNoByViewId(viewId));
                        // Defaults: every flag set to "0", width 100, left alignment and eq as the
                        // query condition.
                        actStoColumn.setListHidden("0");
                        actStoColumn.setListOrder("0");
                        actStoColumn.setListWidth(new Long(100));
                        actStoColumn.setQueryAllow("0");
                        actStoColumn.setQueryMulitSelect("0");
                        actStoColumn.setMatchCurrUser("0");
                        actStoColumn.setMatchCurrTopOrg("0");
                        actStoColumn.setDefaultListOrder("0");
                        actStoColumn.setQueryCondition("eq");
                        actStoColumn.setListAlign("left");
                        actStoColumn.setCreater(SecurityContext.getCurrentUserId());
                        actStoColumn.setCreateTime(new Date());
                        // The primary flag comes from the meta column when it is set. Otherwise a
                        // comment of exactly 主键 marks the column "1", and anything else gives "0".
                        if(StringUtils.isNotBlank(metaDbColumn.getIsPrimary())){
                            actStoColumn.setIsPrimaryColumn(metaDbColumn.getIsPrimary());
                        }else{
                            if(StringUtils.isNotBlank(metaDbColumn.getColumnComment()) && metaDbColumn.getColumnComment().equals("主键")){
                                actStoColumn.setIsPrimaryColumn("1");
                            }else {
                                actStoColumn.setIsPrimaryColumn("0");
                            }
                        }
                        actStoColumnMapper.insertActStoColumn(actStoColumn);
                    }
                }
            }
        }
    }

    public Long getMaxSortNoByViewId(String viewId) {
        // Returns the next free position, not the maximum: 1 for a view with no columns, otherwise
        // the highest plus one, so 4 gives 5.
        Integer sortNo = actStoColumnMapper.getMaxSortNoByViewId(viewId);
        if (sortNo == null) {
            return new Long(1);
        }
        return new Long(sortNo + 1);
    }

    @Override
    public void deleteActStoColumn(String viewId, String tableId) {
        // Wraps the single table id in a list so the batch delete can be reused.
        List<String> tableIdList = new ArrayList<String>();
        tableIdList.add(tableId);
        actStoColumnMapper.batchDeleteActStoColumn(viewId,tableIdList);
    }

    @Override
    public void setViewColIsHidden(String id, String isHidden) {
        // These flag setters pass the id and the new value straight to the mapper without checking
        // either.
        actStoColumnMapper.setViewColIsHidden(id,isHidden);
    }

    @Override
    public void setViewColIsOrder(String id, String isOrder) {
        actStoColumnMapper.setViewColIsOrder(id,isOrder);
    }

    @Override
    public void setViewColIsQueryAllow(String id, String isQueryAllow) {
        actStoColumnMapper.setViewColIsQueryAllow(id,isQueryAllow);
    }

    @Override
    public void setViewColIsDefaultListOrder(String id, String isDefaultListOrder) {
        actStoColumnMapper.setViewColIsDefaultListOrder(id,isDefaultListOrder);
    }
}
