/*
 * MyBatis mapper for OpuOmOrg rows: single lookups, child and user-based listings, sort numbering,
 * and batch updates over arrays of org ids. Arguments marked with @Param reach the statement under
 * that name, while an unannotated single argument is passed straight through. Only the signatures
 * live here; the SQL sits in the mapping.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuOmOrg;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/*
 * Description 机构信息表 Mybatis Mapper利必多Java对象数据库访问层
 */
@Mapper
public interface OpuOmOrgMapper {
  void insertOrg(OpuOmOrg record) ;

  /**
   * Plain and active lookups share the same single-string signature; which rows count as active is
   * decided by the mapped statement, not here.
   */
  OpuOmOrg getOrg(String id) ;

  OpuOmOrg getActiveOrg(String id);

  void updateOrg(OpuOmOrg record);

  /**
   * Each of the six add-one and minus-one updates takes an array bound as orgIds and returns void,
   * so callers learn nothing about how many rows changed.
   */
  void updateAddOneSubUnitCount(@Param("orgIds") String[] orgIds);

  void updateAddOneSubDeptCount(@Param("orgIds") String[] orgIds);

  void updateAddOneSubGroupCount(@Param("orgIds") String[] orgIds);

  void updateMinusOneSubUnitCount(@Param("orgIds") String[] orgIds);

  void updateMinusOneSubDeptCount(@Param("orgIds") String[] orgIds);

  void updateMinusOneSubGroupCount(@Param("orgIds") String[] orgIds);

  List<OpuOmOrg> getChildOrgsByParentOrgId(java.lang.String parentOrgId) ;

  List<OpuOmOrg> getChildActiveOrgsByParentOrgId(java.lang.String parentOrgId);

  List<OpuOmOrg> listSelfAndAllChildOrgsByOrgId(@Param("orgId") java.lang.String orgId);


  List<OpuOmOrg> getAllChildOrgsByOrgId(java.lang.String orgId);

  List<OpuOmOrg> listOpuOmOrg(OpuOmOrg opuOmOrg);


  /**
   * 查询机构数据
   * @param opuOmOrg
   * @return
   */
  List<OpuOmOrg> listOpuOmOrgByAllProp(OpuOmOrg opuOmOrg);

  /**
   * 通过用户ID获取所在的所有机构列表
   * @param userId
   * @return
   */
  List<OpuOmOrg> listOpuOmUserOrgByUserId(String userId);

  /**
   * 通过机构名称获取有效的机构信息列表
   * @param orgName
   * @param orgId
   * @return
   */
  List<OpuOmOrg> getOMOrgsByOrgName(@Param("orgName") String orgName, @Param("orgId") String orgId);

  List<OpuOmOrg> listAllActiveAndNormalOrgs(@Param("orgId") String orgId);

  /**
   * Returns a boxed Integer that may be null, so callers must check it before unboxing it into
   * arithmetic.
   */
  Integer getOrgMaxSortNoByParentOrgId(String parentOrgId);

  List<String> getAllChildOrgIdsByParentOrgId(String orgId);

  void deleteOrg(String orgId);

  /**
   * Takes the org id and its sort number as strings, both bound by name; the sort number is not
   * passed as a number.
   */
  void updateSortForDelete(@Param("orgId") String orgId, @Param("orgSortNo") String orgSortNo);

  /**
   * 获取所有的区划
   * @return
   */
  List<OpuOmOrg> getDistrict();

  /**
   * 通过机构类型获取机构信息,可验证机构ID列表是否有效
   * @param orgIds
   * @return
   */
  List<OpuOmOrg> listOpuOmOrgByOrgTypeAndOrgId(@Param("orgIds") String[] orgIds, @Param("orgTypes")String[] orgTypes);

  List<OpuOmOrg> listOpuOmOrgByOrgType(@Param("orgType") String orgType);

  /**
   *
   * @param userId 用户ID
   * @param orgTypes 要查询的机构的类型列表
   * @return
   */
  List<String> listOpuOmOrgIdByUserId(@Param("userId") String userId, @Param("orgTypes")String[] orgTypes);

  List<OpuOmOrg> listOpuOmOrgByUserId(@Param("userId") String userId);

  /**
   * 通过userId获取用户所在的所有机构列表
   * @param userId
   * @return
   */
  List<OpuOmOrg> listBelongOrgByUserId(@Param("userId") String userId);

	OpuOmOrg getActiveOrgByOrgCode(String orgCode);

  /**
   * This and the next query take the same cloudSoftId binding and differ only in the mapped
   * statement.
   */
  List<OpuOmOrg> listCloudSoftNotRelTopOrg(@Param("cloudSoftId") String cloudSoftId);

  List<OpuOmOrg> listCloudSoftRelTopOrg(@Param("cloudSoftId") String cloudSoftId);
}
