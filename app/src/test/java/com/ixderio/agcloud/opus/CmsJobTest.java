/*
 * Calls the CMS services directly, with one test per area, and each test builds its own rows
 * through the helpers above it. A content is stored in several parts: the main row, ext, text,
 * attributes, attachments, tags and group links. The tests check that save, update and delete
 * handle these parts together. Reads go through get, list and tree methods and check the ordering,
 * defaults and derived values the services apply. Template files are created with templateService
 * under a model's id and later come back from the model and channel template lookups.
 */
package com.ixderio.agcloud.opus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.github.pagehelper.PageInfo;
import com.ixderio.agcloud.framework.ui.ztree.ZtreeNode;
import com.ixderio.agcloud.opus.common.domain.OpuCmsChannel;
import com.ixderio.agcloud.opus.common.domain.OpuCmsChannelAttr;
import com.ixderio.agcloud.opus.common.domain.OpuCmsChannelExt;
import com.ixderio.agcloud.opus.common.domain.OpuCmsChannelModel;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContent;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentAttachment;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentAttr;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentComment;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentCommentExt;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentExt;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentTxt;
import com.ixderio.agcloud.opus.common.domain.OpuCmsContentType;
import com.ixderio.agcloud.opus.common.domain.OpuCmsFile;
import com.ixderio.agcloud.opus.common.domain.OpuCmsGroup;
import com.ixderio.agcloud.opus.common.domain.OpuCmsModel;
import com.ixderio.agcloud.opus.common.domain.OpuCmsModelItem;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsChannelAttrService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsChannelExtService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsChannelModelService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsChannelService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsContentAttachmentService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsContentAttrService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsContentCommentExtService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsContentCommentService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsContentService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsContentTagService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsContentTxtService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsContentTypeService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsFileService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsGroupService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsModelItemService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsModelService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsTemplateService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The CMS services of 001_com: channels, models, contents, comments, groups and files in MariaDB. */
public class CmsJobTest extends ServiceJobSupport {

    @Autowired
    private OpuCmsChannelService channelService;
    @Autowired
    private OpuCmsChannelAttrService channelAttrService;
    @Autowired
    private OpuCmsChannelExtService channelExtService;
    @Autowired
    private OpuCmsChannelModelService channelModelService;
    @Autowired
    private OpuCmsModelService modelService;
    @Autowired
    private OpuCmsModelItemService modelItemService;
    @Autowired
    private OpuCmsTemplateService templateService;
    @Autowired
    private OpuCmsContentService contentService;
    @Autowired
    private OpuCmsContentTxtService txtService;
    @Autowired
    private OpuCmsContentAttrService attrService;
    @Autowired
    private OpuCmsContentAttachmentService attachmentService;
    @Autowired
    private OpuCmsContentTagService tagService;
    @Autowired
    private OpuCmsContentTypeService typeService;
    @Autowired
    private OpuCmsContentCommentService commentService;
    @Autowired
    private OpuCmsContentCommentExtService commentExtService;
    @Autowired
    private OpuCmsGroupService groupService;
    @Autowired
    private OpuCmsFileService fileService;

    /** A global content model with a channel template and a content template in the template folder. */
    private OpuCmsModel model() throws Exception {
        OpuCmsModel model = new OpuCmsModel();
        model.setModelId(id("model"));
        model.setModelName("新闻 " + model.getModelId());
        model.setIsGlobal(1);
        model.setHasContent(1);
        modelService.saveOpuCmsModel(model);
        // The three file names are chosen so that modelList and selectContentModel later file them
        // under the channel, content and mobile content templates respectively.
        templateService.createFile(model.getModelId(), "channel_list.html", "<h1>list</h1>");
        templateService.createFile(model.getModelId(), "content_news.html", "<h1>news</h1>");
        templateService.createFile(model.getModelId(), "mobile_content_news.html", "<h1>m</h1>");
        return model;
    }

