/*
 * Holds one expert's profile and copies it through an Android Parcel by hand. writeToParcel writes
 * the fields in constructor order, and the private Parcel constructor reads them back in exactly
 * that order, so any added, removed or reordered field must change in both places together. Office
 * hours go out as a count followed by each ExpertTimeBean's own fields. The nested validity bean
 * is written inline with no wrapper. The framework rebuilds instances through the static CREATOR.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcel
import android.os.Parcelable

/**
 * description:
 * CaCode 电子权签码
 * CaName 证书名称
 * Department 科室
 * GoodAt 标签
 * HierarchyName 等级
 * Id 编号
 * Intro 介绍
 * Name 姓名
 * OfficeHours 门诊时占间
 * OfficeHoursText 门诊时占间
 * PeriodValidity 有效期
 * Phone 手机号
 * Photo 头像
 * Tag 标签
 * Title 标题
 * caCode	电子权签码
 */
data class ExpertBean(
    val caName: String = "",
    val department: List<String> = mutableListOf(),
    val goodat: String = "",
    val hName: String = "",
    val hierarchy: String = "",
    val id: Int = 0,
    val imNumber: String = "",
    val intro: String = "",
    val name: String = "",
    val officeHours: List<ExpertTimeBean> = mutableListOf(),
    val officeHoursText: String = "",
    val periodValidity: QualityTimeBean = QualityTimeBean(),
    val phone: String = "",
    val photo: String = "",
    val tag: String = "",
    val title: String = "",
    val caCode: String = "",
    val fanscount: Int = 0,
    val likecount: Int = 0
) : Parcelable {

    // Names longer than five characters are cut to five and end with ".."
    val nameFormat: String
        get() = if(name.length > 5){
            // A five-character name takes the else branch and is returned whole, while a
            // seven-character name becomes its first five characters plus "..", which is seven
            // characters again.
            name.take(5) + ".."
        }else{
            name
        }

    /**
     * Each read must line up with its write in writeToParcel, and each !! throws if a string or
     * list comes back null. The writer only ever stores non-null values here, so a matching parcel
     * never triggers it.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.createStringArrayList()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        mutableListOf<ExpertTimeBean>().apply { repeat(source.readInt()) { add(ExpertTimeBean.CREATOR.createFromParcel(source)) } },
        source.readString()!!,
        kotlinx.parcelize.parcelableCreator<QualityTimeBean>().createFromParcel(source),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readInt()
    )

    /**
     * Zero means no special contents such as file descriptors are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(caName)
            writeStringList(department)
            writeString(goodat)
            writeString(hName)
            writeString(hierarchy)
            writeInt(id)
            writeString(imNumber)
            writeString(intro)
            writeString(name)
            // The reader uses this count as its repeat bound, so an empty list writes 0 and no
            // ExpertTimeBean records follow.
            writeInt(officeHours.size)
            officeHours.forEach { it.writeToParcel(this, flags) }
            writeString(officeHoursText)
            // There is no class name or null marker before it, so the reader must create it
            // directly at this exact position.
            periodValidity.writeToParcel(this, flags)
            writeString(phone)
            writeString(photo)
            writeString(tag)
            writeString(title)
            writeString(caCode)
            writeInt(fanscount)
            writeInt(likecount)
        }
    }

    class Creator : Parcelable.Creator<ExpertBean> {
        override fun createFromParcel(source: Parcel): ExpertBean {
            return ExpertBean(source)
        }

        override fun newArray(size: Int): Array<ExpertBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpertBean> = Creator()
    }
}
