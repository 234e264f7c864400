/*
 * Serves the REST endpoints under /meta/db/type for database-type metadata records. List, get,
 * update, save and delete requests go to MetaDbTypeService, and the static logger is the only
 * other shared state. Saving chooses between insert and update by whether typeId is present.
 * Unlike the table controller, this controller stamps no creator or modifier fields.
 */
package com.ixderio.agcloud.meta.sc.db.controller;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.result.ContentResultForm;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.meta.domain.MetaDbType;
import com.ixderio.agcloud.meta.sc.db.service.MetaDbTypeService;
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

/**
 * <p>
 *  数据库类型元数据表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/meta/db/type")
public class MetaDbTypeController {

    private  static Logger logger= LoggerFactory.getLogger(MetaDbTypeController.class);

    @Autowired
    private MetaDbTypeService metaDbTypeService;

    /**
     * 打开数据库类型元数据表管理主页面
     */
    @RequestMapping(value="/index.do")
    public ModelAndView indexMetaDbType(MetaDbType metaDbType,String infoType){
        return new ModelAndView("agcloud/meta/db/type_index");
    }


    /**
     * 分页查询数据库类型元数据表,过滤条件为metaDbType,第一页，返回size条数据
     */
    @RequestMapping(value="/listMetaDbType.do")
    public PageInfo<MetaDbType> listMetaDbType(MetaDbType metaDbType, Page page) throws Exception {
        logger.debug("分页查询，过滤条件为{}，查询关键字为{}",metaDbType);
        PageInfo<MetaDbType> metaDbTypePageInfos = metaDbTypeService.listMetaDbType(metaDbType, page);
        return metaDbTypePageInfos;
    }

    @RequestMapping(value="/listMetaDbTypeWithNoPage.do")
    public List<MetaDbType> listMetaDbTypeWithNoPage(MetaDbType metaDbType, Page page) throws Exception {
        logger.debug("分页查询，过滤条件为{}，查询关键字为{}",metaDbType);
        // The non-paged variant still forwards the Page object; how the service uses it is up to
        // the service.
        List<MetaDbType> metaDbTypes = metaDbTypeService.listMetaDbTypeWithNoPage(metaDbType, page);
        return metaDbTypes;
    }


	/**
	 * 根据ID获取数据库类型元数据表对象
	 */
    @RequestMapping(value="/getMetaDbType.do")
    public MetaDbType getMetaDbType(String id) throws Exception{
        // A null id yields a blank MetaDbType for a new-record form; any non-null id, even "",
        // goes to the lookup.
        if (id!=null){
            logger.debug("根据ID获取MetaDbType对象，ID为：{}",id);
            MetaDbType metaDbType = metaDbTypeService.getMetaDbTypeById(id);
            return metaDbType;
        }else {
            logger.debug("构建新的MetaDbType对象");
            return new  MetaDbType();
        }

    }

    /**
     * 更新数据库类型元数据表Form对象
     */
    @RequestMapping(value="/updateMetaDbType.do")
    public ResultForm updateMetaDbType(MetaDbType metaDbType) throws Exception{

        logger.debug("更新客户档案信息Form对象，对象为：{}",metaDbType);
        // The object is updated as received, with no check that typeId is set.
        metaDbTypeService.updateMetaDbType(metaDbType);
        return new ResultForm (true);
    }

    /**
     * 保存数据库类型元数据表Form对象
     */
    @RequestMapping(value="/saveMetaDbType.do")
    public ResultForm saveMetaDbType(MetaDbType metaDbType, BindingResult result)
            throws Exception{

        // Binding errors stop the request before any write, and the exception carries the object.
        if (result.hasErrors()) {
            logger.error("保存数据库类型元数据表Form对象出错");
            throw new InvalidParameterException (metaDbType);
        }

        // A non-empty typeId updates the existing row; a null or "" typeId is replaced by a random
        // UUID and the row is inserted. No audit fields are set on either path.
        if (metaDbType.getTypeId() != null && !"".equals(metaDbType.getTypeId())) {
            metaDbTypeService.updateMetaDbType(metaDbType);
        } else {

            if (metaDbType.getTypeId() == null || "".equals(metaDbType.getTypeId())) {
                metaDbType.setTypeId(UUID.randomUUID().toString());

            }
            metaDbTypeService.saveMetaDbType(metaDbType);
        }
        // Returns the saved object, including a newly generated typeId, so the client learns the
        // new key.
        return new ContentResultForm<MetaDbType>(true, metaDbType);
    }

    /**
     * 根据ID删除数据库类型元数据表Form对象
     */
    @RequestMapping(value="/deleteMetaDbTypeById.do")
    public ResultForm deleteMetaDbTypeById(String id) throws Exception{
        logger.debug("删除数据库类型元数据表Form对象，对象id为：{}",id);
        // A null id skips the delete, yet the response still reports success.
        if (id!=null){
            metaDbTypeService.deleteMetaDbTypeById(id);
        }

        return new ResultForm (true);
    }



}