    /**
     * Saves a channel whose path is its own id, then a separate ext row that carries the name,
     * which is the name the tree nodes show.
     */
    private OpuCmsChannel channel(String parentId, String modelId, String name, int priority) throws Exception {
        OpuCmsChannel channel = new OpuCmsChannel();
        channel.setChannelId(id("channel"));
        channel.setParentId(parentId);
        channel.setModelId(modelId);
        channel.setChannelPath(channel.getChannelId());
        channel.setPriority(priority);
        channel.setHasContent(true);
        channelService.saveOpuCmsChannel(channel);
        OpuCmsChannelExt ext = new OpuCmsChannelExt();
        ext.setChannelId(channel.getChannelId());
        ext.setChannelName(name);
        channelExtService.saveOpuCmsChannelExt(ext);
        return channel;
    }

    /**
     * Keeps the node order, so comparisons with Arrays.asList also check how the tree is ordered.
     */
    private static List<String> ids(List<ZtreeNode> nodes) {
        return nodes.stream().map(ZtreeNode::getId).collect(Collectors.toList());
    }

    /**
     * Saves one content with all its parts at once: ext with a title and a title image, text, one
     * source attribute, the group only when groupId is non-null, the comma-separated tags and one
     * attachment. The last two arguments are null.
     */
    private OpuCmsContent content(String channelId, String typeId, String groupId, String tags) {
        OpuCmsContent content = new OpuCmsContent();
        content.setContentId(id("content"));
        content.setChannelId(channelId);
        content.setTypeId(typeId);
        OpuCmsContentExt ext = new OpuCmsContentExt();
        ext.setContentId(content.getContentId());
        ext.setTitle("标题");
        ext.setTitleImg("/img/title.png");
        OpuCmsContentTxt txt = new OpuCmsContentTxt();
        txt.setContentId(content.getContentId());
        txt.setTxt("正文");
        // The attachment is given as three one-element arrays, holding path, description and file
        // name; the attachment list later reads back the file name.
        contentService.saveCmsContent(content, ext, txt, Collections.singletonList(attr(content, "source", "新华社")),
                groupId == null ? null : new String[] {groupId}, tags, new String[] {"/files/a.pdf"}, new String[] {"说明"}, new String[] {"a.pdf"},
                null, null);
        return content;
    }

    /**
     * Only builds the attribute; it is stored by whichever save or update call it is passed to.
     */
    private static OpuCmsContentAttr attr(OpuCmsContent content, String name, String value) {
        OpuCmsContentAttr attr = new OpuCmsContentAttr();
        attr.setContentAttrId(id("attr"));
        attr.setContentId(content.getContentId());
        attr.setAttrName(name);
        attr.setAttrValue(value);
        return attr;
    }

    /**
     * Stores the group under the id set here and returns the object for its id and name.
     */
    private OpuCmsGroup group(String name) {
        OpuCmsGroup group = new OpuCmsGroup();
        group.setGroupId(id("group"));
        group.setGroupName(name);
        groupService.createOpuCmsGroup(group);
        return group;
    }

