/*
 * Stores scheme-to-organization links and decides which single scheme is active for an org.
 * Lookups build an OpuPtlSchemeOrg as a filter for OpuPtlSchemeOrgMapper.listOpuPtlSchemeOrg.
 * getActiveOnlySchemeIdByOrg allows at most one active link, and getActiveOnlySchemeByOrg then
 * loads that scheme through AgxPtlSchemeMapper. Activation either edits a named link or finds,
 * creates or updates the org's only link, and the current-org variants first take the org from
 * SecurityContext. Everything runs inside the class-level Spring transaction, so nested calls
 * share it.
 */
package com.ixderio.agcloud.opus.common.sc.ptl.scheme.service.impl;

import com.ixderio.agcloud.framework.exception.InvalidParameterException;
import com.ixderio.agcloud.framework.security.SecurityContext;
import com.ixderio.agcloud.framework.ui.pager.PageHelper;
import com.ixderio.agcloud.framework.util.StringUtils;
import com.ixderio.agcloud.opus.common.domain.AgxPtlScheme;
import com.ixderio.agcloud.opus.common.domain.OpuPtlSchemeOrg;
import com.ixderio.agcloud.opus.common.exception.MutilRecordsButOnlyNeedOneException;
import com.ixderio.agcloud.opus.common.exception.NullLoginOrgSessionException;
import com.ixderio.agcloud.opus.common.mapper.AgxPtlSchemeMapper;
import com.ixderio.agcloud.opus.common.mapper.OpuPtlSchemeOrgMapper;
import com.ixderio.agcloud.opus.common.sc.ptl.scheme.service.OpuPtlSchemeOrgService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 服务方案所属服务机构服务实现类
 *
 */
@Service
@Transactional
public class OpuPtlSchemeOrgServiceImpl implements OpuPtlSchemeOrgService {
    private static Logger logger = LoggerFactory.getLogger(OpuPtlSchemeOrgServiceImpl.class);
    @Autowired
    private OpuPtlSchemeOrgMapper opuPtlSchemeOrgMapper;
    @Autowired
    private AgxPtlSchemeMapper agxPtlSchemeMapper;



    @Override
    public void saveOpuPtlSchemeOrg(OpuPtlSchemeOrg opuPtlSchemeOrg) throws Exception {
        // Writes the object as given and fills in no id or audit fields, so callers such as the
        // activation method must set them first.
        opuPtlSchemeOrgMapper.insertOpuPtlSchemeOrg(opuPtlSchemeOrg);
    }

    @Override
    public void updateOpuPtlSchemeOrg(OpuPtlSchemeOrg opuPtlSchemeOrg) throws Exception {
        opuPtlSchemeOrgMapper.updateOpuPtlSchemeOrg(opuPtlSchemeOrg);
    }

    @Override
    public void deleteOpuPtlSchemeOrgById(String id) throws Exception {
        if (id == null) {
            throw new InvalidParameterException(new Object[]{id});
        }
        opuPtlSchemeOrgMapper.deleteOpuPtlSchemeOrg(id);
    }

    @Override
    public PageInfo<OpuPtlSchemeOrg> listOpuPtlSchemeOrg(OpuPtlSchemeOrg opuPtlSchemeOrg, Page page) throws Exception {
        PageHelper.startPage(page);
        List<OpuPtlSchemeOrg> list = opuPtlSchemeOrgMapper.listOpuPtlSchemeOrg(opuPtlSchemeOrg);
        logger.debug("成功执行分页查询！！");
        return new PageInfo<>(list);
    }

    @Override
    public OpuPtlSchemeOrg getOpuPtlSchemeOrgById(String id) throws Exception {
        if (id == null) {
            throw new InvalidParameterException(new Object[]{id});
        }
        logger.debug("根据ID获取Form对象，ID为：{}", id);
        return opuPtlSchemeOrgMapper.getOpuPtlSchemeOrgById(id);
    }

