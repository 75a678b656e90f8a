/*
 * One row of um_push_record as UmengMsgApiController returns it: BeanPropertyRowMapper creates the
 * object with its no-argument constructor and fills it through the setters, matching underscored
 * columns such as user_id and busi_code to userId and busiCode; a column with no matching property
 * is left out, and a property with no column keeps its default.
 */
package com.lordeza.push.pojo.vo.umeng;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel
public class UmGetMsgRspVO {

    /**
     * A Long, so a NULL id would map to null; results come in descending id order, so the first
     * element holds the largest id.
     */
    @ApiModelProperty(value = "记录Id",required = false,example = "1")
    private Long id;

    @ApiModelProperty(value = "目标端应用",required = false,example = "hytdz")
    private String umAppCode;

    @ApiModelProperty(value = "推送类型",required = false,example = "unicast")
    private String pushType;

    /**
     * When the request has a sectionCode, the query keeps only rows whose busi_code equals it.
     */
    @ApiModelProperty(value = "业务编码",required = false,example = "dz_authcode")
    private String busiCode;

    @ApiModelProperty(value = "业务方展现自定义风格",required = false,example = "业务方展现自定义风格")
    private String busiStyle;

    @ApiModelProperty(value = "标题",required = false,example = "这是标题")
    private String title;

    @ApiModelProperty(value = "副标题",required = false,example = "这是副标题")
    private String subTitle;

    @ApiModelProperty(value = "内容正文",required = false,example = "这是内容正文")
    private String body;

    @ApiModelProperty(value = "自定义内容",required = false,example = "自定义内容")
    private String custom;

    /**
     * The query matches user_id or account_id, so a returned row may agree with the request on
     * only one of userId and accountId.
     */
    @ApiModelProperty(value = "用户Id",required = false,example = "用户Id")
    private String userId;

    @ApiModelProperty(value = "账户Id",required = false,example = "账户Id")
    private String accountId;

    /**
     * A primitive short: the query keeps only rows whose user_type is 1 (clientCode "EHOS_DOCTOR")
     * or 0 (anything else), so every row of one result has the same value and a NULL never reaches
     * it.
     */
    @ApiModelProperty(value = "0=患者  1=医生",required = false,example = "0")
    private short userType;

    /**
     * Plain text, not an enum, so values other than SUCCESS and FAIL map through unchanged.
     */
    @ApiModelProperty(value = "推送结果：SUCCESS或FAIL",required = false,example = "SUCCESS")
    private String result;

    @ApiModelProperty(value = "推送时间",required = false,example = "2026-01-01 00:00:00")
    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUmAppCode() {
        return umAppCode;
    }

    public void setUmAppCode(String umAppCode) {
        this.umAppCode = umAppCode;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public String getBusiStyle() {
        return busiStyle;
    }

    public void setBusiStyle(String busiStyle) {
        this.busiStyle = busiStyle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public short getUserType() {
        return userType;
    }

    public void setUserType(short userType) {
        this.userType = userType;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
