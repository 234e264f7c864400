/*
 * Service contract for CMS content. It offers simple create, update, delete, fetch and list
 * methods on OpuCmsContent alone. Two composite save and update methods instead take the content
 * together with its ext and txt records, attributes, tags, pictures, temporary attachments and
 * copy target paths.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service;

import com.ixderio.agcloud.opus.common.domain.OpuCmsContent;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentAttr;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentExt;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentTxt;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface OpuCmsContentService {

    void createCmsContent(OpuCmsContent opuCmsContent );

    void updateCmsContent(OpuCmsContent opuCmsContent );

    void deleteCmsContentById(String contentId );

    /**
     * Bulk delete is keyed by an array of content IDs.
     */
    void deleteCmsContentByIds(String[] contentIds );

    OpuCmsContent getCmsContentById(String id );

    PageInfo<OpuCmsContent> listCmsContent(OpuCmsContent opuCmsContent, Page page );

    List<OpuCmsContent> listCmsContent(OpuCmsContent opuCmsContent );

    /**
     * Attribute input arrives in three forms: a list of OpuCmsContentAttr, an array of attribute
     * IDs and a single attrValues string. Tags arrive as names, and copySitePath and
     * copyChannelPath are parallel string arrays.
     */
    void saveCmsContent(OpuCmsContent content, OpuCmsContentExt contentExt, OpuCmsContentTxt contentTxt,
                        List<OpuCmsContentAttr> attrs, String[] attrIds, String attrValues, String[] tagNames,String[] pictures, String[] tempAttachments, String[] copySitePath, String[] copyChannelPath );

    /**
     * Takes the same argument list as the composite save.
     */
    void updateCmsContent(OpuCmsContent content, OpuCmsContentExt contentExt, OpuCmsContentTxt contentTxt,
                          List<OpuCmsContentAttr> attrs, String[] attrIds, String attrValues, String[] tagNames,
                          String[] pictures,
                          String[] tempAttachments, String[] copySitePath, String[] copyChannelPath );

}