    @Test
    public void channelsWithTheirModelsTemplatesTreeAttributesAndExtension() throws Exception {
        OpuCmsModel model = model();
        // The parent has no parent id; its children get priorities 2 and 9, in that order of
        // creation.
        OpuCmsChannel parent = channel(null, model.getModelId(), "新闻", 1);
        OpuCmsChannel second = channel(parent.getChannelId(), model.getModelId(), "国际", 2);
        OpuCmsChannel first = channel(parent.getChannelId(), model.getModelId(), "国内", 9);

        OpuCmsChannel query = new OpuCmsChannel();
        query.setModelId(model.getModelId());
        // modelList returns the model's template file names grouped by kind, with one list per
        // kind.
        Map<?, ?> templates = channelService.modelList(query);
        // Each kind holds just the one file that model() created for it.
        assertEquals(Collections.singletonList("channel_list.html"), templates.get("channelTpl"));
        assertEquals(Collections.singletonList("content_news.html"), templates.get("contentTpl"));
        assertEquals(Collections.singletonList("mobile_content_news.html"), templates.get("contentMobileTpl"));

        // Lowering first's priority from 9 to 1 puts it ahead of second, which has priority 2, so
        // children are ordered by ascending priority rather than by creation order.
        first.setPriority(1);
        channelService.updateOpuCmsChannel(first);
        assertEquals(Integer.valueOf(1), channelService.getOpuCmsChannelById(first.getChannelId()).getPriority());
        List<ZtreeNode> children = channelService.listChannelTree(parent.getChannelId());
        assertEquals(Arrays.asList(first.getChannelId(), second.getChannelId()), ids(children));
        assertEquals("国内", children.get(0).getName());
        // A child with no channels below it is not marked as a parent.
        assertFalse(children.get(0).getIsParent());
        // The root listing contains the parent, marked as a parent now that it has children, with
        // pId "-1" because it has no parent id.
        ZtreeNode parentNode = channelService.listChannelTree(null).stream()
                .filter(n -> n.getId().equals(parent.getChannelId())).findFirst().get();
        assertTrue(parentNode.getIsParent());
        assertEquals("-1", parentNode.getpId());
        // The content tree lists the children in the same order, so index 1 is the second channel.
        assertEquals("国际", channelService.listChannelTreeForContent(parent.getChannelId()).get(1).getName());
        // Of the channels that listChildChannelList returns for the model query, exactly two have
        // the parent as their parentId.
        assertEquals(2, channelService.listChildChannelList(query).stream().filter(c -> parent.getChannelId().equals(c.getParentId())).count());

        OpuCmsChannelAttr attr = new OpuCmsChannelAttr();
        attr.setAttrId(id("attr"));
        attr.setChannelId(first.getChannelId());
        attr.setAttrName("color");
        attr.setAttrValue("red");
        channelAttrService.saveOpuCmsChannelAttr(attr);
        // After the update, the paged attribute list returns the new value.
        attr.setAttrValue("blue");
        channelAttrService.updateOpuCmsChannelAttr(attr);
        OpuCmsChannelAttr attrQuery = new OpuCmsChannelAttr();
        attrQuery.setChannelId(first.getChannelId());
        assertEquals("blue", channelAttrService.listOpuCmsChannelAttr(attrQuery, firstPage()).getList().get(0).getAttrValue());

        // The channel template set on the ext row shows up on the merged record that
        // getOneFormCascade returns.
        OpuCmsChannelExt ext = channelExtService.getOpuCmsChannelExtById(first.getChannelId());
        ext.setTplChannel("channel_list.html");
        channelExtService.updateOpuCmsChannelExt(ext);
        OpuCmsChannel cascade = new OpuCmsChannel();
        cascade.setChannelId(first.getChannelId());
        assertEquals("channel_list.html", channelService.getOneFormCascade(cascade).getTplChannel());

        // Binds the model to the channel together with a content template, which is read back by
        // channel id.
        OpuCmsChannelModel channelModel = new OpuCmsChannelModel();
        channelModel.setChannelModelId(id("cm"));
        channelModel.setChannelId(first.getChannelId());
        channelModel.setModelId(model.getModelId());
        channelModel.setTplContent("content_news.html");
        channelModelService.saveOpuCmsChannelModel(channelModel);
        OpuCmsChannelModel channelModelQuery = new OpuCmsChannelModel();
        channelModelQuery.setChannelId(first.getChannelId());
        assertEquals("content_news.html", channelModelService.listOpuCmsChannelModel(channelModelQuery).get(0).getTplContent());

        // Deleting one child leaves only the other in the parent's tree.
        channelService.deleteOpuCmsChannelById(second.getChannelId());
        assertNull(channelService.getOpuCmsChannelById(second.getChannelId()));
        assertEquals(Collections.singletonList(first.getChannelId()), ids(channelService.listChannelTree(parent.getChannelId())));
    }

