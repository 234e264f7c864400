/*
 * Holds string prefixes for cache keys, grouped by area; each region key is its area's NAME
 * followed by a suffix that ends in a colon.
 */
package com.ixderio.agcloud.opus.common.base;

/**
 * 统一管理所有缓存资
 */
public class OpusCache {


    public static class Org{
        public static final String NAME = "agcloud.opu.om.org#";
        public static class Region{
            /**
             * Built by concatenation, so this equals "agcloud.opu.om.org#orgIds-allChildDeptIds:".
             */
            public static final String ORG_IDS_REL_ALL_CHILD_DEPT_IDS = NAME + "orgIds-allChildDeptIds:";
            public static final String ORG_IDS_REL_ALL_CHILD_UNIT_IDS = NAME + "orgIds-allChildUnitIds:";
        }
    }


    /** 用户权限缓存key */
    public static class Scc{

        public static final String NAME = "agcloud.opu.scc#";

        /**
         * Same scheme here: for example, the user-identity key is
         * "agcloud.opu.scc#userId-identityIds:".
         */
        public static class Region{
            /** 用户id和身份id 关系**/
            public static final String USER_ID_REL_IDENTITY_IDS = NAME + "userId-identityIds:";
            public static final String IDENTITY_IDS_REL_ACCESS_RS_PRIV = NAME+"identityIds-AccessRsPriv:";
            public static final String IDENTITY_IDS_REL_ACCESS_OM_PRIV = NAME+"identityIds-AccessOmPriv:";
        }

    }

}
