/*
 * MyBatis data access for OpuRsServ records: they are written and deleted by service ID, read back
 * by service ID, app ID, mac ID or active state, and a whole list can be updated in one call.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuRsServ;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuRsServMapper {

    void insertServ(OpuRsServ OpuRsServ);

    void deleteServByServId(String servId);

    void updateServ(OpuRsServ OpuRsServ);

    OpuRsServ getServByServId(String servId);

    OpuRsServ getActiveServsByAppId(String appId);

    List<OpuRsServ> listServsByMacId(String macId);

    List<OpuRsServ> listServsByMacIdAndServIds(@Param(value="macId") String macId, @Param(value="servIds") String servIds[]);

    List<OpuRsServ> listActiveServ();

    void batchUpdateServs(List<OpuRsServ> list);

}
