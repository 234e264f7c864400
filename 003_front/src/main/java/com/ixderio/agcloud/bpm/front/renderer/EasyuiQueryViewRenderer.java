/*
 * Builds the easyui query view from stored column definitions. The columns are first sorted in
 * place by list position. Each column with queryAllow "1" becomes a search item, whose HTML comes
 * from its element's widget template with the element's attribute values filled in. Each column
 * with listHidden "1" becomes a table column. execute uses the service fields it inherits, and
 * init hands those services to the base class, so init has to run before execute.
 */
package com.ixderio.agcloud.bpm.front.renderer;

import com.alibaba.fastjson.JSONArray;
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
import com.ixderio.agcloud.bpm.front.domain.BpmViewTableColumnEntity;
import com.ixderio.agcloud.bsc.sc.dic.code.service.BscDicCodeService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

//easyui为视图渲染的类
public class EasyuiQueryViewRenderer extends BaseViewRenderer {

    @Override
    public void init(ActStoElementService actStoElementService,
                     ActStoWidgetService actStoWidgetService,
                     ActStoWidgetKeyService actStoWidgetKeyService,
                     ActStoElementValueService actStoElementValueService,
                     BscDicCodeService bscDicCodeService) {
        // The services are passed on to the base class, which is where execute's lookups read them
        // from.
        super.initService(actStoElementService,actStoWidgetService,actStoWidgetKeyService,actStoElementValueService,bscDicCodeService);
    }

