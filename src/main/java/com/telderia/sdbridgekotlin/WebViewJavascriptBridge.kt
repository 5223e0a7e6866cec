package com.telderia.sdbridgekotlin

import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

/**
 * WebView 与页面之间的 js 桥。
 * 页面调原生：window.WebViewJavascriptBridge.callHandler(name, data, function(reply){})，按名字交给 [register] 的 [Handler]，
 * Handler 通过 [Callback] 回复；原生调页面：[call]，页面用 registerHandler(name, function(data, reply){}) 接收。
 * 页面一侧的脚本由 [injectJavascript] 在页面加载完成后注入（页面可监听 "WebViewJavascriptBridgeReady" 事件）。
 * 消息经 addJavascriptInterface 的 [NATIVE_NAME].postMessage(json) 进来，经 evaluateJavascript 出去：
 * 调用 {handlerName, data, callbackId}，回复 {responseId, responseData}。
 */
class WebViewJavascriptBridge(private val webView: WebView) {

    private val handlers = HashMap<String, Handler>()
    private val responseCallbacks = HashMap<String, Callback>()
    private var uniqueId = 0
    private val gson = Gson()
    private val mainHandler = android.os.Handler(Looper.getMainLooper())
    private val mapType = object : TypeToken<HashMap<String, Any>>() {}.type

    init {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(this, NATIVE_NAME)
    }

    fun register(handlerName: String, handler: Handler) {
        handlers[handlerName] = handler
    }

    fun remove(handlerName: String) {
        handlers.remove(handlerName)
    }

    /**
     * 调用页面注册的方法，页面的回复交给 [callback]
     */
    fun call(handlerName: String, data: HashMap<String, Any>? = null, callback: Callback? = null) {
        val message = JsonObject()
        message.addProperty("handlerName", handlerName)
        message.add("data", gson.toJsonTree(data ?: HashMap<String, Any>()))
        if (callback != null) {
            val callbackId = "native_cb_${++uniqueId}_${System.currentTimeMillis()}"
            responseCallbacks[callbackId] = callback
            message.addProperty("callbackId", callbackId)
        }
        dispatch(message)
    }

    /**
     * 在页面中注入桥脚本（页面每次加载完成后调用）
     */
    fun injectJavascript() {
        webView.evaluateJavascript(BRIDGE_JS, null)
    }

    /**
     * 页面发来的消息（js 线程），转到主线程处理
     */
    @JavascriptInterface
    fun postMessage(json: String) {
        mainHandler.post { flush(json) }
    }

    private fun flush(json: String) {
        val message = try {
            JsonParser.parseString(json).asJsonObject
        } catch (e: Exception) {
            Log.e(TAG, "bridge message is not json: $json")
            return
        }
        val responseId = message.get("responseId")?.takeUnless { it.isJsonNull }?.asString
        if (responseId != null) {
            // 页面对原生调用的回复
            responseCallbacks.remove(responseId)?.call(toMap(message.get("responseData")))
            return
        }
        val callbackId = message.get("callbackId")?.takeUnless { it.isJsonNull }?.asString
        val handlerName = message.get("handlerName")?.takeUnless { it.isJsonNull }?.asString ?: ""
        val reply = Callback { data ->
            if (callbackId != null) {
                val response = JsonObject()
                response.addProperty("responseId", callbackId)
                response.add("responseData", gson.toJsonTree(data ?: HashMap<String, Any>()))
                dispatch(response)
            }
        }
        val handler = handlers[handlerName]
        if (handler == null) {
            Log.w(TAG, "no handler registered for $handlerName")
            return
        }
        handler.handler(toMap(message.get("data")), reply)
    }

    private fun toMap(element: com.google.gson.JsonElement?): HashMap<String, Any>? =
        if (element == null || !element.isJsonObject) null else gson.fromJson(element, mapType)

    private fun dispatch(message: JsonObject) {
        // 双重 toJson: 先得到消息 json，再把它写成 js 字符串字面量
        val script = "window.WebViewJavascriptBridge && WebViewJavascriptBridge.handleMessageFromNative(" +
                gson.toJson(gson.toJson(message)) + ");"
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null)
        } else {
            mainHandler.post { webView.evaluateJavascript(script, null) }
        }
    }

    companion object {
        private const val TAG = "WebViewJavascriptBridge"
        const val NATIVE_NAME = "SDBridgeNative"

        private const val BRIDGE_JS = """(function () {
  if (window.WebViewJavascriptBridge) { return; }
  var handlers = {}, callbacks = {}, uniqueId = 0;
  function send(message) { window.$NATIVE_NAME.postMessage(JSON.stringify(message)); }
  window.WebViewJavascriptBridge = {
    registerHandler: function (name, handler) { handlers[name] = handler; },
    callHandler: function (name, data, callback) {
      var message = { handlerName: name, data: data || {} };
      if (callback) {
        var callbackId = 'cb_' + (++uniqueId) + '_' + Date.now();
        callbacks[callbackId] = callback;
        message.callbackId = callbackId;
      }
      send(message);
    },
    handleMessageFromNative: function (json) {
      var message = JSON.parse(json);
      if (message.responseId) {
        var callback = callbacks[message.responseId];
        delete callbacks[message.responseId];
        if (callback) { callback(message.responseData); }
        return;
      }
      var reply = function (data) {
        if (message.callbackId) { send({ responseId: message.callbackId, responseData: data || {} }); }
      };
      var handler = handlers[message.handlerName];
      if (handler) { handler(message.data, reply); }
    }
  };
  document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));
})();"""
    }
}
