/*
 * Serves HTTP endpoints for data dictionary types and their items: paging, lookup, save, delete,
 * enable/disable, tree and combo lists. Each call is delegated to BscDicCodeService. Lookups by
 * type code, and all saves, carry the current organisation id taken from SecurityContext. The
 * controller also round-trips dictionaries through Excel: the export writes a three-sheet .xls
 * (description, types, items) in the same column layout the import reads back. The import copies
 * the upload into a per-request temp folder, checks the sheet count and headers, then saves types
 * before items so it can relink old ids to new ones.
 */
package com.ixderio.agcloud.bsc.sc.dic.code.controller;

import com.ixderio.agcloud.bsc.domain.BscDicCodeItem;
import com.ixderio.agcloud.bsc.domain.BscDicCodeType;
import com.ixderio.agcloud.bsc.sc.dic.code.convert.BscDicCodeConverter;
import com.ixderio.agcloud.bsc.sc.dic.code.service.BscDicCodeService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.base.ListCombo;
import com.ixderio.agcloud.framework.ui.easyui.EasyUiTreeNode;
import com.ixderio.agcloud.framework.ui.pager.EasyuiPageInfo;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.ixderio.agcloud.framework.ui.result.ResultFormHelper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiOperation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>
 * 数据字典控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bsc/dic/code")
public class BscDicCodeController {
	private static Logger logger = LoggerFactory.getLogger(BscDicCodeController.class);

	/**
	 * Chunk size in bytes, used by both buffered streams and the copy buffer in uploadFile, so
	 * each read moves at most 2048 bytes.
	 */
	private final static int BUFFER_SIZE = 2048;
	/**
	 * Fixed name every upload is saved under inside its folder; importExcel.do reopens and deletes
	 * the file by this same name, so the two must stay in step.
	 */
	private final static String UPLOAD_FILE_NAME = "dicCodeExcel.xls";
	/**
	 * Subfolder of java.io.tmpdir under which each import request creates its own UUID-named
	 * folder.
	 */
	private final static String UPLOAD_FILE_FOLDER = "uploadDicCodeExcel";

	/**
	 * Does all persistence and querying; this controller only adds the org id, defaults and
	 * response wrapping around it.
	 */
	@Autowired
	private BscDicCodeService bscDicCodeService;

	/**
	 * <p>
	 * 数据字典主页面
	 * </p>
	 *
	 * @return 主页面视图
	 */
	@RequestMapping("/index.do")
	public ModelAndView index() {
		return new ModelAndView("agcloud/bsc/dic/code/index");
	}

	// /////////////////////////////////////////////////////////////////////////////
	// > 类型操作
	// /////////////////////////////////////////////////////////////////////////////

	/**
	 * <p>
	 * 分页查询类型列表。
	 * </p>
	 * <p>
	 * 编码格式为：bsc/dic/code/listTypes.do
	 * </p>
	 * <p>
	 * 参数：<br/>
	 * typeKeyword String 查询关键字<br/>
	 * page Page 分页信息 <br/>
	 * </p>
	 * <p>
	 * 返回值：EasyuiPageInfo&lt;BscDicCodeType&gt; 类型分页列表
	 * </>
	 *
	 * @param typeKeyword
	 *            查询关键字
	 * @param page
	 *            分页信息
	 * @return 类型分页列表
	 * @throws Exception
	 *             任何查询时的异常
	 */
	@RequestMapping("/listTypes.do")
	public EasyuiPageInfo<BscDicCodeType> listTypes(String typeKeyword, Page page) throws Exception {
		logger.debug("分页查询，查询关键字为{}", typeKeyword);

		// Types are listed within the caller's organisation: the org id from the security context
		// goes to the service together with the keyword and paging data.
		String orgId = SecurityContext.getCurrentOrgId();

		PageInfo<BscDicCodeType> pageInfo = bscDicCodeService.listTypes(typeKeyword, orgId, page);
		// Converts the PageHelper PageInfo into the EasyuiPageInfo shape returned as JSON to the
		// grid.
		return PageHelper.toEasyuiPageInfo(pageInfo);
	}

	/**
	 * <p>
	 * 根据主键获取数据字典类型信息。
	 * </p>
	 * <p>
	 * typeId String 主键
	 * </>
	 *
	 * @param typeId
	 *            数据字典类型信息主键
	 * @return 类型信息，ID为typeId的数据字典类型信息；如果typeId为空则返回新对象（同new
	 *         BscDicCodeType()）。
	 * @throws Exception
	 *             可能的任何异常
	 */
	@ApiOperation(value = "根据typeId获取数据字典类型对象", notes = "")
	@RequestMapping("/getType.do")
	public BscDicCodeType getType(String typeId) throws Exception {
		// Only null takes the new-object branch; an empty string is still passed to the service as
		// an id.
		if (typeId != null) {
			logger.debug("根据ID获取BscDicCodeTypeForm对象，ID为：{}", typeId);

			return bscDicCodeService.getTypeByTypeId(typeId);
		} else {
			logger.debug("构建新的BscDicCodeTypeForm对象");
			// An empty, unsaved type lets the form page bind a blank record when creating a new
			// type.
			return new BscDicCodeType();
		}
	}

