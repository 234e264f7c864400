/*
 * Spring REST controller under /bsc/init for system initialization configuration items. The view
 * endpoints return ModelAndView names, and the data endpoints delegate to BscInitService and wrap
 * the results in EasyuiPageInfo for grids or in ResultForm for status. Several endpoints catch an
 * exception, log it and rethrow it, so the failure is recorded while the caller still receives it.
 * exportExcel runs the custom-config search again, keeps the rows chosen by id, and streams them
 * as an .xls workbook through the inner IniConfigExporter.
 */
package com.ixderio.agcloud.bsc.sc.init.controller;

import com.ixderio.agcloud.bsc.domain.BscInitConfig;
import com.ixderio.agcloud.bsc.sc.init.service.BscInitService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.EasyuiPageInfo;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
* @Description: controller层
*/

@RestController
@RequestMapping("/bsc/init")
public class BscInitController {
    private static Logger logger = LoggerFactory.getLogger(BscInitController.class);
    /**
     * View name returned by customList; unlike the index view, it begins with a slash.
     */
    public static final String CUSTOM = "/bsc/init/customList";
    @Autowired
    private BscInitService bscInitService;

    @RequestMapping("/index.do")
    public ModelAndView index(){
    return new ModelAndView("agcloud/bsc/init/index");
    }

    /**
     * @return com.ixderio.agcloud.framework.ui.pager.EasyuiPageInfo
     * @Description: 根据配置分类id查询对应的配置信息列表
     * @Params: [categoryId, configKeyword, page]
     */
    @RequestMapping("/listConfigsByCategoryId.do")
    public EasyuiPageInfo<BscInitConfig> listConfigsByCategoryId(String categoryId, String configKeyword, Page page) {
        // Paging is done in the service; PageHelper.toEasyuiPageInfo converts the resulting
        // PageInfo into the page shape the grid endpoints return.
        PageInfo<BscInitConfig> pageInfo = bscInitService.listConfigsByCategoryId(categoryId, page);
        return PageHelper.toEasyuiPageInfo(pageInfo);
    }