    @Test
    public void modelsTheirItemsTheDefaultModelAndTheirTemplates() throws Exception {
        OpuCmsModel model = model();
        OpuCmsModel other = model();
        // A new model is not the default: isDef reads 0 even though model() never sets it.
        OpuCmsModel saved = modelService.getOpuCmsModelById(model.getModelId());
        assertEquals(Integer.valueOf(0), saved.getIsDef());
        // Making other the default after model clears model's flag, so after both calls only other
        // has isDef 1.
        modelService.updateDefModel(model.getModelId());
        modelService.updateDefModel(other.getModelId());
        assertEquals(Integer.valueOf(0), modelService.getOpuCmsModelById(model.getModelId()).getIsDef());
        assertEquals(Integer.valueOf(1), modelService.getOpuCmsModelById(other.getModelId()).getIsDef());
        model.setModelName("文章 " + model.getModelId());
        modelService.updateOpuCmsModel(model);
        OpuCmsModel query = new OpuCmsModel();
        query.setModelName("文章 " + model.getModelId());
        // Exactly one model matches the new name.
        assertEquals(1, modelService.listOpuCmsModel(query, firstPage()).getTotal());

        OpuCmsModelItem body = new OpuCmsModelItem();
        body.setModelId(model.getModelId());
        body.setField("txt");
        body.setItemLabel("正文");
        body.setPriority(2);
        OpuCmsModelItem title = new OpuCmsModelItem();
        title.setModelId(model.getModelId());
        title.setField("title");
        title.setItemLabel("标题");
        title.setPriority(1);
        // Items are saved as body then title but listed as title then txt, because they come back
        // ordered by priority, 1 before 2.
        modelItemService.saveOpuCmsModelItemList(Arrays.asList(body, title));
        OpuCmsModelItem itemQuery = new OpuCmsModelItem();
        itemQuery.setModelId(model.getModelId());
        List<OpuCmsModelItem> items = modelItemService.listOpuCmsModelItem(itemQuery);
        assertEquals(Arrays.asList("title", "txt"), items.stream().map(OpuCmsModelItem::getField).collect(Collectors.toList()));
        title.setItemLabel("题目");
        modelItemService.updateOpuCmsModelItem(title);
        // The list save filled modelitemId on the objects passed to it, and the get and delete
        // calls rely on that id.
        OpuCmsModelItem savedTitle = modelItemService.getOpuCmsModelItemById(title.getModelitemId());
        assertEquals("题目", savedTitle.getItemLabel());
        // isDisplay was never set, so it defaults to 1.
        assertEquals(Integer.valueOf(1), savedTitle.getIsDisplay());
        modelItemService.deleteOpuCmsModelItemById(body.getModelitemId());
        // After body is deleted, the paged total counts only title.
        assertEquals(1, modelItemService.listOpuCmsModelItem(itemQuery, firstPage()).getTotal());

        OpuCmsChannel channel = channel(null, model.getModelId(), "文章", 1);
        // A channel saved with this model makes the model appear in that channel's model list.
        assertEquals(model.getModelId(), modelService.listModelsByChannelId(channel.getChannelId()).get(0).getModelId());
        Map<?, ?> contentModels = modelService.selectContentModel();
        // selectContentModel returns a map whose values are per-model maps; the one whose id
        // equals this model is picked out.
        Map<?, ?> contentModel = contentModels.values().stream().map(m -> (Map<?, ?>) m)
                .filter(m -> model.getModelId().equals(m.get("id"))).findFirst().get();
        // Each template map holds the file name under key 0.
        assertEquals("content_news.html", ((Map<?, ?>) contentModel.get("contentTpl")).get(0));
        assertEquals("mobile_content_news.html", ((Map<?, ?>) contentModel.get("mobileContentTpl")).get(0));
        OpuCmsModel cascade = new OpuCmsModel();
        cascade.setModelId(model.getModelId());
        // findModelCascade returns the model under its updated name.
        assertEquals(model.getModelName(), modelService.findModelCascade(cascade).getModelName());

        // The model is deleted even though a channel created above still refers to it.
        modelService.deleteOpuCmsModelById(model.getModelId());
        assertNull(modelService.getOpuCmsModelById(model.getModelId()));
    }

