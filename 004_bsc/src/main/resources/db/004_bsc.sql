-- 004_bsc: tables of the dictionary and region jobs

CREATE TABLE IF NOT EXISTS BSC_DIC_CODE_TYPE (
  TYPE_ID          VARCHAR(50)  NOT NULL COMMENT '字典类型主键',
  TYPE_CODE        VARCHAR(50)  NOT NULL COMMENT '字典类型编码',
  TYPE_NAME        VARCHAR(100) NOT NULL COMMENT '字典类型名称',
  TYPE_IS_TREE     CHAR(1)      COMMENT '是否树形结构',
  TYPE_IS_ACTIVE   CHAR(1)      COMMENT '是否有效',
  TYPE_IS_LOCK     CHAR(1)      COMMENT '是否锁定',
  TYPE_MEMO        VARCHAR(500) COMMENT '备注',
  TYPE_CREATER     VARCHAR(50)  COMMENT '创建人',
  TYPE_CREATE_TIME DATETIME     COMMENT '创建时间',
  TYPE_MODIFIER    VARCHAR(50)  COMMENT '修改人',
  TYPE_MODIFY_TIME DATETIME     COMMENT '修改时间',
  ORG_ID           VARCHAR(50)  COMMENT '机构ID',
  PRIMARY KEY (TYPE_ID),
  KEY IDX_BSC_DIC_CODE_TYPE_CODE (TYPE_CODE, ORG_ID)
) DEFAULT CHARSET = utf8mb4 COMMENT = '数据字典类型';

CREATE TABLE IF NOT EXISTS BSC_DIC_CODE_ITEM (
  ITEM_ID          VARCHAR(50)   NOT NULL COMMENT '字典子项主键',
  TYPE_ID          VARCHAR(50)   NOT NULL COMMENT '所属字典类型',
  ITEM_CODE        VARCHAR(50)   NOT NULL COMMENT '子项编码',
  ITEM_NAME        VARCHAR(100)  NOT NULL COMMENT '子项名称',
  ITEM_IS_ACTIVE   CHAR(1)       COMMENT '是否有效',
  ITEM_SORT_NO     INT           COMMENT '排序号',
  ITEM_PARENT_ID   VARCHAR(50)   COMMENT '父子项ID',
  ITEM_SEQ         VARCHAR(1000) COMMENT '父级子项ID序列',
  ITEM_LEVEL       INT           COMMENT '层次',
  ITEM_SUB_COUNT   INT           COMMENT '直接下级个数',
  ITEM_IS_LOCK     CHAR(1)       COMMENT '是否锁定',
  ITEM_MEMO        VARCHAR(500)  COMMENT '描述',
  ITEM_CREATER     VARCHAR(50)   COMMENT '创建人',
  ITEM_CREATE_TIME DATETIME      COMMENT '创建时间',
  ITEM_MODIFIER    VARCHAR(50)   COMMENT '修改人',
  ITEM_MODIFY_TIME DATETIME      COMMENT '修改时间',
  ORG_ID           VARCHAR(50)   COMMENT '机构ID',
  PRIMARY KEY (ITEM_ID),
  KEY IDX_BSC_DIC_CODE_ITEM_TYPE (TYPE_ID),
  KEY IDX_BSC_DIC_CODE_ITEM_PARENT (ITEM_PARENT_ID)
) DEFAULT CHARSET = utf8mb4 COMMENT = '数据字典子项';

CREATE TABLE IF NOT EXISTS BSC_DIC_REGION (
  REGION_ID        VARCHAR(50)   NOT NULL COMMENT '区域主键',
  REGION_NUM       VARCHAR(50)   COMMENT '区域编号',
  REGION_NAME      VARCHAR(100)  COMMENT '区域名称',
  REGION_FULL_NAME VARCHAR(200)  COMMENT '区域全称',
  PARENT_REGION_ID VARCHAR(50)   COMMENT '上级区域ID',
  REGION_SEQ       VARCHAR(2000) COMMENT '区域ID序列',
  REGION_STATUS    INT           COMMENT '状态：1有效，0删除',
  CREATER          VARCHAR(50)   COMMENT '创建人',
  CREATE_TIME      DATETIME      COMMENT '创建时间',
  PRIMARY KEY (REGION_ID),
  KEY IDX_BSC_DIC_REGION_PARENT (PARENT_REGION_ID)
) DEFAULT CHARSET = utf8mb4 COMMENT = '行政区域';