    @RequestMapping("/getConfigByConfigId.do")
    public BscInitConfig getConfigByConfigId(String configId) throws Exception {
        // A null or blank id yields a new empty BscInitConfig rather than an error, so callers
        // always get an object back.
        if (StringUtils.isNotBlank(configId)) {
            logger.debug("根据ID获取BscInitConfigForm对象，ID为：{}", configId);
            return bscInitService.getConfigByConfigId(configId);
        } else {
            logger.debug("构建新的BscDicCodeTypeForm对象");
            return new BscInitConfig();
        }
           }
    @RequestMapping("/customList.do")
    public ModelAndView customList() {
        if (logger.isDebugEnabled()) {
            logger.debug("打开自定义配置项列表页面。");
        }
        return new ModelAndView(CUSTOM);
    }
    @RequestMapping("/customConfigPfind.do")
    public EasyuiPageInfo<BscInitConfig> customConfigPfind(String searchBy,Page page) throws Exception{
        PageInfo<BscInitConfig> pageInfo=bscInitService.customConfigPfind(searchBy,page);
        return PageHelper.toEasyuiPageInfo(pageInfo);
    }
    @RequestMapping("/updateNoCustomConfigs.do")
    public ResultForm updateNoCustomConfigs(HttpServletRequest request)throws Exception{
        try {
            // Each request parameter name maps to all of its submitted values, and the whole map
            // is handed to saveBuiltInIni unchanged.
            Map<String,String[]> configsMap=request.getParameterMap();
            System.out.println(StringUtils.joinByComma(configsMap.get("sysSkin")));
            bscInitService.saveBuiltInIni(configsMap);
            if(logger.isDebugEnabled()){
                logger.debug("成功更新非自定义配置项");
            }
            return new ResultForm(true);
        } catch (Exception e) {
            logger.error("保存非自定义配置项出错。");
            throw e;
        }

    }
    /**
    * @Description: 打开配置项编辑页面
    * @Params: id:配置项的主键
    */
    @RequestMapping("/inputCustom.do")
    public ModelAndView inputCustom(String id, Model model) throws Exception {
        BscInitConfig config=null;
        if (StringUtils.isNotBlank(id)) {
            config=bscInitService.getConfigByConfigId(id);
        }
        // The view always receives a "form" attribute: the stored config when the id finds one,
        // otherwise a new empty one.
        model.addAttribute("form", config!=null?config:new BscInitConfig());
        if(logger.isDebugEnabled()){
            logger.debug("成功加载配置项对象。");
        }
        return new ModelAndView("/bsc/init/inputCustom");
    }
    /**
    * @Description: 自定义配置项保存
    * @Params: BscInitConfigForm对象
    */
    @RequestMapping("/saveConfig.do")
    public ResultForm saveConfig(BscInitConfig form) throws Exception{
        // The bound form goes straight to the service; no validation happens at this level.
        bscInitService.saveConfig(form);
        if(logger.isDebugEnabled()){
            logger.debug("成功自定义配置项。");
        }
        return new ResultForm(true);
    }
    /**
    * @Description: 自定义配置项键的唯一性检查
    * @Params: configKey: 配置项的键
              id :配置项的主键
    */
    @RequestMapping("/uniqueKeyCheck.do")
    public boolean uniqueKeyCheck(String configKey,String id) throws Exception{
        try {
            // A null or empty key raises InvalidParameterException, which the catch below logs
            // with both arguments before rethrowing.
            if(StringUtils.isEmpty(configKey)){
                throw new InvalidParameterException(new Object[] {"configKey"});
            }
            // The boolean from the service is returned as the response body unchanged.
            boolean passed = bscInitService.uniqueKeyCheck(configKey,id);
            if(logger.isDebugEnabled()){
                logger.debug("成功执行自定义唯一性检查。");
            }
            return passed;
        } catch (Exception e) {
            logger.error("自定义配置项键唯一性检查有出错，configKey对象为：{}，id为{}。",configKey,id);
            throw e;
        }
    }
    /**
    * @Description: 根据configId删除系统初始化配置项
    * @Params:  configId:系统初始化配置项的主键
    */
    @RequestMapping("/deleteConfigByConfigId.do")
    public ResultForm deleteConfigByConfigId(String configId) throws Exception{
        // Unlike getConfigByConfigId, no blank check is made here, so the id reaches the service
        // as received.
        bscInitService.deleteConfigByConfigId(configId);
        if(logger.isDebugEnabled()){
            logger.debug("成功删除系统初始化配置项。");
        }
        return new ResultForm(true);
    }
    /**
    * @Description: 根据configId启用系统初始化配置项
    * @Params: configId:系统初始化配置项的主键
    */
    @RequestMapping("/enableConfigByConfigId.do")
    public ResultForm enableConfigByConfigId(String configId) throws Exception{
        try {
            // Failures are logged with the id and rethrown; the disable endpoint below has the
            // same shape.
            bscInitService.enableConfigByConfigId(configId);
            if(logger.isDebugEnabled()) {
                logger.debug("成功设置配置项为启用状态。");
            }
            return new ResultForm(true);
        } catch (Exception e) {
            logger.error("设置配置项为启用状态出错，主键为：{}。",configId);
            throw e;
        }
    }
    /**
    * @Description: 根据configId禁用系统初始化配置项
    * @Params: configId:系统初始化配置项的主键
    */
    @RequestMapping("/disableConfigByConfigId.do")
    public ResultForm disableConfigByConfigId(String configId) throws Exception{
        try {
            bscInitService.disableConfigByConfigId(configId);
            if(logger.isDebugEnabled()){
                logger.debug("成功设置配置项为禁用状态。");
            }
            return new ResultForm(true);
        } catch (Exception e) {
            logger.error("设置配置项为禁用状态出错，子项主键为：{}。",configId);
            throw e;
        }
    }
    /**
    * @Description: 导出选中的自定义配置项为excel.
    * @Params:  ids:需要导出的配置项的主键，
                searchBy：关键字，
                page：分页,
                response:servlet响应
    */
    @RequestMapping("/exportExcel.do")
    public void exportExcel(String[] ids , String searchBy, Page page,HttpServletResponse response,HttpServletRequest r) throws Exception {
        try {
            List<BscInitConfig> exportData=new ArrayList<>();
            // The search uses the request's searchBy and page, so ids are matched only against
            // rows on that page. For example, with ids {"a","b"} and only "a" on the returned
            // page, one row is exported.
            PageInfo<BscInitConfig> result = bscInitService.customConfigPfind(searchBy,page);
            if(ids!=null && ids.length>0){
                // Exported rows follow the order of the search result, not the order of ids; an id
                // listed twice adds its row twice.
                for (Iterator iterator = result.getList().iterator(); iterator
                        .hasNext();) {
                    BscInitConfig type = (BscInitConfig) iterator.next();
                    for(int i=0;i<ids.length;i++){
                        if(ids[i].equals(type.getConfigId())){
                            exportData.add(type);
                        }
                    }
                }
            }else{
                // With no ids given, every row on the current page is exported.
                exportData = result.getList();
            }
            // The GBK bytes of the name are re-read as ISO-8859-1 characters, so each character
            // carries one original byte into the header.
            String fileName = new String("自定义配置项信息.xls".getBytes("GBK"),"ISO8859-1");
            response.setContentType("application/vnd.ms-excel");
            // The attachment disposition makes the browser offer the response as a download under
            // that name.
            response.addHeader("Content-Disposition" , "attachment;filename="+fileName);
            // The workbook is written directly to the response stream, so the headers above must
            // be set before this call.
            new IniConfigExporter().exportExcel(response.getOutputStream(), exportData);
        } catch (Exception e) {
            logger.error("导出数据字典到excel件出错。");
            throw e;
        }

    }


