/*
 * Checks ID card numbers and patient form input, and derives birthday, age and sex from an ID
 * number. The two form validators stop at the first failing field, show a short toast for it and
 * return false, both using isLegalId for the format check. The other helpers read fixed character
 * positions, prefixing "19" to the two-digit year of 15-character numbers and reading a four-digit
 * year from 18-character ones; judgeGender and countAge throw IllegalArgumentException for other
 * lengths, while getBirAgeSex returns blank values instead.
 */
package com.lorvozo.chat.util

import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.bean.homebiz.PatientInfoBean

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * 验证相关
 */
object ValidateUtil {


    /**
     * 验证会诊单患者数据
     */
    fun patientInfoValidate(item: PatientInfoBean): Boolean {
        // Checks run in this order and only the first failure is reported, so the order decides
        // which toast appears.
        if (TextUtils.isEmpty(item.name)) {
            ToastUtils.showShort("请输入姓名")
            return false
        }
        if (TextUtils.isEmpty(item.carId)) {
            ToastUtils.showShort("身份证号不能为空")
            return false
        }
        if (!isLegalId(item.carId)) {
            ToastUtils.showShort("身份证号不正确")
            return false
        }
        // An age of 0 counts as not yet selected.
        if (item.age == 0) {
            ToastUtils.showShort("请选择年龄")
            return false
        }
        if (TextUtils.isEmpty(item.address)) {
            ToastUtils.showShort("联系地址不能为空")
            return false
        }
        return true
    }

