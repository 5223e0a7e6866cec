/*
 * Shows a bottom popup that lists form templates from the local database, lets the user filter
 * them by name and opens the chosen one in H5Activity. On creation it shows the stored templates
 * that have content, then asks the server for templates for the saved adCode and, if the database
 * update reports success, reloads showing every stored template. Search edits filter the in-memory
 * itemList without touching the database. A "network_update" broadcast or closing FormSettingPopup
 * reruns the network check, which either refetches from the server or reloads the local list.
 * Tapping a row builds a create or edit bundle, broadcasts the choice and closes the popup.
 */
package com.callador.cs.dialog

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.callador.cs.R
import com.callador.cs.beans.CsUrls
import com.callador.cs.databinding.DialogSelectFormBinding
import com.callador.cs.db.entity.HtFormTemplate
import com.callador.cs.db.htFormTemplateDao
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.AppExt.hasNetworkV2
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.UpDownRepository
import com.callador.cs.ui.H5Activity
import com.callador.cs.utils.FormTemplateManager.updateCurrentDbListV2
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.view.UiNoNetworkTipView
import com.callador.csnet.bean.response.ServerFormTemplate
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import me.codego.adapter.SingleAdapter

/**
 * 选择表单
 */
class FormSelectPopup(
    ctx: Context,
    val recordFormStr: String? = null,
    val storeyInfoBean: StoreyInfoBean? = null,
    val createTime: Long? = null
):BaseCSPopupWindow(ctx) {
    /**
     * Set to true once the user closes the no-network tip; from then on updateViewByNetwork leaves
     * the tip's visibility alone for the life of this popup.
     */
    private var hasCancelShowNet = false
    /**
     * Must be built by initAdapter before any setData call; initData builds it inside the list
     * setup, ahead of loadLocalDbData and the search watcher.
     */
    internal lateinit var singleAdapter: SingleAdapter<HtFormTemplate>
    /**
     * Full, unfiltered result of the last database load; search filters a copy of it, and each
     * load clears and refills it.
     */
    internal var itemList: MutableList<HtFormTemplate> = mutableListOf()
    /**
     * Set on any successful server response, even when its data is null; nothing in this class
     * reads it.
     */
    var hasLoadLocationServerData = false
    /**
     * Read once in initData, so every later server fetch reuses that value.
     */
    private var adCode: String? = null
    private val binding: DialogSelectFormBinding

    init {
        setContentView(R.layout.dialog_select_form)
        binding = DialogSelectFormBinding.bind(contentView)
        setPopupGravity(Gravity.BOTTOM)
        // For example, a 2400 px tall screen gives a 1920 px popup.
        height = (ScreenUtils.getScreenHeight() * 0.8).toInt()
        // Runs after binding is assigned, because initData uses binding throughout.
        initData()
        LogUtil.d("接收到的表单参数:$recordFormStr")
    }

    private fun initData() {

        //未找到表单
        val ssb: Spannable = SpanUtils()
            .append("找不到需要的表单，")
            .append("联系我们")
            .setClickSpan(Color.parseColor("#ff148dff"), true) {
                val bundle = Bundle()
                bundle.putString("h5_url", CsUrls.FEEDBACK)
                val intent = Intent(context, H5Activity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }.create()
        binding.tvNoForm.apply {
            // Without a LinkMovementMethod the "contact us" click span would not receive taps.
            movementMethod = LinkMovementMethod()
            text = ssb
        }

        //表单列表
        binding.rvForm.apply {
            layoutManager = LinearLayoutManager(context)
            context.dividerBuilder().apply {
                colorRes(R.color.color_divider_1a000000)
                size(resources.getDimensionPixelSize(R.dimen.dp_0_5))
                insetStart(resources.getDimensionPixelSize(R.dimen.common_margin_horizontal))
            }.build().addTo(this)
            initAdapter()
            adapter = singleAdapter
        }
        //加载数据
        loadLocalDbData(false)
        // Must be read before getFormTemplateList, which uses adCode.
        adCode = SPManagerUtils.adCode
        getFormTemplateList()

        //搜索 EditText
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Case-sensitive substring match on name; an empty query keeps every item with a
            // non-null name, and items with a null name never match.
            override fun afterTextChanged(s: Editable?) {
                val toString = s.toString()
                val filterList = itemList.filter { ssItem -> ssItem.name?.contains(toString) == true }
                singleAdapter.setData(filterList)

                binding.nvList.visibility = if(filterList.isEmpty()) GONE else VISIBLE
                binding.llEmpty.visibility = if(filterList.isEmpty()) VISIBLE else GONE
            }
        })
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(binding.etSearch)
            }
            // Returning false leaves the default editor action handling in place.
            return@setOnEditorActionListener false
        }

        //网络提示
        binding.noNetTipView.setOnCancelNetworkTip(object : UiNoNetworkTipView.OnCancelNetworkTipCallback{
            override fun onClose() {
                hasCancelShowNet = true
                binding.noNetTipView.visibility = GONE
            }
        })

        //搜索按钮 收起键盘
        binding.tvSearch.setOnEffectiveClickListener {
            KeyboardUtils.hideSoftInput(binding.etSearch)
        }
        binding.tvClose.setOnEffectiveClickListener {
            dismiss()
        }
        KeyboardUtils.hideSoftInput(binding.etSearch)

        initClick()
        // false only updates the no-network tip and triggers no reload.
        updateViewByNetwork(false)

    }

    private fun getFormTemplateList(){
        MainScope().launch {
            // When offline nothing is fetched and the local list stays as loaded.
            if (!hasNetworkV2(context)) return@launch
            LogUtil.d("表单列表获取到的定位数据:$adCode")
            val repository = UpDownRepository()
            // A null adCode is sent as an empty string.
            val result = repository.getFormTemplateList(adCode ?: "")
            if (result is CsResult.Success) {
                val data = result.data
                hasLoadLocationServerData = true
                if (data == null) return@launch
                // Nulls are dropped from the server list before the database update; the list
                // reloads with all templates only when that update returns true.
                launch {
                    val updateResult = updateCurrentDbListV2(this, data.filterNotNull())
                    if (updateResult) {
                        loadLocalDbData(true)
                    }
                }

            }
        }
    }
    /**
     * 从本地加载表单
     */
    internal fun loadLocalDbData(isShowAllData:Boolean) {
        MainScope().launch(Dispatchers.IO) {
           // The query runs on the IO dispatcher for the current uid; views are then changed in a
           // nested Main-dispatcher launch.
           val dbData = htFormTemplateDao.getAll(AppExt.currentUid)
            launch (Dispatchers.Main){
                itemList.clear()
                // For example, three stored templates, one with null content, show as two with
                // false and three with true.
                val list = if (isShowAllData) dbData else {
                    dbData?.filter { item -> !item.content.isNullOrEmpty() }
                }
                binding.nvList.visibility = if(!list.isNullOrEmpty()) VISIBLE else GONE
                binding.llEmpty.visibility = if(list.isNullOrEmpty()) VISIBLE else GONE
                // On an empty result itemList stays cleared and setData is not called, so the list
                // is hidden through nvList rather than emptied.
                if (!list.isNullOrEmpty()) {
                    binding.tvNoForm.visibility = VISIBLE
                    itemList.addAll(list)
                    singleAdapter.setData(itemList)
                }
            }

        }
    }

    private fun initClick(){
        //搜索
        binding.tvSearch.setOnEffectiveClickListener {
            KeyboardUtils.hideSoftInput(binding.etSearch)
        }
        binding.btnFormSetting.setOnEffectiveClickListener {
            // Closing the settings popup reruns the network check with a reload, so setting
            // changes show up in the list.
            XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(FormSettingPopup(context).apply {
                    setOnDismissAction {
                        //刷新数据
                        updateViewByNetwork(true)
                    }
                })
                .show()
        }
    }

    /**
     * All three actions are registered, but dealLocalBroadcast acts only on "network_update".
     */
    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        filter.apply {
            addAction("network_update")
            addAction("once_location")
            addAction("update_form_template_status")
        }
    }

    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        when(intent?.action){
            "update_form_template_status" ->{
            }
            "once_location" -> {

            }
            "network_update" ->{
                //更新数据
                updateViewByNetwork(true)
            }
        }
    }

    /**
     * With isUpdateDbData true, online refetches from the server and offline reloads local
     * templates with content only.
     */
    internal fun updateViewByNetwork(isUpdateDbData:Boolean){
        MainScope().launch {
            val hasNetworkV2 = hasNetworkV2(context)
            if (!hasCancelShowNet) {
                launch(Dispatchers.Main) {

                    if(binding != null) binding.noNetTipView.visibility =
                        if (hasNetworkV2) GONE else VISIBLE
                }
            }
            // Only the tip is updated when no reload is requested.
            if (!isUpdateDbData)return@launch
            if (hasNetworkV2){
                //请求在线数据后加载本地
                getFormTemplateList()
            }else{
                loadLocalDbData(false)
            }
        }
    }

    internal fun openFormPage(item: HtFormTemplate) {
        // Remembers this template as the last selected one before leaving.
        SPManagerUtils.lastSelectedFormId = item.id
        val bundle = Bundle()
        bundle.putLong("key_form_type_id",item.id)
        //发表单切换广播
        val intent1 = Intent("update_form_template_content")
        intent1.putExtra("fid", item.id)
        LocalBroadcastUtil.sendLocalBroadcast(intent1)
        //新建记录
        if (recordFormStr.isNullOrBlank()){
            // An empty or blank recordFormStr means a new record, operate type 0; otherwise the
            // record is edited with operate type 1.
            bundle.putInt("KEY_form_operate_type", 0)//创建表单
        }else {
            //编辑表单
            bundle.putInt("KEY_form_operate_type",1)
            // The create time is added only when one was passed in.
            createTime?.apply { bundle.putLong("key_record_form_create_time",this) }
            bundle.putString("key_record_form_str",recordFormStr)
            storeyInfoBean?.apply {
                val id = htStoreyInfo.id
                val serverId = htStoreyInfo.serverId
                // The local storey id goes into the bundle only when the storey has a serverId.
                if (serverId != null) {
                    bundle.putString("key_record_form_wbs", id)
                }
            }
        }
        val intent = Intent(context, H5Activity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
        // The popup closes right after the form page starts.
        dismiss()
    }

    internal fun initAdapter() {
        singleAdapter = SingleAdapter<HtFormTemplate>(R.layout.form_type_item) {
            // Rows without data are left unbound and get no click handler.
            val dataBean = it.data ?: return@SingleAdapter
            it.getView<TextView>(R.id.tv_name)?.text = dataBean.name
            it.itemView.setOnEffectiveClickListener {
                openFormPage(dataBean)

            }
        }
    }
}
