/*
 * Publishes messages to GoEasy channels and keeps a goeasy_record row for each successful publish.
 * Per-user pushes use the userId as the channel; broadcasts use the configured broadcast channel
 * and store a null user_id. The records query returns a user's own rows together with all
 * broadcast rows.
 */
package com.lordeza.push.controller;

import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.push.GoeasyApiClient;
import com.lordeza.push.pojo.vo.goeasy.GoeasyPushMsgWithUserIdReqVO;
import com.lordeza.push.pojo.vo.goeasy.GoeasyQueryMsgReqVO;

import java.util.Map;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

/**
 * @desc   : goeasy消息推送，用户的channel为userId，广播推送到广播channel
 */
@RestController
public class GoeasyApiController implements GoeasyApiClient {

    @Autowired
    private NamedParameterJdbcTemplate jdbcTemplate;

    @Autowired
    private RestTemplate restTemplate;

    @Value("${push.goeasy.url}")
    private String goeasyUrl;

    @Value("${push.goeasy.appkey}")
    private String appkey;

    @Value("${push.goeasy.broadcast-channel}")
    private String broadcastChannel;

    @Override
    public BaseResponse<?> pushGoeasyMsgByUserId(@Valid GoeasyPushMsgWithUserIdReqVO reqVO) {
        return publish(reqVO.getUserId(), reqVO);
    }

    @Override
    public BaseResponse<?> pushGoeasyMsgByBroadcast(@Valid GoeasyPushMsgWithUserIdReqVO reqVO) {
        // Nulling userId before publishing makes the stored record a broadcast row, which
        // getGoeasyMsgRecords then returns to every user.
        reqVO.setUserId(null);
        return publish(broadcastChannel, reqVO);
    }

    @Override
    public BaseResponse<?> getGoeasyMsgRecords(@Valid GoeasyQueryMsgReqVO reqVO) {
        // Named parameters are read from the request bean's properties; page 2 of size 10 gives
        // offset (2 - 1) * 10 = 10, newest ids first.
        return BaseResponse.success(jdbcTemplate.query("select * from goeasy_record where user_id = :userId or user_id is null"
                        + " order by id desc limit :pageSize offset (:pageNum - 1) * :pageSize",
                new BeanPropertySqlParameterSource(reqVO), new BeanPropertyRowMapper<>(GoeasyPushMsgWithUserIdReqVO.class)));
    }

    /**
     * 发布到goeasy并记录，userId为空即广播
     */
    private BaseResponse<?> publish(String channel, GoeasyPushMsgWithUserIdReqVO reqVO) {
        // A MultiValueMap body makes RestTemplate post it form-encoded rather than as JSON.
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("appkey", appkey);
        form.add("channel", channel);
        form.add("content", reqVO.getContent());
        Map<?, ?> answer = restTemplate.postForObject(goeasyUrl + "/publish", form, Map.class);
        // Jackson reads a JSON number 200 as an Integer, so only a numeric code of 200 passes; a
        // null body also counts as failure.
        if (answer == null || !Integer.valueOf(200).equals(answer.get("code"))) {
            return BaseResponse.error("goeasy推送失败");
        }
        // Inserted only after a successful publish, so a failed push leaves no record.
        jdbcTemplate.update("insert into goeasy_record (user_id, busi_code, content) values (:userId, :busiCode, :content)",
                new BeanPropertySqlParameterSource(reqVO));
        return BaseResponse.success();
    }
}
