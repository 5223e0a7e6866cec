package com.callador.cs.db.relationbean

import com.callador.csnet.bean.response.ServerTagItemBean
import java.io.Serializable

/**
 * 标签ナビゲーションツリー用データモデル
 */
data class AnaTagInfoBean (
    val htTagInfo: ServerTagItemBean, /**  处理的业务数据 */
    var isSelected: Boolean = false, /**  是否选中 */
    var isExpand: Boolean = true,  //折叠状态
    var isActive : Boolean = false,   //当前节点是否激活
    var canSelected : Boolean = true,   //是否允许被选择的属性
    var children: MutableList<AnaTagInfoBean>? = null,  //次级节点
    var parentTag : AnaTagInfoBean? = null,  //父节点
    var flowChildren: List<AnaTagInfoBean>? = null,  //流式标签布局中的子节点集合
    var recyclerChildren : List<AnaTagInfoBean>? = null  //用recyclerview来处理时的子节点
) : Serializable
