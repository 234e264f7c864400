/*
 * Runs the channel and model services with mocked mappers and mocked model and template services.
 * It checks the ztree node lists and maps they return. channelService receives the mocked
 * OpuCmsModelService. modelServiceImpl is a real instance that shares channelMapper and
 * templateService through injection. Top-level ztree lists start with a synthetic root node, and
 * each channel's isParent comes from its child count or from a child query.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.ixderio.agcloud.framework.ui.ztree.ZtreeNode;
import com.ixderio.agcloud.opus.common.domain.OpuCmsChannel;
import com.ixderio.agcloud.opus.common.domain.OpuCmsChannelExt;
import com.ixderio.agcloud.opus.common.domain.OpuCmsModel;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsChannelMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsModelMapper;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsModelService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsTemplateService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.junit.MockitoJUnitRunner;

/** The channel trees, a channel's model templates, the default of a new model and the models of a channel. */
@RunWith(MockitoJUnitRunner.Silent.class)
public class OpuCmsChannelAndModelRuleTest {

    @Mock private OpuCmsChannelMapper channelMapper;
    @Mock private OpuCmsModelService modelService;
    @Mock private OpuCmsTemplateService templateService;
    @InjectMocks private OpuCmsChannelServiceImpl channelService;

    @Mock private OpuCmsModelMapper modelMapper;
    @InjectMocks private OpuCmsModelServiceImpl modelServiceImpl;

    /**
     * Every channel gets model m1 and an extension with the same name; childs sets the child count
     * that decides isParent in the cascade tree.
     */
    private static OpuCmsChannel channel(String id, String name, int childs) {
        OpuCmsChannel channel = new OpuCmsChannel();
        channel.setChannelId(id);
        channel.setChannelName(name);
        channel.setModelId("m1");
        channel.setChildsSize(childs);
        OpuCmsChannelExt ext = new OpuCmsChannelExt();
        ext.setChannelName(name);
        channel.setOpuCmsChannelExt(ext);
        return channel;
    }

    private static OpuCmsModel model(String id, String name) {
        OpuCmsModel model = new OpuCmsModel();
        model.setModelId(id);
        model.setModelName(name);
        return model;
    }

    @Test
    public void theChannelTreeStartsAtARootOfTheChannelsWithContent() {
        when(channelMapper.findChanelCascade(any())).thenReturn(Arrays.asList(channel("a", "A", 2), channel("b", "B", 0)));
        // A null parent makes the service ask the mapper for channels with content and no parent
        // filter.
        List<ZtreeNode> root = channelService.listChannelTree(null);
        ArgumentCaptor<OpuCmsChannel> filter = ArgumentCaptor.forClass(OpuCmsChannel.class);
        verify(channelMapper).findChanelCascade(filter.capture());
        assertTrue(filter.getValue().getHasContent());
        assertNull(filter.getValue().getParentId());
        // The first node is a synthetic root with id -1 and no parent; every channel follows it,
        // hanging under -1.
        assertEquals("-1", root.get(0).getId());
        assertNull(root.get(0).getpId());
        assertEquals("A", root.get(1).getName());
        assertEquals("-1", root.get(1).getpId());
        // A child count of 2 marks A as a parent; a count of 0 leaves B a leaf.
        assertTrue(root.get(1).getIsParent());
        assertFalse(root.get(2).getIsParent());

        // Given a parent id, no root node is added, and both channels hang under that id.
        List<ZtreeNode> children = channelService.listChannelTree("a");
        assertEquals(2, children.size());
        assertEquals("a", children.get(0).getpId());
    }

    @Test
    public void theContentTreeStartsAtRootAndAsksEachChannelForChildren() {
        // A blank parent lists the top channels under a root node named root. Only a has a stubbed
        // child; b's child query returns Mockito's empty list, so b becomes a leaf.
        when(channelMapper.listTopChannels()).thenReturn(Arrays.asList(channel("a", "A", 0), channel("b", "B", 0)));
        when(channelMapper.listSubChildChannels("a")).thenReturn(Collections.singletonList(channel("a1", "A1", 0)));
        List<ZtreeNode> nodes = channelService.listChannelTreeForContent("");
        assertEquals(Arrays.asList("root", "a", "b"), Arrays.asList(nodes.get(0).getId(), nodes.get(1).getId(), nodes.get(2).getId()));
        assertTrue(nodes.get(1).getIsParent());
        assertFalse(nodes.get(2).getIsParent());
        assertEquals("root", nodes.get(2).getpId());
        // For a given parent id, the nodes hang directly under that id.
        assertEquals("a", channelService.listChannelTreeForContent("a").get(0).getpId());
    }