    @Test
    public void contentsAreSavedWithTheirPartsListedByChannelUpdatedAndDeleted() throws Exception {
        OpuCmsContentType type = new OpuCmsContentType();
        type.setTypeName("普通");
        // The type gets its id from the service, and creater is filled with LOGIN_NAME rather than
        // USER_ID.
        typeService.createCmsContentType(type);
        assertEquals(LOGIN_NAME, typeService.getCmsContentTypeById(type.getTypeId()).getCreater());
        String channelId = id("channel");
        String tag = id("tag");
        // The tags string holds two names, "cms" and the tag value, separated by a comma.
        OpuCmsContent content = content(channelId, type.getTypeId(), group("vip").getGroupId(), "cms," + tag);

        OpuCmsContent saved = contentService.getCmsContentById(content.getContentId());
        assertEquals("标题", saved.getOpuCmsContentExt().getTitle());
        // The service fills releaseAuthor with LOGIN_NAME and sets a release date and status 2;
        // hasTitleImg is true because a title image was given.
        assertEquals(LOGIN_NAME, saved.getOpuCmsContentExt().getReleaseAuthor());
        assertNotNull(saved.getOpuCmsContentExt().getReleaseDateStr());
        assertEquals(Integer.valueOf(2), saved.getStatus());
        assertTrue(saved.getHasTitleImg());
        assertEquals("正文", txtService.getCmsContentTxtById(content.getContentId()).getTxt());
        OpuCmsContentAttr attrQuery = new OpuCmsContentAttr();
        attrQuery.setContentId(content.getContentId());
        assertEquals("新华社", attrService.listCmsContentAttr(attrQuery).get(0).getAttrValue());
        OpuCmsContentAttachment attachmentQuery = new OpuCmsContentAttachment();
        attachmentQuery.setContentId(content.getContentId());
        assertEquals("a.pdf", attachmentService.listOpuCmsContentAttachment(attachmentQuery).get(0).getFilename());
        // Tags come back as a comma-joined string, in the order they were given.
        assertEquals("cms," + tag, tagService.getContentRelTagStr(content.getContentId()));

        // The second content shares the channel while the third has its own, so listing by channel
        // gives a total of 2.
        OpuCmsContent second = content(channelId, type.getTypeId(), null, null);
        OpuCmsContent other = content(id("channel"), type.getTypeId(), null, null);
        OpuCmsContent byChannel = new OpuCmsContent();
        byChannel.setChannelId(channelId);
        PageInfo<OpuCmsContent> page = contentService.listCmsContent(byChannel, firstPage());
        assertEquals(2, page.getTotal());
        // The listed rows carry their ext part, so the title is there without a separate get.
        assertEquals("标题", page.getList().get(0).getOpuCmsContentExt().getTitle());

        OpuCmsContentExt ext = new OpuCmsContentExt();
        ext.setContentId(content.getContentId());
        ext.setTitle("新标题");
        OpuCmsContentTxt txt = new OpuCmsContentTxt();
        txt.setContentId(content.getContentId());
        txt.setTxt("新正文");
        content.setTopLevel(1); // now listed before the later one
        // Passing a new attribute, tags and attachment replaces the old ones: the attribute list
        // then holds only the new value, and the attachment list reads b.pdf.
        contentService.updateCmsContent(content, ext, txt, Collections.singletonList(attr(content, "source", "人民网")),
                null, tag, new String[] {"/files/b.pdf"}, new String[] {"附件"}, new String[] {"b.pdf"}, null, null);
        assertEquals("新标题", contentService.getCmsContentById(content.getContentId()).getOpuCmsContentExt().getTitle());
        assertEquals("新正文", txtService.getCmsContentTxtById(content.getContentId()).getTxt());
        assertEquals(Collections.singletonList("人民网"), attrService.listCmsContentAttr(attrQuery).stream()
                .map(OpuCmsContentAttr::getAttrValue).collect(Collectors.toList()));
        assertEquals("b.pdf", attachmentService.listOpuCmsContentAttachment(attachmentQuery).get(0).getFilename());
        assertEquals(content.getContentId(), contentService.listCmsContent(byChannel).get(0).getContentId());
        String newTag = id("tag"); // a stored tag and a new one: both stay on the content
        // Null attributes and attachments are passed here; only the tags string is checked
        // afterwards.
        contentService.updateCmsContent(content, ext, txt, null, null, tag + "," + newTag, null, null, null, null, null);
        assertEquals(tag + "," + newTag, tagService.getContentRelTagStr(content.getContentId()));

        // Deleting a content also removes its text and its attributes.
        contentService.deleteCmsContentById(content.getContentId());
        assertNull(contentService.getCmsContentById(content.getContentId()));
        assertNull(txtService.getCmsContentTxtById(content.getContentId()));
        assertTrue(attrService.listCmsContentAttr(attrQuery).isEmpty());
        // One batch delete takes contents from different channels.
        contentService.deleteCmsContentByIds(new String[] {second.getContentId(), other.getContentId()});
        assertNull(contentService.getCmsContentById(other.getContentId()));
    }

