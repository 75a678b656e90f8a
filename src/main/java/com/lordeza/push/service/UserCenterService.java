/*
 * Fetches a user's phone number with a GET to push.user-url plus the id, reading the "phone" entry
 * of the JSON reply.
 */
package com.lordeza.push.service;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;

/**
 * @desc   : 用户中心，根据userId查询手机号
 */
@Service
public class UserCenterService {

    public static final String NO_PHONE = "用户不存在或未绑定手机号";

    @Autowired
    private RestTemplate restTemplate;

    @Value("${push.user-url}")
    private String userUrl;

    /**
     * 用户不存在或没有手机号时返回null
     */
    public String getPhone(String userId) {
        try {
            // The id fills {userId}, URL-encoded, right after push.user-url, so a base ending in
            // /users/ gives /users/42 for id 42.
            Map<?, ?> user = restTemplate.getForObject(userUrl + "{userId}", Map.class, userId);
            return user == null ? null : (String) user.get("phone");
        } catch (HttpClientErrorException.NotFound e) {
            return null;
        }
    }
}