CREATE TABLE IF NOT EXISTS BSC_JOB_TIMER (
  TIMER_ID         VARCHAR(50)   NOT NULL COMMENT '主键ID',
  TIMER_NAME       VARCHAR(100)  COMMENT '定时器名称',
  TIMER_DESC       VARCHAR(500)  COMMENT '定时器描述',
  TIMER_BEAN_ID    VARCHAR(100)  COMMENT '定时器Bean的ID',
  TIMER_CLASS      VARCHAR(200)  COMMENT '定时器类（地址）',
  TIMER_METHOD     VARCHAR(100)  COMMENT '定时器执行的方法',
  TIMER_CRON       VARCHAR(100)  COMMENT '定时器执行时间规则',
  RUM_LOCK         VARCHAR(10)   COMMENT '定时器执行是否加锁',
  RUN_END_STATUS   VARCHAR(10)   COMMENT '定时器执行结束状态',
  RUN_END_TIME     DATETIME      COMMENT '定时器执行结束时间',
  RUN_EXCEPTION    VARCHAR(2000) COMMENT '定时器执行时的异常提示',
  IS_ACTIVE        VARCHAR(10)   COMMENT '是否启用（1是，0否）',
  PRIMARY KEY (TIMER_ID)
) DEFAULT CHARSET = utf8mb4 COMMENT '定时器';

-- 004_bsc: tables of the system settings, rule codes, work calendar and job remind jobs

CREATE TABLE IF NOT EXISTS BSC_INIT_CONFIG (
  CONFIG_ID        VARCHAR(50)   NOT NULL COMMENT '主键',
  CATEGORY_ID      VARCHAR(50)   COMMENT '配置分类（general、attachment、custom）',
  CONFIG_KEY       VARCHAR(100)  NOT NULL COMMENT '配置键',
  CONFIG_VALUE     VARCHAR(1000) COMMENT '配置值',
  CONFIG_TITLE     VARCHAR(200)  COMMENT '配置标题',
  CONFIG_MEMO      VARCHAR(500)  COMMENT '备注',
  IS_ACTIVE        CHAR(1)       COMMENT '是否有效',
  CREATER          VARCHAR(50)   COMMENT '创建人',
  CREATE_TIME      DATETIME      COMMENT '创建时间',
  PRIMARY KEY (CONFIG_ID),
  KEY IDX_BSC_INIT_CONFIG_KEY (CONFIG_KEY),
  KEY IDX_BSC_INIT_CONFIG_CATEGORY (CATEGORY_ID)
) DEFAULT CHARSET = utf8mb4 COMMENT = '系统初始化配置项';

-- the built-in general settings, which updateNoCustomConfigs only updates
INSERT IGNORE INTO BSC_INIT_CONFIG (CONFIG_ID, CATEGORY_ID, CONFIG_KEY, CONFIG_VALUE, CONFIG_TITLE, IS_ACTIVE) VALUES
  ('general-pageSize', 'general', 'pageSize', '10', '每页行数', '1'),
  ('general-sysSkin', 'general', 'sysSkin', 'default', '系统皮肤', '1'),
  ('general-isCacheActive', 'general', 'isCacheActive', '1', '是否启用缓存', '1'),
  ('general-orgFilterLevel', 'general', 'orgFilterLevel', '0', '机构过滤层级', '1');

CREATE TABLE IF NOT EXISTS BSC_RULE_CODE (
  CODE_ID               VARCHAR(50)  NOT NULL COMMENT '主键',
  CODE_IC               VARCHAR(100) NOT NULL COMMENT '规则编号',
  CODE_TEMPLATE         VARCHAR(200) COMMENT '编号模板，{value}处填流水号',
  CODE_VALUE_NEXT       BIGINT       COMMENT '流水号下一值',
  CODE_VALUE_INCREASE   BIGINT       COMMENT '流水号步长',
  CODE_VALUE_CHAR_COUNT BIGINT       COMMENT '流水号位数',
  ORG_ID                VARCHAR(50)  COMMENT '机构ID',
  PRIMARY KEY (CODE_ID),
  KEY IDX_BSC_RULE_CODE_IC (CODE_IC, ORG_ID)
) DEFAULT CHARSET = utf8mb4 COMMENT = '编号规则';