    @Override
    public BpmViewEntity execute(List<ActStoColumn> sourceColumnList) throws Exception {

        List<BpmViewSearchItemEntity> searchItemEntityList = new ArrayList<>();
        List<BpmViewTableColumnEntity> tableColumnEntityList = new ArrayList<>();

        //对列按照显示顺序进行排序
        Collections.sort(sourceColumnList, new Comparator<ActStoColumn>() {
            @Override
            public int compare(ActStoColumn o1, ActStoColumn o2) {
                // This sorts the caller's own list ascending by list position. A null position on
                // either side throws a NullPointerException.
                return o1.getListOrdinalPosition().compareTo(o2.getListOrdinalPosition());
            }
        });

        // A column is checked for both outputs independently, so it can yield a search item, a
        // table column, both or neither.
        for (ActStoColumn column : sourceColumnList) {
            //查询字段值
            if("1".equals(column.getQueryAllow())){
                // The search item is always added for a queryable column. If no element or widget
                // is found, or the widget has no renderer, its HTML stays "".
                BpmViewSearchItemEntity searchItemEntity = new BpmViewSearchItemEntity();
                //拼凑查询项html
                String itemsHtmlStr = "";
                //根据defQueryElement获取
                ActStoElement actStoElement = actStoElementService.getActStoElementById(column.getQueryElementId());
                if(actStoElement!=null){
                    // widgetKeyValueMap only receives keys that are present both in widgetKeyMap
                    // and in elementValueMap. This is why the lookups in the attribute loop below
                    // find non-null entries.
                    Map<String,ActStoElementValue> widgetKeyValueMap = new HashMap<>();
                    Map<String,ActStoWidgetKey> widgetKeyMap = new HashMap<>();
                    Map<String,ActStoElementValue> elementValueMap = new HashMap<>();
                    //获得元素属性
                    ActStoElementValue elementValue = new ActStoElementValue();
                    elementValue.setElementId(actStoElement.getElementId());
                    List<ActStoElementValue> elementValueList = actStoElementValueService.listActStoElementValue(elementValue);
                    if(elementValueList!=null && elementValueList.size()>0){
                        for (ActStoElementValue value : elementValueList) {
                            // Values are indexed by keyId. If two values share a keyId, the later
                            // one in the list replaces the earlier one.
                            elementValueMap.put(value.getKeyId(),value);
                        }
                    }

                    //获得部件
                    ActStoWidget actStoWidget = actStoWidgetService.getActStoWidgetById(actStoElement.getWidgetId());
                    if(actStoWidget!=null){
                    //获得部件属性
                    ActStoWidgetKey widgetKey = new ActStoWidgetKey();
                    widgetKey.setWidgetId(actStoWidget.getWidgetId());
                    List<ActStoWidgetKey> widgetKeyList = actStoWidgetKeyService.listActStoWidgetKey(widgetKey);
                    if(widgetKeyList!=null && widgetKeyList.size()>0){
                        for (ActStoWidgetKey key : widgetKeyList) {
                            // Only widget keys whose isDicCode is exactly "0" become attributes.
                            // Other values, including null, skip the key.
                            if("0".equals(key.getIsDicCode())){
                                widgetKeyMap.put(key.getKeyId(), key);
                                ActStoElementValue stoElementValue=elementValueMap.get(key.getKeyId());
                                if(stoElementValue!=null){
                                    widgetKeyValueMap.put(key.getKeyId(),stoElementValue);
                                }
                            }
                        }
                    }
                    //属性
                    StringBuffer widgetAtrributeStrBuf = new StringBuffer();
                    if(!widgetKeyValueMap.isEmpty()){
                        Set<String> keySet = widgetKeyValueMap.keySet();
                        // The attributes come out in HashMap key-set order, so their order in the
                        // HTML is not fixed.
                        for (String key : keySet) {
                            ActStoWidgetKey stoWidgetKey = widgetKeyMap.get(key);
                            ActStoElementValue stoElementValue = elementValueMap.get(key);
                            // Each attribute is written as code='value' plus a space. For example,
                            // key code width with value 200 gives "width='200' ".
                            widgetAtrributeStrBuf.append(stoWidgetKey.getKeyCode()+"='"+stoElementValue.getValueContent()+"' ");
                        }
                    }
                    //通过部件和属性真正渲染部件
                    String widgetRenderer = actStoWidget.getWidgetRenderer();
                    // A null or blank renderer template leaves the item HTML as "" even when
                    // attributes were built.
                    if(widgetRenderer!=null && !"".equals(widgetRenderer.trim())){
                        StringBuffer widgetsHtmlBuff = new StringBuffer();
                        widgetsHtmlBuff.append(widgetRenderer);
                        itemsHtmlStr = widgetsHtmlBuff.toString();
                        // Every occurrence of #{attribute} is replaced. For example, "<input
                        // #{attribute}/>" becomes "<input width='200' />". A template with no
                        // placeholder is used unchanged.
                        if(widgetsHtmlBuff.indexOf("#{attribute}")>=0){
                            itemsHtmlStr = itemsHtmlStr.replace("#{attribute}",widgetAtrributeStrBuf.toString());
                        }
                    }
                    }
                }

                // The item title is taken from the column's list comment.
                searchItemEntity.setTitle(column.getListComment());
                searchItemEntity.setWidgetsHtml(itemsHtmlStr);

                searchItemEntityList.add(searchItemEntity);
            }

            //列显示字段
            if("1".equals(column.getListHidden())){
                // A table column is made only when listHidden is exactly "1". Any other value,
                // including null, leaves the column out of the table.
                BpmViewTableColumnEntity columnEntity = new BpmViewTableColumnEntity();
                columnEntity.setListComment(column.getListComment());
                columnEntity.setListHidden(column.getListHidden());
                columnEntity.setListName(column.getListName());
                columnEntity.setListOrder(column.getListOrder());
                columnEntity.setListOrdinalPosition(column.getListOrdinalPosition());
                columnEntity.setListRenderer(column.getListRenderer());
                columnEntity.setListWidth(column.getListWidth());
                // The entity's text alignment is copied from the column's listAlign.
                columnEntity.setTextAlign(column.getListAlign());
                columnEntity.setListFormatFun(column.getListFormatFun());
                columnEntity.setListDicTypeCode(column.getListDicTypeCode());
                columnEntity.setQueryMulitSelect(column.getQueryMulitSelect());

                tableColumnEntityList.add(columnEntity);
            }

        }

        BpmViewEntity bpmViewEntity = new BpmViewEntity();
        bpmViewEntity.setSearchItemEntities(searchItemEntityList);
        // Search items are kept as objects, while table columns are turned into a JSON array
        // string in sorted position order.
        bpmViewEntity.setTableColumnJsonStr(JSONArray.toJSONString(tableColumnEntityList));

        return bpmViewEntity;
    }
}
