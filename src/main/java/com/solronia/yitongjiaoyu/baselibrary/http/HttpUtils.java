/*
 * Sends the app's server requests and hands each answer back to a callback. Most public methods
 * pack their arguments into a fastjson JSONObject or a list of multipart parts. They then pass it
 * to one of a few dispatch methods, which run a Retrofit call built from one of two lazily created
 * Retrofit instances. Calls run on the RxJava io scheduler, and each CommonResult answer comes
 * back on the Android main thread. It goes either to an ICommonResult passed in or, when none is
 * passed, to the single listener stored by setICommonResult, with the caller's requestTag so one
 * listener can tell answers apart. Two methods use a plain thread with HttpURLConnection instead
 * and post their answer to the main thread through the same shared listener.
 */
package com.solronia.yitongjiaoyu.baselibrary.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.solronia.yitongjiaoyu.adapter.bean.Type;
import com.solronia.yitongjiaoyu.baselibrary.StudioUnitcornApplication;
import com.solronia.yitongjiaoyu.baselibrary.bean.AnswerBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.SaveLogBean;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.DesUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * @Description Retrofit网络请求封装类
 */
public class HttpUtils {

    /**
     * 默认服务器返回成功状态码
     */
    public final static String successCode = "1";
    /**
     * 软引用持有ICommonResult接口对象，方便在不需要时回收对象，避免内存泄漏
     */
    private static SoftReference<ICommonResult> iCommonResult;
    /**
     * 公用的CommonResult对象
     */
    private static CommonResult mCommonResult = null;

    /**
     * Main Retrofit instance for Constants.URL_BASE. Within this class only getRetrofitInstance
     * assigns it, and that method builds it once on first use.
     */
    public static Retrofit retrofit;
    /**
     * Second Retrofit instance, built by mGetRetrofitInstance for Constants.URL_BASE_CHAT with
     * ChatJsonConverterFactory. Responses from that base URL go through that converter rather than
     * JsonConverterFactory.
     */
    public static Retrofit chatRetrofit;
    /**
     * CommonApi proxy over the main Retrofit instance. Whichever dispatch method runs first
     * creates it, and every later call to the main server reuses it.
     */
    public static CommonApi commonApi;
    /**
     * CommonApi proxy over chatRetrofit, used by CommonPostApiExcute1 and CommonPostUploadFile1.
     * It is kept apart from commonApi because a Retrofit proxy is bound to the base URL and
     * converters of the instance that created it.
     */
    public static CommonApi commonApis;

    /**
     * Replaces any earlier listener. Only one shared listener exists, so a screen that registers
     * later receives the answers of every shared-listener call still in flight, including ones an
     * earlier screen started. The garbage collector may clear a soft reference under memory
     * pressure, and answers are then dropped until a listener is set again. Passing null stores a
     * reference whose get() is null, which the dispatchers treat as having no listener.
     */
    public static void setICommonResult(ICommonResult result) {
        iCommonResult = new SoftReference<ICommonResult>(result);
    }

    /**
     * 获取Retrofit实例（单例模式）
     */
    public static Retrofit getRetrofitInstance() {
        // The outer check skips the lock once the instance exists. The inner check, under the
        // class lock, stops two threads that both saw null from each building a client.
        if (null == retrofit) {
            synchronized (HttpUtils.class) {
                if (null == retrofit) {
                    // Connect, write and read each get their own 30-second limit. A request whose
                    // single step stalls that long ends in onError, and the listener receives a
                    // null result.
                    OkHttpClient client = new OkHttpClient.Builder()
                            //设置连接超时时间
                            .connectTimeout(30, TimeUnit.SECONDS)
                            //设置请求超时时间
                            .writeTimeout(30, TimeUnit.SECONDS)
                            //设置读取超时时间
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();

                    // RxJava2CallAdapterFactory lets CommonApi methods return Observables.
                    // JsonConverterFactory turns response bodies into the CommonResult objects the
                    // observers receive.
                    retrofit = new Retrofit.Builder()
                            .client(client)
                            //增加返回值为RxJava对象支持
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            //增加返回值为Json的支持
                            .addConverterFactory(JsonConverterFactory.create())
                            //设置服务器主机地址
                            .baseUrl(Constants.URL_BASE)
                            .build();
                }
            }
        }
        return retrofit;
    }

