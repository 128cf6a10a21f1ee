/*
 * Jackson-based Parser that maps text onto a given class and rejects empty input before parsing.
 */
package com.alnonia.core;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import static com.alnonia.core.BasicHelper.isNullOrEmpty;

/**
 * JSON拆箱工具
 */
public class JsonParser implements Parser {

    /**
     * 拆箱
     *
     * @param content 字符串
     * @param clazz   类名
     * @param <T>     范型
     * @return 解析得到的对象
     */
    @Override
    public <T> T parseToObject(String content, Class<T> clazz) throws IOException {
        // A fresh ObjectMapper on each call, so the settings below never carry over between calls.
        ObjectMapper objectMapper = new ObjectMapper();
        if (isNullOrEmpty(content)) {
            // Empty input is reported as an IOException, so callers handle it like any other parse
            // failure.
            throw new IOException("parseObject content can't null!");
        } else {
            objectMapper.configure(com.fasterxml.jackson.core.JsonParser.Feature.ALLOW_COMMENTS, true);
            // Properties without a matching setter are ignored instead of failing, so the JSON may
            // carry extra keys.
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            T objectEntity = objectMapper.readValue(content, clazz);
            return objectEntity;
        }
    }
}
