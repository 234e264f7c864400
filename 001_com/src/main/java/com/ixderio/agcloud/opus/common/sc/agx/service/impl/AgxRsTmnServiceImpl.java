/*
 * Manages terminal records through AgxRsTmnMapper. When a network id is supplied on creation, it
 * also links the new terminal to that network through OpuRsNetTmnMapper. insertTmn depends on
 * getMaxTmnSortNo for the next sort number and on getTmnById to return the stored row, and
 * updateTmn re-reads its row the same way. Enable and disable reuse the general update statement
 * with a form that carries only the id, the active flag and the audit fields. The class-level
 * transaction keeps the terminal insert and its network link in one transaction.
 */
package com.ixderio.agcloud.opus.common.sc.agx.service.impl;

import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.opus.common.domain.AgxRsTmn;
import com.ixderio.agcloud.opus.common.domain.OpuRsNetTmn;
import com.ixderio.agcloud.opus.common.mapper.AgxRsTmnMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuRsNetTmnMapper;
import com.ixderio.agcloud.opus.common.sc.agx.service.AgxRsTmnService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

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
public class AgxRsTmnServiceImpl implements AgxRsTmnService {

    private static Logger logger = LoggerFactory.getLogger(AgxRsTmnServiceImpl.class);

    @Autowired
    private AgxRsTmnMapper agxRsTmnMapper;

    @Autowired
    private OpuRsNetTmnMapper opuRsNetTmnMapper;

    @Override
    public AgxRsTmn insertTmn(AgxRsTmn form) {

        // The id is generated here rather than by the database so it can be reused for the network
        // link and for the re-read at the end.
        String tmnId = UUID.randomUUID().toString();
        form.setTmnId(tmnId);
        // The sort number is one past the current maximum: a maximum of 7 gives 8. On an empty
        // table it gives 1, because getMaxTmnSortNo maps a null maximum to 0.
        form.setTmnSortNo(getMaxTmnSortNo() + 1L);
        // New terminals start with the deleted flag "0".
        form.setTmnDeleted("0");
        form.setCreater(SecurityContext.getCurrentUserId());
        form.setCreateTime(new Date());

        agxRsTmnMapper.insertTmn(form);

        // The link row is written only after the terminal row, and only when netId is non-blank;
        // otherwise the terminal is stored with no network link.
        if(StringUtils.isNotBlank(form.getNetId())){
            OpuRsNetTmn netTmn = new OpuRsNetTmn();
            netTmn.setNetTmnId(UUID.randomUUID().toString());
            netTmn.setTmnId(tmnId);
            netTmn.setNetId(form.getNetId());
            netTmn.setIsActive("1");

            opuRsNetTmnMapper.insertNetTmn(netTmn);
        }

        // Returns the freshly read row, not the form, so any fields filled in by the database
        // appear in the result.
        return getTmnById(form.getTmnId());
    }

    @Override
    public AgxRsTmn updateTmn(AgxRsTmn form) {

        form.setModifier(SecurityContext.getCurrentUserId());
        form.setModifyTime(new Date());
        agxRsTmnMapper.updateTmn(form);
        AgxRsTmn tmnForm = getTmnById(form.getTmnId());
        return tmnForm;
    }

    @Override
    public void deleteTmnById(String tmnId) {

        // Blank ids are silently ignored rather than rejected.
        if (StringUtils.isNotBlank(tmnId)) {
            agxRsTmnMapper.deleteTmnById(tmnId);
        }
    }

    @Override
    public void deleteTmnByIds(String[] tmnIds) {

        // A null or empty array skips the mapper call.
        if (tmnIds != null && tmnIds.length > 0) {
            agxRsTmnMapper.deleteTmnByIds(tmnIds);
        }
    }

    @Override
    public void enableTmnById(String tmnId) {

        // A fresh form is used, so only tmnId, isActive and the audit fields are set on it; how
        // the unset fields are treated depends on the mapper statement.
        AgxRsTmn form = new AgxRsTmn();
        form.setTmnId(tmnId);
        form.setIsActive("1");
        form.setModifier(SecurityContext.getCurrentUserId());
        form.setModifyTime(new Date());

        agxRsTmnMapper.updateTmn(form);
    }

    @Override
    public void disableTmnById(String tmnId) {

        AgxRsTmn form = new AgxRsTmn();
        form.setTmnId(tmnId);
        form.setIsActive("0");
        form.setModifier(SecurityContext.getCurrentUserId());
        form.setModifyTime(new Date());

        agxRsTmnMapper.updateTmn(form);
    }

    @Override
    public AgxRsTmn getTmnById(String tmnId) {

        // A blank id returns null without querying; insertTmn and updateTmn take their result from
        // this method.
        if (StringUtils.isNotBlank(tmnId)) {
            return agxRsTmnMapper.getTmnById(tmnId);
        }
        return null;
    }

    @Override
    public AgxRsTmn getByTmnCode(String tmnCode) {

        if (StringUtils.isNotBlank(tmnCode)) {
            return agxRsTmnMapper.getTmnByTmnCode(tmnCode);
        }
        return null;
    }

    @Override
    public boolean tmnCodeUniqueKeyCheck(String tmnId, String tmnCode) {

        // Returns true only when the mapper counts no conflicting row, so the code is free to use;
        // tmnId is passed along to the count query.
        int cnt = agxRsTmnMapper.tmnCodeUniqueKeyCheck(tmnId, tmnCode);
        return cnt <= 0;
    }

    @Override
    public boolean tmnNameUniqueKeyCheck(String tmnId, String tmnCode) {

        int cnt = agxRsTmnMapper.tmnNameUniqueKeyCheck(tmnId, tmnCode);
        return cnt <= 0;
    }

    @Override
    public Long getMaxTmnSortNo() {

        Long cnt = agxRsTmnMapper.getMaxTmnSortNo();
        // A null maximum, as when no terminals exist, becomes 0 so that insertTmn can add 1 to it.
        return cnt == null ? new Long(0L) : cnt;
    }

    @Override
    public PageInfo<AgxRsTmn> listActiveTmns(Page page) {
        // startPage directly precedes the query, so the paging applies to this call.
        PageHelper.startPage(page);
        List<AgxRsTmn> list = agxRsTmnMapper.listAllActiveTmns();
        return new PageInfo<AgxRsTmn>(list);
    }

    @Override
    public List<AgxRsTmn> listActiveTmns() {
        return agxRsTmnMapper.listAllActiveTmns();
    }

    @Override
    public PageInfo<AgxRsTmn> listRelActiveTmnsByNetId(String netId, Page page) {
        PageHelper.startPage(page);
        List<AgxRsTmn> list = agxRsTmnMapper.listRelActiveTmnsByNetId(netId);
        return new PageInfo<AgxRsTmn>(list);
    }

    @Override
    public List<AgxRsTmn> listRelActiveTmnsByNetId(String netId) {
        return agxRsTmnMapper.listRelActiveTmnsByNetId(netId);
    }

    @Override
    public PageInfo<AgxRsTmn> listNotRelActiveTmnsByNetId(String netId, Page page) {
        PageHelper.startPage(page);
        List<AgxRsTmn> list = agxRsTmnMapper.listNotRelActiveTmnsByNetId(netId);
        return new PageInfo<AgxRsTmn>(list);
    }

    @Override
    public List<AgxRsTmn> listNotRelActiveTmnsByNetId(String netId) {
        List<AgxRsTmn> list = agxRsTmnMapper.listNotRelActiveTmnsByNetId(netId);
        return list;
    }
}
