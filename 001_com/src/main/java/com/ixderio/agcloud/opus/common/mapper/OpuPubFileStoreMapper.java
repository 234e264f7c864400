/*
 * MyBatis mapper for OpuPubFileStore. Its write methods return the affected-row count, so a caller
 * can see 0 when an id matched nothing.
 */
package com.ixderio.agcloud.opus.common.mapper;

import com.ixderio.agcloud.opus.common.domain.OpuPubFileStore;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OpuPubFileStoreMapper {
    int insert(OpuPubFileStore opuPubFileStore);
    int delete(String id);
    int update(OpuPubFileStore opuPubFileStore);
    OpuPubFileStore get(String id);
}
