/*
 * Holds the app id, the admin account name and the signing keys, plus the service endpoints from
 * which the import and messaging classes build their URLs.
 */
package com.ralmero.constant;

public class TencentConstant {
	//--云通信配置参数--
	public static final String SDK_APPID="YOUR_SDK_APPID";
	public static final String ACCOUT_TYPE="YOUR_ACCOUNT_TYPE";
	//管理员id
	public static final String ADMIN_ACCOUNT_NAME="admin";
	public static final String PRIVATE_KEY="YOUR_PRIVATE_KEY";
	 public static final String PUBLIC_KEY="-----BEGIN PUBLIC KEY-----\nMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEiS8OLgdcW6IeFvsxYpuXICU6LwaA\nOPWg4dIR0xbHvdkUoOO5M8AL7IoDSar6ioytWVNRQershpw6eDRc4Tlabg==\n-----END PUBLIC KEY-----\n";
	 //IM service base address: the system property tencent.im.base-url points it at stubs/tencent-im
	 public static final String BASE_URL=System.getProperty("tencent.im.base-url","http://127.0.0.1:18090");
	//=============================== 第一步：单个帐号导入/多个帐号导入==============================
     public final static String SINGLE_ACCOUNT_IMPORT = BASE_URL+"/v4/im_open_login_svc/account_import";
     /**
      * Each endpoint is joined to BASE_URL once, when the class is initialized, so the
      * tencent.im.base-url property must be set before then; otherwise the local default address
      * is used.
      */
     public final static String MULTI_ACCOUNT_IMPORT = BASE_URL+"/v4/im_open_login_svc/multiaccount_import";
     //======================= 第二步：批量发送新闻信息===========================
     //批量发送新闻信息
     public final static String BATCH_SEND_MES=BASE_URL+"/v4/openim/batchsendmsg";
}
