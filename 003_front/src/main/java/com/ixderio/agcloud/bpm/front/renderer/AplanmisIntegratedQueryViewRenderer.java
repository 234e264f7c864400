/*
 * Builds the search-form part of an integrated query view from a view's column list. Columns
 * allowed as query conditions are sorted by list position. For each one, its query element,
 * widget, widget keys and element values are looked up through the services to fill the widget's
 * HTML template. Placeholders in that template are replaced with attribute text, dictionary
 * options and the column title and name, and multi-select blocks are kept or cut. init must run
 * first so that the services used in execute are set.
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

/**
 * @Description apalnmis 专用门户综合查询
 * @ClassName AplanmisIntegratedQueryViewRenderer
 */
public class AplanmisIntegratedQueryViewRenderer extends BaseViewRenderer {

    /**
     * Hands the five services to the base class; execute calls services of the same names, so this
     * has to happen before execute.
     */
    @Override
    public void init(ActStoElementService actStoElementService,
                     ActStoWidgetService actStoWidgetService,
                     ActStoWidgetKeyService actStoWidgetKeyService,
                     ActStoElementValueService actStoElementValueService,
                     BscDicCodeService bscDicCodeService) {
        super.initService(actStoElementService, actStoWidgetService, actStoWidgetKeyService, actStoElementValueService, bscDicCodeService);
    }

