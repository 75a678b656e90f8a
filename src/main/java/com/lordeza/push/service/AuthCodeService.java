/*
 * Keeps one verification code per key in memory: create stores a random digit string with an
 * expiry 300 s ahead, replacing any earlier code, and verify succeeds once for a matching,
 * unexpired code.
 */
package com.lordeza.push.service;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Service;

/**
 * @desc   : 验证码（短信、阿里短信、图片）的内存存储，5分钟有效，验证通过一次即失效
 */
@Service
public class AuthCodeService {

    public static final int EXPIRE_SECONDS = 300;

    private final SecureRandom random = new SecureRandom();

    private final Map<String, AuthCode> codes = new ConcurrentHashMap<>();

    /**
     * 为key生成digits位数字验证码，替换之前的验证码
     */
    public String create(String key, int digits) {
        StringBuilder code = new StringBuilder();
        // Each digit is drawn separately from SecureRandom, so with digits = 6 a code like
        // "042917" can start with 0.
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        codes.put(key, new AuthCode(code.toString(), System.currentTimeMillis() + EXPIRE_SECONDS * 1000L));
        return code.toString();
    }

    /**
     * 验证码正确且未过期时返回true，并使其失效
     */
    public boolean verify(String key, String code) {
        AuthCode authCode = codes.get(key);
        // remove(key, authCode) deletes only if the key still maps to an equal record, so of two
        // concurrent correct verifies only one returns true.
        return authCode != null && authCode.code.equals(code)
                && authCode.expireAt > System.currentTimeMillis() && codes.remove(key, authCode);
    }

    private record AuthCode(String code, long expireAt) {
    }
}
