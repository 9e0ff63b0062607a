/*
 * Holds one patient's record as a Parcelable value and turns its numeric flags into Chinese
 * display labels. Each label method reads one field and maps its code to text, falling back to a
 * default for unlisted codes.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PatientInfoBean(val id: Int = 0,
                           var medicalId: Int = 0,
                           var name: String = "",
                           var carId: String = "",
                           var gender: Int = -1,
                           var age: Int = 0,
                           var address: String = "",
                           var telephone: String = "",
                           var birthday: String = "",
                           var communityName: String = "",
                           var isCommunity: Int = 0,
                           var isLonely: Int = 0,
                           var isRetire: Int = 0,
                           var listenerClustering: Int = 0, // 患者分群，1=重点人群，2=次重点人群，其他=一般人群
                           val isAuthenticated: Boolean = false  //是否认证
) : Parcelable {

    fun getPatientGender(): String {
        // Any gender other than 1, including the default -1, shows as 女.
        return if (gender == 1) "男" else "女"
    }

    fun getPatientAge(): Boolean {
        // This only checks that age is positive, so the default 0 gives false.
        return age > 0;
    }

    fun getPatientCommunity(): String {
        return if (isCommunity == 0) "否" else "是"
    }

    fun getPatientLonely(): String {
        // Here 2 means no, so the default 0 shows as 是, and isRetire below works the same way.
        return if (isLonely == 2) "否" else "是"
    }

    fun getPatientRetire(): String {
        return if (isRetire == 2) "否" else "是"
    }

    fun getPatientClustering(): String {
        return when (listenerClustering) {
            1 -> {
                "重点人群"
            }
            2 -> {
                "次重点人群"
            }
            else -> {
                "一般人群"
            }
        }
    }
}