	/**
	 * <p>
	 * 保存数据字典类型对象。
	 * </p>
	 * <p>
	 * 编码格式为：bsc/dic/code/saveType.do
	 * </p>
	 * <p>
	 * 参数：<br/>
	 * form BscDicCodeType 数据字典类型信息<br/>
	 * result BindingResult 验证结果<br/>
	 * </p>
	 * <p>
	 * 返回值：ResultForm<br/>
	 * 成功返回成功结果，失败抛出对应异常<br/>
	 * 此请求可以抛出的异常参见：<br/>
	 * InvalidParameterException 进行参数验证时发现原始参数错误的异常<br/>
	 * </p>
	 *
	 * @param form
	 *            数据字典类型对象
	 * @param result
	 *            验证结果
	 * @return 成功返回成功结果，失败抛出对应异常
	 * @throws Exception
	 *             InvalidParameterException 进行参数验证时发现原始参数错误的异常。
	 */
	@ApiOperation(value="保存数据字典类型对象",notes="")
	@RequestMapping("/saveType.do")
	public ResultForm saveType( @Valid BscDicCodeType form, BindingResult result) throws Exception {
		// With @Valid followed by a BindingResult parameter, validation errors are collected here
		// instead of raised, so this check is what turns them into an InvalidParameterException
		// carrying the rejected form.
		if (result.hasErrors()) {
			logger.error("保存拼音字Form对象出错");
			throw new InvalidParameterException(new Object[] { form });
		}

		String orgId = SecurityContext.getCurrentOrgId();
		// The org id is always overwritten from the security context, so any orgId value posted by
		// the client is ignored.
		form.setOrgId(orgId);
		bscDicCodeService.saveType(form);

		return new ResultForm(true);
	}


	/**
	 * 根据主键级联删除类型对象。
	 *
	 * @param typeId
	 *            类型对象主键
	 * @return 成功失败结果
	 * @throws Exception
	 *             可能的任何异常
	 */
	@RequestMapping("/deleteTypeByTypeIdCascade.do")
	public ResultForm deleteTypeByTypeIdCascade(String typeId) throws Exception {
		// Success is reported whenever the service returns; any failure reaches the caller only as
		// an exception.
		bscDicCodeService.deleteTypeCascadeByTypeId(typeId);
		return new ResultForm(true);
	}

	/**
	 * 根据主键数组删除类型对象。
	 *
	 * @param typeIds
	 *            类型对象主键数组
	 * @return 成功失败结果
	 * @throws Exception
	 *             可能的任何异常
	 */
	@RequestMapping("/deleteTypesByTypeIds.do")
	public ResultForm deleteTypesByTypeIds(String[] typeIds) throws Exception {
		// Spring binds the array from repeated typeIds parameters or a comma-separated value.
		bscDicCodeService.deleteTypes(typeIds);
		return new ResultForm(true);
	}

	/**
	 * 启用类型对象。
	 *
	 * @param typeId
	 *            类型对象主键
	 * @return 成功失败结果
	 * @throws Exception
	 *             可能的任何异常
	 */
	@RequestMapping("/enableTypeByTypeId.do")
	public ResultForm enableTypeByTypeId(String typeId) throws Exception {
		// The active state is passed as the string flag "1"; disableTypeByTypeId passes "0" to the
		// same service method.
		bscDicCodeService.changeTypeActiveValue(typeId, "1");
		return new ResultForm(true);
	}

	/**
	 * 禁用类型对象。
	 *
	 * @param typeId
	 *            类型对象主键
	 * @return 成功失败
	 * @throws Exception
	 *             可能的任何异常
	 */
	@RequestMapping("/disableTypeByTypeId.do")
	public ResultForm disableTypeByTypeId(String typeId) throws Exception {
		bscDicCodeService.changeTypeActiveValue(typeId, "0");
		return new ResultForm(true);
	}

	/**
	 * 获取指定类型树。
	 *
	 * @param typeId
	 *            类型对象主键
	 * @return 类型树
	 * @throws Exception
	 *             可能的任何异常
	 */
	@RequestMapping("/getItemTreeByTypeId.do")
	public List<BscDicCodeItem> getItemTreeByTypeId(String typeId) throws Exception {
		// Looks up by type id alone with no org id, whereas getItemTreeByTypeCode resolves the
		// code within the current organisation.
		return bscDicCodeService.getItemTreeByTypeId(typeId);
	}

	/**
	 * 根据类型编码获取指定类型树。
	 *
	 * @param typeCode
	 *            类型编码
	 * @return 类型树
	 */
	@RequestMapping("/getItemTreeByTypeCode.do")
	public List<BscDicCodeItem> getItemTreeByTypeCode(String typeCode) throws Exception {
		String orgId = SecurityContext.getCurrentOrgId();
		return bscDicCodeService.getItemTreeByTypeCode(typeCode, orgId);
	}

	/**
	 * 根据类型编码获取指定类型树，树结构通过EasyUiTree进行表现格式。
	 *
	 * @param typeCode
	 *            类型编码
	 * @return 类型树
	 */
	@RequestMapping("/showEasyUiTreeByTypeCode.do")
	public List<EasyUiTreeNode> showEasyUiTreeByTypeCode(String typeCode) throws Exception {
		String orgId = SecurityContext.getCurrentOrgId();
		// Same lookup as getItemTreeByTypeCode, but the service returns the tree as EasyUiTreeNode
		// objects.
		return bscDicCodeService.showEasyUiTreeByTypeCode(typeCode, orgId);
	}

	/**
	 * 根据类型主键获取激活类型对象，没有则返回新对象。
	 *
	 * @param typeId
	 *            类型对象主键
	 * @return 激活类型对象
	 */
	@RequestMapping("/tgetTypeActiveByTypeId.do")
	public BscDicCodeType tgetTypeActiveByTypeId(String typeId) throws Exception {
		BscDicCodeType form = bscDicCodeService.tgetTypeActiveByTypeId(typeId);
		// A missing or inactive type is replaced by an empty object, so the client always receives
		// an object rather than an empty body.
		return (form != null ? form : new BscDicCodeType());
	}

