/*
 * Stores each user's WeChat mini-program identifiers and sends template messages to them.
 * wxPushSaveUserInfo upserts one wx_user row per user_id. wxPushWithUserId reads that row back,
 * resolves the client credentials and template id from Spring properties, fetches an access token,
 * posts the message and, on success, clears the stored form id. The two methods share state only
 * through the wx_user table, so a user must be saved before a push can reach them.
 */
package com.lordeza.push.controller;

import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.push.WxPushApiClient;
import com.lordeza.push.pojo.vo.wxpush.WxPushSaveUserInfoReqVO;
import com.lordeza.push.pojo.vo.wxpush.WxPushWithUserIdReqVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

/**
 * @desc   : 微信小程序模板消息推送
 */
@RestController
public class WxPushApiController implements WxPushApiClient {

    @Autowired
    private NamedParameterJdbcTemplate jdbcTemplate;

    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private Environment environment;

    /**
     * Base URL put in front of both the token call and the send call.
     */
    @Value("${push.wx.url}")
    private String wxUrl;

    @Override
    public BaseResponse<?> wxPushSaveUserInfo(@Valid WxPushSaveUserInfoReqVO reqVO) {
        // The MERGE ... KEY (user_id) form inserts a new row or overwrites the existing row for
        // that user. Every column is written from the request, so a field left out is stored as
        // null: re-saving without formId erases an earlier form id.
        jdbcTemplate.update("merge into wx_user (user_id, open_id, form_id, prepay_id, organ_id) key (user_id)"
                + " values (:userId, :openId, :formId, :prepayId, :organId)", new BeanPropertySqlParameterSource(reqVO));
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<?> wxPushWithUserId(@Valid WxPushWithUserIdReqVO reqVO) {
        // The columns of select * are matched by name onto the request VO's properties. Only the
        // first row is used below.
        List<WxPushSaveUserInfoReqVO> users = jdbcTemplate.query("select * from wx_user where user_id = :userId",
                new BeanPropertySqlParameterSource(reqVO), new BeanPropertyRowMapper<>(WxPushSaveUserInfoReqVO.class));
        if (users.isEmpty()) {
            return BaseResponse.error("用户未保存微信信息：" + reqVO.getUserId());
        }
        // For example, clientCode WX_DZ_70008 looks up push.wx.clients.WX_DZ_70008.app-id and
        // .secret, and both must be present.
        String client = "push.wx.clients." + reqVO.getClientCode();
        String appId = environment.getProperty(client + ".app-id");
        String secret = environment.getProperty(client + ".secret");
        if (appId == null || secret == null) {
            return BaseResponse.error("未配置的微信客户端：" + reqVO.getClientCode());
        }
        String templateId = environment.getProperty("push.wx.templates." + reqVO.getTemplateCode());
        if (templateId == null) {
            return BaseResponse.error("未配置的微信模板：" + reqVO.getTemplateCode());
        }
        // A token is fetched on every push and is not cached. The app id and secret go in as URI
        // variables rather than being concatenated into the URL.
        Map<?, ?> token = restTemplate.getForObject(wxUrl + "/cgi-bin/token?grant_type=client_credential&appid={appId}&secret={secret}",
                Map.class, appId, secret);
        WxPushSaveUserInfoReqVO user = users.get(0);
        Map<String, Object> data = new HashMap<>();
        // List position becomes the keyword number: params ["a","b"] give keyword1={value:a} and
        // keyword2={value:b}. An empty list sends empty data.
        for (int i = 0; i < reqVO.getParams().size(); i++) {
            data.put("keyword" + (i + 1), Map.of("value", reqVO.getParams().get(i)));
        }
        Map<String, Object> message = new HashMap<>();
        message.put("touser", user.getOpenId());
        message.put("template_id", templateId);
        message.put("page", reqVO.getPage());
        // The form id is used when it has non-whitespace text; otherwise the prepay id is sent in
        // its place, and that may be null.
        message.put("form_id", StringUtils.hasText(user.getFormId()) ? user.getFormId() : user.getPrepayId());
        message.put("data", data);
        Map<?, ?> answer = restTemplate.postForObject(wxUrl + "/cgi-bin/message/wxopen/template/send?access_token={token}",
                message, Map.class, token.get("access_token"));
        // JSON numbers this small are parsed to Integer, hence the comparison with Integer 0. A
        // missing errcode also counts as failure, and WeChat's errmsg becomes the error text.
        if (!Integer.valueOf(0).equals(answer.get("errcode"))) {
            return BaseResponse.error((String) answer.get("errmsg"));
        }
        // The form id is cleared only after a successful send, so the next push for this user
        // falls back to prepayId. The prepay id itself is never cleared here.
        if (StringUtils.hasText(user.getFormId())) {
            jdbcTemplate.update("update wx_user set form_id = null where user_id = :userId", new BeanPropertySqlParameterSource(reqVO));
        }
        return BaseResponse.success();
    }
}
