/*
 * Serves the administrative region dictionary pages over HTTP: some endpoints return view names,
 * and others return JSON built from BscDicRegionService calls. getRegionTree loads one level of
 * the tree at a time and asks the service once more for each child to decide whether that child
 * can be expanded. The save endpoints choose between insert and update based on whether regionId
 * is filled. Deletion is soft: it sets the region status to 0 and never removes rows. treeData
 * returns only regions with status 1, so regions deleted this way disappear from that tree.
 */
package com.ixderio.agcloud.bsc.sc.dic.region.controller;

import com.ixderio.agcloud.bsc.domain.BscDicRegion;
import com.ixderio.agcloud.bsc.domain.CustEasyUiTreeNode;
import com.ixderio.agcloud.bsc.domain.EasyUiTreeNodeAttribute;
import com.ixderio.agcloud.bsc.sc.dic.region.service.BscDicRegionService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.EasyuiPageInfo;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.ui.result.ContentResultForm;
import com.ixderio.agcloud.framework.ui.result.ResultForm;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

@RestController
@RequestMapping("/bsc/dic/region")
public class BscDicRegionController {
	
	private static Logger logger = LoggerFactory.getLogger(BscDicRegionController.class);
	
	@Autowired
	private BscDicRegionService bscDicRegionService;
	
	@RequestMapping(value="/index.do")
	public ModelAndView indexBscDicRegion(BscDicRegion dicChina, String infoType){
		return new ModelAndView("/agcloud/bsc/dic/region/region_index");
	}
	
	
	@RequestMapping(value="/getRegionCodes.do")
	public ModelAndView getRegionCodes(){
		return new ModelAndView("/agcloud/bsc/dic/region/region_codes");
	}
	
	/**
	 * 取得节点树
	 * @param id 父节点id
	 * @param request
	 * @return
	 */
	@RequestMapping(value="/getRegionTree.do")
	public  List<CustEasyUiTreeNode>   getRegionTree(String id,HttpServletRequest request)throws Exception{
		       List<CustEasyUiTreeNode>  result = new ArrayList<CustEasyUiTreeNode>();
		       
		       // When the client sends no id, the first level is loaded under the fixed parent id
		       // "100000".
		       String parentId = "100000";
		       String state_CLOSED_OPENED = "closed";
		       if(id != null && StringUtils.isNotEmpty(id)){
		    	   parentId = id;
		       }
		       List<BscDicRegion> listBscDicRegions = bscDicRegionService.getBscDicRegionByParentId(parentId);
		       if(listBscDicRegions != null && listBscDicRegions.size()> 0)
		       {
		    	   for(BscDicRegion vo : listBscDicRegions){
		    		   // This is one extra service call per child, so a level with 30 children
		    		   // costs 31 lookups. A child with any sub-regions becomes "closed", which
		    		   // the tree shows as expandable; a child with none becomes "open", a leaf.
		    		   List<BscDicRegion> tmpListBscDicRegions = bscDicRegionService.getBscDicRegionByParentId(vo.getRegionId());
		    		   if(tmpListBscDicRegions  != null && tmpListBscDicRegions.size() >0){
		    			   state_CLOSED_OPENED = "closed";
		    		   }else{
		    			   state_CLOSED_OPENED = "open";
		    		   }
		    		   // The node text joins the name and number with an underscore, for example a
		    		   // name of "A" and a number of "110000" give "A_110000". Every node gets the
		    		   // busiItemType "codeItem" and no icon.
		    		   CustEasyUiTreeNode node = convertCustEasyUiTreeNode(vo.getRegionId(),
									vo.getRegionName() + "_" + vo.getRegionNum(),
									state_CLOSED_OPENED, "codeItem", "");
		    		   result.add(node);
		    	   }
		       }
		       
		       return result;
	}
	
	/**
	 * Returns null for a null id, so the caller should not pass one. An empty icon string leaves
	 * iconCls unset, and the tree then uses its default icon.
	 */
	private static CustEasyUiTreeNode convertCustEasyUiTreeNode(String id, String text, String status, String type, String icon) {

		if (id != null) {
			CustEasyUiTreeNode node = new CustEasyUiTreeNode();
			node.setId(id);
			node.setText(text);
			EasyUiTreeNodeAttribute attributes = new EasyUiTreeNodeAttribute();
			attributes.setBusiItemType(type);
			node.setAttributes(attributes);
			if (icon != null && !"".equals(icon)) {
				node.setIconCls(icon);
			}
			node.setState(status);
			return node;
		}

		return null;
	}
	
	
	@RequestMapping(value="/getRegionsById.do")
	public List<BscDicRegion> getRegionsById(String regionId,String keyword)throws Exception{
		List<BscDicRegion> lists = bscDicRegionService.getRegionsById(regionId,keyword);
		return lists;
	}
		
	@RequestMapping(value="/list.do")
	public EasyuiPageInfo<BscDicRegion> listBscDicRegion(BscDicRegion dicChina,Page page)throws Exception{
		logger.debug("分页查询，过滤条件为{}，查询关键字为{}",dicChina);
		PageInfo<BscDicRegion> pageInfo = this.bscDicRegionService.listBscDicRegion(dicChina, page);
		return PageHelper.toEasyuiPageInfo(pageInfo);
	}
	