CREATE TABLE IF NOT EXISTS BSC_DAY_REGULAR_TIME (
  REGULAR_TIME_ID  VARCHAR(50)  NOT NULL COMMENT '主键',
  WORK_DAY         INT          COMMENT '工作日（星期几，1为周日至7为周六）',
  AM_START_HOUR    INT          COMMENT '上午开始时',
  AM_START_MINUTE  INT          COMMENT '上午开始分',
  AM_END_HOUR      INT          COMMENT '上午结束时',
  AM_END_MINUTE    INT          COMMENT '上午结束分',
  PM_START_HOUR    INT          COMMENT '下午开始时',
  PM_START_MINUTE  INT          COMMENT '下午开始分',
  PM_END_HOUR      INT          COMMENT '下午结束时',
  PM_END_MINUTE    INT          COMMENT '下午结束分',
  AM_START_TIME    VARCHAR(5)   COMMENT '上午开始 HH:MM',
  AM_END_TIME      VARCHAR(5)   COMMENT '上午结束 HH:MM',
  PM_START_TIME    VARCHAR(5)   COMMENT '下午开始 HH:MM',
  PM_END_TIME      VARCHAR(5)   COMMENT '下午结束 HH:MM',
  MEMO             VARCHAR(500) COMMENT '描述',
  ORG_ID           VARCHAR(50)  COMMENT '机构ID',
  PRIMARY KEY (REGULAR_TIME_ID),
  KEY IDX_BSC_DAY_REGULAR_TIME_ORG (ORG_ID, WORK_DAY)
) DEFAULT CHARSET = utf8mb4 COMMENT = '常规工作时间';

CREATE TABLE IF NOT EXISTS BSC_DAY_SPECIAL_TIME (
  SPECIAL_TIME_ID  VARCHAR(50) NOT NULL COMMENT '主键',
  SPECIAL_DAY      DATE        COMMENT '日期',
  IS_HOLIDAY       CHAR(1)     COMMENT '是否节假日（Y/N）',
  IS_ALL_DAY       CHAR(1)     COMMENT '是否全天（Y/N）',
  START_TIME       VARCHAR(5)  COMMENT '开始时间',
  END_TIME         VARCHAR(5)  COMMENT '结束时间',
  ORG_ID           VARCHAR(50) COMMENT '机构ID',
  PRIMARY KEY (SPECIAL_TIME_ID),
  KEY IDX_BSC_DAY_SPECIAL_TIME_DAY (ORG_ID, SPECIAL_DAY)
) DEFAULT CHARSET = utf8mb4 COMMENT = '非常规时间';

CREATE TABLE IF NOT EXISTS BSC_JOB_REMIND (
  REMIND_ID            VARCHAR(50)   NOT NULL COMMENT '主键',
  TABLE_NAME           VARCHAR(100)  COMMENT '数据表名称',
  PK_NAME              VARCHAR(100)  COMMENT '主键字段名称',
  RECORD_ID            VARCHAR(50)   COMMENT '数据表记录id',
  REMIND_USER_ID_LIST  VARCHAR(2000) COMMENT '提醒人id（逗号分隔）',
  REMIND_CONTENT       VARCHAR(2000) COMMENT '提醒内容',
  REMIND_MODE          VARCHAR(10)   COMMENT '提醒模式',
  REMIND_COUNT         BIGINT        COMMENT '提醒次数',
  REMIND_INTERVAL_NUM  BIGINT        COMMENT '间隔时间',
  REMIND_INTERVAL_UNIT VARCHAR(10)   COMMENT '间隔时间单位',
  REMIND_TYPE          VARCHAR(10)   COMMENT '提醒类型',
  REMIND_SPECIAL_DATE  DATETIME      COMMENT '指定时间',
  REMIND_CYCLE_TIME    INT           COMMENT '循环次数',
  REMIND_CYCLE_RULE    VARCHAR(200)  COMMENT '循环周期提醒规则',
  IS_REMIND_ERROR      VARCHAR(10)   COMMENT '是否提醒错误',
  ERROR_PROCESS_MODE   VARCHAR(10)   COMMENT '错误处理方式',
  IS_REMIND_EARLY      VARCHAR(10)   COMMENT '是否提前提醒',
  REMIND_EARLY_NUM     BIGINT        COMMENT '提前提醒间隔',
  REMIND_EARLY_UNIT    VARCHAR(10)   COMMENT '提前提醒间隔单位',
  REMIND_UPDATE_TIME   DATETIME      COMMENT '上次更新',
  REMIND_UPDATE_ERROR  VARCHAR(2000) COMMENT '更新异常',
  PRIMARY KEY (REMIND_ID),
  KEY IDX_BSC_JOB_REMIND_RECORD (TABLE_NAME, PK_NAME, RECORD_ID)
) DEFAULT CHARSET = utf8mb4 COMMENT = '预警消息';

