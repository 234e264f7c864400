/*
 * Spring REST controller under /meta/db/conn for stored database connections and the SQL editor
 * built on them. CRUD follows the same insert-or-update rule as the column controller: an empty
 * connId gets a random UUID, and the connection code is set to that same value. Other endpoints
 * serve lazily loaded ztree nodes and test a JDBC connection, with the driver class taken from the
 * type record that typeId points to via MetaDbTypeService. They also run, check and format SQL
 * against a stored connection loaded by connId. Running and formatting first require a non-empty
 * current user name from SecurityContext.
 */
package com.ixderio.agcloud.meta.sc.db.controller;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.result.ContentResultForm;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.meta.domain.MetaDataZtreeNode;
import com.ixderio.agcloud.meta.domain.MetaDbConn;
import com.ixderio.agcloud.meta.sc.db.service.MetaDbConnService;
import com.ixderio.agcloud.meta.sc.db.service.MetaDbTypeService;
import com.ixderio.agcloud.meta.util.MetaDataBaseConnectionUtil;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

@RestController
@RequestMapping("/meta/db/conn")
public class MetaDbConnController {

    private static Logger logger = LoggerFactory
            .getLogger(MetaDbConnController.class);

    @Autowired
    private MetaDbConnService metaDbConnService;
    @Autowired
    private MetaDbTypeService metaDbTypeService;



    /**
     * 进入数据连接首页
     *
     * @param metaDbConn
     * @param infoType
     * @return
     */
    @RequestMapping("/index.do")
    public ModelAndView indexMetaDbConn(MetaDbConn metaDbConn,
                                            String infoType) {
        return new ModelAndView("agcloud/meta/db/conn_index");
    }

    /**
     * 进入SQL查询编辑器页面
     *
     * @param metaDbConn
     * @param infoType
     * @return
     */
    @RequestMapping("/conn_query_editor.do")
    public ModelAndView queryEditorMetaDbConn(MetaDbConn metaDbConn,
                                            String infoType) {
        ModelAndView mav = new ModelAndView();
        mav.setViewName("agcloud/meta/db/metaQueryEditor");
        // The bound connection and infoType are put into the model, so the editor page opens with
        // the caller's context.
        mav.addObject("metaDbConn", metaDbConn);
        mav.addObject("infoType",infoType);
        return mav;
    }


    /**
     * 获取树节点
     *
     * @param id
     * @param type
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/getMetaAsyncZTree.do")
    @ResponseBody
    public List<MetaDataZtreeNode> getMetaAsyncZTree(String id,String type) throws Exception {
        // The clicked node's id and type pass straight to the service, which decides what children
        // to return.
        List<MetaDataZtreeNode> list = metaDbConnService.getMetaAsyncZTree(id,type);
        if (logger.isDebugEnabled()) {
            logger.debug("成功获取异步ztree组织树信息");
        }
        return list;
    }

    /**
     * 获取树节点
     *
     * @param id
     * @param type
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/getAllMetaAsyncZTree.do")
    @ResponseBody
    public List<MetaDataZtreeNode> getAllMetaAsyncZTree(String id,String type) throws Exception {
        // Same inputs as getMetaAsyncZTree, but the list comes from the service's
        // getAllMetaAsyncZTree query.
        List<MetaDataZtreeNode> list = metaDbConnService.getAllMetaAsyncZTree(id,type);
        if (logger.isDebugEnabled()) {
            logger.debug("成功获取所有异步ztree组织树信息");
        }
        return list;
    }

    /**
     * 分页获取数据连接信息列表页面
     *
     * @param metaDbConn 参数实体类，包括过滤条件和查询关键字
     * @param page       分页参数
     * @return 数据连接信息列表信息
     */
    @RequestMapping("/listMetaDbConn.do")
    public PageInfo<MetaDbConn> listMetaDbConn(MetaDbConn metaDbConn,
                                                     Page page) throws Exception {
        logger.debug("分页查询，过滤条件为{}，查询关键字为{}", metaDbConn);
        // Paging comes from the bound Page object, and the service wraps the rows in PageInfo.
        return metaDbConnService.listMetaDbConn(metaDbConn, page);
    }
    /**
     * 不分页获取数据连接信息列表
     *
     * @param metaDbConn 参数实体类，包括过滤条件和查询关键字
     * @return 数据连接信息列表信息
     */
    @RequestMapping("/listMetaDbConnWithNoPage.do")
    public List<MetaDbConn> listMetaDbConnWithNoPage(MetaDbConn metaDbConn) throws Exception {
        logger.debug("分页查询，过滤条件为{}，查询关键字为{}", metaDbConn);
        // The same filter entity goes to the unpaged service query, which returns every matching
        // connection.
        return metaDbConnService.listMetaDbConnWithNoPage(metaDbConn);
    }