	@RequestMapping(value="/get.do")
	public BscDicRegion getBscDicRegion(String id)throws Exception{
		// A blank id returns a fresh, empty BscDicRegion, which lets the form open in create mode.
		if(StringUtils.isNotBlank(id)){
			logger.debug("根据ID获取BscDicRegion对象，ID为：{}",id);	
			return this.bscDicRegionService.getBscDicRegionById(id);
		}else{
			logger.debug("构建新的BscDicRegion对象");
			return new BscDicRegion();
		}
	}
	
	@RequestMapping(value="/update.do")
	public ResultForm updateBscDicRegion(BscDicRegion dicChina)throws Exception{
		logger.debug("更新客户档案信息Form对象，对象为：{}",dicChina);	
		this.bscDicRegionService.updateBscDicRegion(dicChina);
		return new ResultForm(true);
	}

	@RequestMapping(value="/save.do")
	public ResultForm saveBscDicRegion(BscDicRegion dicChina,BindingResult result)throws Exception{
		if(result.hasErrors()){
			logger.error("保存Form对象出错");
			throw new InvalidParameterException(dicChina);
		}
		
		// A non-empty regionId means the record already exists and is updated. Otherwise a new id
		// is generated and the record is inserted.
		if(dicChina.getRegionId() != null && !"".equals(dicChina.getRegionId())){
			this.bscDicRegionService.updateBscDicRegion(dicChina);
		}else{
			
			if(dicChina.getRegionId() == null || "".equals(dicChina.getRegionId())){
				// The new id is a random UUID with its dashes removed, which gives 32 hex
				// characters.
				dicChina.setRegionId(UUID.randomUUID().toString().replaceAll("-", ""));
			}
			
			this.bscDicRegionService.saveBscDicRegion(dicChina);
		}
		return new ContentResultForm<BscDicRegion>(true,dicChina);
	}

	
	@RequestMapping(value="/save2.do")
	public ResultForm saveBscDicRegion2(BscDicRegion dicChina,BindingResult result)throws Exception{
		if(result.hasErrors()){
			logger.error("保存Form对象出错");
			throw new InvalidParameterException(dicChina);
		}
		
		if(dicChina.getRegionId() != null && !"".equals(dicChina.getRegionId())){
			this.bscDicRegionService.updateBscDicRegion(dicChina);
		}else{
			// This insert path also fills in creator, status 1 (active), and creation time before
			// saving.
			String id = UUID.randomUUID().toString().replaceAll("-", "");
			dicChina.setRegionId(id);
			dicChina.setCreater("系统管理员");
			dicChina.setRegionStatus(1);
			dicChina.setCreateTime(new Date());
			// The incoming regionSeq has the new id appended after a slash. For example, "/p1/p2"
			// becomes "/p1/p2/<newId>", so the sequence records the chain of ids down to this
			// region.
			dicChina.setRegionSeq(dicChina.getRegionSeq()+ "/" +id);
			this.bscDicRegionService.saveBscDicRegion(dicChina);
		}
		return new ContentResultForm<BscDicRegion>(true,dicChina);
	}
	
	@RequestMapping("/deleteById.do")
    public ResultForm deleteBscDicRegionById(String regionId)throws Exception{
        logger.debug("删除Form对象，对象id为：{}", regionId);
        try{
        	// A null id, or an id that matches no region, still falls through to the success
        	// result.
        	if(regionId != null){
        		BscDicRegion entity = bscDicRegionService.getBscDicRegionById(regionId);
        		if(entity != null){
        			// getRegionsById is called with a null keyword. Each region it returns is set
        			// to status 0 and saved, which is a soft delete; no rows are removed.
        			List<BscDicRegion> lists = bscDicRegionService.getRegionsById(entity.getRegionId(), null );
        			System.out.println(lists.size());
        			if(lists != null && lists.size() >0){
        				for(BscDicRegion vo : lists){
        					vo.setRegionStatus(0);	
        					this.bscDicRegionService.updateBscDicRegion(vo);
            				
        				}
        			}
        		}
        	}
        	
              
        }catch (Exception e){
        	 // Any exception during the lookups or updates is caught and reported as a failed
        	 // result instead of being thrown. Updates that finished before the exception are not
        	 // undone here.
        	 return new ResultForm(false,"操作失败!");
        }
        return new ResultForm(true,"操作成功!");
    }

	
	@RequestMapping("treeselect.do")
	public ModelAndView treeselect(HttpServletRequest request) {
		return new ModelAndView("/agcloud/bsc/dic/region/tagTreeselect");
	}
	
	@ResponseBody
	@RequestMapping("treeData.do")
	public  List<Map<String, Object>> treeData(HttpServletRequest request) throws Exception {
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		BscDicRegion entity = new BscDicRegion();
		
		// Only regions with status 1 are loaded, so regions soft-deleted by deleteById are left
		// out.
		entity.setRegionStatus(1);
		List<BscDicRegion> list = bscDicRegionService.listAllData(entity);
		for (int i=0; i<list.size(); i++){
			BscDicRegion e = list.get(i);
			
				Map<String, Object> map = new HashMap<String, Object>();
				// The tree is returned as a flat list. Each map links to its parent through the
				// "pId" key, so the client must rebuild the hierarchy from the id/pId pairs.
				map.put("id", e.getRegionId());
				map.put("pId", e.getParentRegionId());
				map.put("name", e.getRegionName());
				map.put("regionNum", e.getRegionNum());
				map.put("fullName", e.getRegionFullName());
				map.put("regionSeq", e.getRegionSeq());
				mapList.add(map);
			
		}
		return mapList;
	}

}
