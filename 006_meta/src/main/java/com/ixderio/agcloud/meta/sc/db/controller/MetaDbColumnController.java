/*
 * Spring REST controller under /meta/db/column for column metadata. Two endpoints only resolve
 * fixed view names. The rest hand list, lookup, save, update and delete work to
 * MetaDbColumnService and return the service result directly or wrapped in a ResultForm. Save
 * picks insert or update by whether the submitted column id is null or empty. For a new row it
 * first assigns a random UUID, so the entity it returns already carries its key.
 */
package com.ixderio.agcloud.meta.sc.db.controller;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.result.ContentResultForm;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.meta.domain.MetaDbColumn;
import com.ixderio.agcloud.meta.sc.db.service.MetaDbColumnService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

@RestController
@RequestMapping("/meta/db/column")
public class MetaDbColumnController {

    /**
     * Shared static logger, used for debug traces of request parameters and for an error line when
     * validation fails.
     */
    private static Logger logger = LoggerFactory
            .getLogger(MetaDbColumnController.class);

    @Autowired
    private MetaDbColumnService metaDbColumnService;

    /**
     * 进入元数据公共首页
     *
     * @param metaDbColumn
     * @param infoType
     * @return
     */
    @RequestMapping("/meta_comon_index.do")
    public ModelAndView indexMetaDbCommon(MetaDbColumn metaDbColumn,
                                          String infoType) {
        // Always resolves the same view, whatever parameters are bound.
        return new ModelAndView("agcloud/meta/db/meta_comon_index");
    }

    /**
     * 进入表字段元数据首页
     *
     * @param metaDbColumn
     * @param infoType
     * @return
     */
    @RequestMapping("/index.do")
    public ModelAndView indexMetaDbColumn(MetaDbColumn metaDbColumn,
                                          String infoType) {
        return new ModelAndView("agcloud/meta/db/column_index");
    }

    /**
     * 分页获取表字段元数据列表页面
     *
     * @param metaDbColumn 参数实体类，包括过滤条件和查询关键字
     * @param page         分页参数
     * @return 表字段元数据列表信息
     */
    @RequestMapping("/listMetaDbColumn.do")
    public PageInfo<MetaDbColumn> listMetaDbColumn(MetaDbColumn metaDbColumn,
                                                   Page page) throws Exception {
        logger.debug("分页查询，过滤条件为{}，查询关键字为{}", metaDbColumn);
        // Spring binds both the filter entity and the Page from request parameters, and the
        // service turns the page request into a PageInfo result.
        return metaDbColumnService.listMetaDbColumn(metaDbColumn, page);
    }

    /**
     * 获取表字段元数据列表页面
     *
     * @param metaDbColumn 参数实体类，包括过滤条件和查询关键字
     * @return 表字段元数据列表信息
     */
    @RequestMapping("/listMetaDbColumnNoPage.do")
    public List<MetaDbColumn> listMetaDbColumnNoPage(MetaDbColumn metaDbColumn)
            throws Exception {
        logger.debug("分页查询，过滤条件为{}，查询关键字为{}", metaDbColumn);
        // Same filter as the paged endpoint, but the service returns every matching row as a plain
        // list.
        return metaDbColumnService.listMetaDbColumn(metaDbColumn);
    }

    /**
     * 根据id获取表字段元数据信息
     *
     * @param id 业务id
     * @return 表字段元数据信息
     */
    @RequestMapping("/getMetaDbColumn.do")
    public MetaDbColumn getMetaDbColumn(String id) throws Exception {

        MetaDbColumn metaDbColumn = null;
        // Only a null id takes the blank-object branch, so a form opened without an id gets an
        // empty MetaDbColumn instead of null. An empty-string id is not null and still goes to the
        // service lookup.
        if (id != null) {
            logger.debug("根据ID获取MetaDbColumn对象，ID为：{}", id);
            metaDbColumn = metaDbColumnService.getMetaDbColumnById(id);
        } else {
            logger.debug("构建新的MetaDbColumn对象");
            metaDbColumn = new MetaDbColumn();
        }

        return metaDbColumn;
    }

    /**
     * 更新表字段元数据信息
     *
     * @param metaDbColumn 用户提交的表字段元数据信息
     * @return 操作结果
     */
    @RequestMapping("/updateMetaDbColumn.do")
    public ResultForm updateMetaDbColumn(MetaDbColumn metaDbColumn)
            throws Exception {

        logger.debug("更新客户档案信息Form对象，对象为：{}", metaDbColumn);
        // The update is keyed on whatever id the submitted entity holds. Success is reported
        // unless the service throws.
        metaDbColumnService.updateMetaDbColumn(metaDbColumn);
        return new ResultForm(true);
    }

    /**
     * 保存表字段元数据信息Form数据验证
     *
     * @param metaDbColumn 用户提交的表字段元数据信息
     * @param result       绑定验证结果
     * @return 操作结果
     * @throws Exception
     */
    @RequestMapping("/saveMetaDbColumn.do")
    public ResultForm saveMetaDbColumn(MetaDbColumn metaDbColumn,
                                       BindingResult result) throws Exception {

        Object entity = null;
        // 校验失败，返回数据验证异常
        if (result.hasErrors()) {
            logger.error("保存表字段元数据表Form对象出错");
            throw new InvalidParameterException(new Object[]{metaDbColumn});
        }

        // 根据ID是否为空判断是保存还是更新
        if (metaDbColumn.getColumnId() == null || "".equals(metaDbColumn.getColumnId())) {

            if (metaDbColumn.getColumnId() == null || "".equals(metaDbColumn.getColumnId())) {
                // The generated UUID becomes the primary key before insert, so the
                // ContentResultForm below returns the new id to the caller.
                metaDbColumn.setColumnId(UUID.randomUUID().toString());
            }

            metaDbColumnService.saveMetaDbColumn(metaDbColumn);

            entity = metaDbColumn;
        } else {
            // A non-empty id is treated as an existing row, even if no row with that id exists.
            metaDbColumnService.updateMetaDbColumn(metaDbColumn);
            entity = metaDbColumn;
        }


        // Both branches return the same submitted entity object, wrapped with a success flag.
        return new ContentResultForm(true, entity);
    }

    /**
     * 根据id删除表字段元数据信息
     *
     * @param id 业务id
     * @return 操作结果
     */
    @RequestMapping("/deleteMetaDbColumnById.do")
    public ResultForm deleteMetaDbColumnById(String id) throws Exception {
        logger.debug("删除表字段元数据表Form对象，对象id为：{}", id);

        // A null id skips the delete but still reports success.
        if (id != null) {
            metaDbColumnService.deleteMetaDbColumnById(id);
        }
        return new ResultForm(true);
    }
}
