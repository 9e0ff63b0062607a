/*
 * Holds the string constants for this package's key-value storage, one name per stored entry; each
 * is a compile-time const, so its string is copied into every place that references it.
 */
package com.misanix.common.util.spmm

object MmkConts {

    /**
     * The value is lowercase, and keys are matched as exact strings, so case matters.
     */
    const val MMK_MXX = "mmk_mxx"  //内容器key
    /**
     * If any of these values is changed, data already saved under the old string is no longer
     * found through the new one.
     */
    const val SP_KEY_ISLOGIN = "isLogin"
    const val SP_KEY_USER_ID = "user_id"
    const val SP_KEY_ISFIRST = "isFirst"
    const val SP_KEY_DEVICE_INFO = "device_app_info"
    const val SP_KEY_TOKEN = "token"
    const val SP_KEY_CHAT_NUMBER = "chat_number"
    const val SP_KEY_USER_AUTHENTICATE = "user_authenticate"
    const val SP_KEY_USER_REAL = "user_real"
    const val SP_KEY_USER_SIGNATURE = "user_signature"
    const val SP_KEY_IS_ACCEPT = "isAccept"
    const val SP_KEY_USER_NAME = "user_name"
    const val SP_KEY_USER_AVATAR_URL = "user_avatar_url"
    const val SP_KEY_USER_ROLE = "user_role"
    const val SP_KEY_IS_MAIN = "isMainPage"
    const val SP_KEY_IS_CHECKED = "isChecked"
    const val SP_KEY_UPDATE_TIME = "update_time_stamp"
    const val SP_KEY_CURRENT_TIME = "current_time_stamp"
    const val SP_KEY_USER_COMPLETE = "user_info_complete"
    const val SP_KEY_NETWORK_DISCONNECT = "disconnect_network"
    const val SP_KEY_WXUNION_ID = "wxunion_id"
    const val SP_KEY_NOTICE_ENABLE = "notice_enable"
    const val SP_KEY_CHANNEL_PARENT = "channel_parent"
    const val SP_KEY_CHANNEL_CHILDREN = "channel_children"
    const val SP_KEY_CHANNEL_PARENT_DATA = "channel_parent_data"
    const val SP_KEY_CHANNEL_CHILD_DATA = "channel_child_data"
    const val SP_KEY_DEAL_DOCTOR_IM = "contract_doctor_im"
    const val SP_KYE_LOGIN_TYPE = "login_type"
    const val SP_KEY_UPDATE_VERSION = "is_update_version"
    const val SP_KEY_USER_PHONE = "user_phone"
    const val SP_KEY_WEB_FONTSIZE = "web_font_size"
    const val SP_KEY_FLOAT_WINDOW = "float_window"
}
