package com.ixderio.agcloud;

import com.ixderio.agcloud.framework.ui.pager.PageArgumentResolver;

import java.util.List;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Bean;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * The start of the platform: scans every part, turns the paging parameters into the Page the
 * controllers receive, and enables the caching and scheduling the parts' code uses.
 */
@SpringBootApplication(scanBasePackages = {"com.ixderio.agcloud", "com.ralmero"})
@EnableCaching
@EnableScheduling
public class AgcloudApplication implements WebMvcConfigurer {

    public static void main(String[] args) {
        SpringApplication.run(AgcloudApplication.class, args);
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        resolvers.add(new PageArgumentResolver());
    }

    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }
}
