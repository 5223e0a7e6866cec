package com.callador.cs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.callador.cs.R
import com.callador.csnet.bean.response.CompanyUserBean

/**
 * 组织成员的一行：头像 + 姓名（管理员带标记）
 */
class UIImageTextView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val ivAvatar: ImageView
    private val tvName: TextView
    private val tvAdmin: View
    private val vLineBottom: View

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_image_text, this)
        setBackgroundResource(R.drawable.bg_common_white_selector)
        ivAvatar = findViewById(R.id.ivAvatar)
        tvName = findViewById(R.id.tvName)
        tvAdmin = findViewById(R.id.tvAdmin)
        vLineBottom = findViewById(R.id.vLineBottom)
    }

    /**
     * 没有真实姓名时显示昵称；最后一行不显示底部分割线
     */
    fun setUserData(user: CompanyUserBean, isLast: Boolean) {
        tvName.text = user.realName?.takeIf { it.isNotEmpty() } ?: user.nickName ?: ""
        tvAdmin.visibility = if (user.isDeptAdmin == true) View.VISIBLE else View.GONE
        vLineBottom.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        Glide.with(this).load(user.avatar ?: "").placeholder(R.drawable.icon_avatar).into(ivAvatar)
    }
}
