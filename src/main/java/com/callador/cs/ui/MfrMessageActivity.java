/*
 * Activity opened when a vendor-channel push is tapped; it hands its launching intent, and any
 * later one, to a UmengNotifyClick callback. The callback shows the raw message JSON in the
 * layout's tv view, rebuilds a UMessage from it and picks the target screen from the extra "type"
 * and "id". The mapping is the same as in the notification service's click intent. The callback
 * then starts that screen in a new task and finishes this activity, so the activity only passes
 * the tap on.
 */
package com.callador.cs.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.callador.cs.R;
import com.callador.cs.utils.LogUtil;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 厂商消息点击跳转的Activity
 */
public class MfrMessageActivity extends AppCompatActivity {

    private static final String TAG = "MfrMessageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // mNotificationClick is a field initializer, so it already exists here even though it is
        // declared below; it gets the intent only after the layout is set, so the tv view can be
        // found when onMessage runs.
        setContentView(R.layout.mfr_message_layout);
        //TODO uMengClickCallBack.onCreate 执行时，注意如果你使用QQ、微博、微信分享等，需要在RD的oncreate（）中执行，
        //TODO 否则可能会遇到分享成功跳转转圈的假死现象，因为回调时需要用到当前的Activity
        mNotificationClick.onCreate(this, getIntent());
    }

    /**
     * 接收供应商推送 跳转到响应页面
     */
    private final UmengNotifyClick mNotificationClick = new UmengNotifyClick() {
        @Override
        public void onMessage(final UMessage msg) {
            try {
                String message = msg.getRaw().toString();
                LogUtil.INSTANCE.d("后台消息推送内容:" + message);
                // 显示推送内容
                if (!TextUtils.isEmpty(message)) {
                    // message is effectively final, so the Runnable can capture it, and the view
                    // update is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TextView tv = (TextView) findViewById(R.id.tv);
                            tv.setText(message);
                        }
                    });
                }
                // The raw JSON is parsed again into a second UMessage, and its extra map drives
                // the routing below.
                JSONObject jsonObj = new JSONObject(message);
                UMessage msg2 = new UMessage(jsonObj);

                Intent intent;
                String type = msg2.extra.get("type");
                String id = msg2.extra.get("id");
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)) {
                    if (type.equals("1")) {//数据上传消息推送
                        intent = new Intent(MfrMessageActivity.this, RecordCirculationActivity.class);
                        intent.putExtra("cid", id);
                    } else if (type.equals("2")) {//流转消息推送   流转到表单 进行填写
                        intent = new Intent(MfrMessageActivity.this, H5Activity.class);
                        intent.putExtra("KEY_form_operate_type", 3);//3代表是填写表单
                        intent.putExtra("key_record_form_circulation_id", id);
                    } else if (type.equals("3")) {//结束表单流转 进行填写表单 消息推送
                        intent = new Intent(MfrMessageActivity.this, H5Activity.class);
                        intent.putExtra("KEY_form_operate_type", 5);//5代表是结束表单流转 进行填写表单
                        intent.putExtra("key_record_form_circulation_id", id);
                    } else if (type.equals("4")) {//后台进行应用填写终端流转表单 进行填写
                        intent = new Intent(MfrMessageActivity.this, H5Activity.class);
                        intent.putExtra("KEY_form_operate_type", 7);
                        // usePlaceId is read from the callback's msg, not from msg2.
                        intent.putExtra("key_record_form_circulation_id", msg.extra.get("usePlaceId"));
                        intent.putExtra("key_message_id", id);
                    } else {
                        intent = new Intent(MfrMessageActivity.this, MainActivity.class);
                    }
                } else {
                    intent = new Intent(MfrMessageActivity.this, MainActivity.class);
                }
                // The intent is limited to the package named by this literal.
                intent.setPackage("com.callador.csbrr");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Finishing right after the start keeps this activity from staying behind the
                // target screen.
                finish();
            } catch (JSONException e) {
                // A parse failure is rethrown unchecked instead of being swallowed, and no screen
                // is started.
                throw new RuntimeException(e);
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {

        // A launch that reaches an already running instance arrives here, and it is forwarded to
        // the click handler just as onCreate forwards the first intent.
        super.onNewIntent(intent);
        //TODO 注意，需要在此调用onNewIntent，否则无法接收到点击回调
        mNotificationClick.onNewIntent(intent);
    }

}
