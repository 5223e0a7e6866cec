/*
 * Defines string constants that name app events, covering location, login, keyboard, camera
 * watermark, gallery, list filtering, upload, local database and page refresh notices, so code on
 * both sides of an event can share one named key instead of repeating a literal. Every entry is a
 * const val, so its value is copied into each place that uses it at compile time, and changing a
 * value means rebuilding all code that reads it. Matching happens on the string value, not on the
 * constant name, and string comparison is case-sensitive, so it is the value that must stay unique
 * and unchanged.
 */
package com.callador.cs.utils

/**
 * 广播发送配置文件
 */
object BroadcastConfig {

    /**
     * 定位权限申请之后获取定位
     */
    const val START_GET_LOCATION = "start_get_location"

    /**
     * 定位成功
     */
    const val GET_CURRENT_LOCATION_OK = "get_current_location_ok"

    /**
     * 日志列表，前往详情，点击输入框的时候需要监控软键盘显示隐藏，调整工具栏的位置
     */
    const val CLOSE_SOFT_KEYBOARD_RECORD = "close_soft_keyboard_record"

    /**
     * 录音转文字，长文本编辑框点击完成，取消编辑就收起键盘
     */
    const val CLOSE_SOFT_KEYBOARD_CIRCULATION = "close_soft_keyboard_circulation"

    /**
     * 登录成功
     */
    const val LOGIN_SUCCESS = "login_success"

    /**
     * 测试登录成功
     */
    const val TEST_PHONE_LOGIN_SUCCESS = "test_phone_login_success"

    const val BIND_PHONE_SUCCESS = "bind_phone_success"

    /**
     * 退出登录
     */
    const val LOGIN_OUT = "login_out"

    const val LOGIN_AGAIN_401 = "login_again_401"

    /**
     * 微信重新登录
     */
    const val RE_LOGIN_WECHAT = "re_login_wechat"

    /**
     * 获取天气，应用权限之后刷新
     */
    const val GET_WEATHER_LOCATION_SET = "get_weather_location_set"

    /**
     * 软键盘更新，响应给imageview和recycler吧
     */
    const val SOFT_KEYBOARD_CHANGE = "soft_keyboard_change"

    /**
     * 相机更新水印，需要退出，然后重新进入才生效
     */
    const val CHANGE_CAMERA_WATER_INFO = "change_camera_water_info"


    /**
     * 相册拍摄一个视频成功
     */
    const val UPDATE_GALLERY_PHOTO = "update_gallery_photo"

    /**
     * 相册页面更新已选中数量
     */
    const val UPDATE_GALLERY_SELECT_STATUS = "update_gallery_select_status"

    /**
     * 录音转文字转换完成，如果数据有变化，本地也更新一下 （长文本的情况下）
     */
    const val VOICE_DIALOG_COMPLETE = "voice_dialog_complete"

    /**
     * 自动上传已拍摄的照片，前提是需要wifi开启了
     */
    const val AUTO_UPLOAD_USER_DATAS = "auto_upload_user_datas"

    /**
     * 错误的退出登录,多点登录的情况，需要在下方弹一个提示登录的popupwindow
     */
    const val SHOW_LOGIN_SWITCH_POP = "show_login_switch_pop"

    /**
     * 当登录页面的tab切换的时候，应该改变底下登陆注册的提示文案
     */
    const val UPDATE_BOTTOM_LOGIN_VIEW = "update_bottom_login_view"

    /**
     * 拉取工程的状态，可以展示页面了
     */
    const val UPDATE_PERSON_PROJECT_INFO_DATA = "update_person_project_info_data"

    /**
     * 拉取下工程就改变tablayout的字样
     */
    const val UPDATE_OLD_PROJECT_INFO = "update_old_project_info"

    /**
     * 更新了租户信息，如果在详情里面通知一下当前单位的deptids是不是需要更新了，回到前面也通知一下其他更新的数量
     */
    const val UPDATE_TENANT_INFO = "update_tenant_info"

    /**
     * 在切换工程的情况下，首页图标动一下表示换工程了
     */
    const val SWITCH_WATER_PROJECT = "switch_water_project"

    /**
     * 关闭登录弹窗
     */
    const val CLOSE_SWITCH_LOGIN_POP = "close_switch_login_pop"

    /**
     * 从相册拍摄视频结束之后, 刷新
     */
    const val RECORD_NO_PIC_ACTION = "RECORD_NO_PIC_ACTION"