	/**
	 * 根据类型编码获取激活类型对象，没有则返回新对象。
	 *
	 * @param typeCode
	 *            类型编码
	 * @return 激活类型对象
	 */
	@RequestMapping("/tgetTypeActiveByTypeCode.do")
	public BscDicCodeType tgetTypeActiveByTypeCode(String typeCode) throws Exception {
		String orgId = SecurityContext.getCurrentOrgId();
		// The type code is resolved within the current organisation; as above, null falls back to
		// an empty object.
		BscDicCodeType form = bscDicCodeService.tgetTypeActiveByTypeCode(typeCode, orgId);
		return (form != null ? form : new BscDicCodeType());
	}

	// /////////////////////////////////////////////////////////////////////////////
	// > 子项操作
	// /////////////////////////////////////////////////////////////////////////////

	/**
	 * 分页查询字典子项。
	 *
	 * @param typeId
	 *            类型对象主键
	 * @param itemKeyword
	 *            字典子项关键字
	 * @param page
	 *            分页信息
	 * @return 字典子项分页列表
	 */
	@RequestMapping("/listItems.do")
	public EasyuiPageInfo<BscDicCodeItem> listItems(String typeId, String itemKeyword, Page page)
			throws Exception {
		logger.error("分页查询字典子项出错，类型主键为：{}，查询关键字为：{}。", typeId, itemKeyword);

		// Items are filtered by type id and keyword only; no org id is passed here.
		PageInfo<BscDicCodeItem> pageInfo = bscDicCodeService.listItems(typeId, itemKeyword, page);
		return PageHelper.toEasyuiPageInfo(pageInfo);
	}

	/**
	 * 根据主键获取字典子项，获取过程为：<br/>
	 * 1{@code <}子项ID[itemId]不为空，返回该ID的对象<br/>
	 * 2{@code <}否则类型ID[typeId]不为空，建立一个带类型ID及父项ID的新对象<br/>
	 * 3{@code <}都为空，抛出错误。<br/>
	 *
	 * @param typeId
	 *            类型对象主键
	 * @param itemParentId
	 *            父子项主键
	 * @param itemId
	 *            字典子项主键
	 * @param model
	 *            传输对象
	 * @return 字典子项
	 * @throws Exception
	 *             可能的任意异常
	 */
	@RequestMapping("/getItem.do")
	public BscDicCodeItem getItem(String typeId, String itemParentId,
				String itemId, Model model) throws Exception {
		// An item id with non-blank text always wins; whitespace-only counts as absent. For
		// example itemId "  " with typeId "T1" falls through and yields a new item under T1.
		if (itemId != null && itemId.trim().length() > 0) {
			return bscDicCodeService.getItemByItemId(itemId);
		} else {
			if (typeId != null && typeId.trim().length() > 0) {
				// New, unsaved item preset with its type and parent so the edit form saves it in
				// the right place; itemParentId is copied as given, null included.
				BscDicCodeItem item = new BscDicCodeItem();
				item.setTypeId(typeId);
				item.setItemParentId(itemParentId);
				if (logger.isDebugEnabled()) {
					logger.debug("已加载空子项，类型主键为：{}，父子项主键为：{}。", typeId, itemParentId);
				}
				return item;
			} else {
				// Reached only when both itemId and typeId are null or blank; the exception names
				// all three parameters.
				throw new InvalidParameterException(new Object[] { "typeId", "itemParentId",
						"itemId" });
			}
		}
	}

	/**
	 * 根据主键级联删除字典子项对象。
	 *
	 * @param itemId
	 *            字典项主键
	 * @return 成功失败结果
	 * @throws Exception
	 *             可能的任何异常
	 */
	@RequestMapping("/deleteItemCascade.do")
	public ResultForm deleteItemCascade(String itemId) throws Exception {
		// The single id string is passed to the service's item-ids method; the returned count is
		// the number of items it could not delete.
		int undeletedCount = bscDicCodeService.deleteItemsCascadeByItemIds(itemId);
		// Both outcomes are success results. A count of 0 gives the all-deleted message; a count
		// of 2, for example, gives the message saying 2 locked items could not be deleted.
		return ResultFormHelper.getSuccess(
				undeletedCount == 0 ? "已删除所有选中的字典子项。"
						: "已删除所有选中的未锁定字典子项，但有" + undeletedCount + "个子项因锁定状态无法删除！");
	}

	/**
	 * 保存字典子项对象。
	 *
	 * @param form
	 *            字典子项对象
	 * @param result
	 *            验证结果
	 * @return 成功失败结果
	 * @throws Exception
	 *             可能的任何异常
	 */
	@RequestMapping("/saveItem.do")
	public ResultForm saveItem(@Valid BscDicCodeItem form, BindingResult result) throws Exception {
		// Same validation gate as saveType: binding errors become an InvalidParameterException
		// carrying the form.
		if (result.hasErrors()) {
			throw new InvalidParameterException(new Object[] { form });
		}

		String orgId = SecurityContext.getCurrentOrgId();
		// As in saveType, the org id is forced from the security context.
		form.setOrgId(orgId);
		bscDicCodeService.saveItem(form);

		return new ResultForm(true);
	}

	/**
	 * 自动创建字典子项。
	 *
	 * @param typeCode
	 *            字典类型编码
	 * @param itemParentId
	 *            字典子项父项主键
	 * @param itemName
	 *            字典子项名称
	 * @return 成功失败结果
	 * @throws Exception
	 *             可能的任意异常
	 */
	@RequestMapping("/autoCreateItem.do")
	public ResultForm autoCreateItem(String typeCode, String itemParentId, String itemName)
			throws Exception {
		String orgId = SecurityContext.getCurrentOrgId();

		// Creates an item from a type code, parent id and name within the current organisation;
		// unlike saveItem, no validated form is involved.
		bscDicCodeService.autoCreateItem(typeCode, orgId,
				itemParentId, itemName);

		return new ResultForm(true);
	}