    @Test
    public void commentsAreAddedListedRepliedAndDeleted() throws Exception {
        String contentId = id("content");
        String[] commentIds = {id("comment"), id("comment")};
        for (int i = 0; i < commentIds.length; i++) {
            OpuCmsContentComment comment = new OpuCmsContentComment();
            comment.setCommentId(commentIds[i]);
            comment.setContentId(contentId);
            // For i=0 the time is now minus 120,000 ms and for i=1 now minus 60,000 ms, so
            // commentIds[1] is the newer comment.
            comment.setCreateTime(new Date(System.currentTimeMillis() - 60_000L * (2 - i)));
            commentService.createOpuCmsContentComment(comment);
            OpuCmsContentCommentExt ext = new OpuCmsContentCommentExt();
            ext.setCommentId(commentIds[i]);
            ext.setText("评论" + i);
            commentExtService.createOpuCmsContentCommentExt(ext);
        }
        OpuCmsContentComment query = new OpuCmsContentComment();
        query.setContentId(contentId);
        // The newer comment is listed first, so the list runs newest first.
        assertEquals(commentIds[1], commentService.listOpuCmsContentComment(query, firstPage()).getList().get(0).getCommentId());

        // The update carries only the reply, yet the text saved earlier is kept, so the unset text
        // is left as stored.
        OpuCmsContentCommentExt reply = new OpuCmsContentCommentExt();
        reply.setCommentId(commentIds[0]);
        reply.setReply("谢谢");
        commentExtService.updateOpuCmsContentCommentExt(reply);
        OpuCmsContentCommentExt replied = commentExtService.getOpuCmsContentCommentExtById(commentIds[0]);
        assertEquals("评论0", replied.getText());
        assertEquals("谢谢", replied.getReply());

        // The comment and its ext row are deleted by separate calls, one through each service.
        commentService.deleteOpuCmsContentCommentById(commentIds[0]);
        commentExtService.deleteOpuCmsContentCommentExtById(commentIds[0]);
        assertNull(commentService.getOpuCmsContentCommentById(commentIds[0]));
        assertEquals(1, commentService.listOpuCmsContentComment(query).size());
    }

    @Test
    public void groupsViewingAContentAndItsUploadedFiles() throws Exception {
        OpuCmsGroup group = group("会员");
        group.setGroupName("高级会员");
        groupService.updateOpuCmsGroup(group);
        assertEquals("高级会员", groupService.getOpuCmsGroupById(group.getGroupId()).getGroupName());
        // The content is saved with no type and linked to this group, which the group id lookup by
        // content then returns.
        OpuCmsContent content = content(id("channel"), null, group.getGroupId(), null);
        assertEquals(group.getGroupId(), groupService.listOpuCmsGroupIdsByContentId(content.getContentId())[0]);

        OpuCmsFile file = new OpuCmsFile();
        file.setFilePath("/files/" + id("f") + ".pdf");
        file.setFileName("a.pdf");
        // The file starts invalid. Calling updateFileByPaths with true and the content id marks it
        // valid and links it to the content, while the null arguments leave the stored file name
        // alone.
        file.setFileIsvalid(false);
        fileService.saveOpuCmsFile(file);
        fileService.updateFileByPaths(new String[] {file.getFilePath()}, null, null, null, null, null, true, content.getContentId());
        OpuCmsFile saved = fileService.getOpuCmsFileByPath(file.getFilePath());
        assertTrue(saved.getFileIsvalid());
        assertEquals("a.pdf", saved.getFileName());
        OpuCmsFile query = new OpuCmsFile();
        query.setContentId(content.getContentId());
        assertEquals(1, fileService.listOpuCmsFile(query).size());
        // Deleting by content id removes the file record linked above.
        fileService.deleteOpuCmsFileByContentId(content.getContentId());
        assertNull(fileService.getOpuCmsFileByPath(file.getFilePath()));

        groupService.deleteOpuCmsGroupById(group.getGroupId());
        assertNull(groupService.getOpuCmsGroupById(group.getGroupId()));
    }
}