    @Override
    public List<OpuPtlSchemeOrg> listOpuPtlSchemeOrg(OpuPtlSchemeOrg opuPtlSchemeOrg) throws Exception {
        List<OpuPtlSchemeOrg> list = opuPtlSchemeOrgMapper.listOpuPtlSchemeOrg(opuPtlSchemeOrg);
        logger.debug("成功执行查询list！！");
        return list;
    }

    @Override
    public String getActiveOnlySchemeIdByOrg(String orgId) throws Exception {
        OpuPtlSchemeOrg opuPtlSchemeOrg = new OpuPtlSchemeOrg();
        // 验证用户登录机构的会话不为空
        if (orgId == null) {
            // A null org is treated as a missing login org session, not as a bad parameter.
            throw new NullLoginOrgSessionException();
        }
        opuPtlSchemeOrg.setOrgId(orgId);
        // 只用于查询激活的服务方案
        opuPtlSchemeOrg.setIsActive("1");
        // 验证当前机构仅有一条对应的已经激活的服务方案
        List<OpuPtlSchemeOrg> list = opuPtlSchemeOrgMapper.listOpuPtlSchemeOrg(opuPtlSchemeOrg);
        // One active link returns its scheme id, several throw
        // MutilRecordsButOnlyNeedOneException, and none returns null. For example, two rows with
        // isActive "1" for the same org make this throw.
        if (!list.isEmpty() && list.size() == 1) {
            return list.get(0).getSchemeId();
        } else if (!list.isEmpty() && list.size() > 0) {
            throw new MutilRecordsButOnlyNeedOneException();
        } else {
            return null;
        }
    }

    @Override
    public AgxPtlScheme getActiveOnlySchemeByOrg(String orgId) throws Exception {
        String schemeId = getActiveOnlySchemeIdByOrg(orgId);
        // A null or blank id from the lookup means there is no active scheme, so null is returned
        // without a second query.
        if(StringUtils.isNotBlank(schemeId)) {
            return agxPtlSchemeMapper.getAgxPtlSchemeById(schemeId);
        }
        return null;
    }

    @Override
    public void activeAgxPtlSchemeWithCurrentOrg(String schemeId, String schemeOrgId) throws Exception {
        // Downstream, only a null org is rejected. Deactivation with the current org differs,
        // because it also rejects a blank org.
        activeAgxPtlSchemeWithAssignOrg(schemeId, SecurityContext.getCurrentOrgId(), schemeOrgId);
    }

