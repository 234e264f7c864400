/*
 * Declares the MyBatis data-access methods for OpuPtlPageRange records. MyBatis generates the
 * implementation and binds each method to the mapped statement of the same name, so renaming a
 * method breaks that binding.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuPtlPageRange;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OpuPtlPageRangeMapper {

    void insertOpuPtlPageRange(OpuPtlPageRange opuPtlPageRange);

    void updateOpuPtlPageRange(OpuPtlPageRange opuPtlPageRange);

    void deleteOpuPtlPageRange(@Param("id") String id);

    List<OpuPtlPageRange> listOpuPtlPageRange(OpuPtlPageRange opuPtlPageRange);

    OpuPtlPageRange getOpuPtlPageRangeById(@Param("id") String id);

}
