/*
 * Maps the /BscAttDemo pages for the attachment upload demos. Each handler logs a debug line and
 * returns a fixed view name, reading no request data.
 */
package com.ixderio.agcloud.bsc.sc.att.controller;

import com.ixderio.agcloud.bsc.sc.att.service.IBscAttService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 类说明：附件模块示例控制器
 */
@Controller
@RequestMapping(value = "/BscAttDemo")
public class BscAttDemoController extends BscBaseAttController {
	@Autowired
	private IBscAttService bscAtService;
	
	/**
	 * 综合测试页面
	 * @return
	 */
	@RequestMapping(value = "/demoIndex.do")
	public String demoIndex() {
		// The isDebugEnabled guard skips building the log call when debug logging is off; every
		// handler below repeats this pattern.
		if (logger.isDebugEnabled()) {
			logger.debug("系统打开附件上传示例列表页面。");
		}
		return "/agcloud/bsc/att/bscDemoIndex";
	}
	
	/**
	 * 普通式页面示例
	 * @return
	 */
	@RequestMapping(value = "/bscAloneAttDemo.do")
	public String bscAloneAttDemo() {
		if (logger.isDebugEnabled()) {
			logger.debug("系统打开附件上传普通式示例页面。");
		}
		return "/agcloud/bsc/att/bscAloneAttDemo";
	}
	
	/**
	 * 嵌入式列表页面示例
	 * @return
	 */
	@RequestMapping(value = "/buildInListAttDemo.do")
	public String buildInListAttDemo() {
		if (logger.isDebugEnabled()) {
			logger.debug("系统打开附件上传嵌入式列表示例页面。");
		}
		return "/agcloud/bsc/att/bscBuildInListAttDemo";
	}
	
	/**
	 * 嵌入式盒子页面示例
	 * @return
	 */
	@RequestMapping(value = "/buildInBoxAttDemo.do")
	public String buildInBoxAttDemo() {
		if (logger.isDebugEnabled()) {
			logger.debug("系统打开附件上传嵌入式盒子示例页面。");
		}
		return "/agcloud/bsc/att/bscBuildInBoxAttDemo";
	}
	
}
