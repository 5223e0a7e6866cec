package com.callador.cs.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import com.callador.cs.dialog.LoadingPopup;
import com.callador.cs.utils.LocalBroadcastUtil;

import org.greenrobot.eventbus.EventBus;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * 页面基类：子类在 onCreate 里 setBinding 后自己 setContentView(getBinding().getRoot())。
 * 创建时按 wrapLocalBroadcastFilter 登记应用内广播，收到后交给 dealLocalBroadcast，销毁时注销。
 * 本身是 CoroutineScope（即 lifecycleScope，页面销毁时取消）。
 * Java 写成：Kotlin 子类既用 binding 也用 getBinding()/setBinding()，覆写 dealLocalBroadcast 时 context 可空可不空。
 */
public abstract class BaseKtActivity<VB extends ViewBinding> extends AppCompatActivity
        implements CoroutineScope {

    private VB binding;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dealLocalBroadcast(context, intent);
        }
    };

    public VB getBinding() {
        return binding;
    }

    public void setBinding(VB binding) {
        this.binding = binding;
    }

    @NonNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return LifecycleOwnerKt.getLifecycleScope(this).getCoroutineContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        // 子类在这里加上自己的 action，之后才注册
        wrapLocalBroadcastFilter(filter);
        LocalBroadcastUtil.registerLocalBroadCast(mReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastUtil.unregisterLocalBroadCast(mReceiver);
        // initEventBus 登记过的页面在这里注销，之后发出的事件不再送到已销毁的页面
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected void wrapLocalBroadcastFilter(IntentFilter filter) {
    }

    protected void dealLocalBroadcast(Context context, Intent intent) {
    }

    /**
     * 登记 EventBus（有 @Subscribe 方法的页面在 onCreate 里调用）；同一页面重复登记会抛异常，所以先判断。
     */
    protected void initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void initTitleBar() {
    }

    public void initData() {
    }

    /**
     * The popup is shown at once; callers keep the returned instance to close it.
     */
    protected LoadingPopup showLoadingStatus(int status, String txt) {
        LoadingPopup popup = new LoadingPopup(this);
        popup.setTxtDescription(txt);
        popup.setLoadingStatus(status);
        popup.showPopupWindow();
        return popup;
    }
}
