/*
 * Gives Retrofit one converter for every response type. It reads the body whole as text, parses it
 * with fastjson and copies five keys into a fresh CommonResult.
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
 * Reads an answer of the form-POST API, a JSON object {code, message, data, data1, macid}, into
 * a {@link CommonResult}; data and data1 are kept as text, JSON objects and arrays as their JSON.
 */
public class JsonConverterFactory extends Converter.Factory {

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, CommonResult>() {
            @Override
            public CommonResult convert(ResponseBody value) throws IOException {
                // Text that is not a JSON object makes parseObject throw, and the request fails
                // with that error.
                JSONObject json = JSON.parseObject(value.string());
                CommonResult result = new CommonResult();
                result.code = json.getString("code");
                result.message = json.getString("message");
                result.data = json.getString("data");
                result.data1 = json.getString("data1");
                // Keys absent from the answer give null, and numbers come back as their text; for
                // example code 200 becomes "200".
                result.macid = json.getString("macid");
                return result;
            }
        };
    }
}
