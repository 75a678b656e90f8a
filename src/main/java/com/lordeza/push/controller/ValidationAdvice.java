/*
 * Turns a failed validation of an argument into a BaseResponse error carrying only the first field
 * error's default message, such as "phone不能为空！" from the request VOs' @NotBlank rules.
 */
package com.lordeza.push.controller;

import com.lordeza.commons.core.response.BaseResponse;

import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * @desc   : 参数校验失败时返回第一个字段的错误信息
 */
@RestControllerAdvice
public class ValidationAdvice {

    @ExceptionHandler(MethodArgumentNotValidException.class)
    public BaseResponse<?> handleNotValid(MethodArgumentNotValidException e) {
        return BaseResponse.error(e.getBindingResult().getFieldError().getDefaultMessage());
    }
}
