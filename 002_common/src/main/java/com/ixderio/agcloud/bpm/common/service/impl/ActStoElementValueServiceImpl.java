/*
 * Spring service for element values, with each public method running as one transaction. Saves
 * stamp a new random valueId plus the creator and creation time, and updates stamp the modifier
 * and modify time. The remaining methods hand their arguments straight to the mapper.
 */
package com.ixderio.agcloud.bpm.common.service.impl;

import com.ixderio.agcloud.bpm.common.domain.ActStoElementValue;
import com.ixderio.agcloud.bpm.common.mapper.ActStoElementValueMapper;
import com.ixderio.agcloud.bpm.common.service.ActStoElementValueService;
import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ActStoElementValueServiceImpl implements ActStoElementValueService {

    private static Logger logger = LoggerFactory.getLogger(ActStoElementValueServiceImpl.class);

    @Autowired
    private ActStoElementValueMapper actStoElementValueMapper;

    @Override
    public void saveActStoElementValue(ActStoElementValue actStoElementValue) {
        // valueId is always generated here, so any id the caller set is replaced.
        actStoElementValue.setValueId(UUID.randomUUID().toString());
        actStoElementValue.setCreater(SecurityContext.getCurrentUserId());
        actStoElementValue.setCreateTime(new Date());
        actStoElementValueMapper.insertActStoElementValue(actStoElementValue);
    }

    @Override
    public void updateActStoElementValue(ActStoElementValue actStoElementValue) {
        // Only the modifier fields are stamped; the creator and creation time are left as given.
        actStoElementValue.setModifier(SecurityContext.getCurrentUserId());
        actStoElementValue.setModifyTime(new Date());
        actStoElementValueMapper.updateActStoElementValue(actStoElementValue);
    }

    @Override
    public void deleteActStoElementValueById(String id) {
        // Only null is rejected; an empty or blank id still reaches the mapper, unlike the blank
        // check in the element service.
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        actStoElementValueMapper.deleteActStoElementValue(id);
    }

    @Override
    public ActStoElementValue getActStoElementValueById(String id) {
        // Same null-only check as the delete.
        if (id == null) {
            throw new InvalidParameterException(id);
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return actStoElementValueMapper.getActStoElementValueById(id);
    }

    @Override
    public ActStoElementValue getElementValueByElementIdAndKeyId(String elementId, String keyId) {
        // Looks a value up by the element and key pair rather than by valueId. Neither argument is
        // checked.
        return actStoElementValueMapper.getElementValueByElementIdAndKeyId(elementId, keyId);
    }

    @Override
    public void deleteElementValueByElementIdAndKeyId(String elementId, String keyId) {
        // Deletes by the same element and key pair, with no argument checks.
        actStoElementValueMapper.deleteElementValueByElementIdAndKeyId(elementId, keyId);
    }

    @Override
    public List<ActStoElementValue> listElementValuesNoPage(ActStoElementValue actStoElementValue) {
        return actStoElementValueMapper.listElementValuesNoPage(actStoElementValue);
    }

    @Override
    public List<ActStoElementValue> listActStoElementValue(ActStoElementValue actStoElementValue) {
        return actStoElementValueMapper.listActStoElementValue(actStoElementValue);
    }

    @Override
    public void changIsActiveState(String id) {
        // The state change itself happens in the mapper statement; this method passes only the id.
        actStoElementValueMapper.changIsActiveState(id);
    }

    @Override
    public void changIsLockState(String id) {
        actStoElementValueMapper.changIsLockState(id);
    }

}
