/*
 * Builds the search-form part of a view: each column marked queryable becomes one search item
 * whose HTML comes from the template of the widget bound to that column's query element. For each
 * such column, execute loads the element, its stored values, the widget and the widget's keys
 * through the static services that init hands to BaseViewRenderer. It then fills the template in a
 * fixed order: dictionary foreach block, attribute string, title, id, and multi-select block. init
 * must run before execute, because execute reads those shared service fields directly.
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

public class AplanmisQueryViewRenderer extends BaseViewRenderer{

    /**
     * Stores the services in the static fields of BaseViewRenderer, so every renderer instance
     * sees them, not only this one.
     */
    @Override
    public void init(ActStoElementService actStoElementService, ActStoWidgetService actStoWidgetService, ActStoWidgetKeyService actStoWidgetKeyService, ActStoElementValueService actStoElementValueService, BscDicCodeService bscDicCodeService) {
        super.initService(actStoElementService,actStoWidgetService,actStoWidgetKeyService,actStoElementValueService,bscDicCodeService);
    }

    /**
     * Returns a view whose search items follow the columns' list ordinal positions; a column whose
     * queryAllow is not "1", or whose query element id is blank, adds no item.
     */
    @Override
    public BpmViewEntity execute(List<ActStoColumn> sourceColumnList) throws Exception {
        //STEP-0、初始化业务对象
        List<BpmViewSearchItemEntity> searchItemEntityList = new ArrayList<>();

        // 排序
        Collections.sort(sourceColumnList, new Comparator<ActStoColumn>() {

            @Override
            public int compare(ActStoColumn o1, ActStoColumn o2) {
                return o1.getListOrdinalPosition().compareTo(o2.getListOrdinalPosition());
            }
        });
        for (ActStoColumn column : sourceColumnList) {
            if ("1".equals(column.getQueryAllow())) {
                BpmViewSearchItemEntity searchItemEntity = new BpmViewSearchItemEntity();
                String itemsHtmlStr = "";
                //获取该column绑定的控件实例Id
                if (StringUtils.isBlank(column.getQueryElementId())) {
                    continue;
                }
                ActStoElement actStoElement = actStoElementService.getActStoElementById(column.getQueryElementId());
                // When no element is found, the column still yields an item with its title and
                // empty HTML, because the placeholder steps below act only on non-empty HTML.
                if (actStoElement != null) {
                    Map<String, ActStoElementValue> widgetKeyValueMap = new HashMap<String, ActStoElementValue>();
                    Map<String, ActStoWidgetKey> widgetKeyMap = new HashMap<String, ActStoWidgetKey>();
                    Map<String, ActStoElementValue> elementValueMap = new HashMap<String, ActStoElementValue>();
                    // Replaced by the service result when a dictionary key has a stored value; a
                    // null result from that service means the foreach branch below writes nothing
                    // at all.
                    List<BscDicCodeItem> dicCodeItemList = new ArrayList<BscDicCodeItem>();
                    ActStoElementValue elementValue = new ActStoElementValue();
                    elementValue.setElementId(actStoElement.getElementId());
                    List<ActStoElementValue> elementValueList = actStoElementValueService.listActStoElementValue(elementValue);
                    if (elementValueList != null && elementValueList.size() > 0) {
                        for (ActStoElementValue value : elementValueList) {
                            elementValueMap.put(value.getKeyId(), value);
                        }
                    }
                    if (StringUtils.isBlank(actStoElement.getWidgetId())) {
                        // A blank widget id, or a widget that cannot be found, skips the column
                        // entirely, unlike a missing element, which still yields an empty item.
                        continue;
                    }
                    ActStoWidget actStoWidget = actStoWidgetService.getActStoWidgetById(actStoElement.getWidgetId());
                    if (actStoWidget == null) {
                        continue;
                    }
                    ActStoWidgetKey widgetKey = new ActStoWidgetKey();
                    widgetKey.setWidgetId(actStoWidget.getWidgetId());
                    List<ActStoWidgetKey> widgetKeyList = actStoWidgetKeyService.listActStoWidgetKey(widgetKey);
                    if (widgetKeyList != null && widgetKeyList.size() > 0) {
                        for (ActStoWidgetKey key : widgetKeyList) {
                            // Keys whose isDicCode is "0" are plain attributes, and only those
                            // with a stored value for this element enter the attribute string.
                            if ("0".equals(key.getIsDicCode())) {
                                widgetKeyMap.put(key.getKeyId(), key);
                                //填充控件的值
                                ActStoElementValue stoElementValue = elementValueMap.get(key.getKeyId());
                                if (stoElementValue != null) {
                                    widgetKeyValueMap.put(key.getKeyId(), stoElementValue);
                                }
                            } else {
                                //控件的属性 字典代码，获取对应的字典内容值
                                ActStoElementValue stoElementValue = new ActStoElementValue();
                                stoElementValue.setElementId(actStoElement.getElementId());
                                stoElementValue.setKeyId(key.getKeyId());
                                // Only the first stored value is used, and its content serves as
                                // the dictionary type code for the current organization; if
                                // several keys are dictionary keys, the last one with a value
                                // decides the list.
                                List<ActStoElementValue> valueList = actStoElementValueService.listActStoElementValue(stoElementValue);
                                if (valueList != null && valueList.size() > 0) {
                                    ActStoElementValue value = valueList.get(0);
                                    dicCodeItemList = bscDicCodeService.getActiveItemsByTypeCode(value.getValueContent(), SecurityContext.getCurrentOrgId());
                                }
                            }
                        }
                    }
                    StringBuffer widgetAtrributeStrBuf = new StringBuffer();
                    if (!widgetKeyValueMap.isEmpty()) {
                        Set<String> keySet = widgetKeyValueMap.keySet();
                        // Each entry becomes keyCode='valueContent' plus a space, so a key code
                        // placeholder with value Name gives "placeholder='Name' "; HashMap
                        // iteration leaves the attribute order unfixed.
                        for (String key : keySet) {
                            ActStoWidgetKey stoWidgetKey = widgetKeyMap.get(key);
                            ActStoElementValue stoElementValue = elementValueMap.get(key);
                            widgetAtrributeStrBuf.append(stoWidgetKey.getKeyCode() + "='" + stoElementValue.getValueContent() + "' ");
                        }
                    }
                    //组装html
                    String widgetRenderer = actStoWidget.getWidgetRenderer();
                    // A null or whitespace-only template leaves itemsHtmlStr empty, which also
                    // turns off the title, id and multi-select steps.
                    if (widgetRenderer != null && !"".equals(widgetRenderer.trim())) {
                        StringBuffer widgetsHtmlBuff = new StringBuffer();
                        if (widgetRenderer.indexOf("<agDic:foreach>") >= 0) {
                            // A template with a foreach block but no dictionary items keeps the
                            // markup around the block, with no items in it.
                            if (dicCodeItemList != null) {
                                // 15 and 16 are the lengths of the opening and closing foreach
                                // tags, so this is the body between them; only the first block in
                                // the template is expanded.
                                String foreachStr = widgetRenderer.substring(widgetRenderer.indexOf("<agDic:foreach>") + 15, widgetRenderer.indexOf("</agDic:foreach>"));
                                StringBuffer foreachBuff = new StringBuffer();
                                for (BscDicCodeItem item : dicCodeItemList) {
                                    String newForeachStr = "";
                                    // Example: body "<option
                                    // value='#[itemCode]'>#[itemName]</option>" with items (A,
                                    // Alpha) and (B, Beta) yields two option tags in list order.
                                    newForeachStr = foreachStr.replace("#[itemCode]", item.getItemCode());
                                    newForeachStr = newForeachStr.replace("#[itemName]", item.getItemName());
                                    foreachBuff.append(newForeachStr);
                                }
                                // The foreach tags are dropped: the output is the text before the
                                // opening tag, the repeated bodies, then the text after the
                                // closing tag.
                                widgetsHtmlBuff.append(widgetRenderer.substring(0, widgetRenderer.indexOf("<agDic:foreach>")));
                                widgetsHtmlBuff.append(foreachBuff.toString());
                                widgetsHtmlBuff.append(widgetRenderer.substring(widgetRenderer.indexOf("</agDic:foreach>") + 16, widgetRenderer.length()));
                            }
                        } else {
                            widgetsHtmlBuff.append(widgetRenderer);
                        }
                        itemsHtmlStr = widgetsHtmlBuff.toString();
                        // The placeholder is found in the buffer but replaced in the string built
                        // from it; String.replace substitutes every occurrence.
                        if (widgetsHtmlBuff.indexOf("#[attribute]") >= 0) {
                            itemsHtmlStr = itemsHtmlStr.replace("#[attribute]", widgetAtrributeStrBuf.toString());
                        }
                    }
                }
                //替换title
                if (itemsHtmlStr.length() > 0 && itemsHtmlStr.indexOf("#[title]") >= 0) {
                    // Every occurrence is replaced; the title comes from the column's list comment
                    // and the id from its list name.
                    itemsHtmlStr = itemsHtmlStr.replace("#[title]", column.getListComment());
                }
                if (itemsHtmlStr.length() > 0 && itemsHtmlStr.indexOf("#[id]") >= 0) {
                    itemsHtmlStr = itemsHtmlStr.replace("#[id]", column.getListName());
                }
                //if多选
                if (itemsHtmlStr.length() > 0 && itemsHtmlStr.indexOf("<queryMulitSelect>") >= 0) {
                    // "1" keeps the marked content and strips the tags; "0" cuts the first block
                    // with its content, 19 being the closing tag's length; any other value, null
                    // included, leaves the tags in the HTML.
                    if (column.getQueryMulitSelect() != null && "1".equals(column.getQueryMulitSelect())) {
                        itemsHtmlStr = itemsHtmlStr.replace("<queryMulitSelect>", "");
                        itemsHtmlStr = itemsHtmlStr.replace("</queryMulitSelect>", "");
                    } else if (column.getQueryMulitSelect() != null && "0".equals(column.getQueryMulitSelect())) {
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
        // With no queryable columns the view still carries an empty search item list.
        BpmViewEntity viewEntity = new BpmViewEntity();
        viewEntity.setSearchItemEntities(searchItemEntityList);
        return viewEntity;
    }
}
