/*
 * Copies a content type's id, name and disabled flag into the alias fields used for JSON, either
 * for one object or for each object of a list.
 */
package com.ixderio.agcloud.opus.common.convert;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContentType;

import java.util.List;

public class OpuCmsContentTypeConvert {

    /**
     * 属性转json要求的格式
     * @param opuCmsContentType
     */
    public static void setOpuCmsContentTypeField(OpuCmsContentType opuCmsContentType) {
        opuCmsContentType.setId(opuCmsContentType.getTypeId());
        opuCmsContentType.setName(opuCmsContentType.getTypeName());
        opuCmsContentType.setDisabled(opuCmsContentType.getIsDisabled());

    }

    public static void setListOpuCmsContentTypeField(List<OpuCmsContentType> typeList) {
        // Null or empty lists are skipped without error.
        if (typeList != null && typeList.size() > 0) {
            for (OpuCmsContentType o : typeList) {
                setOpuCmsContentTypeField(o);
            }
        }


    }

}
