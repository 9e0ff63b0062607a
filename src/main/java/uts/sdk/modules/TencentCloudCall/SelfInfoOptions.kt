/*
 * Typed options carrying a nickname and avatar, both marked @JsonNotNull, plus optional success
 * and fail callbacks; fail receives an error number and message.
 */
package uts.sdk.modules.TencentCloudCall

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("INTERFACE_WITH_SUPERCLASS", "OVERRIDING_FINAL_MEMBER", "RETURN_TYPE_MISMATCH_ON_OVERRIDE", "CONFLICTING_OVERLOADS")
open class SelfInfoOptions(
    @JsonNotNull
    open var nickName: String,
    @JsonNotNull
    open var avatar: String,
    open var success: (() -> Unit)? = null,
    open var fail: ((_error: Number, _errMsg: String) -> Unit)? = null
) : UTSObject() {
}
