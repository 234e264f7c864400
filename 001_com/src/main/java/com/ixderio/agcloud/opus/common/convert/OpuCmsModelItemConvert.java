/*
 * Copies a model item's stored fields into the names used for JSON and turns its numeric flags
 * into booleans, either for one item or for each item of a list.
 */
package com.ixderio.agcloud.opus.common.convert;

import com.ixderio.agcloud.opus.common.domain.OpuCmsModelItem;

import java.util.List;

public class OpuCmsModelItemConvert {

    public static void setOpuCmsModelItemField(OpuCmsModelItem opuCmsModelItem) {
        opuCmsModelItem.setId(opuCmsModelItem.getModelitemId());
        opuCmsModelItem.setLabel(opuCmsModelItem.getItemLabel());
        opuCmsModelItem.setSize(opuCmsModelItem.getTextSize());
        opuCmsModelItem.setRows(opuCmsModelItem.getAreaRows());
        opuCmsModelItem.setCols(opuCmsModelItem.getAreaCols());
        // Each flag is true only when its value equals 1; 0, 2 or any other number gives false.
        opuCmsModelItem.setSingle(opuCmsModelItem.getIsSingle() == 1);
        opuCmsModelItem.setChannel(opuCmsModelItem.getIsChannel() == 1);
        opuCmsModelItem.setCustom(opuCmsModelItem.getIsCustom()==1);
        opuCmsModelItem.setDisplay(opuCmsModelItem.getIsDisplay() == 1);
        opuCmsModelItem.setRequired(opuCmsModelItem.getIsRequired() == 1);
    }

    public static void setListOpuCmsModelItemField(List<OpuCmsModelItem> itemList) {
        // A null or empty list leaves nothing to do.
        if (itemList != null && itemList.size() > 0) {
            for (OpuCmsModelItem o : itemList) {
                setOpuCmsModelItemField(o);
            }
        }

    }
}
