/*
 * Holds one hospital's details as a parcelable data class and derives display strings from its raw
 * fields. The distance gets an m or km unit, the phone and complaint numbers are reshaped by the
 * call helpers, and the complaint hotline can be partly masked. Each helper reads only the current
 * field values and keeps no state of its own.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcelable
import android.text.TextUtils
import kotlinx.parcelize.Parcelize
import java.text.DecimalFormat

/**
 * Description: 医院
 */
@Parcelize
data class HospitalBean(
	val address: String = "",
	val city: String = "",
	 var distance: Int = 0,
	val hierarchy: String = "",
	val id: Int = 0,
	var intro: String = "",
	val latitude: String = "",
	val longitude: String = "",
	val name: String = "",
	val popularity: String = "",
	val province: String = "",
	val region: String = "",
	val tel: String = "",
	val imNumber : String = "",
	val complaintshotline : String = "",
	val departmentGanged: Boolean = false,
	val thumbimg:String = "",
	val likecount:Int = 0,//点评条数
	val fanscount:Int = 0,//关注数
	val department:List<DepartBean> = mutableListOf(),
	val openComplaint: Boolean = false//是否开通投诉功能
) : Parcelable {

	/*
	* 距离的格式化
	* */
	fun distanceFormat(): String {
		// At 1000 or more the value is divided by 1000 and shown with a km unit, so 1500 becomes
		// 1.5; 999 stays 999 with m.
		val dis = if (distance >= 1000) distance / 1000.0 else distance.toDouble()
		var disUnit = "m"
		if (distance >= 1000) {
			disUnit = "km"
		}
		val df = DecimalFormat()
		// Allows up to two decimals and drops trailing zeros, so 2000 gives "2km" and 1234 gives
		// "1.23km".
		df.applyPattern("0.##")
		return String.format("%s%s", df.format(dis), disUnit)
	}

	/*
	* 电话格式化
	* */
	fun callTelFormat(): String {
		if (TextUtils.isEmpty(tel)) {
			return ""
		}
		var callTelphone = ""
		if (tel.length == 11) {
			callTelphone = tel
		} else {
			// Any length other than 11 has its hyphens removed and a comma put before the last
			// three digits, e.g. "010-12345678" gives "01012345,678".
			var number = tel.replace("-", "");
			val stringBuilder = StringBuilder(number);
			stringBuilder.insert(number.length - 3, ",");
			callTelphone = stringBuilder.toString();
		}
		return callTelphone;
	}

	/*
* 电话格式化
* */
	fun callComplaintFormat(): String {
		if (TextUtils.isEmpty(complaintshotline)) {
			return ""
		}
		var callTelphone = ""
		if (complaintshotline.length == 11) {
			callTelphone = complaintshotline
		} else {
			var number = complaintshotline.replace("-", "");
			val stringBuilder = StringBuilder(number);
			stringBuilder.insert(number.length - 3, ",");
			callTelphone = stringBuilder.toString();
		}
		return callTelphone;
	}

	fun callComplaintPrivacy(): String {
		if (TextUtils.isEmpty(complaintshotline)) {
			return ""
		}
		var callTelphone = ""
		if (complaintshotline.length == 11) {
			// Keeps the first three and last four characters of an 11-character number, e.g.
			// "13812345678" becomes "138****5678"; other lengths are returned unchanged.
			var startPhone = complaintshotline.substring(0, 3)
			var endPhone = complaintshotline.substring(7, complaintshotline.length)
			callTelphone = "$startPhone****$endPhone"
		} else {
			callTelphone = complaintshotline
		}
		return callTelphone;
	}

}
