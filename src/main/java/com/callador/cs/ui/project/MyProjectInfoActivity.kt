/*
 * Lets the user edit eight project and personal fields, held in one string map keyed by field name
 * and saved under the current user id. On create, the map is loaded from the per-user store. If
 * that store has nothing, the map comes from the older store, which is then copied into the
 * per-user store. The map's values are written into the editors before any text watchers are
 * attached. Each edit updates one key and schedules an IO save of a snapshot, and onStop rereads
 * every editor and saves once more.
 */
package com.callador.cs.ui.project

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.databinding.ActivityMyProjectInfoBinding
import com.callador.cs.ktext.AppExt
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.CsAppUtil
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.view.UIKeyValueEditText
import com.callador.cs.view.keyboard.KeyboardStatusWatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.min

class MyProjectInfoActivity : BaseKtActivity<ActivityMyProjectInfoBinding>() {
    /**
     * Created in updateKeyboard and dismissed in onDestroy.
     */
    private var keyPop: KeyboardStatusWatcher? = null
    /**
     * Keys are the fixed field names shared by initEvent, saveAllProjectInfo and initMineObject.
     * Values can be null when a text watcher receives null text.
     */
    private var currentMap = hashMapOf<String, String?>()
    /**
     * Starts large so that the first positive keyboard height reported always wins the min in
     * updateKeyboard.
     */
    private var actHeight = 10000
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyProjectInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The current uid, as a string, keys the per-user store, and a null result means nothing
        // is stored yet for that user.
        val mapV2 = SPManagerUtils.getProjectInfoV2(AppExt.currentUid.toString())
        if (mapV2 == null) {
            val mapInfo = SPManagerUtils.getProjectInfo()
            mapInfo?.let {
                // Migrate the old cache into the per-user cache
                lifecycleScope.launch(Dispatchers.IO) {
                    SPManagerUtils.saveProjectInfoV2(this, it, AppExt.currentUid.toString())
                }
                // If the old store is also null, currentMap stays empty and every editor is
                // cleared by initMineObject.
                currentMap = HashMap(mapInfo)
                LogUtil.d("从老的缓存里获取到项目信息:$mapInfo")
            }
        } else {
            currentMap = HashMap(mapV2)
            LogUtil.d("从新的缓存里获取到项目信息:$mapV2")
        }
        // initMineObject must run before initEvent, because setting text with watchers attached
        // would trigger a save per field and, for the project name, a broadcast.
        initMineObject()
        initEvent()
        updateKeyboard()
    }

    override fun onStop() {
        // Reads every editor instead of relying on the map, so the stored values match the screen
        // when the activity leaves the foreground.
        saveAllProjectInfo()
        super.onStop()
    }

    private fun initEvent() {
        binding.tvClose.setOnEffectiveClickListener { finish() }
        binding.ivBack.setOnEffectiveClickListener { finish() }
        (binding.kyProjectName.editView as TextView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // The project name is the only field whose edit also sends the
            // update_person_project_info_data local broadcast, so listeners elsewhere can refresh.
            override fun afterTextChanged(p0: Editable?) {
                // A null Editable stores null here, and saveToMMKV later turns it into an empty
                // string.
                currentMap["projectName"] = p0?.toString()
                saveToMMKV()
                LocalBroadcastUtil.sendLocalBroadcast(Intent("update_person_project_info_data"))
            }

        })
        (binding.kyBuilder.editView as TextView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                currentMap["builder"] = p0?.toString()
                saveToMMKV()
            }

        })
        (binding.kyConstruction.editView as TextView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                currentMap["constructionUnit"] = p0?.toString()
                saveToMMKV()
            }

        })
        (binding.kyControl.editView as TextView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                currentMap["controlUnit"] = p0?.toString()
                saveToMMKV()
            }

        })
        (binding.kyDesign.editView as TextView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                currentMap["designUnit"] = p0?.toString()
                saveToMMKV()
            }

        })
        (binding.kySurvey.editView as TextView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                currentMap["surveyUnit"] = p0?.toString()
                saveToMMKV()
            }

        })
        (binding.kyName.editView as TextView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                currentMap["name"] = p0?.toString()
                saveToMMKV()
            }

        })
        (binding.kyDept.editView as TextView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                currentMap["dept"] = p0?.toString()
                saveToMMKV()
            }

        })
    }

    private fun updateKeyboard() {
        CsAppUtil.observeKeyboardChange(this) { }
        // The isShow flag is ignored here, because the soft_keyboard_change broadcast handled in
        // dealLocalBroadcast shows and hides the spacer.
        keyPop = KeyboardStatusWatcher(this, this) { isShow, keyboardHeight ->
            if (keyboardHeight > 0) {
                // Keeps the smallest positive height seen so far. For reports of 900, then 750,
                // then 820, the spacer becomes 900, then 750, then stays 750. Reports of zero or
                // less leave it unchanged.
                actHeight = min(keyboardHeight, actHeight)
                binding.keywordView.layoutParams = binding.keywordView.layoutParams.apply {
                    this.height = actHeight
                }
            }
        }
    }

    private fun saveAllProjectInfo() {
        // These values come from toString on the editor text, so unlike the watcher values they
        // are never null.
        currentMap["projectName"] = binding.kyProjectName.getText().toString()
        currentMap["builder"] = binding.kyBuilder.getText().toString()
        currentMap["constructionUnit"] = binding.kyConstruction.getText().toString()
        currentMap["controlUnit"] = binding.kyControl.getText().toString()
        currentMap["designUnit"] = binding.kyDesign.getText().toString()
        currentMap["surveyUnit"] = binding.kySurvey.getText().toString()
        currentMap["name"] = binding.kyName.getText().toString()
        currentMap["dept"] = binding.kyDept.getText().toString()
        saveToMMKV()
        // Shown on every onStop, whether or not any field changed.
        ToastUtils.showLong("提交成功")
    }
    private fun saveToMMKV() {
        // Each call launches its own coroutine, and the map is copied on the calling thread before
        // that coroutine runs on IO. The log therefore shows the map's contents at call time.
        val snapshot = HashMap(currentMap.mapValues { it.value ?: "" })
        lifecycleScope.launch(Dispatchers.IO) {
            LogUtil.d("保存项目信息:$snapshot")
            // Passes the coroutine scope and the uid string in the same way as the migration in
            // onCreate.
            SPManagerUtils.saveProjectInfoV2(this, snapshot, AppExt.currentUid.toString())
        }
    }
    private fun initMineObject() {
        val mapTemp = currentMap
        setEtContent(binding.kyProjectName, mapTemp, "projectName")
        setEtContent(binding.kyBuilder, mapTemp, "builder")
        setEtContent(binding.kyConstruction, mapTemp, "constructionUnit")
        setEtContent(binding.kyControl, mapTemp, "controlUnit")
        setEtContent(binding.kyDesign, mapTemp, "designUnit")
        setEtContent(binding.kySurvey, mapTemp, "surveyUnit")
        setEtContent(binding.kyName, mapTemp, "name")
        setEtContent(binding.kyDept, mapTemp, "dept")
    }

    /**
     * A null or empty value clears the editor with an empty string. Otherwise the stored text is
     * set, so the non-null assertion only runs on a non-null value.
     */
    private fun setEtContent(
        et: UIKeyValueEditText, map: Map<String, String?>, key: String
    ) {
        if (map[key].isNullOrEmpty()) {
            et.setText("")
        } else {
            et.setText(map[key]!!)
        }
    }

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        // Subscribes to the broadcast that dealLocalBroadcast uses to toggle the spacer.
        filter.addAction("soft_keyboard_change")
    }

    override fun dealLocalBroadcast(c: Context?, intent: Intent?) {
        super.dealLocalBroadcast(c, intent)
        if (intent?.action == "soft_keyboard_change") {
            // A missing extra defaults to false, which hides the spacer.
            val isShow = intent.getBooleanExtra("isShow", false)
            binding.keywordView.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The watcher stays null, and this call is skipped, if updateKeyboard never ran.
        keyPop?.dismiss()
    }
}
