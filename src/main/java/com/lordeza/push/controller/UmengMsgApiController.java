/*
 * Answers UmengMsgApiClient's push-record query: it checks that a user or account is named, builds
 * one SQL string, binds the request's bean properties into it and maps each row to UmGetMsgRspVO.
 */
package com.lordeza.push.controller;

import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.push.UmengMsgApiClient;
import com.lordeza.push.pojo.vo.umeng.UmGetMsgRspVO;
import com.lordeza.push.pojo.vo.umeng.UmQueryMsgReqVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc   : 用户的友盟消息记录
 */
@RestController
public class UmengMsgApiController implements UmengMsgApiClient {

    @Autowired
    private NamedParameterJdbcTemplate jdbcTemplate;

    @Override
    public BaseResponse<List<UmGetMsgRspVO>> getUmengMsgRecord(UmQueryMsgReqVO reqVO) {
        // Either id is enough: a null parameter makes its side of the OR match no row, so only the
        // given id filters.
        if (!StringUtils.hasText(reqVO.getUserId()) && !StringUtils.hasText(reqVO.getAccountId())) {
            return BaseResponse.error("userId与accountId至少必填一个");
        }
        // user_type is 1 only for clientCode "EHOS_DOCTOR" and 0 for any other value or null;
        // every :name must be a readable property of reqVO, and pageNum 3 with pageSize 10 skips
        // (3 - 1) * 10 = 20 rows.
        String sql = "select * from um_push_record where (user_id = :userId or account_id = :accountId)"
                + " and user_type = " + ("EHOS_DOCTOR".equals(reqVO.getClientCode()) ? 1 : 0)
                + (StringUtils.hasText(reqVO.getSectionCode()) ? " and busi_code = :sectionCode" : "")
                + " order by id desc limit :pageSize offset (:pageNum - 1) * :pageSize";
        return BaseResponse.success(jdbcTemplate.query(sql, new BeanPropertySqlParameterSource(reqVO),
                new BeanPropertyRowMapper<>(UmGetMsgRspVO.class)));
    }
}
