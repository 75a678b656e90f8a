/*
 * Starts the push service as a Spring Boot application and registers two shared beans for the
 * controllers: an HTTP client and an Alibaba Cloud API client.
 */
package com.lordeza.push;

import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.profile.DefaultProfile;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.web.client.RestTemplate;

/**
 * @desc   : 推送服务启动类
 */
@SpringBootApplication
public class PushApplication {

    public static void main(String[] args) {
        SpringApplication.run(PushApplication.class, args);
    }

    /**
     * Built from Spring Boot's RestTemplateBuilder so the auto-configured message converters
     * apply; the SMS gateway, GoEasy and Umeng controllers all inject this single instance.
     */
    @Bean
    public RestTemplate restTemplate(RestTemplateBuilder builder) {
        return builder.build();
    }

    /**
     * The region and key pair come from the push.alisms properties; the placeholders have no
     * defaults, so startup fails if any of the three is undefined.
     */
    @Bean
    public IAcsClient acsClient(@Value("${push.alisms.region-id}") String regionId,
                                @Value("${push.alisms.access-key-id}") String accessKeyId,
                                @Value("${push.alisms.access-key-secret}") String accessKeySecret) {
        return new DefaultAcsClient(DefaultProfile.getProfile(regionId, accessKeyId, accessKeySecret));
    }
}