    @Test
    public void modelTemplatesNeedAnExistingModel() {
        // A channel without a model id yields an empty map. A model id that the model service does
        // not find (unstubbed, so null) yields null.
        assertTrue(channelService.modelList(new OpuCmsChannel()).isEmpty());
        OpuCmsChannel channel = channel("a", "A", 0);
        assertNull(channelService.modelList(channel));
        OpuCmsModel model = model("m1", "M");
        when(modelService.getOpuCmsModelById("m1")).thenReturn(model);
        when(templateService.getTplChannel(model, null)).thenReturn(Collections.singletonList("channel_list.html"));
        // Once the model exists, the map holds four entries, including channelTpl with the
        // template service's answer.
        Map<?, ?> templates = channelService.modelList(channel);
        assertEquals(Collections.singletonList("channel_list.html"), templates.get("channelTpl"));
        assertEquals(4, templates.size());
    }

    @Test
    public void aCascadeLookupWithoutAnIdQueriesNothing() {
        // Without a channel id the lookup returns null and never queries.
        assertNull(channelService.getOneFormCascade(new OpuCmsChannel()));
        verify(channelMapper, never()).findChanelCascade(any());
        // With two matching rows, the first is returned.
        when(channelMapper.findChanelCascade(any())).thenReturn(Arrays.asList(channel("a", "A", 0), channel("b", "B", 0)));
        assertEquals("a", channelService.getOneFormCascade(channel("a", "A", 0)).getChannelId());
    }

    @Test
    public void aNewModelIsNeverTheDefault() {
        OpuCmsModel model = model("m1", "M");
        // isDef reads 0 after saving, although 1 was given, and the same object reaches
        // insertOpuCmsModel.
        model.setIsDef(1);
        modelServiceImpl.saveOpuCmsModel(model);
        verify(modelMapper).insertOpuCmsModel(model);
        assertEquals(Integer.valueOf(0), model.getIsDef());
    }

    @Test
    public void theModelsOfAChannelAreItsOwnOrAllWhenTheChannelIsUnknown() {
        // Before any stub the mapper returns an empty list, and the service answers null.
        assertNull(modelServiceImpl.listModelsByChannelId("a"));
        List<OpuCmsModel> models = Arrays.asList(model("m0", "M0"), model("m1", "M1"));
        when(modelMapper.listOpuCmsModel(any())).thenReturn(models);
        when(channelMapper.getOpuCmsChannelById("a")).thenReturn(channel("a", "A", 0));
        // For a known channel, only the model matching the channel's model id m1 is kept. An
        // unknown channel (mapper returns null) gets every model.
        assertEquals(Collections.singletonList(models.get(1)), modelServiceImpl.listModelsByChannelId("a"));
        assertEquals(models, modelServiceImpl.listModelsByChannelId("unknown"));
    }

    @Test
    public void contentModelsCarryTheirTemplatesKeyedByIndex() throws Exception {
        // The second model has a null id and a blank name, which both must come out as empty
        // strings.
        OpuCmsModel unnamed = model(null, " ");
        when(modelMapper.listOpuCmsModel(any())).thenReturn(Arrays.asList(model("m1", "M1"), unnamed));
        // getTplContent is stubbed only for a null second argument; the mobile template map must
        // come out empty.
        when(templateService.getTplContent(any(), eq(null))).thenReturn(Arrays.asList("content_a.html", "content_b.html"));
        Map<?, ?> models = modelServiceImpl.selectContentModel();
        // Models are keyed by their list index, and each model's template map is keyed by index
        // too, so content_b.html sits at 1.
        Map<?, ?> first = (Map<?, ?>) models.get(0);
        assertEquals("m1", first.get("id"));
        assertEquals("content_b.html", ((Map<?, ?>) first.get("contentTpl")).get(1));
        assertTrue(((Map<?, ?>) first.get("mobileContentTpl")).isEmpty());
        Map<?, ?> second = (Map<?, ?>) models.get(1);
        assertEquals("", second.get("id"));
        assertEquals("", second.get("name"));
    }
}
