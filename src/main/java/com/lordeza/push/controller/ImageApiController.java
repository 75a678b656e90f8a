/*
 * Generates image verification codes and checks them. getImageCode stores a new code under
 * "image:" plus the caller's key, draws it onto a small PNG and returns that as a data URI;
 * verifiImageCode checks a submitted code against the same key.
 */
package com.lordeza.push.controller;

import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.push.ImageApiClient;
import com.lordeza.push.pojo.vo.image.GetImageCodeReqVO;
import com.lordeza.push.pojo.vo.image.VerifiImageCodeReqVO;
import com.lordeza.push.service.AuthCodeService;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;

import javax.imageio.ImageIO;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc   : 图片验证码
 */
@RestController
public class ImageApiController implements ImageApiClient {

    @Autowired
    private AuthCodeService authCodeService;

    @Override
    public BaseResponse<?> getImageCode(@Valid GetImageCodeReqVO reqVO) {
        String code = authCodeService.create("image:" + reqVO.getImageKey(), 4);
        // A 100x40 RGB canvas filled white, with the code drawn in 28-point bold sans-serif
        // starting at x 14 on baseline y 30.
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString(code, 14, 30);
        // Releases the graphics context before the image is encoded.
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            // The target is an in-memory stream, so the IOException is only rethrown unchecked.
            throw new UncheckedIOException(e);
        }
        // The data-URI prefix lets a client use the string directly as an image source.
        return BaseResponse.success("data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
    }

    @Override
    public BaseResponse<?> verifiImageCode(@Valid VerifiImageCodeReqVO reqVO) {
        if (authCodeService.verify("image:" + reqVO.getImageKey(), reqVO.getImageCode())) {
            return BaseResponse.success();
        }
        return BaseResponse.error("图片验证码错误或已过期");
    }
}