    @Override
    public void activeAgxPtlSchemeWithAssignOrg(String schemeId, String orgId, String schemeOrgId) throws Exception {
        /**
         *  1.首先验证用户的登录机构会话非空
         *  2.验证当前机构是否已经有对应的ScheOrg
         *  3.没有,新增一条orgSch记录,并置激活状态为“是”
         *  4.有,更新该记录并置激活状态为“是”
         */
        //1.首先验证用户的登录机构会话非空
        if (orgId == null) {
            throw new NullLoginOrgSessionException();
        }
        // 已指定方案与机构关联记录的Id
        if (StringUtils.isNotBlank(schemeOrgId)) {
            // 2.方案与机构的对应关系存在, 那么验证其方案Id与机构Id是否与当前一致
            OpuPtlSchemeOrg opuPtlSchemeOrg = opuPtlSchemeOrgMapper.getOpuPtlSchemeOrgById(schemeOrgId);
            // 一致且已激活则跳过不再执行数据库操作
            if (schemeId.equals(opuPtlSchemeOrg.getSchemeId()) && orgId.equals(opuPtlSchemeOrg.getOrgId())
                    && "1".equals(opuPtlSchemeOrg.getIsActive())) {
            } else { // 不一致进行更新服务方案与机构的对应关系, 并置此激活状态为可用
                // Reached when the scheme, org or flag differs. For example, a link with scheme A,
                // org X and isActive "0", activated with A and X, only has its flag set to "1" and
                // gets a new modifier. An already active matching link writes nothing, and other
                // links of the org are not checked in this branch.
                opuPtlSchemeOrg.setSchemeId(schemeId);
                opuPtlSchemeOrg.setOrgId(orgId);
                opuPtlSchemeOrg.setModifier(SecurityContext.getCurrentUserName());
                opuPtlSchemeOrg.setModifyTime(new Date());
                opuPtlSchemeOrg.setIsActive("1");
                this.updateOpuPtlSchemeOrg(opuPtlSchemeOrg);
            }
        } else {
            // 2.(此时schemeOrgId为空)根据机构Id(orgId)验证当前机构是否已经有对应的ScheOrg
            OpuPtlSchemeOrg opuPtlSchemeOrg = new OpuPtlSchemeOrg();
            // The filter holds only the org id, so inactive links count too. The same object is
            // later saved or updated, which is how the new or updated link keeps this org.
            opuPtlSchemeOrg.setOrgId(orgId);
            List<OpuPtlSchemeOrg> list = new ArrayList<OpuPtlSchemeOrg>();
            list = opuPtlSchemeOrgMapper.listOpuPtlSchemeOrg(opuPtlSchemeOrg);
            // Zero rows lead to an insert whose id is a random UUID string. Only the creator
            // fields are stamped, and the modifier fields stay unset.
            if (list.isEmpty() || list.size() == 0) {
                // 3.该机构*未*有对应的方案与机构关系, 那么新增一条服务方案与机构关联信息,并置此激活状态为可用
                opuPtlSchemeOrg.setSchemeOrgId(UUID.randomUUID().toString());
                opuPtlSchemeOrg.setSchemeId(schemeId);
                opuPtlSchemeOrg.setCreater(SecurityContext.getCurrentUserName());
                opuPtlSchemeOrg.setCreateTime(new Date());
                opuPtlSchemeOrg.setIsActive("1");
                this.saveOpuPtlSchemeOrg(opuPtlSchemeOrg);
            } else if (list.isEmpty() || list.size() == 1) {
                // 4.该机构*已经*有唯一对应的方案与机构关系, 那么更新这条服务方案与机构关系,并置此激活状态为可用
                opuPtlSchemeOrg.setSchemeOrgId(list.get(0).getSchemeOrgId());
                // Exactly one existing link is reused by its id and pointed at the new scheme,
                // whatever its earlier scheme or flag. For example, an org linked to scheme A and
                // activated with B ends with its one link on B and active.
                opuPtlSchemeOrg.setSchemeId(schemeId);
                opuPtlSchemeOrg.setModifier(SecurityContext.getCurrentUserName());
                opuPtlSchemeOrg.setModifyTime(new Date());
                opuPtlSchemeOrg.setIsActive("1");
                this.updateOpuPtlSchemeOrg(opuPtlSchemeOrg);
            } else {
                // Two or more links for the org, active or not, make activation throw instead of
                // choosing one.
                throw new MutilRecordsButOnlyNeedOneException();
            }
        }
    }


    @Override
    public void deActiveAgxPtlSchemeWithAssignOrg(String schemeId) throws Exception {
        // The org comes from the session, and a null or blank org throws
        // NullLoginOrgSessionException before any query runs.
        String orgId = SecurityContext.getCurrentOrgId();
        if (StringUtils.isBlank(orgId)) {
            throw new NullLoginOrgSessionException();
        }
        this.deActiveAgxPtlSchemeWithAssignOrg(schemeId, orgId);
    }

    @Override
    public void deActiveAgxPtlSchemeWithAssignOrg(String schemeId, String orgId) throws Exception {
        // Both ids must be non-blank. The pair is then sent as a filter object to the mapper's
        // deactivation statement, and that statement decides which rows change.
        if (StringUtils.isBlank(orgId) || StringUtils.isBlank(schemeId) ) {
            throw new InvalidParameterException(new Object[]{"orgId or schemeId is null!!"});
        }
        OpuPtlSchemeOrg paramSo = new OpuPtlSchemeOrg();
        paramSo.setOrgId(orgId);
        paramSo.setSchemeId(schemeId);
        opuPtlSchemeOrgMapper.deActiveOpuPtlSchemeWithOrgAndScheme(paramSo);
    }

}