-- 004_bsc: tables of the attachment, attachment folder, category rule and cloud-disk jobs

CREATE TABLE IF NOT EXISTS BSC_ATT_DETAIL (
  DETAIL_ID        VARCHAR(50)   NOT NULL COMMENT '附件主键',
  ATT_CODE         VARCHAR(50)   COMMENT '附件编码',
  ATT_NAME         VARCHAR(500)  COMMENT '附件原名',
  ATT_FORMAT       VARCHAR(50)   COMMENT '附件格式',
  ATT_SIZE         VARCHAR(50)   COMMENT '附件大小',
  ATT_TYPE         VARCHAR(50)   COMMENT '附件类型',
  ATT_DISK_NAME    VARCHAR(500)  COMMENT '附件存储名',
  ATT_PATH         VARCHAR(1000) COMMENT '附件存储目录',
  IS_DB_STORE      CHAR(1)       COMMENT '是否数据库存储',
  IS_ENCRYPT       CHAR(1)       COMMENT '是否加密',
  ENCRYPT_CLASS    VARCHAR(200)  COMMENT '加解密类',
  IS_RELATIVE      CHAR(1)       COMMENT '是否相对路径',
  MESSAGE_DIGEST   VARCHAR(100)  COMMENT '文件MD5值',
  DIR_ID           VARCHAR(50)   COMMENT '所在目录',
  ORG_ID           VARCHAR(50)   COMMENT '机构ID',
  CREATER          VARCHAR(50)   COMMENT '创建人',
  CREATE_TIME      DATETIME      COMMENT '创建时间',
  MODIFIER         VARCHAR(50)   COMMENT '修改人',
  MODIFY_TIME      DATETIME      COMMENT '修改时间',
  PRIMARY KEY (DETAIL_ID),
  KEY IDX_BSC_ATT_DETAIL_DIR (DIR_ID)
) DEFAULT CHARSET = utf8mb4 COMMENT = '附件明细';

CREATE TABLE IF NOT EXISTS BSC_ATT_LINK (
  LINK_ID          VARCHAR(50)   NOT NULL COMMENT '关联主键',
  DETAIL_ID        VARCHAR(50)   NOT NULL COMMENT '附件主键',
  TABLE_NAME       VARCHAR(100)  COMMENT '业务表名',
  PK_NAME          VARCHAR(100)  COMMENT '业务表主键名',
  RECORD_ID        VARCHAR(100)  COMMENT '业务记录ID',
  PRIMARY KEY (LINK_ID),
  KEY IDX_BSC_ATT_LINK_DETAIL (DETAIL_ID),
  KEY IDX_BSC_ATT_LINK_RECORD (TABLE_NAME, RECORD_ID)
) DEFAULT CHARSET = utf8mb4 COMMENT = '附件与业务记录关联';

CREATE TABLE IF NOT EXISTS BSC_ATT_FILE (
  FILE_ID          VARCHAR(50)   NOT NULL COMMENT '存储主键',
  DETAIL_ID        VARCHAR(50)   NOT NULL COMMENT '附件主键',
  ATT_CONTENT      LONGBLOB      COMMENT '附件内容',
  PRIMARY KEY (FILE_ID),
  KEY IDX_BSC_ATT_FILE_DETAIL (DETAIL_ID)
) DEFAULT CHARSET = utf8mb4 COMMENT = '数据库存储的附件内容';

