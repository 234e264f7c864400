/*
 * Models one function node of an application software as a ztree node resource of type FUNC. It
 * holds code, name, invocation type and target, and the node's place in a tree through
 * parentFuncId, funcLevel, funcSeq, funcSubCount and a sort number. Children can be attached as a
 * list of the same type for display. Its id comes from buildOpusRsId on funcId. Seven getters
 * carry ExcelField annotations whose sort values run from 1 to 7, with type 1 on the two Integer
 * getters and 0 on the String ones.
 */
package com.ixderio.agcloud.opus.common.domain;

import com.ixderio.agcloud.bsc.util.ExcelField;
import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRsType;
import com.ixderio.agcloud.opus.common.sc.scc.runtime.kernal.support.rs.OpusRsZtreeNode;

import java.util.List;

public class OpuRsFunc extends OpusRsZtreeNode {

	private static final long serialVersionUID = 1L;
	/**
	 * 功能id
	 */

	private String funcId;
	/**
	 * 应用软件id
	 */
	private String appSoftId;
	/**
	 * 功能编码
	 */
	private String funcCode;
	/**
	 * 功能名称
	 */
	private String funcName;
	/**
	 * 功能类型:1软件，2模块
	 */
	private String funcType;
	/**
	 * 功能调用:1 html函数调用2 js代码调用3activity调用
	 */
	private String funcInvokeType;
	/**
	 * 功能调用路径
	 */
	private String funcInvokeUrl;
	/**
	 * app的activity调用包路径
	 */
	private String funcInvokeActivity;
	/**
	 * 功能调用参数（1,是动态参数；2,是静态参数）
	 */
	private String funcInvokeParam;
	/**
	 * 父级功能id 顶级功能为‘-1
	 */
	private String parentFuncId;
	/**
	 * 功能排序
	 */
	private Integer funcSortNo;
	/**
	 * 功能层级
	 */
	private Integer funcLevel;
	/**
	 * 功能层级序列
	 */
	private String funcSeq;
	/**
	 * 下级功能数量
	 */
	private Integer funcSubCount;
	/**
	 * 是否通过注册导入0否1是
	 */
	private String isAutoImport;
	/**
	 * 是否排除处于非活动状态的功能0否1是
	 */
	private String isActiveFunc;
	/**
	 * 是否删除:0否1是
	 */
	private String funcDeleted;
	/**
	 * 功能描述
	 */
	private String funcDesc;
	/**
	 * 备注
	 */
	private String funcMemo;

	/**
	 * 用于显示子节点的list
	 */
	private List<OpuRsFunc> childrenList;
	/**
	 * 是否系统管理员： 0否，1是
	 */
	private String isAdmin;


	public OpuRsFunc() {
		// FUNC is fixed as the resource type, and this no-argument constructor is the only way to
		// create an instance.
		super(OpusRsType.FUNC);
	}

	@Override
	public String getId() {
		// The id is recomputed from funcId on every call, so it changes if funcId is reassigned.
		return super.buildOpusRsId(this.funcId);
	}


	public String getFuncId() {
		return funcId;
	}

	public void setFuncId(String funcId) {
		this.funcId = funcId;
	}

	public String getAppSoftId() {
		return appSoftId;
	}

	public void setAppSoftId(String appSoftId) {
		this.appSoftId = appSoftId;
	}

	/**
	 * sort is 1 here and 2 on getFuncCode, the reverse of the fields' declaration order; any
	 * ordering by this attribute ignores where the methods sit in the file.
	 */
	@ExcelField(title = "\u529f\u80fd\u540d\u79f0", type = 0, align = 1, sort = 1)
	public String getFuncName() {
		return funcName;
	}

	public void setFuncName(String funcName) {
		this.funcName = funcName;
	}

	@ExcelField(title = "\u529f\u80fd\u7f16\u53f7", type = 0, align = 1, sort = 2)
	public String getFuncCode() {
		return funcCode;
	}

	public void setFuncCode(String funcCode) {
		this.funcCode = funcCode;
	}

	@ExcelField(title = "\u529f\u80fd\u7c7b\u578b", type = 0, align = 1, sort = 3)
	public String getFuncType() {
		return funcType;
	}

