/*
 * Carries the fields needed to register an app with the third-party push provider: the
 * provider-issued key and secrets plus the app's own code, display name and device type. Callers
 * fill it through the setters or by data binding. Bean Validation checks the @NotBlank fields only
 * when the object is validated.
 */
package com.lordeza.push.pojo.vo.umeng;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel
public class UmAddApplicationReqVO {


    @ApiModelProperty(value = "由第三方提供(友盟)",required = true,example = "例： APP_KEY_PLACEHOLDER")
    @NotBlank(message = "appSdkId必填")
    private String appSdkId;

    /**
     * No constraint applies here. The annotation says Android needs this secret and iOS does not,
     * but neither case is checked, so a blank value passes validation.
     */
    @ApiModelProperty(value = "由第三方提供(友盟)，Android必填，IOS无需填写",example = "例：APP_MSG_SECRET_PLACEHOLDER")
    private String appMsgSecret;

    @ApiModelProperty(value = "由第三方提供(友盟)",required = true,example = "例：APP_MASTER_SECRET_PLACEHOLDER")
    @NotBlank(message = "appMasterSecret必填")
    private String appMasterSecret;

    @ApiModelProperty(value = "应用编码",required = true,example = "例： hytys  hytdz   ycpt ...")
    @NotBlank(message = "clientCode必填")
    private String clientCode;

    /**
     * The API docs show this as required, but it has no constraint, so a null name passes
     * validation.
     */
    @ApiModelProperty(value = "应用名称",required = true ,example = "例： 示例通医生、示例通大众  ...")
    private String clientName;

    @ApiModelProperty(value = "对应设备类型",required = true ,example = "例： Android或iOS ")
    @NotBlank(message = "appDeviceType必填")
    private String appDeviceType;

    public String getAppSdkId() {
        return appSdkId;
    }

    public void setAppSdkId(String appSdkId) {
        this.appSdkId = appSdkId;
    }

    public String getAppMsgSecret() {
        return appMsgSecret;
    }

    public void setAppMsgSecret(String appMsgSecret) {
        this.appMsgSecret = appMsgSecret;
    }

    public String getAppMasterSecret() {
        return appMasterSecret;
    }

    public void setAppMasterSecret(String appMasterSecret) {
        this.appMasterSecret = appMasterSecret;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getAppDeviceType() {
        return appDeviceType;
    }

    public void setAppDeviceType(String appDeviceType) {
        this.appDeviceType = appDeviceType;
    }
}
