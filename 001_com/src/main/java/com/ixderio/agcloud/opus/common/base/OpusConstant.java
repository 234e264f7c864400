/*
 * Collects shared string and array constants: a root id, permission and operation codes,
 * separators, repository names, and lists of paths, icon classes and software codes. Nothing here
 * computes; callers compare against these values or build on them.
 */
package com.ixderio.agcloud.opus.common.base;

public class OpusConstant {
    
    public static final String ROOTID = "-1";

    /**
     * 部门和人员权限
     */
    public static final String CREATETOP = "CREATE_TOP_ORG";

    public static final String CREATE = "CREATE";

    public static final String READ = "READ";

    public static final String UPDATE = "UPDATE";

    /**
     * Same text as ORGDEL below, so a value equal to one of them also equals the other.
     */
    public static final String DEL = "DELETE";

    public static final String MOVEUSERTOORG = "MOVE_USER_TO_ORG";
    /**
     * 超级用户isSuper
     */
    public final static String ISSUPER = "isSuper";
    /**
     * 用户新增
     */
    public static final String USERADD = "UA";
    /**
     * 用户拷贝
     */
    public static final String USERCOPTY = "UC";
    /**
     * 用户删除
     */
    public static final String USERDEL = "UD";
    /**
     * 用户移动
     */
    public static final String USERMOVE = "UM";
    /**
     * 组织移动
     */
    public static final String ORGMOVE = "M";
    /**
     * 组织新增
     */
    public static final String ORGADD = "A";
    /**
     * 组织删除
     */
    public static final String ORGDEL = "DELETE";
    /**
     * 组织编辑
     */
    public static final String ORGEDIT = "E";

    public static final String EMPTYIGNORE = "emptyIgnore";


    /**
     * Single-character separators. "$" is a regex metacharacter, so String.split on STYPESEPERATOR
     * needs it quoted.
     */
    public static final String IDSEPERATOR = "#";

    public static final String STYPESEPERATOR = "$";
    public static final String FLAG = "flag";


    public static final String OMORGREP = "omOrgRep";
    public static final String OMCATEGORYREP = "omCategoryRep";
    public static final String OMPOSREP = "omPosRep";
    public static final String OMROLEREP = "omRoleRep";
    public static final String OMUSERREP = "omUserRep";


    /**
     * These array constants are final references only, so any caller can still reassign their
     * elements.
     */
    public static final String[] CLOUD_SOFT_CODE_ICOS ={"fa fa-address-book","fa fa-paper-plane", "fa fa-cubes", "fa fa-shopping-basket","fa fa-university", "fa fa-gears"};

    public static final String[] TOP_MENUS ={"/bsc-admin/bsc","/opus-admin/opu/ptl","/opus-admin/omRs","/opus-admin/opus/cms","/bpm-admin/modelSto"
            ,"/bpm-admin/modelTech","/opus-admin/ssosm"};

    /**
     * Four admin codes and, below, two front codes. The front codes and three of the admin codes
     * match CloudSoftEnum codes; "bsc-admin" has no enum entry.
     */
    public static final String[] AGCOUD_SOFT_ADMIN ={"opus-admin","bsc-admin","bpm-admin", "report-admin"};

    public static final String[] AGCOUD_SOFT_FONT ={"opus-front","bpm-front"};

}
