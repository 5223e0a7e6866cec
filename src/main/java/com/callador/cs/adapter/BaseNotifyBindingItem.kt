/*
 * Base for list items that listen for local broadcasts while bound. Each bind registers a fresh
 * receiver with LocalBroadcastUtil using filter, and each unbind unregisters it. Subclasses add
 * their actions in wrapLocalBroadcastFilter and react in dealLocalBroadcast; both do nothing by
 * default.
 */
package com.callador.cs.adapter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.viewbinding.ViewBinding
import com.callador.cs.utils.LocalBroadcastUtil
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

/**
 * 带广播处理的通用BindingItem
 */
abstract class BaseNotifyBindingItem<Binding : ViewBinding> : AbstractBindingItem<Binding>() {
    /**
     * The receiver registered for the current bind, or null when none is registered.
     */
    private var m_receiver: BroadcastReceiver? = null
    open var filter = IntentFilter()

    override fun bindView(holder: BindingViewHolder<Binding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // A receiver left over from an earlier bind is removed first, so binding the same item
        // again does not leave two receivers registered.
        m_receiver?.let { LocalBroadcastUtil.unregisterLocalBroadCast(it) }
        m_receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                dealLocalBroadcast(context, intent)
            }
        }
        // The subclass adds its actions to filter before registration, so the receiver only gets
        // intents that match them.
        this.wrapLocalBroadcastFilter(filter)
        LocalBroadcastUtil.registerLocalBroadCast(m_receiver!!, filter)
    }

    override fun unbindView(binding: Binding) {
        // Both unbind overloads unregister before calling the superclass, so a row that is no
        // longer bound gets no more broadcasts.
        unregisterLocalBroadCast()
        super.unbindView(binding)
    }

    override fun unbindView(holder: BindingViewHolder<Binding>) {
        unregisterLocalBroadCast()
        super.unbindView(holder)
    }

    /**
     * 取消广播监听
     */
    protected open fun unregisterLocalBroadCast() {
        // The null check lets this run more than once, for example from both unbind paths, without
        // unregistering twice.
        if (m_receiver != null) {
            LocalBroadcastUtil.unregisterLocalBroadCast(m_receiver!!)
            m_receiver = null
        }
    }

    /**
     * 处理广播接收事件
     */
    protected open fun dealLocalBroadcast(context: Context, intent: Intent?) {

    }

    /**
     * 经过过滤（默认过滤）的广播IntentFilter
     */
    protected open fun wrapLocalBroadcastFilter(filter: IntentFilter) {

    }
}
