/*
 * Serves the HTTP endpoints under /bsc/att/dir for directory records: it returns the list-page
 * view, lists records a page at a time, fetches one by id, updates, saves and deletes. Each
 * handler binds request parameters into a BscAttDir or a String id and passes them to the injected
 * BscAttDirService, so the controller holds no state of its own beyond that service and its
 * logger. The save handler chooses between update and insert by whether dirId is filled, and gives
 * a new record a random UUID before inserting it.
 */
package com.ixderio.agcloud.bsc.sc.att.controller;

import com.ixderio.agcloud.bsc.domain.BscAttDir;
import com.ixderio.agcloud.bsc.sc.att.service.BscAttDirService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.result.ContentResultForm;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

@RestController
@RequestMapping("/bsc/att/dir")
public class BscAttDirController {
        /**
         * 记录日志
         */
        private static Logger logger =LoggerFactory.getLogger(BscAttDirController.class);

        /**
         * BscAttDir 业务层接口
         */
        @Autowired
        private BscAttDirService bscAttDirService;



        /**
         * 跳转到数据列表页面
         * @return 数据列表页面路径
         */
        @RequestMapping("/indexBscAttDir.do")
        public ModelAndView indexBscAttDir(BscAttDir bscAttDir,
                                      String infoType) {
                // Only the fixed view path is returned; no model data is attached to it.
                ModelAndView mv = new ModelAndView("bsc/att/dir_index");
                return mv;
        }
        
        /**
         * 查询BscAttDir信息
         * @param bscAttDir 页面传过来的过滤条件
         * @return 分页后的BscAttDir集合
         * @throws Exception 操作异常
         */
        @RequestMapping("/listBscAttDir.do")
        public  PageInfo<BscAttDir> listBscAttDir(BscAttDir bscAttDir, Page page) throws Exception{
                logger.debug("分页查询，过滤条件为{}，查询关键字为{}",bscAttDir);
                // The bound filter fields and the Page (page number and size) go to the service,
                // which returns a PageInfo holding the rows of that page along with the paging
                // totals.
                return bscAttDirService.listBscAttDir(bscAttDir,page);
        }
        
        /**
         * 根据id获取BscAttDir对象。为null则构建一个新的BscAttDir对象
         * @param id bscAttDir的id
         * @return 根据id从数据库中查询的bscAttDir对象
         * @throws Exception 操作异常
         */
        @RequestMapping("/getBscAttDir.do")
        public  BscAttDir getBscAttDir(String id) throws Exception{
                // Only a null id takes the fallback; an empty string such as id= is still passed
                // to the lookup. The fallback object is new and has not been saved, so it can
                // serve as a blank form.
                if(id!=null){
                        logger.debug("根据ID获取BscAttDir对象，ID为：{}",id);
                        return bscAttDirService.getBscAttDirById(id);
                }
                        logger.debug("构建新的BscAttDir对象");
                return new BscAttDir();
        }
        
        
        /**
         * 更新BscAttDir对象
         * @param bscAttDir 要更新的BscAttDir对象
         * @return 更新操作的结果
         * @throws Exception 操作异常
         */
        @RequestMapping("/updateBscAttDir.do")
        public ResultForm updateBscAttDir(BscAttDir bscAttDir) throws Exception{
                logger.debug("更新客户档案信息Form对象，对象为：{}",bscAttDir);
                // No binding check is made here, and the result is true whenever the service call
                // does not throw.
                bscAttDirService.updateBscAttDir(bscAttDir);
                return new ResultForm(true);
        }
               
        /**
         * 保存BscAttDir对象
         * @param bscAttDir 要保存的BscAttDir对象
         * @return 保存操作的结果
         * @throws Exception 操作异常
         */
        @RequestMapping("/saveBscAttDir.do")
        public ResultForm saveBscAttDir(BscAttDir bscAttDir,BindingResult result) throws Exception{
            // Binding or conversion errors on the bound object are collected in this BindingResult
            // and turned into an InvalidParameterException that carries the rejected object.
            if(result.hasErrors()){
                logger.error("保存Form对象出错");
                throw new InvalidParameterException(bscAttDir);
            }
            // A dirId that is neither null nor "" marks an existing record, so it is updated; for
            // example, dirId "" takes the insert path.
            if(bscAttDir.getDirId()!=null && !"".equals(bscAttDir.getDirId())){
                    bscAttDirService.updateBscAttDir(bscAttDir);
            }	
            else{   
                    if(bscAttDir.getDirId()==null || "".equals(bscAttDir.getDirId())){
                            // This branch is reached only with a null or empty id, so every insert
                            // gets a fresh 36-character UUID string as its key.
                            bscAttDir.setDirId(UUID.randomUUID().toString());
                    }
                    bscAttDirService.saveBscAttDir(bscAttDir);	
            }
            // Both branches return the same bound object, so after an insert the caller receives
            // the generated dirId.
            return new ContentResultForm<BscAttDir>(true,bscAttDir);
        }
        
        /**
         * 删除BscAttDir对象。id不为null则根据Id删除，id为null则不做处理
         * @param id 要删除的数据id
         * @return 删除操作的结果
         * @throws Exception 操作异常
         */
        @RequestMapping("/deleteBscAttDirById.do")
        public ResultForm deleteBscAttDirById(String id) throws Exception{
                logger.debug("删除Form对象，对象id为：{}",id);
                // A missing id skips the delete but still reports success, so the caller cannot
                // tell a no-op from a deletion.
                if(id!=null){
                        bscAttDirService.deleteBscAttDirById(id);
                }
                return new ResultForm(true);
        }

}
