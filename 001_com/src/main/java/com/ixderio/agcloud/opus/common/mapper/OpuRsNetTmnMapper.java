/*
 * MyBatis mapper for OpuRsNetTmn records keyed by a net id, alone or paired with a tmn id. Every
 * per-pair method names both arguments with @Param.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuRsNetTmn;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuRsNetTmnMapper {

    void insertNetTmn(OpuRsNetTmn netTmn);

    void deleteNetTmnByNetId(String netId);

    /**
     * Takes the same net id and tmn id pair as enableNetTmn, disableNetTmn and
     * getNetTmnByNetIdAndTmnId. deleteNetTmnByNetId takes only the net id.
     */
    void deleteNetTmnByNetIdAndTmnId(@Param("netId") String netId, @Param("tmnId") String tmnId);

    void updateNetTmn(OpuRsNetTmn netTmn);



    void enableNetTmn(@Param("netId") String netId, @Param("tmnId") String tmnId);

    void disableNetTmn(@Param("netId") String netId, @Param("tmnId") String tmnId);

    List<OpuRsNetTmn> getNetTmnsByNetId(@Param("netId") String netId);

    /**
     * Returns null when the pair matches nothing.
     */
    OpuRsNetTmn getNetTmnByNetIdAndTmnId(@Param("netId") String netId, @Param("tmnId") String tmnId);

}