    /**
     * 从日志详情拍摄照片的时候,进行页面刷新
     */
    const val TAKE_PHOTO_FROM_RECORD = "take_photo_from_record"

    /**
     * Differs from TAKE_PHOTO_FROM_RECORD_CIRCULATION only by word order, and the two values are
     * distinct strings, so a receiver for one does not get the other.
     */
    const val TAKE_PHOTO_FROM_CIRCULATION_RECORD = "take_photo_from_circulation_record"


    /**
     * 点击查看日志所在的流转日志
     */
    const val UPDATE_PHOTO_DETAIL_PROJECT_LIST = "update_photo_detail_project_list"

    /**
     * 退出当前工程，回到首页，切换到选择工程的模块
     */
    const val EXIT_PROJECT = "exit_project"

    /**
     * 是否抽取过位置信息，抽取了就不继续抽取了
     */
    const val HAS_GET_APPLICATION_LOCATION = "has_get_application_location"

    /**
     * 拍照水印开发者更新
     */
    const val UPDATE_CAMERA_WATERMARK = "update_photo_watermark"

    /**
     * Holds the same string as UPDATE_CAMERA_WATERMARK, so anything comparing by value sees the
     * two constants as one event, and using either name sends and matches an identical key.
     */
    const val UPDATE_PHOTO_WATERMARK = "update_photo_watermark"

    const val DELETE_PHOTO = "delete_photo"
    /**
     * Tag and WBS filters for the photo list are separate events, and CLEAR_PHOTO_LIST_TAG_WBS
     * resets both with a single key.
     */
    const val FILTER_PHOTO_LIST_TAG  = "filter_photo_list_tag"
    const val FILTER_PHOTO_LIST_WBS  = "filter_photo_list_wbs"

    const val CLEAR_RECORD_LIST_TAG_WBS = "clear_record_list_tag_wbs"

    /**
     * Record-list filters follow the same split as the photo list, with one key per filter kind,
     * and CLEAR_RECORD_LIST_TAG_WBS above clears both.
     */
    const val FILTER_RECORD_LIST_TAG = "filter_record_list_tag"
    const val FILTER_RECORD_LIST_WBS = "filter_record_list_wbs"

    const val CLEAR_PHOTO_LIST_TAG_WBS = "clear_photo_list_tag_wbs"

    const val CHANGE_CIRCULATION_DEPT = "change_circulation_dept"

    const val CLEAR_FORM_LIST_TAG_WBS = "clear_form_list_tag_wbs"

    /**
     * Form-list filters follow the same tag and WBS split, and CLEAR_FORM_LIST_TAG_WBS clears them
     * together.
     */
    const val FILTER_FORM_LIST_TAG = "filter_form_list_tag"
    const val FILTER_FORM_LIST_WBS = "filter_form_list_wbs"

    /**
     * 清空分析页面的标段和WBS
     */
    const val CLEAR_ANA_LIST_TAG_WBS = "clear_ana_list_tag_wbs"

    /**
     * Unlike the photo, record and form lists, the analysis page uses one key for both tag and WBS
     * filtering, paired with CLEAR_ANA_LIST_TAG_WBS.
     */
    const val FILTER_ANA_LIST_TAG_WBS = "filter_ana_list_tag_wbs"

    /**
     * 获取setting重原图比设置
     */
    const val EDIT_PHOTO_RETAIN_ORIGIN = "edit_photo_retain_origin"
    /**
     * The retain and do-not-retain choices are two separate keys rather than one key with a flag,
     * so a receiver has to match both values to follow the setting.
     */
    const val EDIT_PHOTO_NOT_RETAIN_ORIGIN = "edit_photo_not_retain_origin"

    const val UPDATE_STATICS_MAP_PAGES = "update_statics_map_pages"


    const val EDIT_RECORD_IMAGE = "edit_record_image"

    const val REFRESH_USER_INFO = "refresh_user_info"


    /**
     * 通知主页有未读的全部已读了
     */
    const val HAS_READ_ALL_KNOWLEDGE_MESSAGE = "has_read_all_knowledge_message"

    const val SERVER_UPLOAD_TAG_USE_DATA = "server_upload_tag_use_data"


    const val SWITCH_PROJECT_FOR_TAG_FILTER = "switch_project_for_tag_filter"


    /**
     * 分享完成刷新页面数据
     */
    const val UPDATE_H5_PAGE_DEPT = "update_h5_page_dept"

