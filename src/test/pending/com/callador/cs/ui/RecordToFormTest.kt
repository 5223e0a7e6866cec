package com.callador.cs.ui

// Pending (not compiled): the list's 生成表单 opens FormSelectPopup with the converted record, and the server
// hands its template list (施工日志 for province 110000), but the popup's list stays empty: htFormTemplate
// holds no row after FormTemplateManager.updateCurrentDbListV2 (not yet traced). Goes into RecordServerJobsTest
// (its login(), record(), waitFor, find) once the template reaches the popup.

    @Test
    fun recordsFromTheListAreConvertedToAForm() {
        login()
        record()
        SPManagerUtils.adCode = "110000" // the province of the last location fix picks the templates
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = DailyRecordsFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        waitFor { list.binding.rvRecords.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.iv_more) != null }
        list.binding.rvRecords.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        host.window.decorView.find { it is TextView && it.text == "生成表单" && it.isShown }!!.performClick()
        // FormSelectPopup lists the templates the server offers; the picked one opens the H5 form filled from the record
        var template: View? = null
        waitFor { template = shadowOf(app).latestPopupWindow?.contentView?.find { it is TextView && it.text == "施工日志" }; template != null }
        (template!!.parent as View).performClick()
        val form = shadowOf(host).nextStartedActivity
        assertEquals(H5Activity::class.java.name, form.component?.className)
        assertEquals(1, form.getIntExtra("KEY_form_operate_type", 0))
        assertTrue(form.getStringExtra("key_record_form_str")!!.contains("基坑开挖完成"))
    }
