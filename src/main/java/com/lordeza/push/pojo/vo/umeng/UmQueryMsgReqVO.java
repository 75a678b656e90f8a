/*
 * Query parameters for listing pushed messages for one client device. Paging fields come from
 * HxPageRequest, and this class adds who to look up and which client and section to list. No field
 * carries a validation annotation.
 */
package com.lordeza.push.pojo.vo.umeng;

import com.lordeza.commons.core.page.HxPageRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class UmQueryMsgReqVO  extends HxPageRequest<Object> {

	/**
	 * Device number, which by the description keeps messages findable after a phone change.
	 */
	@ApiModelProperty(value="【必填】客户端设备号，因后台查询机制变化，用于防止更换手机查不出消息内容的情况", example="【必填】例：客户端设备号")
	private String deviceNum;
	
	/**
	 * By the description, at least one of userId and accountId must be given, but nothing in this
	 * class checks it, so both may be null.
	 */
	@ApiModelProperty(value="【注意】userId与accountId可同时存在，至少必填一个", example="【注意】userId与accountId可同时存在，至少必填一个")
	private String userId;
	
	@ApiModelProperty(value="【注意】userId与accountId可同时存在，至少必填一个", example="【注意】userId与accountId可同时存在，至少必填一个")
	private String accountId;

	/**
	 * Expected values per the description are EHOS_PATINET or EHOS_DOCTOR, and the field accepts
	 * any string.
	 */
	@ApiModelProperty(value="【必填】大众端(EHOS_PATINET)和医生端(EHOS_DOCTOR)的消息列表不一样，后台做了消息类型对比", example="【必填】EHOS_PATINET或EHOS_DOCTOR")
	private String clientCode;
	
	/**
	 * Optional. When set, it holds a tab's sectionCode so paging applies within that tab.
	 */
	@ApiModelProperty(value="【选填】此字段是作为具体选项卡下分页使用，值为选项卡的sectionCode", example="【选填】此字段是作为具体选项卡下分页使用，值为选项卡的sectionCode")
	private String sectionCode;

	public String getSectionCode() {
		return sectionCode;
	}

	public void setSectionCode(String sectionCode) {
		this.sectionCode = sectionCode;
	}

	public String getDeviceNum() {
		return deviceNum;
	}

	public void setDeviceNum(String deviceNum) {
		this.deviceNum = deviceNum;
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

	public String getClientCode() {
		return clientCode;
	}

	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}
	
	
}
