/*
 * Imports accounts into an instant-messaging service as the administrator account. Both methods
 * get an admin signature from TencentUserSigGenerator and put it in the query string with the
 * admin name, app id, a millisecond random value and the JSON content type. They then post a JSON
 * body through HttpRequest.sendPost and return the response text unchanged.
 */
package com.ralmero.api;

import com.alibaba.fastjson.JSON;
import com.ralmero.constant.TencentConstant;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

public class TencentAccountImport {
	//单个帐号导入
	public static String  sigleAccountImport(String accoutName,String nickName,String faceUrl,HttpServletRequest request){
		String adminAccountName=TencentConstant.ADMIN_ACCOUNT_NAME;
		String adminUserSig = TencentUserSigGenerator.getUserSig(adminAccountName,request);
		 //生成Url
		 String url = new StringBuilder(TencentConstant.SINGLE_ACCOUNT_IMPORT)
                 .append("?usersig=").append(adminUserSig)
                 .append("&identifier=").append(adminAccountName)
                 .append("&sdkappid=").append(TencentConstant.SDK_APPID)
                 .append("&random=").append(new Date().getTime())
                 .append("&contenttype=").append("json")
                 .toString();
		 //生成数据json
		 String dataJson="{"
		 		+ "\"Identifier\":"+JSON.toJSONString(accoutName)+",\"Nick\":"+JSON.toJSONString(nickName)+",\"FaceUrl\":"+JSON.toJSONString(faceUrl)
		 		+ "}";
		 //发送数据
		 String result=HttpRequest.sendPost(url,dataJson);
		 // Returns the raw response; the body above quotes and escapes each value with fastjson,
		 // so names holding quotes stay valid JSON.
		 return result;
	}
	//多个帐号导入
	 public static String multAccountImport(String[] userAccountNames,HttpServletRequest request){
		 // An empty array is turned away here because the trailing-comma cut below would otherwise
		 // call substring with -1 and throw.
		 if(userAccountNames!=null&&userAccountNames.length>0){
			 //生成adminSigure
			 String adminAccountName=TencentConstant.ADMIN_ACCOUNT_NAME;
			 String adminUserSig = TencentUserSigGenerator.getUserSig(adminAccountName,request);
			 String url = new StringBuilder(TencentConstant.MULTI_ACCOUNT_IMPORT)
                 .append("?usersig=").append(adminUserSig)
                 .append("&identifier=").append(adminAccountName)
                 .append("&sdkappid=").append(TencentConstant.SDK_APPID)
                 .append("&random=").append(new Date().getTime())
                 .append("&contenttype=").append("json")
                 .toString();
			 //生成数据json
			 StringBuffer dataJson=new StringBuffer();
			 dataJson.append("{");
			 dataJson.append("\"Accounts\":");
			 StringBuffer accountStr=new StringBuffer();
			 for(String account:userAccountNames){
				 accountStr.append(JSON.toJSONString(account)+",");
			 }
			 // Every account was appended with a comma after it; cutting at the last comma drops
			 // the final one, so a and b give "a","b" inside the brackets.
			 dataJson.append("["+accountStr.substring(0,accountStr.lastIndexOf(","))+"]");
			 dataJson.append("}");
			 String result=HttpRequest.sendPost(url,dataJson.toString());
			 return result;
		 }else{
			 // With no accounts, no request is sent and this fixed text is returned instead.
			 return "{success:false,mesge:'同步账号数组参数为空!'}";
		 }
	 }
}