    /**
     * Same lazy, double-checked creation as getRetrofitInstance, but for chatRetrofit. Both
     * methods lock on HttpUtils.class, so building one instance briefly blocks building the other.
     */
    public static Retrofit mGetRetrofitInstance() {
        if (null == chatRetrofit) {
            synchronized (HttpUtils.class) {
                if (null == chatRetrofit) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            //设置连接超时时间
                            .connectTimeout(30, TimeUnit.SECONDS)
                            //设置请求超时时间
                            .writeTimeout(30, TimeUnit.SECONDS)
                            //设置读取超时时间
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();

                    // Differs from the main instance only in converter and base URL. The
                    // OkHttpClient is a separate object with identical timeouts, so the two
                    // instances share no connection pool.
                    chatRetrofit = new Retrofit.Builder()
                            .client(client)
                            //增加返回值为RxJava对象支持
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            //增加返回值为Json的支持
                            .addConverterFactory(ChatJsonConverterFactory.create())
                            //设置服务器主机地址
                            .baseUrl(Constants.URL_BASE_CHAT)
                            .build();
                }
            }
        }
        return chatRetrofit;
    }

    /**
     * 公用的开启RxJava请求数据方法
     *
     * @param requestTag 请求标识
     * @param url        请求地址
     * @param obj        提交的JSONObject数据
     * @return 服务器返回的数据则放入CommonResult对象中返回
     */
    private static CommonResult commonPostApiExecute(final String requestTag, String url, JSONObject obj) {

        // Shared-listener path for JSON payloads: the payload's text goes through
        // DesUtils.desParams, and the answer reaches the listener set by setICommonResult. The
        // first dispatcher call of any kind creates the proxy here from getRetrofitInstance. The
        // request below is sent on every call, including the first.
        if (null == commonApi) {
            commonApi = getRetrofitInstance().create(CommonApi.class);
        } else {
            commonApi.commonResultByRxJava(url, DesUtils.desParams(obj.
                    toString())).unsubscribeOn(Schedulers.io());
        }

        // obj.toString() runs here, on the calling thread, so later changes to obj by the caller
        // do not affect this request. subscribeOn moves the network call onto the io scheduler.
        // observeOn brings onNext and onError back to the Android main thread, so a listener may
        // touch views directly.
        commonApi.commonResultByRxJava(url, DesUtils.desParams(obj.
                toString())).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResult>() {
            // The Disposable is dropped, so nothing here can cancel a request once it starts.
            // Delivery stops only through the listener checks in onNext and onError.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CommonResult result) {
                // The answer is cached in the static mCommonResult before the listener sees it.
                // Every shared-listener dispatcher writes this same field, so it holds the latest
                // answer of any of them. Both the reference and its referent are checked because
                // the soft reference can be cleared at any moment.
                mCommonResult = result;
                if (iCommonResult != null && iCommonResult.get() != null) {
                    iCommonResult.get().getCommonResult(requestTag, result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Every failure reaches the listener as a null result under the same requestTag,
                // whether a timeout, a non-2xx status surfaced by the RxJava adapter or an
                // exception in the converter. A listener must therefore read null as failure, not
                // as an empty answer.
                mCommonResult = null;
                if (iCommonResult != null && iCommonResult.get() != null) {
                    iCommonResult.get().getCommonResult(requestTag, null);
                }
            }

            @Override
            public void onComplete() {
            }
        });
        // When called from the main thread, onNext cannot run before this return. The value is
        // therefore one stored by an earlier answer, or null, and this request's own answer
        // arrives only through the listener.
        return mCommonResult;
    }

    /**
     * 公用的开启RxJava请求数据方法
     *
     * @param requestTag 请求标识
     * @param url        请求地址
     * @param obj        提交的JSONObject数据
     * @param result     接收服务器返回数据的回调
     */
    private static void commonPostApiExecute(final String requestTag, String url, JSONObject obj,
                                             final ICommonResult result) {

        // Per-call path: the answer goes only to the ICommonResult passed in. mCommonResult is not
        // touched and the shared listener is not told, so these requests never reach whichever
        // screen holds the shared listener. It shares the commonApi proxy with the other overload.
        if (null == commonApi) {
            commonApi = getRetrofitInstance().create(CommonApi.class);
        } else {
            commonApi.commonResultByRxJava(url, DesUtils.desParams(obj.
                    toString())).unsubscribeOn(Schedulers.io());
        }

        // Same io-to-main-thread hops as the shared-listener overload. The anonymous observer
        // captures result and holds it strongly for as long as the subscription keeps the
        // observer.
        commonApi.commonResultByRxJava(url, DesUtils.desParams(obj.
                toString())).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CommonResult mResult) {
                // A null listener still sends the request, but nobody receives the answer.
                if (result != null) {
                    result.getCommonResult(requestTag, mResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failure is reported as a null CommonResult under requestTag, as on the
                // shared-listener path.
                if (result != null) {
                    result.getCommonResult(requestTag, null);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 无参数get请求
     */
    public static CommonResult NoParamGetApiExcute(final String requestTag, String url) {
        // Shared-listener dispatcher that sends no payload. Only the relative url reaches
        // noParamGetByRxJava, so everything the server needs must be in that path.
        if (null == commonApi) {
            commonApi = getRetrofitInstance().create(CommonApi.class);
        } else {
            commonApi.noParamGetByRxJava(url).unsubscribeOn(Schedulers.io());
        }

        // Same scheduling as the JSON dispatcher: the work runs on io, the callbacks run on main,
        // and the Disposable is not kept.
        commonApi.noParamGetByRxJava(url).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CommonResult result) {
                // A later answer from any shared-listener call overwrites this one in
                // mCommonResult, so the field is only meaningful right after a callback.
                mCommonResult = result;
                if (iCommonResult != null && iCommonResult.get() != null) {
                    iCommonResult.get().getCommonResult(requestTag, result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request clears mCommonResult to null before notifying, so the cache
                // never holds an answer older than the most recent failure.
                mCommonResult = null;
                if (iCommonResult != null && iCommonResult.get() != null) {
                    iCommonResult.get().getCommonResult(requestTag, null);
                }
            }

            @Override
            public void onComplete() {
            }
        });
        // Read right after subscribing. From the main thread this is an earlier stored answer or
        // null, and the answer for this url comes through the shared listener.
        return mCommonResult;
    }

    /**
     * 无参数get请求
     */
    public static void noParamGetApiExecute(final String requestTag, String url, final
    ICommonResult result) {
        // Payload-free dispatcher that reports only to the listener passed in and leaves
        // mCommonResult and the shared listener alone. The caller supplies the relative url
        // directly.
        if (null == commonApi) {
            commonApi = getRetrofitInstance().create(CommonApi.class);
        } else {
            commonApi.noParamGetByRxJava(url).unsubscribeOn(Schedulers.io());
        }

        // The passed listener receives either the CommonResult or null, on the main thread.
        commonApi.noParamGetByRxJava(url).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CommonResult mResult) {
                if (result != null) {
                    result.getCommonResult(requestTag, mResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (result != null) {
                    result.getCommonResult(requestTag, null);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 上传文件（单个或多个文件）
     */
    public static CommonResult CommonPostUploadFile(final String requestTag, String url, List<MultipartBody.Part>
            fileparts) {

        // Sends already built multipart parts to a path on the main server and answers through the
        // shared listener. The list is sent as given, so its order and each part's name are
        // exactly what the server receives.
        if (null == commonApi) {
            commonApi = getRetrofitInstance().create(CommonApi.class);
        } else {
            commonApi.uploadFile(url, fileparts).unsubscribeOn(Schedulers.io());
        }

        // Uploads also run on the io scheduler. The 30-second write timeout applies to each write
        // step of the file body.
        commonApi.uploadFile(url, fileparts).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CommonResult result) {
                // Same cache-then-notify order as the JSON dispatcher, with the same listener
                // checks.
                mCommonResult = result;
                if (iCommonResult != null && iCommonResult.get() != null) {
                    iCommonResult.get().getCommonResult(requestTag, result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Upload failures also reach the shared listener as null under requestTag.
                mCommonResult = null;
                if (iCommonResult != null && iCommonResult.get() != null) {
                    iCommonResult.get().getCommonResult(requestTag, null);
                }
            }

            @Override
            public void onComplete() {
            }
        });
        // From the main thread this returns an earlier cached answer or null, not the upload's
        // result.
        return mCommonResult;
    }


    /**
     * 公用的开启RxJava请求数据方法
     *
     * @param requestTag 请求标识
     * @param url        请求地址
     * @param obj        提交的JSON字符串
     * @return 服务器返回的数据则放入CommonResult对象中返回
     */
    private static CommonResult CommonPostApiExcute1(final String requestTag, String url, String obj) {
        // Builds the body straight from the JSON string with a utf-8 JSON media type. Unlike
        // commonPostApiExecute, the text does not pass through DesUtils.desParams, and it goes to
        // the chat base URL. obj must not be null, because OkHttp reads its bytes while creating
        // the body.
        final RequestBody body = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), obj);
        // On first use commonApis is built from mGetRetrofitInstance, so answers here go through
        // ChatJsonConverterFactory.
        if (null == commonApis) {
            commonApis = mGetRetrofitInstance().create(CommonApi.class);
        } else {
            commonApis.commonResultByRxJava1(url, body).unsubscribeOn(Schedulers.io());
        }

        // The same body object is handed to the Retrofit call sent below, and delivery goes to the
        // shared listener on the main thread as on the other shared paths.
        commonApis.commonResultByRxJava1(url, body).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CommonResult result) {
                // Chat answers share mCommonResult and the shared listener with main-server
                // answers, so requestTag is the only thing that tells a listener which request
                // replied.
                mCommonResult = result;
                if (iCommonResult != null && iCommonResult.get() != null) {
                    iCommonResult.get().getCommonResult(requestTag, result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A chat-server failure clears the cache and reports null, the same as main-server
                // failures.
                mCommonResult = null;
                if (iCommonResult != null && iCommonResult.get() != null) {
                    iCommonResult.get().getCommonResult(requestTag, null);
                }
            }

            @Override
            public void onComplete() {
            }
        });
        // Read right after subscribing, so from the main thread this returns an earlier cached
        // value.
        return mCommonResult;
    }

    /**
     * 上传文件（单个或多个文件）
     */
    public static CommonResult CommonPostUploadFile1(final String requestTag, String url, List<MultipartBody
            .Part>
                                                             fileparts) {

        // Chat-server copy of CommonPostUploadFile. The flow is the same, but it goes through
        // commonApis, so the URL_BASE_CHAT base and the chat converter apply.
        if (null == commonApis) {
            commonApis = mGetRetrofitInstance().create(CommonApi.class);
        } else {
            commonApis.uploadFile(url, fileparts).unsubscribeOn(Schedulers.io());
        }

        // Io for the upload and main thread for the callbacks, as in the main-server upload.
        commonApis.uploadFile(url, fileparts).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CommonResult result) {
                // The answer is cached and forwarded to the shared listener under requestTag.
                mCommonResult = result;
                if (iCommonResult != null && iCommonResult.get() != null) {
                    iCommonResult.get().getCommonResult(requestTag, result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed chat upload reports null.
                mCommonResult = null;
                if (iCommonResult != null && iCommonResult.get() != null) {
                    iCommonResult.get().getCommonResult(requestTag, null);
                }
            }

            @Override
            public void onComplete() {
            }
        });
        // An earlier cached answer or null when called from the main thread.
        return mCommonResult;
    }

    /**
     * 删除视频练习的错题记录
     */
    public static CommonResult del_video_lianxi_error(String requestTag, String id, String
            username) {
        // Keys are textid and username. fastjson's JSONException is unchecked, so this catch only
        // matters if filling the object fails at runtime, and even then the partly filled object
        // is still sent. fastjson leaves null-valued keys out of toString() by default, so a null
        // argument drops its key from the payload instead of sending null.
        JSONObject obj = new JSONObject();
        try {
            obj.put("textid", id);
            obj.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Relative path, resolved by Retrofit against Constants.URL_BASE. The answer goes to the
        // shared listener, and the return value is the cached field.
        return commonPostApiExecute(requestTag, "wodekecheng3.0.0/del_er_practice.php", obj);
    }

    /**
     * 删除视频练习的记录
     */
    public static CommonResult del_video_lianxi_all(String requestTag, String id, String username) {
        // Same keys as del_video_lianxi_error; only the endpoint path tells the two requests
        // apart.
        JSONObject obj = new JSONObject();
        try {
            obj.put("textid", id);
            obj.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng3.0.0/del_practice.php", obj);
    }

    /**
     * 获取练习列表
     */
    public static CommonResult get_video_lianxi_all(String requestTag, String id, String username) {
        // The id argument is sent under lessionid, not textid as in the two delete requests above.
        JSONObject obj = new JSONObject();
        try {
            obj.put("lessionid", id);
            obj.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng3.0.0/record.php", obj);
    }

    /**
     * 获取练习列表(错题)
     */
    public static CommonResult get_video_lianxi_error(String requestTag, String id, String username) {
        // Payload identical to get_video_lianxi_all; only the endpoint differs.
        JSONObject obj = new JSONObject();
        try {
            obj.put("lessionid", id);
            obj.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng3.0.0/error_record.php", obj);
    }

    /**
     * Sends the video id alone, with no username. Catching Exception means any runtime failure
     * while filling the object is swallowed, and the request still goes out.
     */
    public static CommonResult getDataFromVideo(String requestTag, String id) {
        JSONObject object = new JSONObject();
        try {
            object.put("videoid", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng3.0.0/practice.php", object);
    }

    /**
     * 提交视频里面的课后作业
     */
    public static CommonResult submit_video_lianxi(String requestTag, String examid, List<AnswerBean> answerList,
                                                   String username) {
        // Builds a nested payload: lessionid and username at the top level, plus a save array with
        // one object per AnswerBean in list order. For two answers, save is a two-element array,
        // and each element carries textid, standanswer and my_answer.
        JSONObject obj = new JSONObject();
        try {
            obj.put("lessionid", examid);
            obj.put("username", username);
            JSONArray array = new JSONArray();
            // answerList must not be null. size() would throw NullPointerException, which the
            // JSONException catch does not cover, so the method would exit before any request is
            // sent. An empty list sends save as an empty array.
            for (int i = 0; i < answerList.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("textid", answerList.get(i).getTestid());
                object.put("standanswer", answerList.get(i).getStandanswer());
                object.put("my_answer", answerList.get(i).getAnswer());
                array.add(object);
            }
            // save is attached only after the loop. If a put inside the loop throws, the request
            // goes out without save.
            obj.put("save", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng3.0.0/submit_practice.php", obj);
    }

    /**
     * 测试数据接口
     */
    public static CommonResult getLinshi_a(String requestTag) {
        // Payload-free request to a fixed path; the answer reaches the shared listener.
        return NoParamGetApiExcute(requestTag, "linshi_a.php");
    }

    public static CommonResult getAliSTS(String requestTag) {
        // Payload-free request. Whatever the server returns for this path arrives as the
        // CommonResult.
        return NoParamGetApiExcute(requestTag, "wodekecheng3.0.0/aliyunAccess.php");
    }

    /**
     * 推荐课程（首页推荐课程的接口）；启动页读它的 code 与 data1（节日配置）
     */
    public static CommonResult getTuijianClassInfo(String requestTag) {
        // The path is taken from Constants.URL_HOME_Recommend, so changing that constant moves
        // this request.
        return NoParamGetApiExcute(requestTag, Constants.URL_HOME_Recommend);
    }

    /**
     * 获取广告数据
     */
    public static CommonResult getAdData(String requestTag) {
        // Payload-free request to a fixed path through the shared listener.
        return NoParamGetApiExcute(requestTag, "advert.php");
    }

    public static CommonResult getConfig(String requestTag) {
        // Payload-free request; the answer is delivered like every NoParamGetApiExcute call.
        return NoParamGetApiExcute(requestTag, "config_login_advert.php");
    }

    public static CommonResult getBookShopList(String requestTag, String start, String length) {
        // Paging values are sent as JSON strings, not numbers. For example, start "0" and length
        // "10" ask for a first page of ten.
        JSONObject object = new JSONObject();
        try {
            object.put("start", start);
            object.put("length", length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wangxiaozixun/book_list.php", object);
    }


    /**
     * 获取课程数据接口
     */
    public static CommonResult getCourseTabList(String requestTag, String start, String length, String
            grouptypeid) {
        // Adds grouptypeid to the paging pair used by getBookShopList.
        JSONObject object = new JSONObject();
        try {
            object.put("start", start);
            object.put("length", length);
            object.put("grouptypeid", grouptypeid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wangxiaozixun/class_list.php", object);
    }


    /**
     * 获取活动的数据接口
     */
    public static CommonResult getCourseTabListHuodong(String requestTag, String start, String length) {
        // Same paging pair as getBookShopList, sent to the class_list_1 path.
        JSONObject object = new JSONObject();
        try {
            object.put("start", start);
            object.put("length", length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wangxiaozixun/class_list_1.php", object);
    }

    /**
     * 测试数据接口
     */
    public static CommonResult getTest(String requestTag) {
        // Payload-free request to a fixed path through the shared listener.
        return NoParamGetApiExcute(requestTag, "xuankebaoban/zfbpay.php");
    }

    /**
     * 按指定的php地址和键值对请求数据，参数不合法时返回null
     */
    public static CommonResult getDataFromWhatPhp(String requestTag, String php, String[] keys, String[]
            values, String username) {
        // Guard: an empty or null php, a null array, or arrays of unequal length return null at
        // once. In that case nothing is sent and the shared listener is never called, so a caller
        // that only checks the return value cannot tell this from a failed request.
        if (TextUtils.isEmpty(php) || keys == null || values == null || keys.length != values.length) {
            return null;
        }

        JSONObject obj = new JSONObject();
        // Pairs keys[i] with values[i]. A repeated key keeps its last value, so keys {"a","a"}
        // with values {"1","2"} sends a as "2".
        for (int i = 0; i < keys.length; i++) {
            obj.put(keys[i], values[i]);
        }
        // username is put after the loop, so it overwrites any username supplied through keys.
        obj.put("username", username);

        // php is used as the relative url as given, so the caller picks the endpoint on the main
        // server.
        return commonPostApiExecute(requestTag, php, obj);
    }

    /**
     * 获取扫描练习二维码数据接口
     */
    public static CommonResult getDataFromScan(String requestTag, String username, String videoid) {
        // Sends username and videoid to the scan endpoint; the answer goes to the shared listener.
        JSONObject object = new JSONObject();
        try {
            object.put("username", username);
            object.put("videoid", videoid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "gongkaike/code_video.php", object);
    }

    /**
     * 专栏支付提交订单
     */
    public static CommonResult payColumn(String requestTag, String username, String cid, String consumername,
                                         String phonenumber, String qqnumber) {
        // division is always "2" here, as in getBookOrderInfo and getPayOrderInfo, and callers
        // cannot change it.
        JSONObject obj = new JSONObject();
        try {
            obj.put("cid", cid);
            obj.put("username", username);
            obj.put("consumername", consumername);
            obj.put("phonenumber", phonenumber);
            obj.put("qqnumber", qqnumber);
            obj.put("division", "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "xuankebaoban/pay_column.php", obj);
    }

    /**
     * 专栏添加评论
     */
    public static CommonResult addColumnCommentList(String requestTag, String username, String wid, String pid,
                                                    String text) {
        // Keys are text, username, pid and wid. Null arguments drop out of the payload.
        JSONObject object = new JSONObject();
        try {
            object.put("text", text);
            object.put("username", username);
            object.put("pid", pid);
            object.put("wid", wid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "zhuanlan/article_pj_add.php", object);
    }

    /**
     * 专栏查看评论
     */
    public static CommonResult getColumnCommentList(String requestTag, String username, String wid,
                                                    int start, int length, long time) {
        // A new SimpleDateFormat is made on every call, so no formatter is shared between threads.
        JSONObject object = new JSONObject();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            object.put("username", username);
            object.put("wid", wid);
            // start and length are converted to decimal strings, so 20 and 10 are sent as "20" and
            // "10".
            object.put("start", start + "");
            object.put("length", length + "");
            // time is taken as epoch milliseconds. SimpleDateFormat.format accepts a Number and
            // formats it in the device's default time zone, so the same millisecond value gives
            // different strings on devices set to different zones.
            object.put("time", sdf.format(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "zhuanlan/article_pj_list.php", object);
    }

    /**
     * 专栏增加阅读量
     */
    public static CommonResult addColumnArticleReadNum(String requestTag, String username, String wid) {
        // Sends username and wid to the read-count endpoint through the shared listener.
        JSONObject object = new JSONObject();
        try {
            object.put("username", username);
            object.put("wid", wid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "zhuanlan/readnum.php", object);
    }

    /**
     * 专栏测试题目
     */
    public static CommonResult getColumnTestList(String requestTag, String username) {
        // Username-only payload; the answer goes to the shared listener.
        JSONObject object = new JSONObject();
        try {
            object.put("username", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "zhuanlan/column_ceshi.php", object);
    }

    /**
     * 专栏列表
     */
    public static CommonResult getColumnList(String requestTag, String username) {
        // Username-only payload for the column list endpoint.
        JSONObject object = new JSONObject();
        try {
            object.put("username", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "zhuanlan/column_list.php", object);
    }

    /**
     * 专栏详情
     */
    public static CommonResult getColumnDetail(String requestTag, String username, String columnId) {
        // columnId is sent under the key id.
        JSONObject object = new JSONObject();
        try {
            object.put("username", username);
            object.put("id", columnId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "zhuanlan/column.php", object);
    }

    /**
     * 专栏文章列表
     */
    public static CommonResult getColumnArticleList(String requestTag, String username, String cid,
                                                    String startrow, String rowlength) {
        // rowlength and startrow are passed through as the caller's strings.
        JSONObject object = new JSONObject();
        try {
            object.put("username", username);
            object.put("cid", cid);
            object.put("rowlength", rowlength);
            object.put("startrow", startrow);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "zhuanlan/article_list.php", object);
    }

    /**
     * 专栏文章详情
     */
    public static CommonResult getColumnArticle(String requestTag, String username, String wid) {
        // Sends username and wid to the article endpoint.
        JSONObject object = new JSONObject();
        try {
            object.put("username", username);
            object.put("wid", wid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "zhuanlan/article.php", object);
    }

    /**
     * 购买图书信息
     */
    public static CommonResult getBookInfo(String requestTag, String username, String bookid) {
        // Sends username and bookid; the answer comes back through the shared listener.
        JSONObject object = new JSONObject();
        try {
            object.put("username", username);
            object.put("bookid", bookid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "xuankebaoban/bookinfo.php", object);
    }

    /**
     * 获取购买图书收件人信息
     */
    public static CommonResult getBuyBookAddressInfo(String requestTag, String username) {
        // Username-only payload for the address endpoint.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "xuankebaoban/address.php", obj);
    }

    /**
     * 更新购买图书收件人信息
     */
    public static CommonResult updateBookBuyAddressInfo(String requestTag, String username, String bookid,
                                                        String consumername, String phonenumber, String qqnumber, String
                                                                dprice,
                                                        String remark, String cartcount, String address, String pid, String zip,
                                                        String email) {
        // Twelve string fields, each sent under a key of the same name as its parameter. Any null
        // argument is left out of the payload.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("bookid", bookid);
            obj.put("consumername", consumername);
            obj.put("phonenumber", phonenumber);
            obj.put("qqnumber", qqnumber);
            obj.put("dprice", dprice);
            obj.put("remark", remark);
            obj.put("cartcount", cartcount);
            obj.put("address", address);
            obj.put("pid", pid);
            obj.put("zip", zip);
            obj.put("email", email);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "xuankebaoban/address_edit.php", obj);
    }

    /**
     * 购买图书提交订单
     */
    public static CommonResult getBookOrderInfo(String requestTag, String username, String bookid,
                                                String consumername, String phonenumber, String qqnumber, String dprice,
                                                String remark, String cartcount, String address, String pid, String zip,
                                                String email) {
        // Same twelve keys as updateBookBuyAddressInfo plus a fixed division "2". The two methods
        // differ only in that field and the endpoint.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("bookid", bookid);
            obj.put("consumername", consumername);
            obj.put("phonenumber", phonenumber);
            obj.put("qqnumber", qqnumber);
            obj.put("dprice", dprice);
            obj.put("remark", remark);
            obj.put("cartcount", cartcount);
            obj.put("address", address);
            obj.put("pid", pid);
            obj.put("zip", zip);
            obj.put("email", email);
            obj.put("division", "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "xuankebaoban/pay_book.php", obj);
    }

    /**
     * 找回密码更新密码
     */
    public static CommonResult findPswToUpdatePsw(String requestTag, String username, String password) {
        // Keys are username and password. The payload text then goes through DesUtils.desParams in
        // the dispatcher.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "pwd_edit.php", obj);
    }

    /**
     * 获取学习时间、签到状态和总积分
     */
    public static void getStudyTime(String requestTag, String username, final ICommonResult
            result) {
        // Uses the per-call listener overload, so the answer goes only to result, mCommonResult is
        // untouched, and nothing is returned.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "userinfo/record.php", obj, result);
    }

    /**
     * 学习时间统计
     */
    public static CommonResult addStudyTime(String requestTag, String username, String study_length) {
        // study_length is sent as the caller's string, with no conversion here.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("study_length", study_length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "userinfo/studylength_edit.php", obj);
    }

    /**
     * 更新签到数据
     */
    public static CommonResult updateSignIn(String requestTag, String username) {
        // Username-only payload for the sign endpoint.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "userinfo/sign.php", obj);
    }

    /**
     * 更新用户密码
     */
    public static CommonResult updateUserPsw(String requestTag, String username, String oldpwd, String
            newpwd) {
        // Keys are username, oldpwd and newpwd.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("oldpwd", oldpwd);
            obj.put("newpwd", newpwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "userinfo/password_edit.php", obj);
    }

    /**
     * 更新用户信息
     */
    public static CommonResult updateUserInfo(String requestTag, String username, String reusername,
                                              String face, String birthday, String sex, String mobile, String qq,
                                              String email, String address) {
        // Nine profile fields, each under a key named like its parameter; null arguments drop out.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("face", face);
            obj.put("reusername", reusername);
            obj.put("birthday", birthday);
            obj.put("sex", sex);
            obj.put("mobile", mobile);
            obj.put("qq", qq);
            obj.put("email", email);
            obj.put("address", address);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "userinfo/information_edit.php", obj);
    }

    /**
     * 获取用户基本信息
     */
    public static CommonResult getUserInfo(String requestTag, String username) {
        // Username-only payload for the information endpoint.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "userinfo/information.php", obj);
    }

    /**
     * 获取支付信息
     */
    public static CommonResult getUserInfoPay(String requestTag, String branch, String classid) {
        // Keys are branch and classid. No username is sent.
        JSONObject obj = new JSONObject();
        try {
            obj.put("branch", branch);
            obj.put("classid", classid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "xuankebaoban/zhifu.php", obj);
    }

    /**
     * 订单提交
     */
    public static CommonResult getMyOrderExit(String requestTag, String orderid, String state) {
        // Keys are orderid and state.
        JSONObject obj = new JSONObject();
        try {
            obj.put("orderid", orderid);
            obj.put("state", state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng3.0.0/order_exit.php", obj);
    }


    /**
     * 我的订单（在我的模块页面）选课和订单
     */
    public static CommonResult getMyOrderList(String requestTag, String username) {
        // Username-only payload for the order list endpoint.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng3.0.0/order_list.php", obj);
    }

    /**
     * 支付宝支付更新sign
     */
    public static CommonResult updateAlipaySign(String requestTag, String username, String ordernum,
                                                String sign) {
        // Keys are username, ordernum and sign.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("ordernum", ordernum);
            obj.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "xuankebaoban/zfbsign.php", obj);
    }

    /**
     * 支付宝支付获取数据接口
     */
    public static CommonResult getAlipayData(String requestTag, String ordernum) {
        // ordernum is the only key.
        JSONObject object = new JSONObject();
        try {
            object.put("ordernum", ordernum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "xuankebaoban/zfbpay.php", object);
    }

    /**
     * 微信支付获取数据接口
     */
    public static CommonResult getWeixinData(String requestTag, String ordernum) {
        // Same single key as getAlipayData; only the endpoint differs.
        JSONObject object = new JSONObject();
        try {
            object.put("ordernum", ordernum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "xuankebaoban/wxpay.php", object);
    }

    /**
     * 微信H5支付链接
     */
    public static CommonResult getWeixinH5(String requestTag, String price, String classid, String username) {
        // price is sent under lastpriceCount and classid under its own name.
        JSONObject object = new JSONObject();
        try {
            object.put("lastpriceCount", price);
            object.put("classid", classid);
            object.put("usernmae", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "xuankebaoban/h5.php", object);
    }

    /**
     * 提交订单获取数据接口
     */
    public static CommonResult getPayOrderInfo(String requestTag, String classid, String username,
                                               String phonenumber, String qqnumber, String consumername) {
        // Five caller fields plus a fixed division "2".
        JSONObject object = new JSONObject();
        try {
            object.put("username", username);
            object.put("classid", classid);
            object.put("consumername", consumername);
            object.put("phonenumber", phonenumber);
            object.put("qqnumber", qqnumber);
            object.put("division", "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "xuankebaoban/pay8_29.php", object);
    }

    /**
     * 获取推荐列表详情界面数据接口
     */
    public static CommonResult getTuijianClassDetailInfo(String requestTag, String classid) {
        // classid is the only key.
        JSONObject object = new JSONObject();
        try {
            object.put("classid", classid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "xuankebaoban/classinfo_xin.php", object);
    }

    /**
     * The string argument is sent as username and id as subjectid. The answer goes to the listener
     * passed in.
     */
    public static void getBanner(String requestTag, String string, String id, final ICommonResult
            result) {
        JSONObject object = new JSONObject();
        try {
            object.put("username", string);
            object.put("subjectid", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "api_new/banner.php", object, result);
    }

    public static void getProject(String requestTag, final ICommonResult result) {
        JSONObject object = new JSONObject();
        try {
            // The username is read from shared preferences through the application context at call
            // time, not taken from the caller. It is whatever value is stored when the call is
            // made.
            object.put("username", SharedpreferencesUtil.getUserName(StudioUnitcornApplication
                    .getContext
                            ()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "api_new/project.php", object, result);
    }

    /**
     * Although it returns nothing, it uses the shared-listener overload, so the answer still
     * reaches the listener from setICommonResult and is stored in mCommonResult.
     */
    public static void getMyProject(String requestTag, String userName) {
        JSONObject object = new JSONObject();
        try {
            object.put("username", userName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "api_new/user_project.php", object);
    }

    /**
     * Shared-listener request whose returned cache value is discarded. The answer is delivered
     * only through the listener.
     */
    public static void getRecommend(String requestTag, String userName, String subjectid) {
        JSONObject object = new JSONObject();
        try {
            object.put("username", userName);
            object.put("subjectid", subjectid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "home_kc.php", object);
    }

    public static void addMyProject(String requestTag, JSONObject obj) {
        // The caller's object is serialised synchronously inside the dispatcher, so changing it
        // after this call does not alter the request. A null obj throws from toString() before
        // anything is sent.
        commonPostApiExecute(requestTag, "api_new/user_project_add.php", obj);
    }

    /**
     * 摇一摇
     */
    public static CommonResult shakeSubject(String requestTag, String userName) {
        // The key is spelled userName exactly as written, and the server receives it with that
        // spelling.
        JSONObject object = new JSONObject();
        try {
            object.put("userName", userName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodetiku/shakequestion.php", object);
    }

    /**
     * 直播详情
     */
    public static CommonResult liveDetail(String requestTag, String username, String liveid) {
        // liveid is sent under the key id.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("id", liveid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "zhibo/live.php", obj);
    }

    /**
     * 直播反馈
     */
    public static CommonResult liveSubscrib(String requestTag, String username, String videoid) {
        // Keys are username and videoid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("videoid", videoid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "zhibo/livelist_yy.php", obj);
    }

    /**
     * 直播列表
     */
    public static void liveList(String requestTag, String rowlength, String startrow, String
            username, ICommonResult result) {
        // Per-call listener; the paging pair is passed through as strings.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("rowlength", rowlength);
            obj.put("startrow", startrow);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "zhibo/livelist_1.2.php", obj, result);
    }

    /**
     * 获取已经收藏的题列表
     */
    public static CommonResult collect_question(String requestTag, String username, String
            examid) {
        // examid is sent under id.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("id", examid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodetiku2.0/collect_detail.php", obj);
    }

    /**
     * 获取已经收藏的题列表
     */
    public static CommonResult collect(String requestTag, String username, String tikutypeid,
                                       String subjectid) {
        // The subjectid argument is sent under the key grouptypeid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("tikutypeid", tikutypeid);
            obj.put("grouptypeid", subjectid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodetiku2.0/collect_list.php", obj);
    }

    /**
     * 提交试卷答案
     */
    public static CommonResult submit_paper(String requestTag, String type, String subjectid,
                                            List<String> mlistWrong, List<AnswerBean> mlist, String username)
    {
        // examid, grouptypeid and username go at the top level, plus two arrays. save holds one
        // six-field object per AnswerBean, and wrong holds the mlistWrong strings in order. For
        // three answers and one wrong id, save has three objects and wrong has one string.
        JSONObject obj = new JSONObject();
        try {
            obj.put("examid", type);
            obj.put("grouptypeid", subjectid);
            obj.put("username", username);
            JSONArray array = new JSONArray();
            // Both lists must be non-null. Only JSONException is caught, so a NullPointerException
            // from size() exits the method before the request is sent.
            for (int i = 0; i < mlist.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("testid", mlist.get(i).getTestid());
                object.put("score", mlist.get(i).getScore());
                object.put("getscore", mlist.get(i).getGetscore());
                object.put("standanswer", mlist.get(i).getStandanswer());
                object.put("answer", mlist.get(i).getAnswer());
                object.put("texttype", mlist.get(i).getTexttype());
                array.add(object);
            }
            obj.put("save", array);

            // wrong is built after save has been attached, so a failure here still leaves save in
            // the payload.
            JSONArray array1 = new JSONArray();
            for (int i = 0; i < mlistWrong.size(); i++) {
                array1.add(mlistWrong.get(i));
            }
            obj.put("wrong", array1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodetiku1.11/submit_paper.php", obj);
    }

    /**
     * 获取错题列表
     */
    public static CommonResult wrong_list(String requestTag, String username, String examid) {
        // examid is sent under id.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("id", examid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodetiku2.0/wrong_detail.php", obj);
    }

    /**
     * 获取错题列表
     */
    public static CommonResult wrongcenter(String requestTag, String username, String tikutypeid,
                                           String grouptypeid) {
        // Keys are username, tikutypeid and grouptypeid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("tikutypeid", tikutypeid);
            obj.put("grouptypeid", grouptypeid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodetiku2.0/wrong_list.php", obj);
    }

    /**
     * 收藏试题
     */
    public static CommonResult collect_add(String requestTag, String username, String examid,
                                           String testid) {
        // Keys are username, examid and testid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("examid", examid);
            obj.put("testid", testid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodetiku1.11/collect_add.php", obj);
    }

    /**
     * 取消收藏试题
     */
    public static CommonResult collect_del(String requestTag, String username, String
            testid) {
        // Keys are username and testid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("testid", testid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodetiku1.11/collect_del.php", obj);
    }

    public static CommonResult get_exam_paper(String requestTag, String username, String examid) {
        // Keys are examid and username.
        JSONObject obj = new JSONObject();
        try {
            obj.put("examid", examid);
            obj.put("username", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodetiku/paper.php", obj);
    }

    public static CommonResult get_exam_paper_new(String requestTag, String username, String
            examid, String tikutypeid, String subjectid) {
        // subjectid is sent as grouptypeid, next to examid, username and tikutypeid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("examid", examid);
            obj.put("username", username);
            obj.put("tikutypeid", tikutypeid);
            obj.put("grouptypeid", subjectid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodetiku2.0/text_list.php", obj);
    }

    public static CommonResult exam_list(String requestTag, String subjectid, String grouptypeid, String
            username) {
        // subjectid and grouptypeid are sent as separate keys, with username.
        JSONObject obj = new JSONObject();
        try {
            obj.put("subjectid", subjectid);
            obj.put("grouptypeid", grouptypeid);
            obj.put("username", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodetiku/exam_list.php", obj);
    }

    public static CommonResult exam_log(String requestTag, String username, String examid) {
        // examid is sent under id.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("id", examid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodetiku2.0/record_detail.php", obj);
    }

    public static CommonResult subexam_list(String requestTag, String username, String tikutypeid,
                                            String grouptypeid) {
        // Keys are username, tikutypeid and grouptypeid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("tikutypeid", tikutypeid);
            obj.put("grouptypeid", grouptypeid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodetiku2.0/record_list.php", obj);
    }

    public static CommonResult subject_list(String requestTag, String grouptypeid, String username) {
        // Keys are grouptypeid and username.
        JSONObject obj = new JSONObject();
        try {
            obj.put("grouptypeid", grouptypeid);
            obj.put("username", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodetiku/subject_list.php", obj);
    }

    public static CommonResult subject_list1(String requestTag, String tikutypeid, String
            grouptypeid, String username) {
        // Adds tikutypeid to the keys of subject_list and targets the wodetiku2.0 path.
        JSONObject obj = new JSONObject();
        try {
            obj.put("grouptypeid", grouptypeid);
            obj.put("username", username);
            obj.put("tikutypeid", tikutypeid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodetiku2.0/subject_list.php", obj);
    }

    public static CommonResult subject_list_new(String requestTag, String username) {
        // Username-only payload for the all_list endpoint.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodetiku2.0/all_list.php", obj);
    }

    public static CommonResult subject_list_new1(String requestTag, String username) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("examid", username);
            obj.put("tikutypeid", username);
            obj.put("grouptypeid", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodetiku2.0/all_list.php", obj);
    }

    /**
     * 获取公开课列表
     */
    public static CommonResult getOpenClass(String requestTag, int start, int end) {
        // startnum and endnum are put as ints, so they serialise as JSON numbers, while examtypes
        // is the string "0".
        JSONObject obj = new JSONObject();
        try {
            obj.put("examtypes", "0");
            obj.put("startnum", start);
            obj.put("endnum", end);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "gongkaike/gkk.php", obj);
    }

    /**
     * 获取试听科目
     */
    public static CommonResult getGroup(String requestTag, String username) {
        // Username sent under the key userName.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "shiting/stgrouptype.php", obj);
    }

    /**
     * 底部试听详情
     */
    public static CommonResult getSubject(String requestTag, String username, String grouptypeid) {
        // Keys are userName and grouptypeid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", username);
            obj.put("grouptypeid", grouptypeid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "shiting/stsubject.php", obj);
    }

    /**
     * 底部的试听详情
     */
    public static CommonResult getCourse(String requestTag, String username, String grouptypeid,
                                         String subjectid) {
        // Keys are userName, grouptypeid and subjectid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", username);
            obj.put("grouptypeid", grouptypeid);
            obj.put("subjectid", subjectid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "shiting/stlession.php", obj);
    }

    /**
     * 获取首页科目
     */
    public static void getHomeGroup(String requestTag, String username, ICommonResult result) {
        // Per-call listener; username sent as userName.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "wangxiaozixun/xkgrouptype.php", obj, result);
    }

    /**
     * 首页获取科目列表
     */
    public static void getHomeSubject(String requestTag, String username, String groupTypeId,
                                      ICommonResult result) {
        // Per-call listener; groupTypeId sent as grouptypeid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", username);
            obj.put("grouptypeid", groupTypeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "wangxiaozixun/xksubject.php", obj, result);
    }

    /**
     * 获取课程列表
     */
    public static void getHomeCourse(String requestTag, String username, String groupTypeId,
                                     String subjectId,
                                     ICommonResult result) {
        // Same class_list path as getCourseTabList, but with userName, grouptypeid and subjectid
        // instead of paging values, and the answer goes to the listener passed in.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", username);
            obj.put("grouptypeid", groupTypeId);
            obj.put("subjectid", subjectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "wangxiaozixun/class_list.php", obj, result);
    }

    /**
     * 首页已购课程列表
     */
    public static CommonResult myCourseData(String requestTag, String username, String
            password) {
        // Shared-listener version of the myCourseData overload below: same keys and path, but it
        // returns the cached field instead of taking a listener.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", username);
            obj.put("passWord", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng4.22/wodekecheng.php", obj);
    }

    /**
     * 首页已购课程列表
     */
    public static void myCourseData(String requestTag, String username, String passwd,
                                    ICommonResult result) {
        // Per-call listener version; mCommonResult is left untouched.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", username);
            obj.put("passWord", passwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "wodekecheng4.22/wodekecheng.php", obj, result);
    }

    /**
     * 课程--班级详情
     */
    public static CommonResult myCourseClassData(String requestTag, String username, String
            password, String classid) {
        // Adds classid to the userName and passWord pair.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", username);
            obj.put("passWord", password);
            obj.put("classid", classid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng4.22/classExam.php", obj);
    }

    /**
     * 课程--科目类型
     */
    public static CommonResult myCourseDetailData(String requestTag, String username, String
            password, String classid, String classtype, String classyear) {
        // Adds classid, classtype and classyear to the userName and passWord pair.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", username);
            obj.put("passWord", password);
            obj.put("classid", classid);
            obj.put("classtype", classtype);
            obj.put("classyear", classyear);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng4.22/subjectExam.php", obj);
    }

    /**
     * 课程--学年列表
     */
    public static CommonResult myCourseYearData(String requestTag, String username, String
            password, String classid, String classtype, String subid, String gclassid, String topclassid) {
        // gclassid is sent under g_classid; the other keys match their parameter names.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", username);
            obj.put("passWord", password);
            obj.put("classid", classid);
            obj.put("classtype", classtype);
            obj.put("subid", subid);
            obj.put("g_classid", gclassid);
            obj.put("topclassid", topclassid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng4.22/yearExam.php", obj);
    }

    /**
     * 答疑--提问列表
     */
    public static CommonResult AnswerListData(String requestTag, String classid) {
        // classid is the only key.
        JSONObject obj = new JSONObject();
        try {
            obj.put("classid", classid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng4.22/dayi_xiang.php", obj);
    }

    /**
     * 答疑--提问详情
     */
    public static CommonResult AnswerDetailData(String requestTag, String id) {
        // id is the only key.
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng4.22/dayi_nei.php", obj);
    }

    /**
     * 答疑--提问详情--提交
     */
    public static CommonResult AnswerDetailReply(String requestTag, String username, String
            classid, String subjectid, String questiontitle, String detail, String picname,
                                                 String xianshi_id, String questionid, String content) {
        // Nine fields, each under a key named like its parameter; null arguments drop out.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("classid", classid);
            obj.put("subjectid", subjectid);
            obj.put("questiontitle", questiontitle);
            obj.put("detail", detail);
            obj.put("picname", picname);
            obj.put("xianshi_id", xianshi_id);
            obj.put("questionid", questionid);
            obj.put("content", content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng4.22/dayi.php", obj);
    }

    /**
     * 笔记列表
     */
    public static CommonResult noteData(String requestTag, String username, String classid) {
        // The two-argument noteData sends username and classid. The four-argument overload below
        // uses userName and passWord keys and another path.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("classid", classid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng4.22/biji_xiang.php", obj);
    }

    /**
     * 笔记接口
     */
    public static CommonResult noteData(String requestTag, String content, String classid,
                                        String username, String passwd) {
        // Keys are content, classid, userName and passWord.
        JSONObject obj = new JSONObject();
        try {
            obj.put("content", content);
            obj.put("classid", classid);
            obj.put("userName", username);
            obj.put("passWord", passwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng4.22/biji.php", obj);
    }

    /**
     * 笔记修改接口
     */
    public static CommonResult editNoteData(String requestTag, String id, String content,
                                            String classid,
                                            String username, String passwd) {
        // Adds the note id to the keys of noteData.
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
            obj.put("content", content);
            obj.put("classid", classid);
            obj.put("userName", username);
            obj.put("passWord", passwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng4.22/biji_edit.php", obj);
    }

    public static CommonResult mycourse_video_list(String requestTag, String username, String
            buyclassid, String gradeid, String subid, String classid) {
        // The keys use camel case (buyClassId, gradeId, subId, classId) as written.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", username);
            obj.put("buyClassId", buyclassid);
            obj.put("gradeId", gradeid);
            obj.put("subId", subid);
            obj.put("classId", classid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng3.0.0/lessionExam.php", obj);
    }

    public static CommonResult mycourse_years_list(String requestTag, String username, String
            buyclassid, String classid, String subid) {
        // Keys are userName, buyClassId, classId and subId.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", username);
            obj.put("buyClassId", buyclassid);
            obj.put("classId", classid);
            obj.put("subId", subid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng3.0.0/yearExam.php", obj);
    }

    public static CommonResult mycourse_subject_list(String requestTag, String username, String
            classtypeid, String id) {
        // Keys are userName, classTypeId and id.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", username);
            obj.put("classTypeId", classtypeid);
            obj.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng3.0.0/subjectExam.php", obj);
    }

    /**
     * 课程--班级详情
     */
    public static CommonResult mycourse_class_list(String requestTag, String username, String
            grouptypeid, String id) {
        // Keys are userName, groupTypeId and id.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", username);
            obj.put("groupTypeId", grouptypeid);
            obj.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng3.0.0/classExam.php", obj);
    }

    /**
     * 课程--科目类型
     */
    public static CommonResult mycourse_list(String requestTag, String username, String password) {
        // Keys are userName and passWord.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", username);
            obj.put("passWord", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng3.0.0/examType.php", obj);
    }

    /**
     * 更改答疑的状态
     */
    public static CommonResult question_upadteStatus(String requestTag, String username, String
            questionid) {
        // Keys are questionid and username.
        JSONObject obj = new JSONObject();
        try {
            obj.put("questionid", questionid);
            obj.put("username", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodedayiban/questionstatus.php", obj);
    }

    /**
     * 答疑评价
     */
    public static CommonResult question_evaluate(String requestTag, String questionid, String
            subjectid, String pingfen) {
        // pingfen is sent under pj.
        JSONObject obj = new JSONObject();
        try {
            obj.put("questionid", questionid);
            obj.put("subjectid", subjectid);
            obj.put("pj", pingfen);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodedayiban/pjanswer.php", obj);
    }

    /**
     * 答疑列表
     */
    public static CommonResult question_list(String requestTag, String username) {
        // Username-only payload for the dayi_list endpoint.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodedayiban/dayi_list.php", obj);
    }

    /**
     * 上传图片
     * fromWitchActivity  提交问题QuestionEditActivity，修改路径头像  UserInfoActivity
     */
    public static CommonResult subPic(String requestTag, List<File> files, String
            fromWitchActivity) {
        List<MultipartBody.Part> parts;
        try {
            // Each file becomes a form part named "file" that carries the file's own name. The
            // parts are then taken out of a built MultipartBody so CommonPostUploadFile can send
            // them as a list.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody
                    .FORM);
            // An empty list makes OkHttp's build() throw, because a multipart body needs at least
            // one part. A null list also throws. Both land in the catch, which returns null
            // without sending anything or calling the listener.
            for (int i = 0, len = files.size(); i < len; i += 1) {
                File file = files.get(i);
                // The file's bytes are read only when the body is written on the io scheduler. A
                // file removed before then fails through onError.
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                        file);
                builder.addFormDataPart("file", file.getName(), fileBody);
            }
            parts = builder.build().parts();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Routes by the caller's activity name: "QuestionEditActivity" and "UserInfoActivity" each
        // pick their own path, and any other value uses the dayi_chuantu path. A null
        // fromWitchActivity throws here, outside the try.
        if (fromWitchActivity.equals("QuestionEditActivity")) {
            return CommonPostUploadFile(requestTag, "wodedayiban/uploadpic.php", parts);
        } else if (fromWitchActivity.equals("UserInfoActivity")) {
            return CommonPostUploadFile(requestTag, "userinfo/uploadpic.php", parts);
        } else {
            return CommonPostUploadFile(requestTag, "wodekecheng4.22/dayi_chuantu.php", parts);
        }
    }

    public static CommonResult chatRoomSaveLog(String requestTag, String id, String liveId,
                                               String userId, String liveName){
        String json;
        try{
            // Gson turns the four fields of a SaveLogBean into JSON text, which
            // CommonPostApiExcute1 sends unchanged to the chat server.
            SaveLogBean bean=new SaveLogBean();
            bean.setId(id);
            bean.setUserId(userId);
            bean.setLiveId(liveId);
            bean.setLiveName(liveName);
            json=new Gson().toJson(bean);
        }catch (Exception e){
            e.printStackTrace();
            // If building or serialising the bean fails, an empty JSON object is sent instead, so
            // the request and its callback still happen.
            json="{}";
        }

        // Sent through the chat Retrofit instance with Constants.URL_SAVE_LOG as the url.
        return CommonPostApiExcute1(requestTag,Constants.URL_SAVE_LOG,json);
    }


    /**
     * 聊天页图片上传
     */
    public static CommonResult uploadPic(String requestTag, List<File> files) {
        List<MultipartBody.Part> parts;
        try {
            // Like subPic, but each file adds two parts: the file and a type field set to
            // "chartImage". Two files give four parts in the order file, type, file, type.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0, len = files.size(); i < len; i += 1) {
                File file = files.get(i);
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart("file", file.getName(), fileBody).addFormDataPart("type", "chartImage");
            }
            parts = builder.build().parts();
        } catch (Exception e) {
            e.printStackTrace();
            // A null or empty list returns null, and no request is made.
            return null;
        }
        // The parts go to the chat server through CommonPostUploadFile1.
        return CommonPostUploadFile1(requestTag, Constants.URL_CHAT_UPLOAD, parts);
    }

    /**
     * 提问，不需要必须上传图片
     */
    public static CommonResult askquestion(String requestTag, String username, String
            subjectid, String questiontitle, String detail, String cent, String picname, String
                                                   xianshi_id, String questionid) {
        // Eight fields, each under a key named like its parameter.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("subjectid", subjectid);
            obj.put("questiontitle", questiontitle);
            obj.put("detail", detail);
            obj.put("cent", cent);
            obj.put("picname", picname);
            obj.put("xianshi_id", xianshi_id);
            obj.put("questionid", questionid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodedayiban/dayi_sub.php", obj);
    }

    /**
     * 答疑科目选择
     */
    public static CommonResult question_sub(String requestTag, String username, String
            grouptypeid) {
        // Keys are username and grouptypeid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("grouptypeid", grouptypeid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodedayiban/choosesub.php", obj);
    }

    /**
     * 答疑分类选择
     */
    public static CommonResult question_class(String requestTag, String username, String
            userpassword) {
        // userpassword is sent under password.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("password", userpassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodedayiban/grouptype.php", obj);
    }

    /**
     * 意见反馈
     */
    public static CommonResult feedback(String requestTag, String username, String detail) {
        // Keys are username and detail.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("detail", detail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "yijian.php", obj);
    }

    /**
     * 获取考试时间
     */
    public static CommonResult kaoshishijian(String requestTag) {
        // Payload-free request. The overload below sends subjectid to the same path with a
        // per-call listener.
        return NoParamGetApiExcute(requestTag, "time1.php");
    }

    /**
     * 获取验证码
     */
    public static CommonResult verification(String requestTag, String phonenumber) {
        // The phone number is sent under phone.
        JSONObject obj = new JSONObject();
        try {
            obj.put("phone", phonenumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "verification_gong.php", obj);
    }

    /**
     * 获取首页列表内容
     */
    public static CommonResult getHomeData(String requestTag, String username, String start,
                                           String isgong) {
        // Keys are username, start and isgong, all as strings.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("start", start);
            obj.put("isgong", isgong);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "home_page.php", obj);
    }

    /**
     * 创建用户
     */
    public static CommonResult wxreg_gong(String requestTag, String username, String passwd,
                                          String
                                                  qq, String wxunionid, String qqopenid, String wbuid, String macid,
                                          String branchid) {
        // The qq argument is sent under invitation. The other keys match their parameter names.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("passwd", passwd);
            obj.put("invitation", qq);
            obj.put("qqopenid", qqopenid);
            obj.put("wbuid", wbuid);
            obj.put("wxunionid", wxunionid);
            obj.put("macid", macid);
            obj.put("branchid", branchid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "reg.php", obj);
    }

    /**
     * 第三方登录错误原因
     */
    public static CommonResult wxloginInfo(String requestTag, String username, String passwd,
                                           String
                                                   wxunionid, String qqopenid, String wbuid, String macid) {
        // devicetype is the fixed string "2", as in login.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("wxunionid", wxunionid);
            obj.put("qqopenid", qqopenid);
            obj.put("wbuid", wbuid);
            obj.put("passwd", passwd);
            obj.put("macid", macid);
            obj.put("devicetype", "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wxloginfo_gong.php", obj);
    }

    /**
     * 第三方登录
     */
    public static CommonResult wxlogin_gong(String requestTag, String wxunionid, String qqopenid,
                                            String
                                                    wbuid, String macid) {
        // Sends the three third-party ids, macid and a fixed devicetype "2".
        JSONObject obj = new JSONObject();
        try {
            obj.put("wxunionid", wxunionid);
            obj.put("qqopenid", qqopenid);
            obj.put("wbuid", wbuid);
            obj.put("macid", macid);
            obj.put("devicetype", "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wxlogin_gong.php", obj);
    }

    /**
     * 请求第三方登录
     */
    public static CommonResult wxlogin_getUserInfo(final String requestTag, final String
            access_token, final String openid) {

        // Runs on a new plain thread instead of RxJava. It writes the form-encoded access_token,
        // openid and lang as a POST body to the fixed userinfo endpoint, reads the whole reply,
        // and posts it to the shared listener on the main thread. The arguments are concatenated
        // as given, with no URL encoding.
        new Thread() {
            @Override
            public void run() {
                super.run();
                String path = "https://api.weixin.qq.com/sns/userinfo";
                String content = "access_token=" + access_token + "&openid=" + openid + "&lang=zh_CN";
                try {
                    URL url = new URL(path);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    // setDoOutput(true) is what allows getOutputStream to write a request body.
                    connection.setDoOutput(true);

                    // The body must be written before getInputStream, which sends the request and
                    // waits for the response. After that the body can no longer be written.
                    OutputStream outputStream = connection.getOutputStream();
                    outputStream.write(content.getBytes("UTF-8"));
                    outputStream.flush();
                    outputStream.close();

                    // 得到服务器的响应流
                    InputStream inputStream = connection.getInputStream();
                    // getInputStream throws IOException for an HTTP error status, which the catch
                    // turns into a null answer. The whole reply is read into memory.
                    byte[] allBytes = getBytesByInputStream(inputStream);
                    // Two CommonResult objects with the same content are built. mCommonResult is
                    // set from this worker thread through setData, and a separate instance goes to
                    // the listener. Its code "1" equals successCode, so every reply counts as
                    // success whatever its body holds.
                    mCommonResult = new CommonResult();
                    mCommonResult.code = "1";
                    // If reading failed and returned null, decoding throws NullPointerException,
                    // and the catch reports null.
                    mCommonResult.setData(getStringByBytes(allBytes));
                    CommonResult commonResult = new CommonResult();
                    commonResult.code = "1";
                    commonResult.data = getStringByBytes(allBytes);

                    // The answer is posted to the main thread; the listener is looked up only when
                    // the post runs.
                    answerOnMainThread(requestTag, commonResult);
                } catch (Exception e) {
                    // Any failure, from opening the connection to reading the reply, reaches the
                    // shared listener as null under requestTag.
                    mCommonResult = null;
                    answerOnMainThread(requestTag, null);
                }
            }
        }.start();
        // start() returns at once, so this value is read before run() has finished. The reply
        // arrives only through the shared listener.
        return mCommonResult;
    }

    /**
     * 第三方登录
     */
    public static CommonResult wxlogin_getTokenAndOpenid(final String requestTag, final String
            code) {

        // Same thread pattern as wxlogin_getUserInfo. It posts the authorization code with
        // grant_type authorization_code to the access_token endpoint and passes the raw reply text
        // to the shared listener.
        new Thread() {
            @Override
            public void run() {
                super.run();
                String path = "https://api.weixin.qq.com/sns/oauth2/access_token";
                String content = "appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
                        + code + "&grant_type=authorization_code";
                try {
                    URL url = new URL(path);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);

                    OutputStream outputStream = connection.getOutputStream();
                    // The body is written in full and the stream is closed before the response is
                    // requested.
                    outputStream.write(content.getBytes("UTF-8"));
                    outputStream.flush();
                    outputStream.close();

                    // 得到服务器的响应流
                    InputStream inputStream = connection.getInputStream();
                    // An HTTP error status makes getInputStream throw, and the catch yields a null
                    // answer.
                    byte[] allBytes = getBytesByInputStream(inputStream);
                    // Both results carry code "1" and the raw reply text. Any parsing of the token
                    // and openid is left to the listener.
                    mCommonResult = new CommonResult();
                    mCommonResult.code = "1";
                    mCommonResult.setData(getStringByBytes(allBytes));
                    CommonResult commonResult = new CommonResult();
                    commonResult.code = "1";
                    commonResult.data = getStringByBytes(allBytes);


                    // The answer is delivered on the main thread through answerOnMainThread.
                    answerOnMainThread(requestTag, commonResult);
                } catch (Exception e) {
                    // On failure the cache is cleared and the listener receives null.
                    mCommonResult = null;
                    answerOnMainThread(requestTag, null);
                }
            }
        }.start();
        // Read right after start(), before the worker has stored anything for this request.
        return mCommonResult;
    }

    /** Hands a thread's answer to the listener on the main thread, as the other requests' answers go. */
    private static void answerOnMainThread(String requestTag, CommonResult result) {
        // scheduleDirect posts the runnable to the main thread, so thread-based answers arrive on
        // the same thread as RxJava answers. The listener is read when the runnable runs, not when
        // it is posted, so a listener set in between receives the answer.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (iCommonResult != null && iCommonResult.get() != null) {
                iCommonResult.get().getCommonResult(requestTag, result);
            }
        });
    }

    /**
     * 根据byte数组，生成字符串
     *
     * @param datas byte数组
     * @return 生成的字符串
     */
    private static String getStringByBytes(byte[] datas) {
        // buffer starts empty, so a decoding failure returns "" rather than null. Every Java
        // platform must support UTF-8, so that catch is not expected to run. A null array throws
        // NullPointerException here, which is left to the caller.
        String buffer = "";

        try {
            buffer = new String(datas, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return buffer;
    }

    /**
     * 根据InputStream对象生成byte数组
     *
     * @param is InputStream对象
     * @return byte数组，读取出错时为null
     */
    private static byte[] getBytesByInputStream(InputStream is) {
        // Copies the whole stream into memory in chunks of at most 1024 * 8 = 8192 bytes. A
        // 20000-byte body takes reads of up to 8192, 8192 and 3616 bytes before read returns -1.
        byte[] bytes = null;
        BufferedInputStream bis = new BufferedInputStream(is);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BufferedOutputStream bos = new BufferedOutputStream(baos);

        byte[] buffer = new byte[1024 * 8];
        int length = 0;
        try {
            // The loop ends when read returns -1 at end of stream. Reading into a non-empty buffer
            // blocks until at least one byte is available, so the > 0 test does not stop early.
            while ((length = bis.read(buffer)) > 0) {
                bos.write(buffer, 0, length);
            }

            // The BufferedOutputStream may still hold its last chunk, so it is flushed before
            // baos.toByteArray(). Without the flush the tail of the reply would be missing.
            bos.flush();
            bytes = baos.toByteArray();

        } catch (IOException e) {
            // On IOException bytes stays null, so the caller gets null rather than a partial
            // array.
            e.printStackTrace();
        } finally {
            // bos and bis are closed in separate try blocks, so a failure closing one does not
            // skip the other. Closing bis also closes the wrapped connection stream.
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return bytes;
    }

    /**
     * 登录
     */
    public static CommonResult login(String requestTag, String username, String password,
                                     String
                                             deviceid) {
        // The password is sent under passwd and deviceid under macid, with devicetype as the
        // string "2".
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("passwd", password);
            obj.put("macid", deviceid);
            obj.put("devicetype", "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "applogin_danyi.php", obj);
    }

    /**
     * 获取分类名称
     */
    public static CommonResult login_branch(String requestTag, String username) {
        // Username-only payload for the branch endpoint.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "branch.php", obj);
    }

    /**
     * 登出
     */
    public static CommonResult logout(String requestTag, String registerName, String password,
                                      String
                                              deviceId) {

        // devicetype is put as the int 2, so it serialises as a JSON number. login sends the
        // string "2".
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", registerName);
            obj.put("passwd", password);
            obj.put("macid", deviceId);
            obj.put("devicetype", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "applogout.php", obj);
    }

    /**
     * 注册
     */
    public static CommonResult signin(String requestTag, String registerName, String password,
                                      String
                                              phoneNumber) {

        // registerName is sent as username, password as passwd and phoneNumber as phonenumber.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", registerName);
            obj.put("passwd", password);
            obj.put("phonenumber", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "appreg.php", obj);
    }

    /**
     * 获取我的学习状态
     */
    public static CommonResult getStudyState(String requestTag, String username, String
            startrow, String rowlength) {

        // startrow is sent under starrow, as written, and rowlength under its own name.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("starrow", startrow);
            obj.put("rowlength", rowlength);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng3.0.0/studylog_list.php", obj);
    }

    /**
     * 更新我的学习状态
     */
    public static CommonResult upStudyState(String requestTag, String username, String groupid,
                                            String
                                                    topclassid, String classid, String lessionid, String ip, String
                                                    playlength) {
        // groupid is sent under grouptypeid. The other keys match their parameter names.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("topclassid", topclassid);
            obj.put("classid", classid);
            obj.put("lessionid", lessionid);
            obj.put("grouptypeid", groupid);
            obj.put("ip", ip);
            obj.put("playlength", playlength);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng3.0.0/studylog_edit.php", obj);
    }

    /**
     * 获取我的在线时间
     */
    public static CommonResult onlineTime(String requestTag, String username) {
        // devicetype is the int 2, which serialises as a JSON number.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("devicetype", 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "onlinetime.php", obj);
    }

    /**
     * 查询视频下载权限，是否有log
     */
    public static void isAddLogo(String requestTag, String username, String ccid, final ICommonResult
            result) {
        // ccid is sent under ccvid, and the answer goes to the listener passed in.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", username);
            obj.put("ccvid", ccid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "wodekecheng3.0.0/is_add_logo.php", obj, result);
    }

    /**
     * 系统浏览器菜单栏展示的文字
     */
    public static CommonResult getChannel(String requestTag, String branchid) {
        // branchid is the only key.
        JSONObject obj = new JSONObject();
        try {
            obj.put("branchid", branchid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commonPostApiExecute(requestTag, "wodekecheng4.22/app_logo.php", obj);
    }

    /**
     * 获取直播评论
     */
    public static void getLiveComments(String requestTag, String username, String passwd,
                                       String zhibiid, final ICommonResult result) {
        // zhibiid is sent under zhiboid, with userName and passWord.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", username);
            obj.put("passWord", passwd);
            obj.put("zhiboid", zhibiid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "yijianfankui/zb_tw_nei.php", obj, result);
    }

    /**
     * 发起直播评论
     */
    public static void postLiveQuestion(String requestTag, String username, String content,
                                        String zhbiid, final ICommonResult result) {
        // zhbiid is sent under zhiboid, with username and content.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("content", content);
            obj.put("zhiboid", zhbiid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "yijianfankui/zb_tw.php", obj, result);
    }

    public static void getNewCourse(String requestTag, String username, String string, final
    ICommonResult result) {
        // The string argument is sent as subjectid; per-call listener.
        JSONObject obj = new JSONObject();
        try {
            obj.put("subjectid", string);
            obj.put("username", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "api_new/shiting.php", obj, result);
    }

    public static void getCourse(String requestTag, String username, String string, final
    ICommonResult result) {
        // This overload differs from the four-String getCourse only in its last parameter type. A
        // bare null literal in that position would make the call ambiguous and fail to compile
        // without a cast.
        JSONObject obj = new JSONObject();
        try {
            obj.put("subjectid", string);
            obj.put("username", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "api_new/lesson.php", obj, result);
    }

    public static void getSevenDays(String requestTag, String username, String string, final
    ICommonResult result) {
        // The string argument is sent as subjectid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("subjectid", string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "api_new/qi_shiting.php", obj, result);
    }

    public static void OpenAudition(String requestTag, String userName, String string, final
    ICommonResult result) {
        // The string argument is sent as aid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", userName);
            obj.put("aid", string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "api_new/kai_shiting.php", obj, result);
    }

    public static void getCourseDetail(String requestTag, String userName, String string, final
    ICommonResult result) {
        // The string argument is sent as subjectid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", userName);
            obj.put("subjectid", string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "api_new/lesson_detail.php", obj, result);
    }

    public static void getCourseTryID(String requestTag, String userName, String string, final
    ICommonResult result) {
        // The string argument is sent as subjectid, to the shiting_subject path.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", userName);
            obj.put("subjectid", string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "api_new/shiting_subject.php", obj, result);
    }

    public static void getCourseID(String requestTag, String userName, String string, final
    ICommonResult result) {
        // The string argument is sent as subjectid, to the lesson_subject path.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", userName);
            obj.put("subjectid", string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "api_new/lesson_subject.php", obj, result);
    }

    public static void getCourseTryList(String requestTag, String userName, String string, final
    ICommonResult result) {
        // The string argument is sent as lid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", userName);
            obj.put("lid", string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "api_new/shiting_list.php", obj, result);
    }

    public static void getReply(String requestTag, String userName, String passwd, final
    ICommonResult result) {
        // Keys are userName and passWord; per-call listener.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userName", userName);
            obj.put("passWord", passwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "yijianfankui/yijian_nei.php", obj, result);
    }

    public static void postMyQuestion(String requestTag, String user, String contents, String
            string, String urls, final ICommonResult result) {
        // The string argument is sent as type and urls as imagurl.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", user);
            obj.put("content", contents);
            obj.put("type", string);
            obj.put("imagurl", urls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "yijianfankui/tj_yijian.php", obj, result);
    }

    public static void getAllList(String requestTag, String userName, String subject, final
    ICommonResult result) {
        // subject is sent as subjectid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", userName);
            obj.put("subjectid", subject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "wodetiku1.11/all_list.php", obj, result);
    }

    public static void getSubjectTiku(String requestTag, String userName, String subjectID,
                                      String type, final ICommonResult result) {
        // type is sent as tikutypeid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", userName);
            obj.put("subjectid", subjectID);
            obj.put("tikutypeid", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "wodetiku1.11/subject_tiku.php", obj, result);
    }

    public static void subexam_list(String requestTag, String userName, String tikutypeid, String
            subjectid, final ICommonResult result) {
        // Per-call listener overload of subexam_list. It uses subjectid instead of grouptypeid and
        // targets the wodetiku1.11 path.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", userName);
            obj.put("tikutypeid", tikutypeid);
            obj.put("subjectid", subjectid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "wodetiku1.11/record_list.php", obj, result);
    }

    public static void wrongList(String requestTag, String userName, String tikutypeid, String
            subjectid, final ICommonResult result) {
        // Keys are username, tikutypeid and subjectid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", userName);
            obj.put("tikutypeid", tikutypeid);
            obj.put("subjectid", subjectid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "wodetiku1.11/wrong_list.php", obj, result);
    }

    public static void collectList(String requestTag, String userName, String tikutypeid, String
            subjectid, final ICommonResult result) {
        // Keys are username, tikutypeid and subjectid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", userName);
            obj.put("tikutypeid", tikutypeid);
            obj.put("subjectid", subjectid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "wodetiku1.11/collect_list.php", obj, result);
    }

    public static void subjectList(String requestTag, String userName, String tikutypeid, String
            subjectid, final ICommonResult result) {
        // Keys are username, tikutypeid and subjectid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", userName);
            obj.put("tikutypeid", tikutypeid);
            obj.put("subjectid", subjectid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "wodetiku1.11/subject_list.php", obj, result);
    }

    public static void recordDetail(String requestTag, String userName, String examid, final
    ICommonResult result) {
        // examid is sent under id.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", userName);
            obj.put("id", examid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "wodetiku1.11/record_detail.php", obj, result);
    }

    public static void wrongDetail(String requestTag, String userName, String examid, final
    ICommonResult result) {
        // examid is sent under id.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", userName);
            obj.put("id", examid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "wodetiku1.11/wrong_detail.php", obj, result);
    }

    public static void collectDetail(String requestTag, String userName, String examid, final
    ICommonResult result) {
        // examid is sent under id.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", userName);
            obj.put("id", examid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "wodetiku1.11/collect_detail.php", obj, result);
    }

    public static void sujectDetail(String requestTag, String userName, String examid, String
            type, final ICommonResult result) {
        // type is sent as tikutypeid, with examid and username.
        JSONObject obj = new JSONObject();
        try {
            obj.put("examid", examid);
            obj.put("username", userName);
            obj.put("tikutypeid", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "wodetiku1.11/text_list.php", obj, result);
    }

    /**
     * 题库底部列表（做题记录、错题、收藏的试题）
     */
    public static void getTestBottomList(String requestTag, String userName, String subjectid, String
            tikutypeid, Type type, final ICommonResult result) {
        // type.name() sends the enum constant's declared name. A null type throws inside the try
        // and is swallowed, so the request then goes out without the type key.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", userName);
            obj.put("subjectid", subjectid);
            obj.put("tikutypeid", tikutypeid);
            obj.put("type", type.name());
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "wodetiku1.11/bottom_list.php", obj, result);
    }

    /**
     * 批量取消收藏试题
     */
    public static void cancelCollection(String requestTag, String userName, String subjectid,
                                        List<String> testids, final ICommonResult result) {
        // The ids are copied into a JSON array in list order, so ["a","b"] is sent for two ids. An
        // empty list sends []. A null list throws inside the try, and the request goes out without
        // testid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", userName);
            obj.put("subjectid", subjectid);
            JSONArray array = new JSONArray();
            array.addAll(testids);
            obj.put("testid", array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "wodetiku1.11/collect_del_list.php", obj, result);
    }

    public static void subjectAsk(String requestTag, String userName, String content, String
            id, final ICommonResult result) {
        // content is sent as question and id as textid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("question", content);
            obj.put("username", userName);
            obj.put("textid", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "wodetiku1.11/tiku_dayi.php", obj, result);
    }

    public static void subjectQA(String requestTag, String userName, String subjectid, final
    ICommonResult result) {
        // Same file name as subjectAsk's endpoint, but in the api_new folder, with subjectid and
        // username.
        JSONObject obj = new JSONObject();
        try {
            obj.put("subjectid", subjectid);
            obj.put("username", userName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "api_new/tiku_dayi.php", obj, result);
    }

    public static void kaoshishijian(String requestTag, String subjectid, final ICommonResult
            result) {
        // Overload of the payload-free kaoshishijian: same time1.php path, but it sends subjectid
        // and answers to the listener passed in.
        JSONObject obj = new JSONObject();
        try {
            obj.put("subjectid", subjectid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "time1.php", obj, result);
    }

    public static void buyClass(String requestTag, String username, String classid, final
    ICommonResult result) {
        // classid is sent under lid.
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("lid", classid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "api_new/maike.php", obj, result);
    }

    public static void checkValid(String requestTag, String username, String[] title, final
    ICommonResult result) {
        // fastjson serialises a String[] as a JSON array, so a title of {"x","y"} is sent as
        // ["x","y"].
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("title", title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonPostApiExecute(requestTag, "api_new/download.php", obj, result);
    }


    public static String getTime() {
        // Formats the current time as yyyy-MM-dd HH:mm:ss in the device's default zone. HH is the
        // 24-hour clock, so 3:04:05 in the afternoon renders as 15:04:05.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale
                .CHINA);
        return simpleDateFormat.format(date);
    }

    /**
     * Callback for every dispatch path. It runs on the Android main thread with the requestTag
     * given to the request, and result is null when the request failed for any reason.
     */
    public interface ICommonResult {
        void getCommonResult(String requestTag, CommonResult result);
    }
}
