/*
 * Retrofit builds the implementation of these methods. Each returns an RxJava Observable that
 * sends the request when subscribed and emits one CommonResult, made by the converter factory
 * installed on that Retrofit.
 */
package com.solronia.yitongjiaoyu.baselibrary.http;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The requests of {@link HttpUtils}: url is a path relative to the Retrofit base URL.
 */
public interface CommonApi {

    /** Form POST of the parameters as DesUtils.desParams encodes them, in the field "params". */
    @FormUrlEncoded
    @POST
    Observable<CommonResult> commonResultByRxJava(@Url String url, @Field("params") String params);

    /** POST of a JSON body (chat host). */
    @POST
    Observable<CommonResult> commonResultByRxJava1(@Url String url, @Body RequestBody body);

    /**
     * A GET with no parameters beyond those already in url.
     */
    @GET
    Observable<CommonResult> noParamGetByRxJava(@Url String url);

    /**
     * Each Part carries its own name and content type; the list goes out as one multipart body.
     */
    @Multipart
    @POST
    Observable<CommonResult> uploadFile(@Url String url, @Part List<MultipartBody.Part> parts);
}
