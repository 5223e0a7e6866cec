/*
 * A bottom popup for editing the text of one watermark part, which can also refill weather and
 * latitude/longitude parts from location data. The part's content is loaded into a single-line
 * field, and a trimmed copy is kept as the baseline. On confirm, onPartChanged fires only when the
 * text differs from that baseline. A weather reset checks the network, reverse-geocodes a point
 * and fetches weather on IO, then writes the result on Main. When no point is known, it requests a
 * location and resumes from the local broadcast. Dismissing cancels pending jobs and the wait.
 */
package com.callador.cs.dialog

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.amap.api.services.core.LatLonPoint
import com.blankj.utilcode.util.PermissionUtils
import com.callador.cs.R
import com.callador.cs.databinding.WatermarkResetItemPopBinding
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.getDefaultLabel
import com.callador.cs.ktext.getWeatherDescription
import com.callador.cs.ktext.latLng2GpsDescription
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.viewmodel.WeatherViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class WatermarkResetItemPop(
    ctx: Context,
    val part: HtWatermarkDetail,
    private val watermarkLastModifyTime: Long?,
    var latLonPoint: LatLonPoint?,
    private val onPartChanged: (HtWatermarkDetail) -> Unit
) : BaseBottomPopupView(ctx) {

    /**
     * Assigned in onCreate; onDismiss and every handler read it, so they must not run before
     * onCreate.
     */
    internal lateinit var binding: WatermarkResetItemPopBinding

    private val weatherViewModel: WeatherViewModel by lazy { WeatherViewModel() }

    /**
     * Set when latLonPoint is filled from the stored current location instead of the constructor
     * argument.
     */
    private var hasGetNewLocation: Boolean = false

    /**
     * True only while a weather reset waits for the location broadcast; dismissal clears it, so a
     * late broadcast is ignored.
     */
    private var awaitingLocation: Boolean = false

    private val uiScope = MainScope()

    override fun onDismiss() {
        super.onDismiss()
        // Only the children are cancelled, so the scope stays usable if the popup is shown again.
        uiScope.coroutineContext.cancelChildren()
        awaitingLocation = false
        binding.loadingView.visibility = View.GONE
    }

    /**
     * Trimmed text captured after loading, used by the confirm button as the unchanged baseline.
     */
    internal var srcContent: String? = null

    override fun onCreate() {
        super.onCreate()
        binding = WatermarkResetItemPopBinding.bind(popupContentView)
        // Automatic focus is turned off; the posted block in initData focuses the field and moves
        // the cursor to the end instead.
        popupInfo.autoFocusEditText = false
        initData()
    }

    private fun initData() {
        initOnClick()
        binding.tvTitle.text = "设置" + part.getDefaultLabel()
        binding.etContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Strips newlines but keeps the cursor in place: with "ab\ncd" and selectionEnd 4, one
            // newline precedes the cursor, so the text becomes "abcd" with the cursor at 3. The
            // inner setText fires this again, but there is no newline the second time, so it
            // stops.
            override fun afterTextChanged(s: Editable?) {
                if(s?.contains("\n") == true){
                    val end = binding.etContent.selectionEnd.coerceIn(0, s.length)
                    val cursor = end - s.subSequence(0, end).count { it == '\n' }
                    binding.etContent.setText(s.toString().replace("\n", ""))
                    binding.etContent.setSelection(cursor.coerceAtMost(binding.etContent.length()))
                }
            }

        })
        // Set after the watcher is added, so newlines in stored content are already gone when
        // srcContent is taken.
        binding.etContent.setText(part.content)
        srcContent = binding.etContent.text.toString().trim()
        // Deferred until the view is attached, so focus and selection apply to the laid-out field.
        binding.etContent.post{
            binding.etContent.requestFocus()
            binding.etContent.setSelection(binding.etContent.text?.length?:0)
        }

    }

    private fun initOnClick() {
        binding.tvSure.setOnEffectiveClickListener {
            // only report the part when the content was edited
            val content = binding.etContent.text.toString().trim()
            // Both sides are trimmed, so edits that only add outer whitespace are not reported.
            if (content != srcContent) {
                part.content = content
                onPartChanged(part)
            }
            dismiss()
        }
        binding.tvCancel.setOnEffectiveClickListener {
            dismiss()
        }
        binding.tvReset.setOnEffectiveClickListener {
            onResetClick()
        }
    }

    private fun onResetClick() {
        // Any other part type makes reset do nothing.
        when(part.partType){
            "weather_desc" -> {
                uiScope.launch(Dispatchers.IO){
                    // Without network, the only effect is hiding the loading view.
                    val netRet = AppExt.hasNetworkV2(this , context)
                    if(netRet){//有网
                        resetWeather()
                    }else{
                        launch(Dispatchers.Main) {
                            binding.loadingView.visibility = View.GONE
                        }
                    }
                }
            }
            "latlon" ->{
                resetLatLon()
            }
        }
    }

    private fun resetWeather() {
        // With no passed point and no stored location, it requests one and waits for the broadcast
        // handled in dealLocalBroadcast.
        if(latLonPoint == null && SPManagerUtils.getCurrentLocation() == null){
            //是否有权限
            if(PermissionUtils.isGranted("LOCATION")){
                LogUtil.d("水印里的天气 定位为空 且有定位权限")
            }else{
                uiScope.launch(Dispatchers.Main) {
                    binding.loadingView.visibility = View.GONE
                }
                LogUtil.d("水印里的天气 定位为空 没有定位权限")
            }
            LogUtil.d("水印里的天气 定位为空 发起定位")
            awaitingLocation = true
            AppExt.setAlarmIntent()
        }else{
            // A passed point wins; the stored location is used only when none was given, and the
            // broadcast announces that it was set.
            if(latLonPoint == null){
                hasGetNewLocation = true
                LogUtil.d("水印里的天气 定位:从全局获取")
                latLonPoint = LatLonPoint(SPManagerUtils.getCurrentLocation()!!.latitude, SPManagerUtils.getCurrentLocation()!!.longitude)
                LocalBroadcastUtil.sendLocalBroadcast(Intent("get_weather_location_set"))
            }
            uiScope.launch(Dispatchers.IO){
                launch(Dispatchers.Main) {
                    binding.loadingView.visibility = View.VISIBLE
                }
                // If geocoding yields no address, the loader is hidden and no weather is fetched.
                val address = AppExt.getAmapAddress(this, latLonPoint!!.latitude , latLonPoint!!.longitude)
                if(address == null){
                    launch(Dispatchers.Main) {
                        binding.loadingView.visibility = View.GONE
                    }
                    return@launch
                }
                // The last modify time goes along with city and ad code; ret.second supplies the
                // description, and a null clears the field.
                val ret = weatherViewModel.getNowOrHistoryWeather(watermarkLastModifyTime , address.city!! , address.adCode)
                launch(Dispatchers.Main) {
                    binding.etContent.setText(ret.second?.getWeatherDescription())
                    binding.etContent.setSelection(binding.etContent.text?.length?:0)
                    binding.loadingView.visibility = View.GONE
                }
            }
        }
    }

    private fun resetLatLon() {
        // With no point, the field is emptied rather than left unchanged.
        latLonPoint?.let {
            binding.etContent.setText(it.latLng2GpsDescription())
        }?:kotlin.run{
            binding.etContent.setText("")
        }
        binding.etContent.setSelection(binding.etContent.text?.length?:0)
    }

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        filter.addAction("has_get_application_location")
    }

    override fun dealLocalBroadcast(context: Context, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        // The flag is cleared before resetWeather, so a repeated broadcast re-runs it only if
        // resetWeather asked for a location again.
        if(intent?.action == "has_get_application_location" && awaitingLocation){
            LogUtil.d("水印里的天气 定位为空 收到新的地位 设置")
            awaitingLocation = false
            resetWeather()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.watermark_reset_item_pop

}
