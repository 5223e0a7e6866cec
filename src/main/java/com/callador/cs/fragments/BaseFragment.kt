/*
 * A base fragment that ties one local broadcast receiver to the fragment lifecycle and gives empty
 * defaults for the view and data setup hooks. In onCreate, subclasses add actions to the filter
 * through wrapLocalBroadcastFilter, and then the receiver is registered. Each matching broadcast
 * goes to dealLocalBroadcast, and onDestroy unregisters the receiver.
 */
package com.callador.cs.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.callador.cs.dialog.LoadingPopup
import com.callador.cs.interfaces.InitViewAndData
import com.callador.cs.utils.LocalBroadcastUtil

abstract class BaseFragment : Fragment(), InitViewAndData {
    open var filter: IntentFilter = IntentFilter()
    private val m_receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            dealLocalBroadcast(context, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before registration so that the actions a subclass adds become part of the
        // registered filter.
        wrapLocalBroadcastFilter(filter)
        LocalBroadcastUtil.registerLocalBroadCast(m_receiver, filter)
    }

    override fun onDestroy() {
        unregisterLocalBroadCast()
        super.onDestroy()
    }

    protected open fun unregisterLocalBroadCast() {
        LocalBroadcastUtil.unregisterLocalBroadCast(m_receiver)
    }

    protected open fun wrapLocalBroadcastFilter(filter: IntentFilter) {
    }

    protected open fun dealLocalBroadcast(context: Context?, intent: Intent?) {
    }

    override fun initTitleBar() {
    }

    override fun initViews() {
    }

    override fun initData() {
    }

    /**
     * Returns the popup after it is shown, so the caller holds it for later changes.
     */
    protected fun showLoadingStatus(status: Int, txt: String): LoadingPopup {
        val popup = LoadingPopup(requireContext())
        popup.setTxtDescription(txt)
        popup.setLoadingStatus(status)
        popup.showPopupWindow()
        return popup
    }
}
