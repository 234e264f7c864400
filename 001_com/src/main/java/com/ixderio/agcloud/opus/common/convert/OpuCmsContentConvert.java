/*
 * Normalizes two nullable Boolean flags on a content object in place, so that they hold true or
 * false rather than null.
 */
package com.ixderio.agcloud.opus.common.convert;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContent;

public class OpuCmsContentConvert {

    /**
     * 属性转json要求的格式
     * @param opuCmsContent
     */
    public static void setOpuCmsContentField(OpuCmsContent opuCmsContent) {
        /**
         * 空值按false处理
         */
        if (opuCmsContent.getIsRecommend() != null && opuCmsContent.getIsRecommend() ) {
            opuCmsContent.setIsRecommend(true);
        }else {
            opuCmsContent.setIsRecommend(false);
        }

        // Same rule for the title-image flag: only an explicit true stays true.
        if (opuCmsContent.getHasTitleImg() != null && opuCmsContent.getHasTitleImg()) {
            opuCmsContent.setHasTitleImg(true);
        }else {
            opuCmsContent.setHasTitleImg(false);
        }

    }

}