    /**
     * 根据id获取数据连接信息信息
     *
     * @param id 业务id
     * @return 数据连接信息信息
     */
    @RequestMapping("/getMetaDbConn.do")
    public MetaDbConn getMetaDbConn(String id) throws Exception {

        MetaDbConn metaDbConn = null;
        // A null id yields a fresh empty MetaDbConn for a new-connection form. An empty string is
        // not null and still goes to the service lookup.
        if (id != null) {
            logger.debug("根据ID获取MetaDbConn对象，ID为：{}", id);
            metaDbConn = metaDbConnService.getMetaDbConnById(id);
        } else {
            logger.debug("构建新的MetaDbConn对象");
            metaDbConn = new MetaDbConn();
        }

        return metaDbConn;
    }

    /**
     * 更新数据连接信息
     *
     * @param metaDbConn 数据连接信息
     * @return 操作结果
     */
    @RequestMapping("/updateMetaDbConn.do")
    public ResultForm updateMetaDbConn(MetaDbConn metaDbConn)
            throws Exception {

        logger.debug("更新客户档案信息Form对象，对象为：{}", metaDbConn);
        // Success is returned unless the service throws.
        metaDbConnService.updateMetaDbConn(metaDbConn);
        return new ResultForm(true);
    }

    /**
     * 保存数据连接信息Form数据验证
     *
     * @param metaDbConn 数据连接信息
     * @param result   绑定验证结果
     * @return 操作结果
     * @throws Exception
     */
    @RequestMapping("/saveMetaDbConn.do")
    public ResultForm saveMetaDbConn(MetaDbConn metaDbConn,
                                      BindingResult result) throws Exception {

        // 校验失败，返回数据验证异常
        if (result.hasErrors()) {
            // Binding errors abort the save before anything is written, and the rejected
            // connection is attached to the exception.
            logger.error("保存数据连接元数据表Form对象出错");
            throw new InvalidParameterException(new Object[]{metaDbConn});
        }

        // 根据ID是否为空判断是保存还是更新
        if (metaDbConn.getConnId() == null || "".equals(metaDbConn.getConnId())) {

            if (metaDbConn.getConnId() == null || "".equals(metaDbConn.getConnId())) {
                // The random UUID becomes the connection id before insert.
                metaDbConn.setConnId(UUID.randomUUID().toString());
            }

            // New connections get a code equal to their id. The update branch below keeps whatever
            // code was submitted.
            metaDbConn.setConnCode(metaDbConn.getConnId());
            metaDbConnService.saveMetaDbConn(metaDbConn);

        } else {
            metaDbConnService.updateMetaDbConn(metaDbConn);
        }


        // The submitted object, now holding its id and code when new, is returned on both paths.
        return new ContentResultForm(true, metaDbConn);
    }

