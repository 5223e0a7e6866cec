/*
 * Shows a project's basic details: it reads a "deptId" string from the launching Intent, asks
 * CompanyViewModel to load that project, and fills the text fields when companyDetailLiveData
 * emits. initBaseData sends the request before initClick attaches the observer. A LiveData
 * observer still receives the latest value once it becomes active, so a result that arrives early
 * is not lost. The binding must be set in onCreate before initClick runs, because initClick reads
 * views from it.
 */
package com.callador.cs.ui.project

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.databinding.ActivityCompanyProjectInfoBinding
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.cs.viewmodel.CompanyViewModel

class CompanyProjectInfoActivity : BaseKtActivity<ActivityCompanyProjectInfoBinding>() {

    private var deptId: String? = null

    private val mViewModel: CompanyViewModel by lazy {
        ViewModelProvider(this).get(CompanyViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBinding(ActivityCompanyProjectInfoBinding.inflate(layoutInflater))
        setContentView(binding.root)
        initBaseData()
        initClick()
    }

    fun initBaseData() {
        deptId = intent.getStringExtra("deptId")
        // A missing or empty extra closes the screen. finish() does not return from onCreate, so
        // initClick still runs afterwards.
        if (deptId.isNullOrEmpty()) {
            finish()
        } else {
            // 获取公司项目基本信息
            mViewModel.getDeptInfoById(deptId!!)
        }
    }

    fun initClick() {
        binding.ivBack.setOnEffectiveClickListener {
            finish()
        }
        // 观察项目信息
        mViewModel.companyDetailLiveData.observe(this) { it ->
            if (it.first) {
                it.second?.also { it ->
                    binding.apply {
                        kyProjectName.setText(it.deptName ?: "")
                        // Each optional unit field is given the same placeholder string along with
                        // a value that may be null.
                        kyBuilder.setTextCanNull(
                            it.builder,
                            placeholder = "未填写，管理员可在电脑端补充完整"
                        )
                        kyConstruction.setTextCanNull(
                            it.constructionUnit,
                            placeholder = "未填写，管理员可在电脑端补充完整"
                        )
                        kyControl.setTextCanNull(
                            it.controlUnit,
                            placeholder = "未填写，管理员可在电脑端补充完整"
                        )
                        kyDesign.setTextCanNull(
                            it.designUnit,
                            placeholder = "未填写，管理员可在电脑端补充完整"
                        )
                        kySurvey.setTextCanNull(
                            it.surveyUnit,
                            placeholder = "未填写，管理员可在电脑端补充完整"
                        )
                    }
                }
            } else {
                ToastUtils.showShort("项目信息未获取 稍后再试")
            }
        }
    }

}