    const val SERVER_UPLOAD_FORM_DATA_SINGLE = "server_upload_form_data_single"
    const val CIRCULATION_RECORD_SUCCESS = "circulation_record_success"
    const val CIRCULATION_RECORD_REPLY_SUCCESS = "circulation_record_reply_success"

    const val UNBIND_UMENG_ALIAS = "unbind_umeng_alias"
    const val SWITCH_PROJECT_FOR_TAG_LIST= "switch_project_for_tag_list"

    const val DELETE_DB_TAG_BY_COMPARE = "delete_db_tag_by_compare"
    const val UPDATE_SERVER_CIRCULATION_COUNT = "update_server_circulation_count"

    const val REFRESH_USER_TOKEN = "refresh_user_token"
    const val UPLOAD_RECORD_VOICE = "upload_record_voice"

    const val PATCH_UPDATE_PHOTO_WATERMARK = "patch_update_photo_watermark"
    /**
     * The constant name drops the server_ prefix that the value carries, so code matching raw
     * strings must use server_upload_photo_data_single.
     */
    const val UPLOAD_PHOTO_DATA_SINGLE = "server_upload_photo_data_single"

    const val TAKE_PHOTO_FROM_RECORD_CIRCULATION = "take_photo_from_record_circulation"

    const val UPLOAD_RECORD_DATA_SINGLE = "server_upload_record_data_single"
    /**
     * The value is uppercase, unlike the lowercase values around it, and matches only in that
     * exact case.
     */
    const val UPLOAD_RECORD_DATA_INDEX = "UPLOAD_RECORD_DATA_INDEX"
    const val UPLOAD_DELETE_RECORD = "upload_delete_record"

    /**
     * Upload-delete keys are split by kind: tag use, storey use, record photo and record audio
     * each have their own value alongside UPLOAD_DELETE_RECORD.
     */
    const val UPLOAD_DELETE_TAG_USE = "upload_delete_tag_use"

    const val UPLOAD_DELETE_STOREY_USE = "upload_delete_storey_use"


    const val UPLOAD_DELETE_RECORD_PHOTO_USE = "upload_delete_record_photo_use"

    const val UPLOAD_DELETE_RECORD_AUDIO_USE = "upload_delete_record_audio_use"

    const val DELETE_LOCAL_WBS_BY_SERVER = "delete_local_wbs_by_server"
    const val UPDATE_LOCAL_WBS_DB = "update_local_wbs_db"
    const val UPDATE_LOCAL_DB_FOR_CREATE_BY = "update_local_db_for_create_by"
    const val UPDATE_LOCAL_DB_FOR_DEPT_ID = "update_local_db_for_dept_id"
    const val UPDATE_LOCAL_USER_DEPT_PROJECT = "update_local_user_dept_project"
    const val UPDATE_LOCAL_USER_DEPT_TREE = "update_local_user_dept_tree"
    const val UPDATE_PERSON_TAG_DATA = "update_person_tag_data"
    const val DELETE_PERSON_TAG_DATA = "delete_person_tag_data"

    const val UPLOAD_CHANGE_WATERMARK = "upload_change_watermark"
    const val UPDATE_CIRCULATION_TAG_LIST = "update_circulation_tag_list"

    const val UPDATE_SERVER_TAG_LEVELS = "update_server_tag_levels"

    const val MAIN_PAGE_RESUME = "main_page_resume"
    const val UPDATE_USER_DEVICE_TOKEN = "update_user_device_token"

    const val NETWORK_UPDATE = "network_update"

    const val PATCH_UPDATE_PHOTO_WATERMARK_FOR_SELECT = "patch_update_photo_watermark_for_select"

    /**
     * Show and hide for the old-data loading indicator use two separate keys rather than one key
     * with a state value.
     */
    const val HIDE_LOAD_OLD_DATA_LOADING = "hide_load_old_data_loading"
    const val SHOW_LOAD_OLD_DATA_LOADING = "show_load_old_data_loading"

    const val UPDATE_PREVIEW_IMAGE = "update_preview_image"
    /**
     * Width, bottom, alpha and size of the watermark detail each get their own key, so a receiver
     * can react to one property without checking which one changed.
     */
    const val UPDATE_WATERMARK_DETAIL_WIDTH = "update_watermark_detail_width"
    const val UPDATE_WATERMARK_DETAIL_BOTTOM = "update_watermark_detail_bottom"
    const val UPDATE_WATERMARK_DETAIL_ALPHA = "update_watermark_detail_alpha"
    const val UPDATE_WATERMARK_DETAIL_SIZE = "update_watermark_detail_size"