	public void setFuncType(String funcType) {
		this.funcType = funcType;
	}

	/**
	 * Only the seven annotated getters carry ExcelField; this getter, getFuncInvokeParam and the
	 * tree-position getters have none.
	 */
	public String getFuncInvokeType() {
		return funcInvokeType;
	}

	public void setFuncInvokeType(String funcInvokeType) {
		this.funcInvokeType = funcInvokeType;
	}

	@ExcelField(title = "\u529f\u80fd\u8bbf\u95ee\u5730\u5740", type = 0, align = 1, sort = 4)
	public String getFuncInvokeUrl() {
		return funcInvokeUrl;
	}

	public void setFuncInvokeUrl(String funcInvokeUrl) {
		this.funcInvokeUrl = funcInvokeUrl;
	}

	@ExcelField(title = "APP\u7684activity\u8c03\u7528\u5305\u8def\u5f84", type = 0, align = 1, sort = 5)
	public String getFuncInvokeActivity() {
		return funcInvokeActivity;
	}

	public void setFuncInvokeActivity(String funcInvokeActivity) {
		this.funcInvokeActivity = funcInvokeActivity;
	}

	public String getFuncInvokeParam() {
		return funcInvokeParam;
	}

	public void setFuncInvokeParam(String funcInvokeParam) {
		this.funcInvokeParam = funcInvokeParam;
	}

	public String getParentFuncId() {
		return parentFuncId;
	}

	public void setParentFuncId(String parentFuncId) {
		// No check is made here that the parent exists or differs from funcId, so callers must
		// prevent cycles.
		this.parentFuncId = parentFuncId;
	}

	@ExcelField(title = "\u529f\u80fd\u6392\u5e8f", type = 1, align = 1, sort = 6)
	public Integer getFuncSortNo() {
		return funcSortNo;
	}

	public void setFuncSortNo(Integer funcSortNo) {
		this.funcSortNo = funcSortNo;
	}

	@ExcelField(title = "\u529f\u80fd\u5c42\u7ea7", type = 1, align = 1, sort = 7)
	public Integer getFuncLevel() {
		return funcLevel;
	}

	public void setFuncLevel(Integer funcLevel) {
		this.funcLevel = funcLevel;
	}

	public String getFuncSeq() {
		return funcSeq;
	}

	public void setFuncSeq(String funcSeq) {
		this.funcSeq = funcSeq;
	}

	public Integer getFuncSubCount() {
		return funcSubCount;
	}

	/**
	 * funcSubCount is stored, not derived from childrenList, so the two can disagree when only one
	 * of them is updated.
	 */
	public void setFuncSubCount(Integer funcSubCount) {
		this.funcSubCount = funcSubCount;
	}

	public String getIsAutoImport() {
		return isAutoImport;
	}

	public void setIsAutoImport(String isAutoImport) {
		this.isAutoImport = isAutoImport;
	}

	public String getIsActiveFunc() {
		return isActiveFunc;
	}

	public void setIsActiveFunc(String isActiveFunc) {
		this.isActiveFunc = isActiveFunc;
	}

	public String getFuncDeleted() {
		return funcDeleted;
	}

	public void setFuncDeleted(String funcDeleted) {
		this.funcDeleted = funcDeleted;
	}

	public String getFuncDesc() {
		return funcDesc;
	}

	public void setFuncDesc(String funcDesc) {
		this.funcDesc = funcDesc;
	}

	public String getFuncMemo() {
		return funcMemo;
	}

	public void setFuncMemo(String funcMemo) {
		this.funcMemo = funcMemo;
	}

	public List<OpuRsFunc> getChildrenList() {
		return childrenList;
	}

	public void setChildrenList(List<OpuRsFunc> childrenList) {
		// The list is stored and returned by reference, so adding to the returned list changes
		// this node's children; the field stays null until set.
		this.childrenList = childrenList;
	}

	public String getIsAdmin() {
		return isAdmin;
	}

	public void setIsAdmin(String isAdmin) {
		// isAdmin is a plain string flag that has no effect inside this class.
		this.isAdmin = isAdmin;
	}
	
}
