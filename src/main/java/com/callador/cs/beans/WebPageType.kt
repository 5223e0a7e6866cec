/*
 * Names integer codes for kinds of web pages, from form creation through knowledge pages, plus a
 * catch-all OTHER.
 */
package com.callador.cs.beans

class WebPageType {

    companion object {
        const val CREATE_FORM = 0
        const val RECORD_TO_FORM = 1
        const val EDIT_FORM = 2
        const val FORM_CIRCULATION_DETAIL = 3
        const val WEB_CHILD = 4
        const val WEB_NOTICE = 5//消息页面
        const val KNOWLEDGE_PAGE = 6//知识库页面
        const val KNOWLEDGE_DETAIL_PAGE = 7//详情页面
        const val OTHER = 10
    }

}
