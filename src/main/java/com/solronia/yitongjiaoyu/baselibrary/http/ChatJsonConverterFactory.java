/*
 * Once added to a Retrofit builder, it gives every response the same converter. That converter
 * reads the body as a fastjson object and copies code, msg and body as text into a new
 * CommonResult.
 */
package com.solronia.yitongjiaoyu.baselibrary.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads an answer of the chat host, a JSON object {code, msg, body}, into a {@link CommonResult}
 * (msg as its message, body kept as text).
 */
public class ChatJsonConverterFactory extends Converter.Factory {

    public static ChatJsonConverterFactory create() {
        return new ChatJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, CommonResult>() {
            @Override
            public CommonResult convert(ResponseBody value) throws IOException {
                // string() reads the whole body; text that is not a JSON object makes parseObject
                // throw, which fails the call.
                JSONObject json = JSON.parseObject(value.string());
                CommonResult result = new CommonResult();
                result.code = json.getString("code");
                result.message = json.getString("msg");
                // getString gives a nested object or array as its JSON text and a missing key as
                // null.
                result.body = json.getString("body");
                return result;
            }
        };
    }

}
