/*
 * Turns the queryable columns of a custom query into search items, each holding HTML rendered from
 * the template of the widget bound to the column's query element. execute walks the columns in
 * ordinal order and, for each one, gathers the element's stored values, the widget and its keys
 * from the static services set by init. It fills the template step by step: dictionary loop,
 * attribute string, then title, id and multi-select handling, and collects the items into one
 * BpmViewEntity. Calling execute before init leaves those service fields unset.
 */
package com.ixderio.agcloud.bpm.front.renderer;

import com.ixderio.agcloud.bpm.common.domain.ActStoColumn;
import com.ixderio.agcloud.bpm.common.domain.ActStoElement;
import com.ixderio.agcloud.bpm.common.domain.ActStoElementValue;
import com.ixderio.agcloud.bpm.common.domain.ActStoWidget;
import com.ixderio.agcloud.bpm.common.domain.ActStoWidgetKey;
import com.ixderio.agcloud.bpm.common.service.ActStoElementService;
import com.ixderio.agcloud.bpm.common.service.ActStoElementValueService;
import com.ixderio.agcloud.bpm.common.service.ActStoWidgetKeyService;
import com.ixderio.agcloud.bpm.common.service.ActStoWidgetService;
import com.ixderio.agcloud.bpm.front.domain.BpmViewEntity;
import com.ixderio.agcloud.bpm.front.domain.BpmViewSearchItemEntity;
import com.ixderio.agcloud.bsc.domain.BscDicCodeItem;
import com.ixderio.agcloud.bsc.sc.dic.code.service.BscDicCodeService;
import com.ixderio.agcloud.framework.security.SecurityContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class CustomQueryViewRenderer extends BaseViewRenderer{

    /**
     * Writes the services into the static fields shared by all renderers, so this call also
     * changes what other renderer instances use.
     */
    @Override
    public void init(ActStoElementService actStoElementService, ActStoWidgetService actStoWidgetService, ActStoWidgetKeyService actStoWidgetKeyService, ActStoElementValueService actStoElementValueService, BscDicCodeService bscDicCodeService) {
        super.initService(actStoElementService,actStoWidgetService,actStoWidgetKeyService,actStoElementValueService,bscDicCodeService);
    }

    /**
     * Produces one search item per column whose queryAllow is "1" and whose query element id is
     * not blank, in ascending list ordinal position.
     */
    @Override
    public BpmViewEntity execute(List<ActStoColumn> sourceColumnList) throws Exception{
    	//STEP-0、初始化业务对象
        List<BpmViewSearchItemEntity> searchItemEntityList = new ArrayList<BpmViewSearchItemEntity>();

        // 排序
        Collections.sort(sourceColumnList, new Comparator<ActStoColumn>() {		
			// Each column must have a non-null ordinal position; the sort reorders the list the
			// caller passed in.
			public int compare(ActStoColumn o1, ActStoColumn o2) {
				return o1.getListOrdinalPosition().compareTo(o2.getListOrdinalPosition());
			}
		});
        for(ActStoColumn column :sourceColumnList){
            if("1".equals(column.getQueryAllow())){
                BpmViewSearchItemEntity searchItemEntity = new BpmViewSearchItemEntity();
                String itemsHtmlStr = "";
                //获取该column绑定的控件实例Id
                if(StringUtils.isBlank(column.getQueryElementId())){
                    continue;
                }
                ActStoElement actStoElement = actStoElementService.getActStoElementById(column.getQueryElementId());
                // If the element lookup returns null, the column still gets an item with its title
                // and empty HTML, since every placeholder step below needs non-empty HTML.
                if(actStoElement!=null){
                    Map<String,ActStoElementValue> widgetKeyValueMap = new HashMap<String, ActStoElementValue>();//填充控件的属性key
                    Map<String,ActStoWidgetKey> widgetKeyMap = new HashMap<String, ActStoWidgetKey>();//填充控件的属性key
                    Map<String,ActStoElementValue> elementValueMap = new HashMap<String, ActStoElementValue>();//填充控件的属性值
                    // Stays an empty list unless a dictionary key has a stored value, in which
                    // case the service's result replaces it, even when that result is null.
                    List<BscDicCodeItem> dicCodeItemList = new ArrayList<BscDicCodeItem>();//控件的属性 字典代码 对应的字典项集合
                    //获取控件的所有属性值
                    ActStoElementValue elementValue = new ActStoElementValue();
                    elementValue.setElementId(actStoElement.getElementId());
                    List<ActStoElementValue> elementValueList = actStoElementValueService.listActStoElementValue(elementValue);
                    if(elementValueList!=null&&elementValueList.size()>0){
                        for(ActStoElementValue value:elementValueList){
                            elementValueMap.put(value.getKeyId(),value);
                        }
                    }
                    if(StringUtils.isBlank(actStoElement.getWidgetId())){
                        // Leaving here, or on a missing widget below, drops the column from the
                        // result altogether.
                        continue;
                    }
                    //获取小控件
                    ActStoWidget actStoWidget = actStoWidgetService.getActStoWidgetById(actStoElement.getWidgetId());
                    if(actStoWidget==null){
                        continue;
                    }
                    //获取控件的属性
                    ActStoWidgetKey widgetKey = new ActStoWidgetKey();
                    widgetKey.setWidgetId(actStoWidget.getWidgetId());
                    List<ActStoWidgetKey> widgetKeyList = actStoWidgetKeyService.listActStoWidgetKey(widgetKey);
                    if(widgetKeyList!=null&&widgetKeyList.size()>0){
                        for(ActStoWidgetKey key:widgetKeyList){
                            // Only keys with isDicCode "0" and a stored value for this element end
                            // up in the attribute string; other keys are treated as dictionary
                            // keys.
                            if("0".equals(key.getIsDicCode())){
                                widgetKeyMap.put(key.getKeyId(),key);
                                //填充控件的值
                                ActStoElementValue stoElementValue = elementValueMap.get(key.getKeyId());
                                if(stoElementValue!=null){
                                    widgetKeyValueMap.put(key.getKeyId(),stoElementValue);
                                }
                            }else{
                                //控件的属性 字典代码，获取对应的字典内容值
                                ActStoElementValue stoElementValue = new ActStoElementValue();
                                stoElementValue.setElementId(actStoElement.getElementId());
                                stoElementValue.setKeyId(key.getKeyId());
                                List<ActStoElementValue> valueList = actStoElementValueService.listActStoElementValue(stoElementValue);
                                if(valueList!=null&&valueList.size()>0){
                                    ActStoElementValue value = valueList.get(0);
                                    // The first stored row's content is the dictionary type code,
                                    // resolved for the current organization; a later dictionary
                                    // key with a value overwrites this list.
                                    dicCodeItemList =  bscDicCodeService.getActiveItemsByTypeCode(value.getValueContent(), SecurityContext.getCurrentOrgId());
                                }
                            }
                        }
                    }
                    
                    StringBuffer widgetAtrributeStrBuf = new StringBuffer();
                    //填充控件属性
                    if(!widgetKeyValueMap.isEmpty()){//填充控件属性
                        Set<String> keySet = widgetKeyValueMap.keySet();
                        for(String key:keySet){
                            ActStoWidgetKey stoWidgetKey = widgetKeyMap.get(key);
                            ActStoElementValue stoElementValue = elementValueMap.get(key);
                            // Example: key code maxlength with value 20 appends "maxlength='20' ";
                            // entries follow HashMap order, so their sequence can vary.
                            widgetAtrributeStrBuf.append(stoWidgetKey.getKeyCode()+"='"+stoElementValue.getValueContent()+"' ");
                        }
                    }
                    //组装html
                    String widgetRenderer = actStoWidget.getWidgetRenderer();
                    // A null or blank template keeps itemsHtmlStr empty.
                    if(widgetRenderer!=null&&!"".equals(widgetRenderer.trim())){//填充控件
                        StringBuffer widgetsHtmlBuff = new StringBuffer();
                        if(widgetRenderer.indexOf("<agDic:foreach>")>=0){
                            // No dictionary items keeps the markup around the foreach block,
                            // with no items in it.
                            if(dicCodeItemList!=null){
                                //如果有字典项循环
                                String foreachStr = widgetRenderer.substring(widgetRenderer.indexOf("<agDic:foreach>")+15, widgetRenderer.indexOf("</agDic:foreach>"));
                                // The offsets 15 and 16 skip the opening tag and mark the end at
                                // the closing tag; a template with more than one foreach block has
                                // only the first expanded.
                                StringBuffer foreachBuff = new StringBuffer();
                                for(BscDicCodeItem item :dicCodeItemList){
                                    String newForeachStr = "";
                                    // Every occurrence of both placeholders is replaced, once per
                                    // dictionary item, in list order.
                                    newForeachStr = foreachStr.replace("#[itemCode]",item.getItemCode());
                                    newForeachStr = newForeachStr.replace("#[itemName]",item.getItemName());
                                    foreachBuff.append(newForeachStr);
                                }
                                // The foreach tags do not reach the output: text before the block,
                                // expanded bodies, then text after the block.
                                widgetsHtmlBuff.append(widgetRenderer.substring(0, widgetRenderer.indexOf("<agDic:foreach>")));
                                widgetsHtmlBuff.append(foreachBuff.toString());
                                widgetsHtmlBuff.append(widgetRenderer.substring(widgetRenderer.indexOf("</agDic:foreach>")+16, widgetRenderer.length()));
                            }
                        }else{
                            widgetsHtmlBuff.append(widgetRenderer);
                        }
                        // When the dictionary service returned null for a foreach template,
                        // nothing was appended and the item's HTML is empty.
                        itemsHtmlStr = widgetsHtmlBuff.toString();
                        //替换属性
                        if(widgetsHtmlBuff.indexOf("#[attribute]")>=0){
                            // The attribute string has a trailing space after its last entry.
                            itemsHtmlStr = itemsHtmlStr.replace("#[attribute]",widgetAtrributeStrBuf.toString());
                        }
                    }
                }
                //替换title
                if(itemsHtmlStr.length()>0&&itemsHtmlStr.indexOf("#[title]")>=0){
                    // The title placeholder takes the column's list comment, and the id
                    // placeholder below takes its list name.
                    itemsHtmlStr = itemsHtmlStr.replace("#[title]", column.getListComment());
                }
                if(itemsHtmlStr.length()>0&&itemsHtmlStr.indexOf("#[id]")>=0){
                    itemsHtmlStr = itemsHtmlStr.replace("#[id]", column.getListName());
                }
                //if多选
                if(itemsHtmlStr.length()>0&&itemsHtmlStr.indexOf("<queryMulitSelect>")>=0){
                    // "1" strips just the tags and keeps what they enclose.
                    if(column.getQueryMulitSelect()!=null&&"1".equals(column.getQueryMulitSelect())){
                        itemsHtmlStr = itemsHtmlStr.replace("<queryMulitSelect>", "");
                        itemsHtmlStr = itemsHtmlStr.replace("</queryMulitSelect>", "");
                    }else if(column.getQueryMulitSelect()!=null&&"0".equals(column.getQueryMulitSelect())) {
                        // "0" removes the first marked block with its content, 19 being the length
                        // of the closing tag; any other value, null included, keeps the tags as
                        // they are.
                        String prefixHtml = itemsHtmlStr.substring(0, itemsHtmlStr.indexOf("<queryMulitSelect>"));
                        String suffixHtml = itemsHtmlStr.substring(itemsHtmlStr.indexOf("</queryMulitSelect>") + 19, itemsHtmlStr.length());
                        itemsHtmlStr = prefixHtml + suffixHtml;
                    }
                }
                searchItemEntity.setTitle(column.getListComment());
                searchItemEntity.setWidgetsHtml(itemsHtmlStr);
                searchItemEntityList.add(searchItemEntity);
            }
        }
        // The items keep the sorted column order, and an input with no queryable columns yields an
        // empty list.
        BpmViewEntity viewEntity = new BpmViewEntity();
        viewEntity.setSearchItemEntities(searchItemEntityList);
        return viewEntity;
    }
}