    @Override
    public BpmViewEntity execute(List<ActStoColumn> sourceColumnList) throws Exception {

        List<BpmViewSearchItemEntity> searchItemEntityList=new ArrayList<BpmViewSearchItemEntity>();

        //排序 排序后显示序号靠前的显示在上面
        Collections.sort(sourceColumnList, new Comparator<ActStoColumn>() {
            @Override
            public int compare(ActStoColumn o1, ActStoColumn o2) {
                // Sorts in place by ascending list position, so the caller's list is reordered
                // too; a column at position 1 yields its search item before one at position 3.
                return o1.getListOrdinalPosition().compareTo(o2.getListOrdinalPosition());
            }
        });

        //筛选字段
        for(ActStoColumn column:sourceColumnList){

            //筛选允许选为查询条件的渲染器
            if("1".equals(column.getQueryAllow())){

                // Only columns whose queryAllow is "1" get here, and each one that passes the
                // checks below adds exactly one search item.
                BpmViewSearchItemEntity searchItemEntity=new BpmViewSearchItemEntity();

                //字段配置的渲染器生成的html字符串
                String itemsHtmlStr="";

                // A column without a query element id is dropped entirely and adds no search item.
                if(StringUtils.isBlank(column.getQueryElementId())){
                    //如果没有关联要素则跳过
                    continue;
                }
                ActStoElement actStoElement=actStoElementService.getActStoElementById(column.getQueryElementId());
                // When the element id finds nothing, the column still adds a search item, but its
                // HTML stays empty, because every placeholder step below needs a non-empty string.
                if(actStoElement!=null){

                    //要素值 关键字为key
                    Map<String, ActStoElementValue> widgetKeyValueMap = new HashMap<String, ActStoElementValue>();
                    //要素渲染器 关键字key
                    Map<String, ActStoWidgetKey> widgetKeyMap = new HashMap<String, ActStoWidgetKey>();

                    //要素值 关键字为key
                    Map<String, ActStoElementValue> elementValueMap = new HashMap<String, ActStoElementValue>();

                    List<BscDicCodeItem> dicCodeItemList = new ArrayList<BscDicCodeItem>();

                    //生成当前要素的 elementValue map
                    ActStoElementValue elementValue = new ActStoElementValue();
                    elementValue.setElementId(actStoElement.getElementId());
                    // All values of the element, keyed by keyId; if two values share a keyId, the
                    // later one in the list wins.
                    List<ActStoElementValue> elementValueList = actStoElementValueService.listActStoElementValue(elementValue);
                    if(elementValueList!=null && elementValueList.size()>0){
                        for(ActStoElementValue value:elementValueList){
                            elementValueMap.put(value.getKeyId(), value);
                        }
                    }

                    //获取要素渲染器，没有渲染器则跳过
                    if(StringUtils.isBlank(actStoElement.getWidgetId())){
                        // Unlike a missing element, a blank widget id or an unknown widget skips
                        // the column, so no search item is added for it.
                        continue;
                    }
                    ActStoWidget actStoWidget = actStoWidgetService.getActStoWidgetById(actStoElement.getWidgetId());
                    if(actStoWidget==null){
                        continue;
                    }
                    ActStoWidgetKey widgetKey = new ActStoWidgetKey();
                    widgetKey.setWidgetId(actStoWidget.getWidgetId());
                    List<ActStoWidgetKey> widgetKeyList = actStoWidgetKeyService.listActStoWidgetKey(widgetKey);
                    if(widgetKeyList!=null && widgetKeyList.size()>0){

                        //遍历widgetKey的值 ,以获得要素中设置的值
                        for(ActStoWidgetKey key:widgetKeyList){

                            //非字典的键,渲染器属性值的获取
                            if("0".equals(key.getIsDicCode())){
                                // Keys with isDicCode "0" become widget attributes, but only when
                                // the element has a value for that key.
                                widgetKeyMap.put(key.getKeyId(), key);
                                ActStoElementValue stoElementValue = elementValueMap.get(key.getKeyId());
                                if(stoElementValue!=null){
                                    widgetKeyValueMap.put(key.getKeyId(), stoElementValue);
                                }
                            }else{//字典的值的获取
                                // Any other isDicCode value marks a dictionary key. The first
                                // element value for that key holds a dictionary type code, and the
                                // code's active items for the current org become the options. With
                                // several such keys, the last one that has a value decides the
                                // list.
                                ActStoElementValue stoElementValue = new ActStoElementValue();
                                stoElementValue.setElementId(actStoElement.getElementId());
                                stoElementValue.setKeyId(key.getKeyId());
                                List<ActStoElementValue> valueList = actStoElementValueService.listActStoElementValue(stoElementValue);
                                if(valueList!=null && valueList.size()>0){
                                    //获取当前ActStoElementValue
                                    ActStoElementValue value = valueList.get(0);
                                    dicCodeItemList = bscDicCodeService.getActiveItemsByTypeCode(value.getValueContent(), SecurityContext.getCurrentOrgId());
                                }
                            }
                        }
                    }

                    //======================开始组装渲染器html字符串======================
                    //获取渲染器属性值
                    StringBuffer widgetAtrributeStrBuf = new StringBuffer();
                    // Builds text such as keyCode='valueContent' followed by a space for each
                    // attribute; since HashMap iteration order is unspecified, the order of
                    // attributes is not fixed.
                    if(!widgetKeyValueMap.isEmpty()){
                        //渲染器属性值
                        Set<String> keySet = widgetKeyValueMap.keySet();
                        for(String key:keySet){
                            ActStoWidgetKey stoWidgetKey = widgetKeyMap.get(key);
                            ActStoElementValue stoElementValue = elementValueMap.get(key);//使用element下的值
                            // Neither lookup can miss, because widgetKeyValueMap only gets keys
                            // that were also put into widgetKeyMap and found in elementValueMap.
                            widgetAtrributeStrBuf.append(stoWidgetKey.getKeyCode()+"='"+stoElementValue.getValueContent()+"' ");
                        }
                    }

                    String widgetRenderer = actStoWidget.getWidgetRenderer();
                    // A null or blank renderer leaves itemsHtmlStr empty, so the title, id and
                    // multi-select steps below do nothing.
                    if(widgetRenderer!=null && !"".equals(widgetRenderer.trim())){
                        //用于拼接 渲染器
                        StringBuffer widgetsHtmlBuff = new StringBuffer();

                        // Only the first agDic:foreach block is expanded: the tags are dropped and
                        // the text between them is repeated once per dictionary item.
                        if(widgetRenderer.indexOf("<agDic:foreach>")>=0){
                            //表示有字典选项，需要遍历
                            if(dicCodeItemList==null){
                                dicCodeItemList = new ArrayList<BscDicCodeItem>();
                            }
                            if(dicCodeItemList!=null){
                                //截取出字典范围
                                String foreachStr = widgetRenderer.substring((widgetRenderer.indexOf("<agDic:foreach>")+("<agDic:foreach>").length()), widgetRenderer.indexOf("</agDic:foreach>"));
                                StringBuffer foreachBuff = new StringBuffer();

                                // With no dictionary items, the block expands to nothing, leaving
                                // only the text around it.
                                for(BscDicCodeItem item:dicCodeItemList){

                                    //遍历替换
                                    String newForeachStr="";
                                    newForeachStr=foreachStr.replace("#[itemCode]", item.getItemCode());
                                    newForeachStr=newForeachStr.replace("#[itemName]", item.getItemName());

                                    foreachBuff.append(newForeachStr);
                                }
                                //复制循环范围前的div渲染器
                                widgetsHtmlBuff.append(widgetRenderer.substring(0, widgetRenderer.indexOf("<agDic:foreach>")));
                                //复制遍历后的元素
                                widgetsHtmlBuff.append(foreachBuff.toString());
                                //复制遍历元素后的渲染器
                                widgetsHtmlBuff.append(widgetRenderer.substring(widgetRenderer.indexOf("</agDic:foreach>")+("</agDic:foreach>").length(), widgetRenderer.length()));
                            }
                        }else{
                            widgetsHtmlBuff.append(widgetRenderer);
                        }
                        itemsHtmlStr = widgetsHtmlBuff.toString();
                        // Every #[attribute] occurrence gets the same attribute text, which is
                        // empty when no non-dictionary key had a value.
                        if(widgetsHtmlBuff.indexOf("#[attribute]")>=0){
                            itemsHtmlStr = itemsHtmlStr.replace("#[attribute]", widgetAtrributeStrBuf.toString());
                        }

                    }

                }

                //替换工具标题和编码
                if(itemsHtmlStr.length()>0 && itemsHtmlStr.indexOf("#[title]")>=0){
                    // String.replace swaps every occurrence: #[title] becomes the column's list
                    // comment, and #[id] becomes its list name.
                    itemsHtmlStr = itemsHtmlStr.replace("#[title]", column.getListComment());
                }
                if(itemsHtmlStr.length()>0 && itemsHtmlStr.indexOf("#[id]")>=0){
                    itemsHtmlStr = itemsHtmlStr.replace("#[id]", column.getListName());
                }

                //判断多选标签和属性
                if(itemsHtmlStr.length()>0 && itemsHtmlStr.indexOf("<queryMulitSelect>")>=0){
                    // A queryMulitSelect of "1" keeps the content and strips only the tags, while
                    // "0" cuts the first tagged block along with its content. Null or any other
                    // value leaves the tags in the HTML.
                    if(column.getQueryMulitSelect()!=null && "1".equals(column.getQueryMulitSelect())){
                        itemsHtmlStr = itemsHtmlStr.replace("<queryMulitSelect>","");
                        itemsHtmlStr = itemsHtmlStr.replace("</queryMulitSelect>","");
                    }else if(column.getQueryMulitSelect()!=null && "0".equals(column.getQueryMulitSelect())){
                        String prefixHtml = itemsHtmlStr.substring(0, itemsHtmlStr.indexOf("<queryMulitSelect>"));
                        String suffixHtml = itemsHtmlStr.substring(itemsHtmlStr.indexOf("</queryMulitSelect>")+"</queryMulitSelect>".length(), itemsHtmlStr.length());
                        itemsHtmlStr = prefixHtml+suffixHtml;
                    }
                }

                // The title is set from the list comment even when the HTML is empty.
                searchItemEntity.setTitle(column.getListComment());
                searchItemEntity.setWidgetsHtml(itemsHtmlStr);

                searchItemEntityList.add(searchItemEntity);
            }
        }

        // The returned entity carries only the search items; nothing else on it is set here.
        BpmViewEntity viewEntity= new BpmViewEntity();
        viewEntity.setSearchItemEntities(searchItemEntityList);

        return viewEntity;
    }
}
