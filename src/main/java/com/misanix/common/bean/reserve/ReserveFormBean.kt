/*
 * Holds one reservation form field, or a group of fields nested in rows, and carries it between
 * Android components through a Parcel. writeToParcel writes the nested row count, then each row
 * recursively, then the field values in a fixed order. Creator.createFromParcel reads them back in
 * that exact order, so both sequences must change together. fieldValue is the only mutable
 * property, so a user's input can be stored after creation.
 */
package com.misanix.common.bean.reserve

import android.os.Parcel
import android.os.Parcelable

/**
 * 预约表单 数据实体
 */
data class ReserveFormBean(
        val rows: MutableList<ReserveFormBean> = mutableListOf() ,
        val aProjectId:Int = 0,
        val appointmentId:Int = 0,
        val defaultField:Boolean = false,
        val defaultValue:String = "",
        val fieldId:Int = 0,
        val fieldName:String = "",
        var fieldValue:String = "",
        val fieldType:String = "",
        val isRequired:Boolean = false,
        val isUpdate:Boolean = false,
        val items:MutableList<String> = mutableListOf(),
        val placeholder:String = ""
        ):Parcelable {
    /**
     * Trims each entry of items and returns a new list on every access, leaving items unchanged;
     * for example " A " becomes "A".
     */
    val optionItemFilter:List<String>
        get() = items.map { it.trim() }.toMutableList()
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReserveFormBean> = Creator()
    }

    class Creator : Parcelable.Creator<ReserveFormBean> {
        override fun createFromParcel(source: Parcel): ReserveFormBean {
            val subRows = mutableListOf<ReserveFormBean>()
            val subRowsSize = source.readInt()
            repeat(subRowsSize){
                // Nested rows are rebuilt first, before this object's own fields, because
                // writeToParcel writes them ahead of aProjectId.
                subRows.add(CREATOR.createFromParcel(source))
            }
            // Arguments go by constructor position, so the read order must match the property
            // order; the second string read lands in fieldName.
            return ReserveFormBean(
                    subRows,
                    source.readInt(),//project
                    source.readInt(),//appointmenteId
                    source.readInt() != 0,//defaultField
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,//isRequired
                    source.readInt() != 0,//isUpdate
                    source.createStringArrayList()!!,//items
                    source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReserveFormBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rows.size)
        rows.forEach { row ->
            row.writeToParcel(parcel,flags)
        }
        parcel.writeInt(aProjectId)
        parcel.writeInt(appointmentId)
        // Booleans travel as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (defaultField) 1 else 0)
        parcel.writeString(defaultValue)
        parcel.writeInt(fieldId)
        parcel.writeString(fieldName)
        parcel.writeString(fieldValue)
        parcel.writeString(fieldType)
        parcel.writeInt(if (isRequired) 1 else 0)
        parcel.writeInt(if (isUpdate) 1 else 0)
        // Written as a string list so that createStringArrayList can read it back in the same
        // position.
        parcel.writeStringList(items)
        parcel.writeString(placeholder)
    }
}
