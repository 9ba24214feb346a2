/*
 * Filled field by field by JsonConverterFactory or ChatJsonConverterFactory, so each kind of
 * answer leaves the other kind's fields null: body for form-POST answers, and data, data1 and
 * macid for chat answers. message comes from msg in chat answers.
 */
package com.solronia.yitongjiaoyu.baselibrary.http;

/**
 * One answer of the servers. The form-POST API answers code, message, data, data1 and macid
 * (the device the account is logged in on); the chat host answers code and body. Values that
 * are JSON objects or arrays are kept as their JSON text.
 */
public class CommonResult {

    public String code;
    public String message;
    public String data;
    public String data1;
    public String macid;
    public String body;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData1() {
        return data1;
    }

    public String getMacid() {
        return macid;
    }

    public String getBody() {
        return body;
    }
}
