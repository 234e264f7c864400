package com.ixderio.agcloud;

import com.ixderio.agcloud.framework.ui.pager.PageArgumentResolver;

import java.util.List;

import org.flowable.app.properties.FlowableCommonAppProperties;
import org.flowable.app.repository.UuidIdGenerator;
import org.flowable.app.repository.editor.ModelHistoryRepositoryImpl;
import org.flowable.app.repository.editor.ModelRelationRepositoryImpl;
import org.flowable.app.repository.editor.ModelRepositoryImpl;
import org.flowable.app.service.editor.ModelImageService;
import org.flowable.app.service.editor.ModelServiceImpl;
import org.flowable.app.tenant.DefaultTenantProvider;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * The start of the platform: scans every part, turns the paging parameters into the Page the
 * controllers receive, and enables the caching and scheduling the parts' code uses. The Flowable engine
 * comes from its Boot starter; of the modeler logic, the beans behind ModelService and ModelRepository
 * are taken in (their MyBatis statements are in the mapper locations, their tables in 002_common's DDL).
 */
@SpringBootApplication(scanBasePackages = {"com.ixderio.agcloud", "com.ralmero"})
@Import({ModelServiceImpl.class, ModelImageService.class, ModelRepositoryImpl.class, ModelHistoryRepositoryImpl.class,
        ModelRelationRepositoryImpl.class, UuidIdGenerator.class, DefaultTenantProvider.class})
@EnableConfigurationProperties(FlowableCommonAppProperties.class)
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