    /*
     * 数据到excel导出。
     */
    class IniConfigExporter{
        private String[] getHeaders() {
            // The order of the headers must match the order of the cells written in exportExcel:
            // id, title, key, value, active flag, memo.
            String[] headers = {"主键","配置项标题","配置项","配置值","是否启用","备注说明"};
            return headers;
        }
        public void exportExcel(OutputStream out, List<BscInitConfig> configs) throws IOException {
            // A single sheet is built per call; styles are created once and shared by every data
            // cell.
            HSSFWorkbook workbook = new HSSFWorkbook();
            HSSFSheet typeSheet = workbook.createSheet("自定义配置项列表");
            initHSSFSheetStyle(workbook, typeSheet, getHeaders());
            // 创建单元格样式
            HSSFCellStyle cellStyle = workbook.createCellStyle();
            // 创建数据格式
            HSSFDataFormat format = workbook.createDataFormat();
            // 设置所有单元格的样式为文本
            cellStyle.setDataFormat(format.getFormat("@"));
            // 填充数据
            for (int i = 0; i < configs.size(); i++) {
                BscInitConfig typeForm = configs.get(i);
                // Row 0 holds the headers, so config i goes to sheet row i+1.
                HSSFRow row = typeSheet.createRow(i+1);

                HSSFCell cell_1 = row.createCell(0);
                cell_1.setCellValue(typeForm.getConfigId());
                cell_1.setCellStyle(cellStyle);

                HSSFCell cell_2 = row.createCell(1);
                cell_2.setCellValue(typeForm.getConfigTitle());
                cell_2.setCellStyle(cellStyle);

                HSSFCell cell_3 = row.createCell(2);
                cell_3.setCellValue(typeForm.getConfigKey());
                cell_3.setCellStyle(cellStyle);

                HSSFCell cell_4 = row.createCell(3);
                cell_4.setCellValue(typeForm.getConfigValue());
                cell_4.setCellStyle(cellStyle);

                HSSFCell cell_5 = row.createCell(4);
                cell_5.setCellValue(typeForm.getIsActive());
                cell_5.setCellStyle(cellStyle);

                HSSFCell cell_6 = row.createCell(5);
                cell_6.setCellValue(typeForm.getConfigMemo());
                cell_6.setCellStyle(cellStyle);
            }
            // The workbook is written to the given stream, which is not closed here.
            workbook.write(out);
            if(logger.isDebugEnabled()){
                logger.debug("将列表导出为excel。");
            }
        }
        private void initHSSFSheetStyle(HSSFWorkbook workbook,
                                        HSSFSheet sheet, String[] headers) {
            // 设置默认列宽和行高
            sheet.setDefaultColumnWidth(50);
            // setDefaultRowHeight takes twentieths of a point, so 350 gives 17.5-point rows;
            // setDefaultColumnWidth takes a count of characters.
            sheet.setDefaultRowHeight((short) 350);

            // 创建样式
            HSSFCellStyle headStyle = workbook.createCellStyle();
            // 设置样式
            headStyle.setFillForegroundColor((short) 42);
            // The solid fill pattern is what makes the foreground color show as the cell
            // background.
            headStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
            headStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
            headStyle.setBorderLeft(HSSFCellStyle.BORDER_THIN);
            headStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
            headStyle.setBorderTop(HSSFCellStyle.BORDER_THIN);
            headStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
            headStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
            // 生成一个字体
            HSSFFont font = workbook.createFont();
            font.setColor((short) 8);
            font.setFontHeightInPoints((short) 12);
            font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
            // 把字体应用到当前的样式
            headStyle.setFont(font);

            // 生成标题
            HSSFRow headerRow = sheet.createRow(0);
            // 450 twentieths of a point makes the header row 22.5 points, taller than the data
            // rows.
            headerRow.setHeight((short) 450);
            // Each header text goes into its own column, starting at column 0, using the shared
            // bold, bordered, centered style.
            for (int i = 0; i < headers.length; i++) {
                HSSFCell cell = headerRow.createCell(i);
                cell.setCellStyle(headStyle);
                cell.setCellValue(headers[i]);
            }
        }

    }


}
