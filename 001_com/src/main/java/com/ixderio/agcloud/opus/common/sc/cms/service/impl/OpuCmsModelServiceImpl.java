/*
 * Spring service that stores and queries CMS content models through OpuCmsModelMapper, also using
 * the channel mapper and the template service for two compound lookups. The create, update, delete
 * and get methods pass entities straight to the mapper; only save changes the entity first,
 * forcing isDef to 0. listModelsByChannelId narrows the content-bearing models to the one matching
 * a channel's modelId. selectContentModel builds a nested map of global content models, each
 * holding its desktop and mobile template texts keyed by list position. No state is kept between
 * calls beyond the injected collaborators.
 */
package com.ixderio.agcloud.opus.common.sc.cms.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.opus.common.domain.OpuCmsChannel;
import com.ixderio.agcloud.opus.common.domain.OpuCmsModel;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsChannelMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuCmsModelMapper;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsModelService;
import com.ixderio.agcloud.opus.common.sc.cms.service.OpuCmsTemplateService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OpuCmsModelServiceImpl implements OpuCmsModelService {
    private static Logger logger = LoggerFactory.getLogger(OpuCmsModelServiceImpl.class);

    @Autowired
    private OpuCmsModelMapper opuCmsModelMapper;
    @Autowired
    private OpuCmsChannelMapper cmsChannelMapper;
    @Autowired
    private OpuCmsTemplateService cmsTemplateService;

    @Override
    public void saveOpuCmsModel(OpuCmsModel opuCmsModel) {
        // isDef is overwritten with 0 on every insert, whatever value the caller set.
        opuCmsModel.setIsDef(0);
        opuCmsModelMapper.insertOpuCmsModel(opuCmsModel);
    }

    @Override
    public void updateOpuCmsModel(OpuCmsModel opuCmsModel) {
        opuCmsModelMapper.updateOpuCmsModel(opuCmsModel);
    }

    @Override
    public void deleteOpuCmsModelById(String id) {
        if (id == null) {
            // Only a null id is rejected here; an empty string still reaches the mapper.
            throw new InvalidParameterException(id);
        }

        opuCmsModelMapper.deleteOpuCmsModel(id);
    }

    @Override
    public PageInfo<OpuCmsModel> listOpuCmsModel(OpuCmsModel opuCmsModel, Page page) {
        // Paging is set up just before the mapper query so that this query is the one paged; the
        // resulting list is wrapped in PageInfo for the caller.
        PageHelper.startPage(page);
        List<OpuCmsModel> list = opuCmsModelMapper.listOpuCmsModel(opuCmsModel);
        logger.debug("成功执行分页查询！！");
        return new PageInfo(list);
    }

    @Override
    public OpuCmsModel getOpuCmsModelById(String id) {
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return opuCmsModelMapper.getOpuCmsModelById(id);
    }

    @Override
    public List<OpuCmsModel> listOpuCmsModel(OpuCmsModel opuCmsModel) {
        // Runs the same mapper query as the paged overload, without starting a page, so all
        // matching rows come back.
        List<OpuCmsModel> list = opuCmsModelMapper.listOpuCmsModel(opuCmsModel);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public OpuCmsModel findModelCascade(OpuCmsModel opuCmsModel) {
        List<OpuCmsModel> opuCmsModelList = opuCmsModelMapper.findModelCascade(opuCmsModel);
        logger.debug("成功执行关联子项查询list！！");
        // Only the first row of the cascade query is used; a null or empty result yields null
        // rather than an exception.
        if(opuCmsModelList != null && opuCmsModelList.size() > 0){
            return opuCmsModelList.get(0);
        }else{
            return null;
        }
    }

    @Override
    public void updateDefModel(String id) {
        opuCmsModelMapper.updateDefModel(id);
    }

    @Override
    public List<OpuCmsModel> listModelsByChannelId(String channelId) {
        OpuCmsModel opuCmsModel = new OpuCmsModel();
        // The probe entity acts as a filter, so only models with hasContent set to 1 are
        // considered.
        opuCmsModel.setHasContent(1);
        List<OpuCmsModel> models = opuCmsModelMapper.listOpuCmsModel(opuCmsModel);
        List<OpuCmsModel> list;
        // With no content models the method returns null, not an empty list, so callers must check
        // for null.
        if (models == null || models.size() <= 0) {
            return null;
        } else {
            // The channel is looked up only when there are models to filter.
            OpuCmsChannel cmsChannel = cmsChannelMapper.getOpuCmsChannelById(channelId);
            if (cmsChannel != null) {
                list = new ArrayList<>();
                // At most one model is kept: the first whose modelId equals the channel's. For
                // example, models A, B and C with channel modelId B give [B]; no match gives an
                // empty list.
                for (OpuCmsModel model : models) {
                    if (cmsChannel.getModelId().equals(model.getModelId())) {
                        list.add(model);
                        break;
                    }
                }
            } else {
                // An unknown channel id returns every content model unfiltered.
                list = models;
            }
        }
        return list;
    }

    @Override
    public Map selectContentModel() throws Exception{
        // Result is keyed by an Integer counter in iteration order (0, 1, 2, …), giving an
        // array-like map.
        Map contentModelTpl = new HashMap();
        OpuCmsModel opuCmsModel = new OpuCmsModel();
        // Both flags filter the query, so only global models that have content are included.
        opuCmsModel.setIsGlobal(1);
        opuCmsModel.setHasContent(1);
        List<OpuCmsModel> models = listOpuCmsModel(opuCmsModel);
        int index= 0;
        for(OpuCmsModel model:models){
            Map modelMap =new HashMap();
            Map contentArray;
            // A null id and a blank name are replaced by an empty string, so each model map always
            // has both keys.
            if(model.getModelId()!=null){
                modelMap.put("id",model.getModelId());
            }else{
                modelMap.put("id","");
            }
            if(StringUtils.isNotBlank(model.getModelName())){
                modelMap.put("name",model.getModelName());
            }else{
                modelMap.put("name","");
            }
            //设置内容模板
            List<String> content = cmsTemplateService.getTplContent(model,null);
            // Template texts are re-keyed by their list position, e.g. ["a","b"] becomes
            // {0:"a",1:"b"}.
            contentArray = new HashMap();
            for(int i = 0; i < content.size(); ++i) {
                contentArray.put(i, content.get(i));
            }
            modelMap.put("contentTpl",contentArray);
            Map mobileContentArray = new HashMap();
            // Mobile templates go through the same position-keyed conversion under their own key.
            List<String> mobileTplContent = cmsTemplateService.getMobileTplContent(model,null);
            for(int i = 0; i < mobileTplContent.size(); ++i) {
                mobileContentArray.put(i, mobileTplContent.get(i));
            }
            modelMap.put("mobileContentTpl",mobileContentArray);
            // The counter advances only after the put, so the keys stay contiguous from 0.
            contentModelTpl.put(index, modelMap);
            index++;
        }
        return contentModelTpl;
    }
}