CREATE TABLE IF NOT EXISTS BSC_ATT_DIR (
  DIR_ID           VARCHAR(50)   NOT NULL COMMENT '目录主键',
  DIR_CODE         VARCHAR(100)  COMMENT '目录编码',
  DIR_NAME         VARCHAR(200)  COMMENT '目录名称',
  DIR_NAME_SEQ     VARCHAR(2000) COMMENT '目录名称序列',
  DIR_SEQ          VARCHAR(2000) COMMENT '目录ID序列',
  DIR_LEVEL        VARCHAR(10)   COMMENT '目录层次',
  PARENT_ID        VARCHAR(50)   COMMENT '上级目录',
  IS_ROOT          CHAR(1)       COMMENT '是否根目录',
  DIR_MEMO         VARCHAR(500)  COMMENT '备注',
  ORG_ID           VARCHAR(50)   COMMENT '机构ID',
  CREATER          VARCHAR(50)   COMMENT '创建人',
  CREATE_TIME      DATETIME      COMMENT '创建时间',
  MODIFIER         VARCHAR(50)   COMMENT '修改人',
  MODIFY_TIME      DATETIME      COMMENT '修改时间',
  PRIMARY KEY (DIR_ID),
  KEY IDX_BSC_ATT_DIR_PARENT (PARENT_ID)
) DEFAULT CHARSET = utf8mb4 COMMENT = '附件目录';

CREATE TABLE IF NOT EXISTS BSC_ATT_MD5KEY (
  MD5KEY           VARCHAR(100)  NOT NULL COMMENT '文件MD5值',
  ATT_PATH         VARCHAR(1000) COMMENT '存储目录',
  FILE_TYPE        VARCHAR(50)   COMMENT '文件类型',
  IS_RELATIVE      CHAR(1)       COMMENT '是否相对路径',
  REF_COUNT        BIGINT        COMMENT '引用次数',
  CREATER          VARCHAR(50)   COMMENT '创建人',
  CREATE_TIME      DATETIME      COMMENT '创建时间',
  MODIFIER         VARCHAR(50)   COMMENT '修改人',
  MODIFY_TIME      DATETIME      COMMENT '修改时间',
  PRIMARY KEY (MD5KEY)
) DEFAULT CHARSET = utf8mb4 COMMENT = '已存储文件的MD5值';

CREATE TABLE IF NOT EXISTS BSC_CATE_RULE (
  RULE_ID          VARCHAR(50)   NOT NULL COMMENT '规则主键',
  RULE_CODE        VARCHAR(100)  COMMENT '规则编码',
  RULE_NAME        VARCHAR(200)  COMMENT '规则名称',
  RULE_MEMO        VARCHAR(500)  COMMENT '备注',
  BIZ_CLASS_NAME   VARCHAR(200)  COMMENT '业务类（模块编码）',
  BIZ_CATE_FIELD   VARCHAR(100)  COMMENT '分类字段',
  IS_DICCODE_CATE  CHAR(1)       COMMENT '是否按字典分类',
  DICTYPE_CODE     VARCHAR(100)  COMMENT '字典类型编码',
  CREATER          VARCHAR(50)   COMMENT '创建人',
  CREATE_TIME      DATETIME      COMMENT '创建时间',
  PRIMARY KEY (RULE_ID)
) DEFAULT CHARSET = utf8mb4 COMMENT = '文件分类规则';

-- the attachment settings (category attachment) and the cloud disk's upload-folder counters, which the attachment jobs read
-- uploadPath: the attachment storage folder on this machine (relative to the working directory unless absolute)
INSERT IGNORE INTO BSC_INIT_CONFIG (CONFIG_ID, CATEGORY_ID, CONFIG_KEY, CONFIG_VALUE, CONFIG_TITLE, IS_ACTIVE) VALUES
  ('bsc-att-uploadPath', 'attachment', 'uploadPath', 'upload/att', '附件存储目录', '1'),
  ('bsc-att-isDbStore', 'attachment', 'isDbStore', '0', '附件是否存数据库', '1'),
  ('bsc-att-isEncrypt', 'attachment', 'isEncrypt', '0', '附件是否加密', '1'),
  ('bsc-att-isRelative', 'attachment', 'isRelative', '0', '附件目录是否相对路径', '1'),
  ('bsc-att-maxUploadNum', 'attachment', 'maxUploadNum', '1000', '云盘每个上传目录的文件数', '1');
INSERT IGNORE INTO BSC_RULE_CODE (CODE_ID, CODE_IC, CODE_TEMPLATE, CODE_VALUE_NEXT, CODE_VALUE_INCREASE, CODE_VALUE_CHAR_COUNT, ORG_ID) VALUES
  ('bsc-att-upload-folder', 'BSC-ATT-UPLOAD-FOLDER', 'yunpan{value}', 1, 1, 4, 'ROOT'),
  ('bsc-att-upload-folder-num', 'BSC-ATT-UPLOAD-FOLDER-NUM', '{value}', 0, 1, 1, 'ROOT');
