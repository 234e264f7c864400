/*
 * Produces a signature for a login name by loading a native signing library from the web
 * application's deployed directory and signing with the app id and private key from
 * TencentConstant. A nonzero return code raises a RuntimeException carrying the library's error
 * message.
 */
package com.ralmero.api;

import com.ralmero.constant.TencentConstant;
import com.ralmero.sigcheck.tls_sigcheck;

import javax.servlet.http.HttpServletRequest;

public class TencentUserSigGenerator {
	   public static String getUserSig(String loginName,HttpServletRequest request){
		        tls_sigcheck sigcheck = new tls_sigcheck();
		        String currJniLibDir=request.getSession().getServletContext().getRealPath("/")+"\\ui-static\\agcloud\\opus\\tencentDll\\jnisigcheck.dll";
		        sigcheck.loadJniLib(currJniLibDir);
			    int ret = sigcheck.tls_gen_signature_ex2(TencentConstant.SDK_APPID,loginName,TencentConstant.PRIVATE_KEY);
			    if (0 == ret) {
			       return sigcheck.getSig();
			    } else {
			    	throw new RuntimeException("生成userSig出错，错误信息为："+sigcheck.getErrMsg());
			    }
	    }
      
}
