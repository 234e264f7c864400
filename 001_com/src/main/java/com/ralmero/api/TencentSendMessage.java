/*
 * Builds and sends one custom news message from a fixed sender account to a fixed list of six
 * recipients, authenticating as the admin account. The id, title, content and picture link go into
 * a one-item array, which is serialized to text and carried as the Data field of a single custom
 * element. The payload is printed, posted through HttpRequest.sendPost, and the response is
 * returned.
 */
package com.ralmero.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralmero.constant.TencentConstant;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

public class TencentSendMessage {
	/**
	 * @param sync 是否需要同步到发送方的其它终端
	 */
	public static String batchSendMessage(Integer sync,String id,String title,String content,String picUrl,HttpServletRequest request){
		 String adminAccountName=TencentConstant.ADMIN_ACCOUNT_NAME;
		 String adminUserSig = TencentUserSigGenerator.getUserSig(adminAccountName,request);
		 String url = new StringBuilder(TencentConstant.BATCH_SEND_MES)
	                 .append("?usersig=").append(adminUserSig)
	                 .append("&identifier=").append(adminAccountName)
	                 .append("&sdkappid=").append(TencentConstant.SDK_APPID)
	                 .append("&random=").append(new Date().getTime())
	                 .append("&contenttype=").append("json")
	                 .toString();
		 //生成dataJson
		 //MsgBody
		JSONArray msgBodys=new JSONArray();
		JSONObject msgBody=new JSONObject();
		JSONObject msgContent=new JSONObject();
		JSONArray datas=new JSONArray();
		JSONObject data=new JSONObject();
		data.put("id", id);
		data.put("title", title);
		data.put("content", content);
		data.put("picUrl", picUrl);
		datas.add(data);
		// Data holds the array as a JSON string rather than a nested array, so a receiver has to
		// parse it a second time.
		msgContent.put("Data", datas.toString());
		msgContent.put("Desc", "PUB_NEWS");
		msgContent.put("Ext", "url");
		msgContent.put("Sound", "dingdong.aiff");
		msgBody.put("MsgType", "TIMCustomElem");
		msgBody.put("MsgContent", msgContent);
		msgBodys.add(msgBody);
		 //JSONdataJson
		 JSONObject dataJson=new JSONObject();
		 dataJson.put("SyncOtherMachine", sync);
		 dataJson.put("From_Account", "pub_news_001");
		 //组装账号
		 JSONArray toAccounts=new JSONArray();
		 toAccounts.add("161060");
		 toAccounts.add("161289");
		 toAccounts.add("161279");
		 toAccounts.add("kermit");
		 toAccounts.add("fozzie");
		 toAccounts.add("gonzo");
		 dataJson.put("To_Account",toAccounts);
		 // The millisecond clock is turned to text and its first four characters are cut off; a
		 // 13-digit value keeps nine digits, at most 999999999, which fits in an Integer.
		 dataJson.put("MsgRandom",new Integer((new Date().getTime()+"").substring(4)));
		 dataJson.put("MsgBody",  msgBodys);
		 System.out.println("推送新闻数据====================="+dataJson);
		 String result=HttpRequest.sendPost(url,dataJson.toString());
		 return result;
	}
}