	/**
	 * 数据字典导出
	 *
	 * @param ids
	 *            导出的类型主键数组
	 * @param response
	 *            响应对象
	 * @throws Exception
	 *             可能的任何异常
	 */
	@RequestMapping("/exportExcel.do")
	public void exportExcel(String[] ids, HttpServletResponse response) throws Exception {
		// The stream is obtained before the try block, so the finally block can close it on both
		// success and failure.
		OutputStream os = response.getOutputStream();
		try {
			// Encodes the file name as GBK bytes and reinterprets them as ISO-8859-1, so each byte
			// becomes one header character; a browser that decodes the header as GBK sees the
			// original name.
			String fileName = new String("数据字典信息.xls".getBytes("GBK"), "ISO8859-1");
			response.setContentType("application/vnd.ms-excel");
			// Content type and disposition are set before exportExcel writes any bytes, because
			// headers cannot change once the response is committed.
			response.addHeader("Content-Disposition", "attachment;filename=" + fileName);
			exportExcel(os, ids);
		} catch (Exception e) {
			logger.error("导出数据字典到excel件出错。");
			// Rethrown unchanged after logging, so the request still fails instead of returning a
			// truncated file.
			throw e;
		} finally {
			os.close();
		}
	}

	/**
	 * 导出excel。
	 *
	 * @param out
	 *            输出流
	 * @param typeIds
	 *            导出的类型主键数组
	 * @throws IOException
	 *             写出错误
	 */
	private void exportExcel(OutputStream out, String[] typeIds) throws IOException {

		List<BscDicCodeType> typeForms = bscDicCodeService.findExportTypes(typeIds);

		// Types and items are fetched separately with the same id array. The whole workbook is
		// built in memory and written in one call at the end.
		List<BscDicCodeItem> itemForms = bscDicCodeService.findExportItems(typeIds);

		// 声明一个工作薄
		HSSFWorkbook workbook = new HSSFWorkbook();
		// Sheet order is a contract: importExcel requires exactly three sheets, reads types from
		// index 1 and items from index 2, and ignores this description sheet.
		HSSFSheet msgSheet = workbook.createSheet("数据说明");
		HSSFSheet typeSheet = workbook.createSheet("数据字典类型列表");
		HSSFSheet itemSheet = workbook.createSheet("数据字典子项列表");

		// 初始化两个工作表的样式
		initHSSFSheetStyle(workbook, typeSheet, getTypeInfoHeaders());
		// Writes row 0 of each data sheet as the header row, so data rows below start at row 1.
		initHSSFSheetStyle(workbook, itemSheet, getItemInfoHeaders());

		// 声明单元格打印数据的样式（文本格式）
		HSSFCellStyle cellStyle = workbook.createCellStyle();
		HSSFDataFormat format = workbook.createDataFormat();
		// "@" is the spreadsheet text format, so these cells stay text when edited; for example a
		// code typed as 001 is not turned into the number 1.
		cellStyle.setDataFormat(format.getFormat("@"));

		// 头信息单元格样式
		HSSFCellStyle cellStyle_firstRow = workbook.createCellStyle();
		cellStyle_firstRow.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		cellStyle_firstRow.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);

		HSSFFont font = workbook.createFont();
		font.setFontHeightInPoints((short) 18);
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		// Title style: centred horizontally and vertically, 18-point bold.
		cellStyle_firstRow.setFont(font);

		HSSFRow row0_msg = msgSheet.createRow(0);
		row0_msg.setHeightInPoints(50f);
		HSSFCell cell00_msg = row0_msg.createCell(0);
		cell00_msg.setCellValue("数据说明");
		cell00_msg.setCellStyle(cellStyle_firstRow);
		// Merges A1:L1 so the title spans 12 columns, the same width as the item sheet's header.
		msgSheet.addMergedRegion(CellRangeAddress.valueOf("$A$1:$L$1"));