    /**
     * 实名认证输入校验：姓名不能为空，身份证号须合法
     */
    fun patientIdCardAuthenticate(name: String, idCard: String): Boolean {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入姓名")
            return false
        }
        // Unlike patientInfoValidate, an empty idCard goes straight to the format check and gets
        // the "incorrect" message.
        if (!isLegalId(idCard)) {
            ToastUtils.showShort("身份证号不正确")
            return false
        }
        return true
    }

    /**
     * 校验身份证号格式是否合法
     */
    fun isLegalId(idCard: String): Boolean {
        // Upper-casing turns a trailing lowercase x into X, though the pattern also accepts x.
        val sIdCard = idCard.uppercase(Locale.getDefault())
        // An 18-character form: a nonzero digit and five digits, a year starting 18, 19 or 20,
        // month 01 to 12, a two-digit day, three digits and a final digit or X; matches needs the
        // whole string to fit, so 15-character numbers fail.
        val regex = Regex("[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]")
        return regex.matches(sIdCard)
    }

    /**
     * 根据身份证的号码算出当前身份证持有者的生日、性别和年龄
     */
    fun getBirAgeSex(certificateNo: String): Map<String, String> {
        var birthday = ""
        var age = ""
        var sex = 0
        val c: MutableList<Char> = certificateNo.toMutableList()
        var b = true
        // A non-digit before the last checked position returns an empty map on the next pass; one
        // at the last checked position leaves b false, so blank birthday and age with sex 0 come
        // back, as for any length other than 15 or 18.
        if (c.size == 15) {
            for (i in 0 until 15) {
                if (!b) {
                    return HashMap()
                }
                b = b and Character.isDigit(c[i])
            }
        } else if (c.size == 18) {
            // Only the first 17 characters must be digits, leaving the last one free for X.
            for (i in 0..16) {
                if (!b) {
                    return HashMap()
                }
                b = b and Character.isDigit(c[i])
            }
        }
        if (b && certificateNo.length == 15) {
            val year = certificateNo.substring(6, 8)
            val month = certificateNo.substring(8, 10)
            val day = certificateNo.substring(10, 12)
            // For example, digits 85 at positions 6 and 7 give year 1985; an odd last-three-digit
            // number sets sex 1, an even one 2.
            birthday = "19$year-$month-$day"
            var sexn = certificateNo.substring(certificateNo.length - 3, certificateNo.length)
            sex = if (sexn.toInt() % 2 == 0) 2 else 1
            val currentTime = Calendar.getInstance()
            val currYear = currentTime[Calendar.YEAR]
            val yearn = certificateNo.substring(6, 8)
            // Age here is just the difference of years, whether or not this year's birthday has
            // passed.
            age = (currYear - ("19$yearn".toInt())).toString()
        } else if (b && certificateNo.length == 18) {
            val year = certificateNo.substring(6, 10)
            val month = certificateNo.substring(10, 12)
            val day = certificateNo.substring(12, 14)
            birthday = "$year-$month-$day"
            // In 18-character numbers the three digits before the final character, positions 14 to
            // 16, decide sex.
            var sexn = certificateNo.substring(certificateNo.length - 4, certificateNo.length - 1)
            sex = if (sexn.toInt() % 2 == 0) 2 else 1
            val currentTime = Calendar.getInstance()
            val currYear = currentTime[Calendar.YEAR]
            val yearn = certificateNo.substring(6, 10)
            age = (currYear - yearn.toInt()).toString()
        }
        val resultMap = HashMap<String, String>()
        resultMap["birthday"] = birthday
        resultMap["age"] = age
        resultMap["sex"] = sex.toString()
        return resultMap
    }

    @Throws(IllegalArgumentException::class)
    fun judgeGender(idNumber: String): String{
        val len = idNumber.length
        println(len)
        var str = ""
        if (idNumber.length==18 || idNumber.length==15) {
            // A non-digit at the chosen position makes toInt throw NumberFormatException; an odd
            // digit gives "男", an even one "女".
            var gender = if (idNumber.length==18 )    idNumber[idNumber.length-2].toString().toInt()
            else      idNumber[idNumber.length-1].toString().toInt()
            println("gender = $gender")
            str = if (gender%2 == 1){"男"}else{"女"}
        }else{
            throw  IllegalArgumentException("身份证号长度错误");
        }
        return str
    }
    fun countAge(idNumber: String): Int {
        if (idNumber.length==18 || idNumber.length==15) {
            // Year comes from positions 6 to 9, or "19" plus positions 6 and 7 for 15 characters;
            // month and day follow it.
            val year=if (idNumber.length==18) idNumber.substring(6).substring(0,4)
            else  "19"+idNumber.substring(6,8)
            val month = if (idNumber.length==18) idNumber.substring(10).substring(0,2)
            else idNumber.substring(8,10)

            val day = if (idNumber.length==18) idNumber.substring(12).substring(0,2)
            else idNumber.substring(10,12)

            val myDate= Date()
            // Current year, month and day are cut from a yyyy-MM-dd string at positions 0 to 4, 5
            // to 7 and 8 to 10.
            val a = SimpleDateFormat("yyyy-MM-dd").format(myDate).substring(0,4)
            val b = SimpleDateFormat("yyyy-MM-dd").format(myDate).substring(5,7)
            val c = SimpleDateFormat("yyyy-MM-dd").format(myDate).substring(8,10)
            var age = 0;
            // Example: birth month 5 day 20 against current month 5 day 10 gives the year
            // difference minus one; day 20 against day 20 counts the birthday as reached.
            if (month.toInt() == b.toInt()) {//月份和当前的月份是一样的
                if (day.toInt() > c.toInt()) {//天数大于当前的天，说明没有到生日
                    age = a.toInt() - year.toInt() - 1
                } else {
                    age = a.toInt() - year.toInt()
                }
            } else {
                //月份不一样，当前的月份大于出生的月份，说明过了生日
                age = if (month.toInt() >= b.toInt()) {//出生月份大于当前月份，说明没有到生日
                    a.toInt() - year.toInt() - 1
                } else {
                    a.toInt() - year.toInt()
                }
            }
            println("age = $age")
            return age
        }
        else{
           throw IllegalArgumentException("身份证号长度错误");
        }
    }
}
