package com.telderia.sdbridgekotlin;

import java.util.HashMap;

/**
 * 把 Handler 的处理结果回传给 js（也用于接收页面对原生调用的回复）。
 * Java 接口：Kotlin 一侧既可传 HashMap&lt;String, Any&gt; 也可传 HashMap&lt;String, Any?&gt;，实现时参数可空。
 */
public interface Callback {
    void call(HashMap<String, Object> data);
}
