/*
 * MyBatis mapper for OpuRsMac records, looked up by mac id, mac code, net id, service id, IP and
 * domain. The lookups by code, inside IP, outside IP and domain each return a single OpuRsMac. A
 * null result means no match, and more than one match makes MyBatis throw.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuRsMac;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuRsMacMapper {

    void insertMac(OpuRsMac mac);

    void deleteMacByMacId(String macId);

    void updateMac(OpuRsMac mac);

    OpuRsMac getMacByMacId(String macId);

    List<OpuRsMac> listAllMacsByNetId(String netId);

    /**
     * The String[] is named macIds, so the statement can refer to it by that name alongside netId.
     */
    List<OpuRsMac> listMacsByNetIdAndMacIds(@Param("netId") String netId, @Param("macIds") String[] macIds);

    OpuRsMac getMacByMacCode(String macCode);

    /**
     * The inside IP is checked together with a net id, while checkedOutsideIp and checkedDomain
     * take only the value and no net id.
     */
    OpuRsMac checkedInsideIp(@Param("netId") String netId, @Param("insideIp") String insideIp);

    OpuRsMac checkedOutsideIp(String outsideIp);

    OpuRsMac checkedDomain(String domain);

    /**
     * 通过网络ID查询注册点列表
     * @param netId
     * @return
     */
    List<OpuRsMac> listMacListByNetIdAndWebContext(@Param("netId") String netId, @Param("webContext") String webContext);

    /**
     * 根据服务id查询注册信息
     * @param servId
     * @return
     */
    OpuRsMac getEnabledMacByServId(String servId);

    /**
     * 根据应用ID获取节点信息
     * @param servId
     * @return
     */
    OpuRsMac getEnabledMacByAppId(String servId);

    /**
     * 获取当前节点下所有的开启状态的注册点列表
     * @param netId
     * @return
     */
    List<OpuRsMac> getEnabledMacListByNetId(String netId);

    /**
     * 删除当前网络下所有的注册点列表
     * @param netId
     */
    void deleteMacListByNetId(@Param("netId") String netId);

    /**
     * 唯一性校验
     * @param macId
     * @param ramCode
     * @return
     */
    Integer uniqueMacCodeCheck(@Param("macId") String macId, @Param("macCode") String ramCode);
}
