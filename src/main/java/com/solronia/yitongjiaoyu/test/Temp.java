/*
 * Keeps a callback behind a soft reference; each set call starts a thread that waits one second,
 * prints the reference, then passes the value to the callback.
 */
package com.solronia.yitongjiaoyu.test;

import java.lang.ref.SoftReference;

class Temp {

    interface Call {
        void onPass(String value);
    }

    SoftReference<Call> call = null;

    public static void main(String[] args) {
        Temp t = new Temp();
        t.setCall(System.out::println);  //接口的方法是 args 那么就可以 替换参数 方法引用
        t.set("1");
        t.set("2");
    }

    public void setCall(Call call) {
        this.call = new SoftReference<>(call);
    }

    public void set(String value) {
        // Each call runs on its own thread, so the two values sent from main can reach the
        // callback in either order.
        new Thread(() -> {
            try {
                Thread.sleep(1000);
                if (call != null) {
                    System.out.println(call.toString());
                    call.get().onPass(value);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
