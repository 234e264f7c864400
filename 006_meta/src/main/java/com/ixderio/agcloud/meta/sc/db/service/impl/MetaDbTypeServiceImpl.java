/*
 * Creates, updates, deletes and lists database type records through the type mapper, stamping user
 * names and times on writes. The table service reads the JDBC driver and the table, column and key
 * SQL templates from these records. The paged list methods call PageHelper.startPage just before
 * the mapper query; one wraps the result in PageInfo, and the other returns the list as is.
 */
package com.ixderio.agcloud.meta.sc.db.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.meta.domain.MetaDbType;
import com.ixderio.agcloud.meta.mapper.MetaDbTypeMapper;
import com.ixderio.agcloud.meta.sc.db.service.MetaDbTypeService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 对数据库类型MetaDbType的业务接口实现
 * </pre>
 */
@Service
@Transactional
public class MetaDbTypeServiceImpl implements MetaDbTypeService {
    private static Logger logger = LoggerFactory.getLogger(MetaDbTypeServiceImpl.class);
    @Autowired
    private MetaDbTypeMapper metaDbTypeMapper;
    //新增保存
    @Override
    public void saveMetaDbType(MetaDbType metaDbType) throws Exception {
        //设置默认参数
        if (StringUtils.isDbEmpty(metaDbType.getCreater())) {
            metaDbType.setCreater(SecurityContext.getCurrentUserName());

        }
        metaDbType.setCreateTime(new Date());
        metaDbType.setModifier(SecurityContext.getCurrentUserName());
        metaDbType.setModifyTime(new Date());
        //执行新增操作
        metaDbTypeMapper.insertMetaDbType(metaDbType);

    }
    //修改
    @Override
    public void updateMetaDbType(MetaDbType metaDbType) throws Exception {
        //设置默认参数
        metaDbType.setModifier(SecurityContext.getCurrentUserName());
        metaDbType.setModifyTime(new Date());
        //执行更新操作
        metaDbTypeMapper.updateMetaDbType(metaDbType);
    }
    //删除
    @Override
    public void deleteMetaDbTypeById(String id) throws Exception {
        // Only null is rejected; an empty id is passed on to the mapper delete.
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        //根据实体主键id删除数据
        metaDbTypeMapper.deleteMetaDbType(id);

    }
    //分页查询
    @Override
    public PageInfo<MetaDbType> listMetaDbType(MetaDbType metaDbType, Page page) throws Exception {
        //使用PageHelper指定分页的参数
        PageHelper.startPage(page);
        //调用接口查询全部
        List<MetaDbType> list = metaDbTypeMapper.listMetaDbType(metaDbType);
        logger.debug("成功执行分页查询！！");
        return new PageInfo(list);
    }

    //分页查询，直接返回列表
    @Override
    public List<MetaDbType> listMetaDbTypeWithNoPage(MetaDbType metaDbType, Page page) throws Exception {
        //使用PageHelper指定分页的参数
        PageHelper.startPage(page);
        //调用接口查询全部
        List<MetaDbType> list = metaDbTypeMapper.listMetaDbType(metaDbType);
        logger.debug("成功执行分页查询！！");
        // Runs the same paged query as listMetaDbType(type, page), but returns the list without
        // the PageInfo wrapper.
        return list;
    }

    //根据id查询
    @Override
    public MetaDbType getMetaDbTypeById(String id) throws Exception {
        // Only a null id is rejected here; the table service calls this with a connection's type
        // id during sync.
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return metaDbTypeMapper.getMetaDbTypeById(id);
    }


    //无页查询
    @Override
    public List<MetaDbType> listMetaDbType(MetaDbType metaDbType) throws Exception {
        // Returns every record matching the filter, because no startPage call comes before this
        // query.
        List<MetaDbType> list = metaDbTypeMapper.listMetaDbType(metaDbType);
        logger.debug("成功执行查询list！！");
        return list;
    }
}