		HSSFCellStyle cellStyle_secondRow = workbook.createCellStyle();
		cellStyle_secondRow.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		cellStyle_secondRow.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);

		HSSFFont font2 = workbook.createFont();
		font2.setFontHeightInPoints((short) 10);
		font2.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		cellStyle_secondRow.setFont(font2);

		HSSFRow row1_msg = msgSheet.createRow(1);
		HSSFCell cell10_msg = row1_msg.createCell(0);
		// This note states the link importExcel relies on: a type's ID in the type sheet is the
		// value items carry in their type column, and typeIdMap maps it to the newly saved type.
		cell10_msg.setCellValue("1. 工作表[数据字典类型列表]的ID列与[数据字典子项列表]的类型编号列对应");
		cell10_msg.setCellStyle(cellStyle_secondRow);
		msgSheet.addMergedRegion(CellRangeAddress.valueOf("$A$2:$L$2"));

		HSSFRow row2_msg = msgSheet.createRow(2);
		HSSFCell cell20_msg = row2_msg.createCell(0);
		// importExcel compares both headers text for text; any edited header makes the import
		// return 2.
		cell20_msg.setCellValue("2. 如果将导出文件作为导入的模板使用，请不要修改第二个工作表和第三个工作表的表头");
		cell20_msg.setCellStyle(cellStyle_secondRow);
		msgSheet.addMergedRegion(CellRangeAddress.valueOf("$A$3:$L$3"));

		// 生成字典-类型表数据
		for (int i = 0; i < typeForms.size(); i++) {
			BscDicCodeType typeForm = typeForms.get(i);

			// Offset by one to skip the header: the first type (i = 0) goes to row index 1, the
			// second spreadsheet row.
			HSSFRow row = typeSheet.createRow(i + 1);
			HSSFCell cell0 = row.createCell(0);
			// Columns 0 to 6 must match getTypeInfoHeaders and the indices importExcel reads: id,
			// code, name, tree flag, active flag, lock flag, memo.
			cell0.setCellValue(typeForm.getTypeId());
			cell0.setCellStyle(cellStyle);
			HSSFCell cell1 = row.createCell(1);
			cell1.setCellValue(typeForm.getTypeCode());
			cell1.setCellStyle(cellStyle);
			HSSFCell cell2 = row.createCell(2);
			cell2.setCellValue(typeForm.getTypeName());
			cell2.setCellStyle(cellStyle);
			HSSFCell cell3 = row.createCell(3);
			cell3.setCellValue(typeForm.getTypeIsTree());
			cell3.setCellStyle(cellStyle);
			HSSFCell cell4 = row.createCell(4);
			cell4.setCellValue(typeForm.getTypeIsActive());
			cell4.setCellStyle(cellStyle);
			HSSFCell cell5 = row.createCell(5);
			cell5.setCellValue(typeForm.getTypeIsLock());
			cell5.setCellStyle(cellStyle);
			HSSFCell cell6 = row.createCell(6);
			cell6.setCellValue(typeForm.getTypeMemo());
			cell6.setCellStyle(cellStyle);

		}

		// 生成字典-子项表数据
		for (int i = 0; i < itemForms.size(); i++) {
			BscDicCodeItem itemForm = itemForms.get(i);

			// Same one-row offset as the type sheet.
			HSSFRow row = itemSheet.createRow(i + 1);
			HSSFCell cell0 = row.createCell(0);
			// Columns 0 to 11 match getItemInfoHeaders. Column 1 holds the item's type id, which
			// is the value column 0 of the type sheet holds.
			cell0.setCellValue(itemForm.getItemId());
			cell0.setCellStyle(cellStyle);

			HSSFCell cell1 = row.createCell(1);
			cell1.setCellValue(itemForm.getTypeId());
			cell1.setCellStyle(cellStyle);

			HSSFCell cell2 = row.createCell(2);
			cell2.setCellValue(itemForm.getItemCode());
			cell2.setCellStyle(cellStyle);

			HSSFCell cell3 = row.createCell(3);
			cell3.setCellValue(itemForm.getItemName());
			cell3.setCellStyle(cellStyle);

			HSSFCell cell4 = row.createCell(4);
			cell4.setCellValue(itemForm.getItemIsActive());
			cell4.setCellStyle(cellStyle);

			HSSFCell cell5 = row.createCell(5);
			// Sort number, level (column 8) and sub-count (column 9) get no text style;
			// importExcel reads exactly these three with getNumericCellValue, so they must stay
			// numeric cells for a file to import back.
			cell5.setCellValue(itemForm.getItemSortNo());

			HSSFCell cell6 = row.createCell(6);
			cell6.setCellValue(itemForm.getItemParentId());
			cell6.setCellStyle(cellStyle);

			HSSFCell cell7 = row.createCell(7);
			cell7.setCellValue(itemForm.getItemSeq());
			cell7.setCellStyle(cellStyle);

			HSSFCell cell8 = row.createCell(8);
			cell8.setCellValue(itemForm.getItemLevel());

			HSSFCell cell9 = row.createCell(9);
			cell9.setCellValue(itemForm.getItemSubCount());

			HSSFCell cella = row.createCell(10);
			cella.setCellValue(itemForm.getItemMemo());
			cella.setCellStyle(cellStyle);

			HSSFCell cellb = row.createCell(11);
			cellb.setCellValue(itemForm.getItemIsLock());
			cellb.setCellStyle(cellStyle);
		}
		// Writes the finished workbook to the caller's stream; closing it is left to the public
		// exportExcel, which does so in its finally block.
		workbook.write(out);

		if (logger.isDebugEnabled()) {
			logger.debug("将列表导出为excel。");
		}
	}

	/**
	 * 初始化工作表的样式及表头
	 *
	 * @param workbook
	 *            工作薄
	 * @param sheet
	 *            工作表
	 * @param headers
	 *            表头
	 */
	private void initHSSFSheetStyle(HSSFWorkbook workbook, HSSFSheet sheet, String[] headers) {
		// Sheet样式表
		sheet.setDefaultColumnWidth(50);
		// Default width is 50 characters; the row height unit is 1/20 point, so 350 gives
		// 17.5-point rows.
		sheet.setDefaultRowHeight((short) 350);

		// 表头的单元格样式（背景色索引42，实心填充，细边框）
		HSSFCellStyle headStyle = workbook.createCellStyle();
		// The fill colour is a palette index and shows only because the fill pattern below is
		// solid foreground.
		headStyle.setFillForegroundColor((short) 42);
		headStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
		headStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		headStyle.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		headStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
		headStyle.setBorderTop(HSSFCellStyle.BORDER_THIN);
		headStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		headStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);

		// 表头字体（颜色索引8）
		HSSFFont font = workbook.createFont();
		font.setColor((short) 8);
		font.setFontHeightInPoints((short) 12);
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		headStyle.setFont(font);

		// 单元格初始化（表头部分）
		HSSFRow headerRow = sheet.createRow(0);
		// 450 twentieths of a point, i.e. a 22.5-point header row.
		headerRow.setHeight((short) 450);

		// One styled cell per header entry: 7 for the type sheet, 12 for the item sheet.
		for (int i = 0; i < headers.length; i++) {
			HSSFCell cell = headerRow.createCell(i);
			cell.setCellStyle(headStyle);
			cell.setCellValue(headers[i]);
		}
	}

	/**
	 * 类型信息表头
	 *
	 * @return 类型信息表头
	 */
	private String[] getTypeInfoHeaders() {
		// importExcel matches these texts exactly, so changing one makes files exported earlier
		// fail with code 2. A new array is built on every call.
		String[] headers = { "ID", "类型编号", "类型名称", "是否为树结构", "是否启用", "是否锁定", "备注说明" };
		return headers;
	}

	/**
	 * 子项信息表头
	 *
	 * @return 子项信息表头
	 */
	private String[] getItemInfoHeaders() {
		// Twelve headers, columns A to L, in the order both the export loop and the import indices
		// use.
		String[] headers = { "ID", "类型编号", "子项编号", "子项名称", "是否启用", "排列顺序号", "父子项ID", "子项序列", "子项层次", "子节点总数",
				"备注说明", "是否锁定" };
		return headers;
	}

	/**
	 * 导入excel。
	 *
	 * @param input
	 *            表输入字节流
	 * @return 导入成功返回0，工作表数目不正确返回1，表头不正确返回2
	 * @throws IOException
	 *             读取错误等错误
	 */
	public int importExcel(InputStream input) throws IOException {
		// Parses the stream as binary .xls; HSSFWorkbook rejects other formats with an exception,
		// not a status code.
		HSSFWorkbook wb = new HSSFWorkbook(input);
		// Under CREATE_NULL_AS_BLANK, getCell returns a blank cell instead of null for gaps, so
		// the row reads below do not fail on empty cells; blank cells read as an empty string or
		// as 0.
		wb.setMissingCellPolicy(Row.CREATE_NULL_AS_BLANK);
		int sheetNum = wb.getNumberOfSheets();

		// 验证Excel的Sheet数目及表头是否正确
		if (sheetNum != 3) {
			// Status 1 means the sheet count is wrong; for example a workbook holding only the two
			// data sheets returns 1.
			return 1;
		}
		// Sheet 0, the description sheet, is not read.
		HSSFSheet sheet1 = wb.getSheetAt(1);
		HSSFSheet sheet2 = wb.getSheetAt(2);

		HSSFRow headerRow1 = sheet1.getRow(0);
		HSSFRow headerRow2 = sheet2.getRow(0);

		// 需要的表头
		String[] typeHead = getTypeInfoHeaders();
		String[] itemHead = getItemInfoHeaders();

		// 验证表头（第二个工作表）
		for (int i = 0; i < typeHead.length; i++) {
			// Each expected header is compared exactly, including case and spaces; columns beyond
			// the expected list are not checked.
			HSSFCell cell = headerRow1.getCell(i);
			if (cell == null) {
				return 2;
			} else if (cell.getStringCellValue() == null) { // 标头不正确
				return 2;
			} else if (!cell.getStringCellValue().equals(typeHead[i])) { // 标头不正确
				return 2;
			}
		}

		// 验证表头（第三个工作表）
		for (int i = 0; i < itemHead.length; i++) {
			HSSFCell cell = headerRow2.getCell(i);
			if (cell == null) {
				return 2;
			} else if (cell.getStringCellValue() == null) { // 标头不正确
				return 2;
			} else if (!cell.getStringCellValue().equals(itemHead[i])) { // 标头不正确
				return 2;
			}
		}

		// Both maps go from an ID written in the file to the id assigned by saving in this run, so
		// items and parent links point at newly created records.
		Map<String, String> typeIdMap = new HashMap<String, String>();
		Map<String, String> itemIdMap = new HashMap<String, String>();

		// 读取第二个工作表
		int rowCount_sheet1 = sheet1.getLastRowNum();
		// Row 0 is the header; getLastRowNum is zero-based and inclusive, hence the <=. Rows that
		// were never created come back null and are skipped.
		for (int i = 1; i <= rowCount_sheet1; i++) {
			// 从第二行开始抓记录
			HSSFRow row = sheet1.getRow(i);
			if (row == null) {
				continue;
			}
			int rowLength = row.getLastCellNum();

			BscDicCodeType form = new BscDicCodeType();

			// Column 0, the old ID, is not copied to the form; saveType assigns a new one. Every
			// column here is read as text, so a cell stored as a number makes getStringCellValue
			// throw.
			form.setTypeCode(row.getCell(1).getStringCellValue());
			form.setTypeName(row.getCell(2).getStringCellValue());
			form.setTypeIsTree(row.getCell(3).getStringCellValue());
			form.setTypeIsActive(row.getCell(4).getStringCellValue());
			form.setTypeIsLock(row.getCell(5).getStringCellValue());
			form.setTypeMemo(row.getCell(6).getStringCellValue());

			// A row is skipped silently when code, name, tree flag, active flag or lock flag is
			// null or whitespace; the memo may be empty.
			if (form.getTypeCode() == null || form.getTypeCode().trim().equals("") || form.getTypeName() == null
					|| form.getTypeName().trim().equals("") || form.getTypeIsTree() == null
					|| form.getTypeIsTree().trim().equals("") || form.getTypeIsActive() == null
					|| form.getTypeIsActive().trim().equals("") || form.getTypeIsLock() == null
					|| form.getTypeIsLock().trim().equals("")) {
				continue;
			}

			// 类型编号不存在时才保存
			String orgId = SecurityContext.getCurrentOrgId();
			// Only codes not yet present in the current organisation are saved. Existing types are
			// left unchanged and their old ID never enters typeIdMap, so their item rows below
			// resolve to a null type id and are skipped.
			if (bscDicCodeService.getTypeByTypeCode(form.getTypeCode(), orgId) == null) {
				form.setOrgId(orgId);
				bscDicCodeService.saveType(form);
				// Reads the id back from the form after saveType, relying on the save to fill it
				// in.
				typeIdMap.put(row.getCell(0).getStringCellValue(), form.getTypeId());
			}
		}

		// 读取第三个工作表
		int rowCount_sheet2 = sheet2.getLastRowNum();
		// Same loop rules as the type sheet: skip the header, include the last row, ignore null
		// rows.
		for (int i = 1; i <= rowCount_sheet2; i++) {
			// 从第二行开始抓记录
			HSSFRow row = sheet2.getRow(i);
			if (row == null) {
				continue;
			}
			int rowLength = row.getLastCellNum();

			BscDicCodeItem form = new BscDicCodeItem();

			// The file's type column is translated through typeIdMap; a value not saved in this
			// run yields null and the row is skipped.
			form.setTypeId(typeIdMap.get(row.getCell(1).getStringCellValue()));
			form.setItemCode(row.getCell(2).getStringCellValue());
			form.setItemName(row.getCell(3).getStringCellValue());
			form.setItemIsActive(row.getCell(4).getStringCellValue());
			// The double is truncated by the cast, e.g. 3.9 becomes 3; a blank cell gives 0.
			form.setItemSortNo((int) row.getCell(5).getNumericCellValue());
			// Parents resolve only against items already imported earlier in this pass, so a
			// parent row must come before its children; otherwise the parent id ends up null.
			form.setItemParentId(itemIdMap.get(row.getCell(6).getStringCellValue()));
			form.setItemSeq(row.getCell(7).getStringCellValue());
			form.setItemLevel((int) row.getCell(8).getNumericCellValue());
			form.setItemSubCount((int) row.getCell(9).getNumericCellValue());
			form.setItemMemo(row.getCell(10).getStringCellValue());
			form.setItemIsLock(row.getCell(11).getStringCellValue());

			// Items lacking type, code, name or active flag are skipped; memo and lock flag may be
			// empty.
			if (form.getTypeId() == null || form.getTypeId().trim().equals("") || form.getItemCode() == null
					|| form.getItemCode().trim().equals("") || form.getItemName() == null
					|| form.getItemName().trim().equals("") || form.getItemIsActive() == null
					|| form.getItemIsActive().trim().equals("")) {
				continue;
			}
			if (form.getItemIsLock() != null && form.getItemIsLock().trim().equals("")) {
			}
			form.setOrgId(SecurityContext.getCurrentOrgId());
			// Each item is stamped with the current org id before saving, as in saveItem.
			bscDicCodeService.saveItem(form);
			// Records the new id under the file's ID, so later rows can name this item as their
			// parent.
			itemIdMap.put(row.getCell(0).getStringCellValue(), form.getItemId());
		}

		// Returns 0 even when rows were skipped; the number of rows actually imported is not
		// reported.
		return 0;
	}

	/**
	 * 上传Excel页面。
	 *
	 * @return 上传Excel页面
	 */
	@RequestMapping("/uploadExcel.do")
	public ModelAndView uploadExcel() {
		return new ModelAndView("/bsc/dic/code/uploadExcel");
	}

	/**
	 * 导入Excel。
	 *
	 * @param attachment
	 *            上传的Excel文件
	 * @param request
	 *            请求对象
	 * @param response
	 *            响应对象
	 * @throws Exception
	 *             可能的任何异常
	 */
	@RequestMapping("/importExcel.do")
	public String importExcel(MultipartFile attachment,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// A fresh UUID folder per request keeps concurrent uploads apart, and it confines
		// uploadFile's folder clearing to this request's files. The path ends with a separator,
		// which the concatenations below rely on.
		String atPath = System.getProperty("java.io.tmpdir") + File.separator + UPLOAD_FILE_FOLDER + File.separator
				+ UUID.randomUUID().toString() + File.separator;
		// False means no file, a zero-byte file or a failed copy; all three are reported as an
		// invalid attachment parameter.
		if (!uploadFile(atPath, attachment)) {
			throw new InvalidParameterException(new Object[] { "attachment" });
		}
		InputStream input = new FileInputStream(atPath
				+ UPLOAD_FILE_NAME);

		// The 0/1/2 status from importExcel is returned as a string response body.
		String s = String.valueOf(importExcel(input));

		input.close();
		// The file is deleted before its folder, because File.delete removes a directory only when
		// it is empty.
		new File(atPath + UPLOAD_FILE_NAME).delete();
		new File(atPath).delete();

		return s;
	}

	/**
	 * 上传文件到指定目录，先清空该目录，再以固定名称保存。
	 *
	 * @param atPath
	 *            保存目录全路径
	 * @param attachment
	 *            上传文件
	 * @return 成功返回true否则返回false
	 */
	private boolean uploadFile(String atPath, MultipartFile attachment) {
		boolean result = false;

		// Returns false early for a missing or zero-byte upload, or a blank target path.
		if (attachment == null || attachment.getSize() == 0 || atPath == null || atPath.trim().length() == 0) {
			return result;
		}

		InputStream in = null;
		OutputStream out = null;
		try {
			// Normalises forward slashes to the platform separator; the path is then used as a
			// prefix for file names, so it must end with a separator.
			atPath = atPath.replace('/', File.separatorChar);

			File dir = new File(atPath);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			// 清空目录下文件
			String[] fileArray = dir.list();
			for (String filename : fileArray) {
				File deleteFile = new File(atPath + filename);
				deleteFile.delete();
			}

			File outputFile = new File(atPath + UPLOAD_FILE_NAME);
			int available = 0;

			// 获得文件上传
			in = new BufferedInputStream(attachment.getInputStream(), BUFFER_SIZE);
			// 保存路径
			out = new BufferedOutputStream(new FileOutputStream(outputFile), BUFFER_SIZE);

			// 通过流来输出
			byte[] buffter = new byte[BUFFER_SIZE];
			// Copies until read returns -1. Both branches write exactly the bytes read; for
			// example a 5000-byte file is written as 2048, 2048 and 904 bytes.
			while ((available = in.read(buffter)) > 0) {
				if (available < BUFFER_SIZE) {
					out.write(buffter, 0, available);
				} else {
					out.write(buffter, 0, BUFFER_SIZE);
				}
			}

			result = true;
		} catch (Exception e) {
			// Any error is printed and swallowed, leaving result false so the caller reports a bad
			// attachment.
			e.printStackTrace();
		} finally {
			// Closing the buffered output stream flushes its remaining bytes to the file.
			try {
				// 关闭文件流
				if (in != null)
					in.close();
				if (out != null)
					out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 启用字典项。
	 *
	 * @param itemId
	 *            字典项主键
	 * @return 成功失败结果
	 * @throws Exception
	 *             可能的任何异常
	 */
	@RequestMapping("/enableItem.do")
	public ResultForm enableItem(String itemId) throws Exception {
		// Items use the same "1"/"0" active flag as types; disableItem passes "0".
		bscDicCodeService.updateItemIsActiveField(itemId, "1");
		return ResultFormHelper.getSuccess();
	}

	/**
	 * 禁用字典项。
	 *
	 * @param itemId
	 *            字典项主键
	 * @return 成功失败结果
	 * @throws Exception
	 *             可能的任何异常
	 */
	@RequestMapping("/disableItem.do")
	public ResultForm disableItem(String itemId) throws Exception {
		bscDicCodeService.updateItemIsActiveField(itemId, "0");
		return ResultFormHelper.getSuccess();
	}

	/**
	 * 根据数据字典类型编码获取可使用的字典项，格式为ListCombo对象。
	 *
	 * @param typeCode
	 *            字典类型编码
	 * @return 可使用的字典项列表
	 */
	@RequestMapping("/lgetItems.do")
	public List<ListCombo> lgetItems(String typeCode) throws Exception {
		String orgId = SecurityContext.getCurrentOrgId();
		List<BscDicCodeItem> list = bscDicCodeService.getActiveItemsByTypeCode(typeCode, orgId);

		// Only active items of the type within the current org are converted, always with the flag
		// set to true; lgetItemsByTypeCode lets the caller choose the flag.
		return BscDicCodeConverter.convertCodeItemToBasicCombo(list, true);
	}

	/**
	 * 根据数据字典类型编码获取可使用的字典项。
	 *
	 * @param typeCode
	 *            字典类型编码
	 * @param flag
	 *            转换标志
	 * @return 可使用的字典项列表
	 */
	@RequestMapping("/lgetItemsByTypeCode.do")
	public List<ListCombo> lgetItemsByTypeCode(String typeCode, Boolean flag) {
		String orgId = SecurityContext.getCurrentOrgId();
		List<BscDicCodeItem> list = bscDicCodeService.getActiveItemsByTypeCode(typeCode, orgId);

		return BscDicCodeConverter.convertCodeItemToBasicCombo(list, flag);
	}

	/**
	 * 根据数据字典类型主键获取字典树，格式为ListCombo对象。
	 *
	 * @param typeId
	 *            字典类型主键
	 * @return 字典项树列表
	 */
	@RequestMapping("/tgetItems.do")
	public List<ListCombo> tgetItems(String typeId) throws Exception {
		// Takes every item of the type, not only active ones, and has the converter arrange them
		// as a tree combo.
		List<BscDicCodeItem> list = bscDicCodeService.getAllItemsByTypeId(typeId);
		return BscDicCodeConverter.buildTreeCombo(list, true);
	}

	/**
	 * 显示帮助。
	 *
	 * @return 帮助文档
	 */
	@RequestMapping("/showHelp.do")
	public ModelAndView showHelp() {
		return new ModelAndView("/bsc/dic/code/showHelp");
	}

	/**
	 * 通过数字字典类型编号，只查询激活的数字字典子项
	 *
	 * @param dicCodeTypeCode
	 *            数字字典类型编号TypeCode,不能为空
	 * @return 该类型下所有处于激活状态的子项列表
	 */
	@RequestMapping("/listBscDicCodeItemByDicTypeCode.do")
	public List<BscDicCodeItem> listBscDicCodeItemByDicTypeCode(String dicCodeTypeCode ) throws Exception {
		// Only null is rejected; an empty string is still passed to the service.
		if (dicCodeTypeCode != null) {
			String orgId = SecurityContext.getCurrentOrgId();
			List<BscDicCodeItem> list = bscDicCodeService.getActiveItemsByTypeCode(dicCodeTypeCode, orgId);
			return list;
		} else {
			throw new InvalidParameterException(new Object[] { "非法的参数，参数不能为空，请检查数字字典类型编号是否为空！" });
		}
	}

	//根据typeCode获取类型
	@RequestMapping("/getTypeByTypeCode.do")
	public BscDicCodeType getTypeByTypeCode(String typeCode) throws Exception {
		// Mirrors getType: a null code yields an empty new type instead of an error, while any
		// other code is resolved within the current organisation.
		if (typeCode != null) {
			logger.debug("根据ID获取BscDicCodeTypeForm对象，ID为：{}", typeCode);
			String orgId = SecurityContext.getCurrentOrgId();
			return bscDicCodeService.getTypeByTypeCode(typeCode, orgId);
		} else {
			logger.debug("构建新的BscDicCodeTypeForm对象");
			return new BscDicCodeType();
		}
	}
}
