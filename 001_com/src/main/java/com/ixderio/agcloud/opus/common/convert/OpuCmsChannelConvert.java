/*
 * Fills a channel's JSON-facing fields in place from its stored fields and its optional extension
 * object. Nullable flags become plain booleans and null sizes become 0. The list method applies
 * the same conversion to each element.
 */
package com.ixderio.agcloud.opus.common.convert;

import com.ixderio.agcloud.opus.common.domain.OpuCmsChannel;

import java.util.List;

public class OpuCmsChannelConvert {

    /**
     * 属性转json要求的格式
     * @param opuCmsChannel
     */
    public static void setOpuCmsChannelField(OpuCmsChannel opuCmsChannel) {
        opuCmsChannel.setId(opuCmsChannel.getChannelId());
        opuCmsChannel.setPath(opuCmsChannel.getChannelPath());
        /**
         * 数值标识1转为json的true,其余为false
         */
        if (opuCmsChannel.getIsDisplay()!=null&&opuCmsChannel.getIsDisplay()==1) {
            opuCmsChannel.setDisplay(true);
        }else {
            opuCmsChannel.setDisplay(false);
        }

        // Without an extension, every image flag is false and every size is 0, so these fields are
        // always set after the call.
        if (opuCmsChannel.getOpuCmsChannelExt() != null) {
            if (opuCmsChannel.getOpuCmsChannelExt().getHasTitleImg() != null&&opuCmsChannel.getOpuCmsChannelExt().getHasTitleImg()) {
                opuCmsChannel.setHasTitleImg(true);
            }else {
                opuCmsChannel.setHasTitleImg(false);
            }
            if (opuCmsChannel.getOpuCmsChannelExt().getHasContentImg() != null&&opuCmsChannel.getOpuCmsChannelExt().getHasContentImg()) {
                opuCmsChannel.setHasContentImg(true);
            }else {
                opuCmsChannel.setHasContentImg(false);
            }

            // Each size is copied on its own: an extension with title width null and height 120
            // gives width 0 and height 120.
            opuCmsChannel.setTitleImgWidth(opuCmsChannel.getOpuCmsChannelExt().getTitleImgWidth() == null ? 0 : opuCmsChannel.getOpuCmsChannelExt().getTitleImgWidth());
            opuCmsChannel.setTitleImgHeight(opuCmsChannel.getOpuCmsChannelExt().getTitleImgHeight() == null ? 0 : opuCmsChannel.getOpuCmsChannelExt().getTitleImgHeight());
            opuCmsChannel.setContentImgWidth(opuCmsChannel.getOpuCmsChannelExt().getContentImgWidth() == null ? 0 : opuCmsChannel.getOpuCmsChannelExt().getContentImgWidth());
            opuCmsChannel.setContentImgHeight(opuCmsChannel.getOpuCmsChannelExt().getContentImgHeight() == null ? 0 : opuCmsChannel.getOpuCmsChannelExt().getContentImgHeight());

        }else {
            opuCmsChannel.setHasTitleImg(false);
            opuCmsChannel.setHasContentImg(false);
            opuCmsChannel.setTitleImgWidth(0);
            opuCmsChannel.setTitleImgHeight(0);
            opuCmsChannel.setContentImgWidth(0);
            opuCmsChannel.setContentImgHeight(0);
        }

    }

    public static void setListOpuCmsChannelField(List<OpuCmsChannel> list) {
        // A null or empty list is left alone; otherwise each element is changed in place and
        // nothing is returned.
        if (list != null && list.size() > 0) {
            for (OpuCmsChannel o : list) {
                setOpuCmsChannelField(o);
            }
        }


    }
}
