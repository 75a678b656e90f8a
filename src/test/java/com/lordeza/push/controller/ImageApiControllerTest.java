/*
 * Checks the image captcha flow end to end. The test fetches a code image, spies on
 * AuthCodeService to learn the generated code, and then verifies that code under different keys
 * and repeated attempts. It confirms the image decodes as a PNG, that a code is tied to its key
 * and accepted once, and that a blank key is refused.
 */
package com.lordeza.push.controller;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lordeza.push.service.AuthCodeService;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:push")
@AutoConfigureMockMvc
class ImageApiControllerTest {

    @Autowired
    private MockMvc mockMvc;

    /**
     * A spy keeps the real service behaviour while letting the test intercept its calls.
     */
    @SpyBean
    private AuthCodeService authCodeService;

    private ResultActions call(String path, String json) throws Exception {
        return mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    @Test
    void imageCodeIsPngAndVerifiesOnce() throws Exception {
        List<String> codes = new ArrayList<>();
        // Calls the real create and records what it returns, since the code is otherwise only
        // visible as pixels.
        doAnswer(invocation -> {
            String code = (String) invocation.callRealMethod();
            codes.add(code);
            return code;
        }).when(authCodeService).create(anyString(), anyInt());

        String answer = call("/imageapi/getimagecode", "{\"imageKey\":\"k1\"}")
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        String dataUri = JsonPath.read(answer, "$.data");
        // The data field is a data URI, and the base64 part after the prefix is decoded to bytes.
        byte[] png = Base64.getDecoder().decode(dataUri.substring("data:image/png;base64,".length()));
        // ImageIO.read returns null when the bytes are not a readable image, so this checks the
        // PNG is valid.
        assertNotNull(ImageIO.read(new ByteArrayInputStream(png)));
        String code = codes.get(0);

        // Picks a guess that is certain to be wrong: "1111" when the real code is "0000",
        // otherwise "0000". This failure does not use up the code.
        call("/imageapi/verifiImageCode", "{\"imageKey\":\"k1\",\"imageCode\":\"" + (code.equals("0000") ? "1111" : "0000") + "\"}")
                .andExpect(jsonPath("$.code").value(1));
        // The right code under another key is rejected, so codes are bound to their image key.
        call("/imageapi/verifiImageCode", "{\"imageKey\":\"other\",\"imageCode\":\"" + code + "\"}")
                .andExpect(jsonPath("$.code").value(1));
        call("/imageapi/verifiImageCode", "{\"imageKey\":\"k1\",\"imageCode\":\"" + code + "\"}")
                .andExpect(jsonPath("$.code").value(0));
        // Reusing a code that has already verified fails with the expired-or-wrong message.
        call("/imageapi/verifiImageCode", "{\"imageKey\":\"k1\",\"imageCode\":\"" + code + "\"}")
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("图片验证码错误或已过期"));
    }

    @Test
    void blankImageKeyIsRefusedWithItsMessage() throws Exception {
        // A whitespace-only key fails @NotBlank-style validation with the key's own message.
        call("/imageapi/getimagecode", "{\"imageKey\":\" \"}")
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("imageKey不能为空！"));
    }
}