    /**
     * 删除数据连接信息
     *
     * @param id 业务id
     * @return 操作结果
     */
    @RequestMapping("/deleteMetaDbConnById.do")
    public ResultForm deleteMetaDbConnById(String id) throws Exception {
        logger.debug("删除数据连接元数据表Form对象，对象id为：{}", id);

        // A null id skips the delete and still reports success.
        if (id != null) {
            metaDbConnService.deleteMetaDbConnById(id);
        }
        return new ResultForm(true);
    }

    @RequestMapping({"/testConnectionWithMeta.do"})
    @ResponseBody
    public ResultForm tryTestConnectionWithMeta(MetaDbConn metaDbConn) throws Exception {
        // The driver string stays empty when the form has no type id, and it is passed to the test
        // utility as is.
        String jdbcDriverStr = "";
        ResultForm rf = null;
        String testResult = "测试失败！！";
        rf = new ResultForm(false, testResult);
        // 根据数据库类型获取JDBC驱动
        if (!StringUtils.isDbEmpty(metaDbConn.getTypeId())) {
            // The driver class name is read from the type record that the form's typeId refers to.
            jdbcDriverStr = metaDbTypeService.getMetaDbTypeById(metaDbConn.getTypeId()).getJdbcDriver();

        }
        // The test uses the URL, user and password from the submitted form, not from a stored
        // record, and returns the utility's ResultForm directly.
        return MetaDataBaseConnectionUtil.connectToDBForTest(jdbcDriverStr,metaDbConn.getJdbcUrl(),metaDbConn.getJdbcUserName(),metaDbConn.getJdbcPwd());
    }



    /**
     * 在指定数据连接上分页执行SQL
     *
     * @param connId   数据连接id
     * @param inputSql 输入的SQL
     * @param page     分页参数
     * @return 查询结果
     */
    @RequestMapping("/runMetaEditorSql.do")
    public PageInfo runMetaEditorSql(String connId, String inputSql, Page page) throws Exception {

        // Requests with no current user name fail with a plain Exception before any connection is
        // loaded.
        if (StringUtils.isDbEmpty(SecurityContext.getCurrentUserName())) {
            throw new Exception();
        }
        // The stored connection for connId is loaded through the service, and the SQL runs against
        // it.
        MetaDbConn metaDbConn = metaDbConnService.getMetaDbConnAndTypeByConnId(connId);

        // The service executes the input SQL on that connection and returns one page of results as
        // PageInfo.
        return metaDbConnService.runMetaEditorSql(metaDbConn, inputSql, page);
    }

    /**
     * 校验输入的SQL
     *
     * @param connId   数据连接id
     * @param inputSql 输入的SQL
     * @return 校验结果
     */
    @RequestMapping("checkMetaEditorSql.do")
    public ResultForm checkMetaEditorSql(String connId, String inputSql) throws Exception{
        // This endpoint does not check the current user. It passes only the connection's JDBC URL
        // and the SQL to the service, which builds the ResultForm.
        MetaDbConn metaDbConn = metaDbConnService.getMetaDbConnAndTypeByConnId(connId);
        return metaDbConnService.parserIsFinalSqlQueryString(metaDbConn.getJdbcUrl(),inputSql);
    }

    /**
     * 格式化输入的SQL
     *
     * @param connId   数据连接id
     * @param inputSql 输入的SQL
     * @return 格式化后的SQL
     */
    @RequestMapping("/formatMetaEditorSql.do")
    public ResultForm formatMetaEditorSql(String connId, String inputSql) throws Exception {

        // Same current-user requirement as running SQL.
        if (StringUtils.isDbEmpty(SecurityContext.getCurrentUserName())) {
            throw new Exception();
        }
        MetaDbConn metaDbConn = metaDbConnService.getMetaDbConnAndTypeByConnId(connId);
        // Formatting receives the connection's JDBC URL with the SQL, and the formatted string is
        // returned as the message of a success ResultForm.
        String resultStr = metaDbConnService.formatMetaEditorSql(metaDbConn.getJdbcUrl(), inputSql);

        return new ResultForm(true, resultStr);
    }

}