    /**
     * Deleting text, photo and voice in a record uses three keys, while
     * UPDATE_CIRCULATION_DELETE_PHOTO and UPDATE_CIRCULATION_DELETE_TXT below cover circulation
     * with no voice key.
     */
    const val UPDATE_RECORD_DELETE_TXT = "update_record_delete_txt"
    const val UPDATE_RECORD_DELETE_PHOTO = "update_record_delete_photo"
    const val UPDATE_RECORD_DELETE_VOICE = "update_record_delete_voice"

    const val UPDATE_SINGLE_PHOTO_WATERMARK = "update_single_photo_watermark"
    const val UPDATE_MINE_INFO = "update_mine_info"
    const val UPDATE_MAIN_DEPT_INFO = "update_main_dept_info"
    const val UPDATE_TOP_DEPT_INFO_COUNT = "update_top_dept_info_count"
    const val UPDATE_TOP_DEPT_INFO_DATA = "update_top_dept_info_data"


    const val UPDATE_PHOTO = "update_photo"

    /**
     * The value begins with server_ and reads update rather than upload, so it does not collide
     * with UPLOAD_PHOTO_DATA_SINGLE.
     */
    const val UPDATE_PHOTO_DATA_SINGLE = "server_update_photo_data_single"
    /**
     * The value update_page_ui_by_bind_uid does not follow the constant name, so a search for the
     * name and a search for the value lead to different text.
     */
    const val UPDATE_DB_DATA_TO_USER = "update_page_ui_by_bind_uid"

    const val PAUSE_CIRCULATION_LIST_VOICE = "pause_circulation_list_voice"

    const val UPDATE_UNREAD_KNOWLEDGE_MESSAGE = "update_unread_knowledge_message"

    const val UPDATE_CIRCULATION_DELETE_PHOTO = "update_circulation_delete_photo"
    const val UPDATE_CIRCULATION_DELETE_TXT = "update_circulation_delete_txt"


    /**
     * The trailing 1 and 2 make these two distinct keys, and each matches only its own value.
     */
    const val UPDATE_RECORD_ALL_DATA_BY_IMAGE1 = "update_record_all_data_by_image1"
    const val UPDATE_RECORD_ALL_DATA_BY_IMAGE2 = "update_record_all_data_by_image2"
    const val UPDATE_DAILY_RECORD_UPLOAD_STATUS = "update_daily_record_upload_status"


    /**
     * Tab bar visibility is split into a show key and a hide key rather than one toggle.
     */
    const val SHOW_BOTTOM_TABBAR = "show_bottom_tabbar"
    const val HIDE_BOTTOM_TABBAR = "hide_bottom_tabbar"

    /**
     * Record updates use separate keys for the record, its tag and its storey, the same split that
     * forms and photos use below.
     */
    const val UPDATE_RECORD = "update_record"
    const val UPDATE_RECORD_TAG = "update_record_tag"
    const val UPDATE_RECORD_STOREY = "update_record_storey"
    const val UPDATE_MAIN_LIST_BY_LOG_DEPT = "update_main_list_by_log_dept"

    /**
     * Form events split into template status, template content, the form itself, and its tag and
     * storey, with one key for each.
     */
    const val UPDATE_FORM_TEMPLATE_STATUS = "update_form_template_status"
    const val UPDATE_FORM_TEMPLATE_CONTENT = "update_form_template_content"
    const val UPDATE_FORM = "update_form"
    const val UPDATE_FORM_TAG = "update_form_tag"
    const val UPDATE_FORM_STOREY = "update_form_storey"

    const val UPDATE_PHOTO_TAG = "update_photo_tag"
    const val UPDATE_PHOTO_STOREY = "update_photo_storey"

    const val UPDATE_PERSONAL_DEPT_ID = "update_personal_dept_id"

    const val UPDATE_MAIN_BY_LOGIN = "update_main_by_login"

    const val UPDATE_DAILY_RECORD_TEXT_BY_WRAP = "update_daily_record_text_by_wrap"
    const val UPDATE_DAILY_RECORD_EDITTEXT_CHANGE = "update_daily_record_edittext_change"
    const val UPDATE_DAILY_RECORD_EDITTEXT_CURSOR = "update_daily_record_edittext_cursor"

    /**
     * Another uppercase value, which matches WORD_DOWNLOAD_STATUS only in that exact case.
     */
    const val WORD_DOWNLOAD_STATUS = "WORD_DOWNLOAD_STATUS"
}
