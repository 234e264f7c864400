/*
 * Stores form records, links forms to elements and assembles a form's elements into a tree for
 * rendering, all through the injected MyBatis-style mappers and the current user and org from
 * SecurityContext. Create and update both derive a dotted ancestry path from the parent form's
 * stored path. saveMetaDbColumns replaces the element rows and form links for the chosen metadata
 * columns. The two read paths load a form's elements, attach widget key/values or element values
 * and widget visions by matching element id in nested loops, then call buildTree, which links
 * elements by parent id and removes entries from the list it is given.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoCategory;
import com.ixderio.agcloud.bpm.common.domain.ActStoElement;
import com.ixderio.agcloud.bpm.common.domain.ActStoElementValue;
import com.ixderio.agcloud.bpm.common.domain.ActStoForm;
import com.ixderio.agcloud.bpm.common.domain.ActStoFormElement;
import com.ixderio.agcloud.bpm.common.domain.ActStoFormRelColumn;
import com.ixderio.agcloud.bpm.common.domain.ActStoWidget;
import com.ixderio.agcloud.bpm.common.domain.ActStoWidgetKey;
import com.ixderio.agcloud.bpm.common.domain.vo.BpmElementDefinition;
import com.ixderio.agcloud.bpm.common.domain.vo.BpmFormDefinition;
import com.ixderio.agcloud.bpm.common.domain.vo.BpmWidgetDefinition;
import com.ixderio.agcloud.bpm.common.domain.vo.BpmWidgetKeyValueDefinition;
import com.ixderio.agcloud.bpm.common.mapper.ActStoCategoryMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoElementMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoElementValueMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoFormElementMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoFormMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoWidgetKeyMapper;
import com.ixderio.agcloud.bpm.common.mapper.ActStoWidgetMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoFormService;
import com.ixderio.agcloud.bsc.mapper.BscDicCodeMapper;
import com.ixderio.agcloud.bsc.sc.dic.code.convert.BscDicCodeConverter;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ActStoFormServiceImpl implements ActStoFormService{
	private static Logger logger = LoggerFactory.getLogger(ActStoFormServiceImpl.class);
	
	@Autowired
	private ActStoFormMapper actStoFormMapper;
	
	@Autowired
	private ActStoCategoryMapper actStoCategoryMapper;
	
	@Autowired
	private ActStoFormElementMapper actStoFormElementMapper;
	
	@Autowired
	private ActStoElementMapper actStoElementMapper;
	
	/**
	 * Not queried directly; it is handed to BscDicCodeConverter in the paged listings.
	 */
	@Autowired
	private BscDicCodeMapper bscDicCodeMapper;
	
	@Autowired
	private ActStoWidgetMapper actStoWidgetMapper;
	
	@Autowired
	private ActStoWidgetKeyMapper actStoWidgetKeyMapper;
	
	@Autowired
	private ActStoElementValueMapper actStoElementValueMapper;
	
	/**
	 * Fills in the id, audit fields, org, version 1 and the unlocked and not-deleted flags, then
	 * inserts and returns the same object with those fields set.
	 */
	@Override
	public ActStoForm createActStoForm(ActStoForm actStoForm) {
		// The id must be set before getEleSeq runs, because the new form's own id is the last
		// segment of its path.
		String formId = UUID.randomUUID().toString();
		actStoForm.setFormId(formId);
		actStoForm.setCreater(SecurityContext.getCurrentUserId());
		actStoForm.setCreateTime(new Date());
		actStoForm.setIsDeleted("0");
		
		//如果是关联元数据表的,属性为：0,1,0
		if(StringUtils.isNotBlank(actStoForm.getFormProperty()) && (actStoForm.getFormProperty().equals("meta-biz") || actStoForm.getFormProperty().equals("meta-flow"))){
			// For the two metadata-backed properties the three flags are forced to 0, 1, 0
			// whatever the caller sent; any other or blank property keeps the caller's values.
			actStoForm.setIsAutoBuildForm("0");
			actStoForm.setIsMetaDbTable("1");
			actStoForm.setIsAutoBuildTable("0");
		}
		//处理表单子父关系
		actStoForm.setFormSeq(getEleSeq(actStoForm));
		actStoForm.setFormOrgId(SecurityContext.getCurrentOrgId());
		actStoForm.setFormVersion(new Long(1));
		actStoForm.setIsLock("0");
		actStoFormMapper.insertActStoForm(actStoForm);
		
		return actStoForm;
	}
	
	/**
	 * The path is rebuilt on every update, so a changed parentFormId moves the form. Forms whose
	 * path contains this form's id are not rewritten here.
	 */
	@Override
	public ActStoForm updateActStoForm(ActStoForm actStoForm) {
		//处理表单子父关系
		actStoForm.setFormSeq(getEleSeq(actStoForm));
		actStoForm.setModifier(SecurityContext.getCurrentUserId());
		actStoForm.setModifyTime(new Date());
		actStoFormMapper.updateActStoForm(actStoForm);
		
		return actStoForm;
	}
	
	/**
	 * 层级关系，格式为.父表单.子表单.…….
	 * @param actStoForm
	 * @return 无父表单时返回null
	 */
	private String getEleSeq(ActStoForm actStoForm){
		String s = null;
		if(StringUtils.isNotBlank(actStoForm.getParentFormId())){
			ActStoForm pele = actStoFormMapper.getActStoFormById(actStoForm.getParentFormId());
			if(pele != null && StringUtils.isNotBlank(pele.getFormSeq())){
				s = pele.getFormSeq() + actStoForm.getFormId() + ".";
			}else{
				s = "." + actStoForm.getParentFormId() + "." + actStoForm.getFormId() + ".";
			}
		}
		return s;
	}

	@Override
	public void deleteActStoFormById(String id) {
		// Only null is rejected; an empty or blank id is passed to the mapper unchanged.
		if (id == null) {
            throw new InvalidParameterException(new Object[]{id});
        }
		actStoFormMapper.deleteActStoForm(id);
	}

	@Override
	public PageInfo<ActStoForm> listActStoForm(ActStoForm actStoForm, Page page) throws Exception{
		// startPage is called right before the mapper query so the paging settings apply to that
		// query.
		PageHelper.startPage(page);
		
		List<ActStoForm> list = actStoFormMapper.listActStoForm(actStoForm);
		
		// The converter receives a dictionary type code and the setter and getter names of the
		// field to convert across the whole list.
		BscDicCodeConverter.convertBscDicCodeByTypeCodeAndFeildName("ACT_STO_FORM_FORM_PROPERTY", "setFormProperty", "getFormProperty", list, bscDicCodeMapper);
		BscDicCodeConverter.convertBscDicCodeByTypeCodeAndFeildName("ACT_STO_FORM_FORM_TYPE", "setFormType", "getFormType", list, bscDicCodeMapper);
		
		logger.debug("成功执行分页查询！！");
		// PageInfo is built from the list the paged query returned, so it carries that query's
		// page data.
		PageInfo<ActStoForm> result = new PageInfo<ActStoForm>(list);
        return result;
	}
	
	@Override
	public PageInfo<ActStoForm> listActStoCategoryCascadeForm(ActStoForm actStoForm,Page page) throws Exception{
		PageHelper.startPage(page);
		
		List<ActStoForm> list = actStoFormMapper.listActStoFormCascadeOrg(actStoForm);
		
		BscDicCodeConverter.convertBscDicCodeByTypeCodeAndFeildName("ACT_STO_FORM_FORM_PROPERTY", "setFormProperty", "getFormProperty", list, bscDicCodeMapper);
		BscDicCodeConverter.convertBscDicCodeByTypeCodeAndFeildName("ACT_STO_FORM_FORM_TYPE", "setFormType", "getFormType", list, bscDicCodeMapper);
		
		logger.debug("成功执行分页查询！！");
		PageInfo<ActStoForm> result = new PageInfo<ActStoForm>(list);
        return result;
	}

	@Override
	public ActStoForm getActStoFormById(String id) {
		// Blank ids return null without reaching the mapper.
		if(StringUtils.isBlank(id)){
			return null;
		}
		logger.debug("根据ID获取Form对象，ID为：{}", id);
		return actStoFormMapper.getActStoFormById(id);
	}

	@Override
	public List<ActStoForm> listActStoForm(ActStoForm actStoForm) {
		List<ActStoForm> list = actStoFormMapper.listActStoForm(actStoForm);
		logger.debug("成功执行查询list！！");
        return list;
	}
	
	@Override
	public List<ActStoCategory> listActStoCategoryCascadeForm(ActStoCategory actStoCategory,ActStoForm actStoForm)throws Exception{
		
		actStoCategory.setCategoryName("");
		actStoCategory.setKeyword("");
		actStoCategory.setCategoryOrgId(SecurityContext.getCurrentOrgId());
		actStoCategory.setCategoryType("form");
		List<ActStoCategory> categoryList = actStoCategoryMapper.listActStoCategory(actStoCategory);
		if(categoryList != null && categoryList.size()>0){
			// A blank category id is turned into null so the query treats it as no category
			// filter.
			if(StringUtils.isBlank(actStoForm.getCategoryId())){
				actStoForm.setCategoryId(null);
			}
			actStoForm.setFormOrgId(SecurityContext.getCurrentOrgId());
			List<ActStoForm> formList = actStoFormMapper.listActStoFormCascadeOrg(actStoForm);
			if(formList !=null && formList.size()>0){
				// This pairs every category with every form, so cost grows with categories times
				// forms.
				for (ActStoCategory a : categoryList) {
					List<ActStoForm> forms = new ArrayList<ActStoForm>();
					for (ActStoForm form : formList) {
						if(StringUtils.isNotBlank(form.getCategoryId()) && form.getCategoryId().equals(a.getCategoryId())){
							forms.add(form);
						}
					}
					a.setListActStoForm(forms);
				}
			}
			return categoryList;
		}
		return null;
	}

	@Override
	public void addActStoElementForActStoForm(String formId, String[] actStoElementList) {
		if(actStoElementList != null && actStoElementList.length >0){
			for (int i=0;i<actStoElementList.length;i++) {
				ActStoFormElement actStoFormElement = new ActStoFormElement();
				actStoFormElement.setFormElementId(UUID.randomUUID().toString());
				actStoFormElement.setFormId(formId);
				actStoFormElement.setElementId(actStoElementList[i]);
				actStoFormElement.setCreater(SecurityContext.getCurrentUserName());
				actStoFormElement.setCreateTime(new Date());
				actStoFormElementMapper.insertActStoFormElement(actStoFormElement);
			}
		}
	}

	@Override
	public List<ActStoForm> listParentFormByOrgAndUserId(String formId, String orgId, String userId, String keyword) {
		return actStoFormMapper.listParentFormByOrgAndUserId(formId, orgId, userId,keyword);
	}

	@Override
	public void saveMetaDbColumns(ActStoFormRelColumn actStoFormRelColumn) {
		
		String formId = actStoFormRelColumn.getFormId();
		String[] metaDbColumnIds = actStoFormRelColumn.getMetaDbColumnIds();
		String[] metaDbColumnNames = actStoFormRelColumn.getMetaDbColumnNames();
		String[] dbTypes = actStoFormRelColumn.getDbTypes();
		
		// A null or empty id array, or a blank formId, skips both the delete and the insert
		// passes.
		if(StringUtils.isNotBlank(formId) && metaDbColumnIds != null && metaDbColumnIds.length>0 ){
			List<String> metaDbColumnIdList = new ArrayList<String>();
			for (int i = 0; i < metaDbColumnIds.length; i++) {
				if(StringUtils.isNotBlank(metaDbColumnIds[i])){
					metaDbColumnIdList.add(metaDbColumnIds[i]);
				}
			}
			if(metaDbColumnIdList != null && metaDbColumnIdList.size()>0){
				List<ActStoFormElement> formElementList = actStoFormElementMapper.listFormElementByFormIdAndMetaDbColumnIds(formId,metaDbColumnIdList);
				if(formElementList != null && formElementList.size() >0){
					List<String> elementIds = new ArrayList<String>();					
					for (ActStoFormElement actStoFormElement : formElementList) {
						elementIds.add(actStoFormElement.getElementId());
					}
					if(elementIds != null && elementIds.size()>0){
						// Links are deleted before the elements they point at.
						actStoFormElementMapper.batchDeleteActStoFormElements(formId, elementIds);
						actStoElementMapper.batchDeleteActStoElement(elementIds);
					}
				}
				
				// Ids, names and db types are read from the request arrays at the same index,
				// skipping blank ids. The name and type arrays must cover every non-blank id.
				for (int i = 0; i < metaDbColumnIds.length; i++) {
					if(StringUtils.isBlank(metaDbColumnIds[i])){
						continue;
					}
					String eleId = UUID.randomUUID().toString();
					ActStoElement e = new ActStoElement();
					e.setElementId(eleId);
					e.setIsInnerElement("0");
					e.setElementOrgId(SecurityContext.getCurrentOrgId());
					e.setElementName(actStoFormRelColumn.getMetaDbColumnNames()[i]);
					// Example: form code "F", table name "T" and column name "c" give element code
					// "F_T_c".
					e.setElementCode(actStoFormRelColumn.getFormCode() +"_" + actStoFormRelColumn.getMetaDbTableName()+"_" + actStoFormRelColumn.getMetaDbColumnNames()[i]);
					e.setIsMetaDbColumn("1");
					e.setMetaDbTableId(actStoFormRelColumn.getMetaDbTableId());
					e.setMetaDbColumnId(actStoFormRelColumn.getMetaDbColumnIds()[i]);
					e.setDbColumnType(actStoFormRelColumn.getDbTypes()[i]);
					e.setSortNo(new Long(0));
					e.setIsActive("1");
					e.setIsLock("0");
					e.setIsDeleted("0");
					e.setCreater(SecurityContext.getCurrentUserId());
					e.setCreateTime(new Date());
					actStoElementMapper.insertActStoElement(e);
					
					ActStoFormElement forme = new ActStoFormElement();
					forme.setFormElementId(UUID.randomUUID().toString());
					// The link takes formId from the request object, the same value checked as
					// non-blank above.
					forme.setFormId(actStoFormRelColumn.getFormId());
					forme.setElementId(eleId);
					forme.setCreater(SecurityContext.getCurrentUserId());
					forme.setCreateTime(new Date());
					actStoFormElementMapper.insertActStoFormElement(forme);
				}
			}
		}
		
	}
	
	@Override
	public boolean checkUniqueFormCode(String formId, String formCode){
		Integer count = actStoFormMapper.checkUniqueFormCode(formId, formCode);
		if(count != null && count.intValue()>0){
			return false;			
		}else{
			return true;
		}
	}

	@Override
	public BpmFormDefinition listFormEleWidgets(String formCode, String orgId) {
		
		ActStoForm form = actStoFormMapper.getActStoFormByFormCode(formCode);
		
		if(form != null){
			BpmFormDefinition bpmFormDefinition = new BpmFormDefinition();
			bpmFormDefinition.setFormId(form.getFormId());
			bpmFormDefinition.setFormCode(form.getFormCode());
			bpmFormDefinition.setFormName(form.getFormName());
			
			List<ActStoElement> elements = actStoElementMapper.listEleAndWidgetByFormCodeAndOrgId(orgId, formCode);
			if(elements != null && elements.size()>0){
				List<ActStoWidgetKey> widgetKeyValues = actStoWidgetKeyMapper.listEleWidgetKeyValueByFormCodeAndOrgId(orgId, formCode);
				for (ActStoElement element : elements) {
					for (ActStoWidgetKey widgetKey : widgetKeyValues) {
						// Attaches every key/value row whose element id equals this element's.
						// Blank ids on either side never match.
						if(StringUtils.isNotBlank(element.getElementId()) && StringUtils.isNotBlank(widgetKey.getElementId())&& element.getElementId().equals(widgetKey.getElementId())){
							BpmWidgetKeyValueDefinition keyValueDefinition = new BpmWidgetKeyValueDefinition();
							keyValueDefinition.setKey(widgetKey.getKeyCode());
							// The configured value is used when present; a blank configured value
							// falls back to the key's default value.
							keyValueDefinition.setValue(StringUtils.isBlank(widgetKey.getValueContent())?widgetKey.getValueDefault():widgetKey.getValueContent());
							element.getProperties().add(keyValueDefinition);
						}
					}
				}
				// buildTree returns only roots and removes them from elements, so elements must
				// not be reused after this call.
				List<ActStoElement> elementTree = buildTree(elements);
				
				if(elementTree != null && elementTree.size() >0){
					List<BpmElementDefinition> elementDefinitions = new ArrayList<BpmElementDefinition>();
					for (ActStoElement element : elementTree) {
						// The tree holds only elements with a blank parent id, so this check
						// passes for every entry; each root's definition receives its child
						// definitions.
						if(StringUtils.isBlank(element.getParentElementId())){
							BpmElementDefinition elementDefinition = element.getSelfBpmElement();
							elementDefinition.setElements(element.getChildBpmElements());
							elementDefinitions.add(elementDefinition);
						}
					}
					bpmFormDefinition.setElements(elementDefinitions);
				}
			}
			return bpmFormDefinition;
		}
		return null;

	}
	
	/**
	 * Copies element identity and widget fields into a new definition. The widget's properties are
	 * taken from the element's properties, filled by the caller earlier.
	 */
	private BpmElementDefinition convertStoEleToBpmEle(ActStoElement element) {
		BpmElementDefinition elementDefinition = new BpmElementDefinition();
		elementDefinition.setElementId(element.getElementId());
		elementDefinition.setElementCode(element.getElementCode());
		elementDefinition.setElementName(element.getElementName());
		
		BpmWidgetDefinition widgetDefinition = new BpmWidgetDefinition();
		widgetDefinition.setWidgetId(element.getWidgetId());
		widgetDefinition.setWidgetCode(element.getWidgetCode());
		widgetDefinition.setWidgetName(element.getWidgetName());
		widgetDefinition.setIsContainerWidget(element.getIsContainerWidget());
		widgetDefinition.setIsCompositeWidget(element.getIsCompositeWidget());
		elementDefinition.setWidget(widgetDefinition);
		widgetDefinition.setProperties(element.getProperties());
		return elementDefinition;
    }
	
	/**
     * 由元素列表构建元素树，返回根节点列表。
     */
    private List<ActStoElement> buildTree(List<ActStoElement> allElements){
    	List<ActStoElement> treeNodes = new ArrayList<ActStoElement>();
    	List<ActStoElement> rootNodes = getRootNodes(allElements);
    	if(rootNodes != null && rootNodes.size()>0){
    		// Removing roots first keeps them from being matched again as children of some other
    		// element.
    		allElements.removeAll(rootNodes);
    		System.out.println("非根节点个数：" + allElements.size());
    		for(ActStoElement rootNode : rootNodes){//遍历根节点列表
    			//递归获取子节点列表
    			buildChildNodes(rootNode,allElements);
    			treeNodes.add(rootNode);
    		}
    	}
    	return treeNodes;
    }
	
	/**
	 * Removes node from the remaining pool, collects its direct children, then recurses into each.
	 * Each element is visited once, and recursion depth equals tree depth. Each child's definition
	 * is added to the parent's definition list, and the child's definition gets its own definition
	 * list before the recursive call adds to it.
	 */
	public void buildChildNodes(ActStoElement node, List<ActStoElement> nodes) {
        // For a root this is a no-op, since buildTree already removed it. For a child it shrinks
        // the pool before deeper searches.
        nodes.remove(node); //当前元素已经处理了，就不再参与后续处理，直接移除
        System.out.println("当前元素总集合剩余个数：" + nodes.size());
        
        List<ActStoElement> children = getChildNodes(node, nodes);  //获取node的子节点
        
        if (!children.isEmpty()) {                   //判定是否递归结束
            node.setChildElements(children);
            for (ActStoElement child : children) {  //递归下一层级
            	node.getChildBpmElements().add(child.getSelfBpmElement());
            	child.getSelfBpmElement().setElements(child.getChildBpmElements());
                buildChildNodes(child, nodes);
            }
        }
    }
	
	/**
     * 获取直接子节点，孙子节点在当前节点的孩子的循环中处理
     * @param pnode
     * @param nodes
     * @return
     */
    private List<ActStoElement> getChildNodes(ActStoElement pnode,List<ActStoElement> nodes ){
    	// Scans the whole remaining pool. Each match gets its rendering definition created here,
    	// which buildChildNodes then relies on. A parent with a blank id gets no children.
    	List<ActStoElement> childNodes = new ArrayList<ActStoElement>();
    	for(ActStoElement n : nodes){
    		if(StringUtils.isNotBlank(pnode.getElementId()) && pnode.getElementId().equals(n.getParentElementId())){
    			n.setSelfBpmElement(convertStoEleToBpmEle(n));
    			childNodes.add(n);
    		}
    	}
		return childNodes;
    }
    
	/**
	 * Also creates the rendering definition for each root, which buildTree's callers read later.
	 */
	public List<ActStoElement> getRootNodes(List<ActStoElement> allElements) {
        List<ActStoElement> rootNodes = new ArrayList<ActStoElement>();
        //遍历每个节点，判断是否是根节点
        for (ActStoElement element : allElements) {
            if (rootNode(element)) {
            	element.setSelfBpmElement(convertStoEleToBpmEle(element));
                rootNodes.add(element);
            }
        }
        return rootNodes;
    }
	
	public boolean rootNode(ActStoElement node) {
        //没有父元素的节点为根节点
        if(StringUtils.isBlank(node.getParentElementId())){
        	return true;
        }
        return false;
    }

	@Override
	public ActStoForm getFormEleAndEleValuesByFormId(String formId) {
		
		if(StringUtils.isNotBlank(formId)){
			
			ActStoForm form = actStoFormMapper.getActStoFormById(formId);
			
			if(form != null){
				List<String> orgIds = new ArrayList<String>();
				orgIds.add("root");
				orgIds.add(SecurityContext.getCurrentOrgId());
				List<ActStoElement> elementList = actStoElementMapper.listElementsByFormIdAndOrgIds(formId,orgIds);
				
				if(elementList != null && elementList.size() >0){
					List<ActStoElementValue>  elementValueList = actStoElementValueMapper.listElementValuesByFormIdAndOrgIds(formId,orgIds);
					// When no values exist, no element gets a value list set, rather than an empty
					// one.
					if(elementValueList != null && elementValueList.size() >0){
						for (ActStoElement element : elementList) {
							List<ActStoElementValue> elementValues = new ArrayList<ActStoElementValue>();
							for (ActStoElementValue elementValue : elementValueList) {
								if(StringUtils.isNotBlank(element.getElementId()) && StringUtils.isNotBlank(elementValue.getElementId())&& element.getElementId().equals(elementValue.getElementId())){
									elementValues.add(elementValue);
								}
							}
							element.setListActStoElementValue(elementValues);
						}
					}
					
					List<ActStoWidget> widgetVisions = actStoWidgetMapper.listEleWidgetVisionsByFormIdAndOrgIds(formId, orgIds);
					if(widgetVisions != null && widgetVisions.size() >0){
						for (ActStoElement element : elementList) {
							for (ActStoWidget widgetVision : widgetVisions) {
								// If several widget vision rows share an element id, the last one
								// in the query order overwrites the earlier ones.
								if(StringUtils.isNotBlank(element.getElementId()) && StringUtils.isNotBlank(widgetVision.getElementId())&& element.getElementId().equals(widgetVision.getElementId())){
									element.setWidgetId(widgetVision.getWidgetId());
									element.setWidgetName(widgetVision.getWidgetName());
									element.setWidgetCode(widgetVision.getWidgetCode());
									element.setVisionId(widgetVision.getVisionId());
									element.setVisionCode(widgetVision.getVisionCode());
									element.setVisionContent(widgetVision.getVisionContent());
								}
							}
						}
					}
					// elementList is consumed by buildTree; only the returned roots are kept on
					// the form.
					form.setListActStoElement(buildTree(elementList));
				}
				return form;
			}else{
				return null;
			}
		}
		return null;
	}

	@Override
	public ActStoForm getActStoFormByFormCode(String formCode) {
		// Blank codes return null without a query.
		if(StringUtils.isNotBlank(formCode)){
			ActStoForm form = actStoFormMapper.getActStoFormByFormCode(formCode);
			return form;
		}
		return null;
	}

}
