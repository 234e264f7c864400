/*
 * Spring REST controller whose list method the scheduler runs with a fixed delay of 10 seconds,
 * counted from the end of each previous run, and first fires 10 seconds after startup.
 */
package com.ixderio.agcloud.framework.monitor;

import com.ixderio.agcloud.framework.config.FrameworkMonitorProperties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

@RestController
public class CmcClientController {

	private static Logger logger = LoggerFactory.getLogger(CmcClientController.class);
	
	@Autowired
	private FrameworkMonitorProperties agCloudProperties;
	
	@Autowired
	private RestTemplate restTemplate;
	
	/**
	 *定时轮询
	 */
	@Scheduled(fixedDelay = 10000, initialDelay = 10000)
	public void list () throws Exception{
		
		AgCloudAppInst obj = new AgCloudAppInst();
		// The code is read from the injected monitor properties again on every run.
		obj.setAppSoftCode(agCloudProperties.getOpusAppSoftCode());
	}
}
