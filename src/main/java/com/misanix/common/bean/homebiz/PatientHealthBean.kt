/*
 * Stores a patient's health state as integer codes and turns each code into a Chinese display
 * label through computed properties. Only the thirteen raw ints are parceled, so the labels are
 * worked out again after reading. Yes/no flags treat 2 as "无". Chronic diseases use 1 and 2 for
 * "稳定" and "不稳定", and kidney disease and tumor each add a code 3. writeToParcel and Creator must
 * keep the constructor's parameter order.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcel
import android.os.Parcelable

data class PatientHealthBean(var id:Int =0,  var immunodeficiency:Int =0, var disability:Int=0, var vaccinum:Int=0, var infectionSituation:Int=0, var chronicDisease:Int=0,
                             var hypertension:Int=0, var diabetes:Int=0, var coronaryDisease:Int=0, var apoplexy:Int=0, var copd:Int=0, var kidneyDisease:Int=0, var tumor:Int=0):Parcelable{
    val patientImmunodeficiency:String get(){
        // Only the code 2 gives "无". The default 0, like any other value, shows "有".
        return if(immunodeficiency==2) "无" else "有"
    }
    val patientDisability:String get(){
        return if(disability==2) "无" else "有"
    }
    val patientVaccinum:String get(){
        // Any code other than 1, 21 or 22, including the default 0, falls through to "加强接种".
        return when(vaccinum){
            1-> "未接种"
            21->"未全程接种"
            22->"全程接种"
            else->"加强接种"
        }
    }
    val patientInfectionSituation:String get(){

        return if(infectionSituation==1) "已感染" else "未感染"
    }

    val chronicDiseaseRevers:Boolean get(){
        // True only when each field listed here equals 9 and no tumor state (1-3, as patientTumor
        // shows them) is recorded. With all defaults of 0 this is false, so the check below is true.
        return (hypertension==9&&diabetes==9&&coronaryDisease==9&&apoplexy==9&&tumor !in 1..3&&copd==9&&kidneyDisease==9)
    }
    val chronicDiseaseCheck:Boolean get(){
        // Because it is the negation, this is true for a freshly built bean and false only when
        // every condition in chronicDiseaseRevers holds.
        return !chronicDiseaseRevers
    }
    val patientHypertension:String get(){
        return when(hypertension){
            1->"稳定"
            2->"不稳定"
            else->"无"
        }
    }
    val patientDiabetes:String get(){
        return when(diabetes){
            1->"稳定"
            2->"不稳定"
            else->"无"
        }
    }
    val patientCoronaryDisease:String get(){
        return when(coronaryDisease){
            1->"稳定"
            2->"不稳定"
            else->"无"
        }
    }
    val patientApoplexy:String get(){
        return when(apoplexy){
            1->"稳定"
            2->"不稳定"
            else->"无"
        }
    }
    val patientCopd:String get(){
        return when(copd){
            1->"稳定"
            2->"不稳定"
            else->"无"
        }
    }
    val patientKidneyDisease:String get(){
        // Kidney disease is the only chronic field here with a third state, 3. The value 9, used
        // in chronicDiseaseRevers, shows as "无", the same as 0.
        return when(kidneyDisease){
            1->"稳定"
            2->"不稳定"
            3->"透析治疗"
            else->"无"
        }
    }
    val patientTumor:String get(){
        // Codes 1 to 3 are exactly the ones that do not map to "无", which is why
        // chronicDiseaseRevers tests tumor with the range 1..3.
        return when(tumor){
            1->"稳定"
            2->"不稳定"
            3->"放化疗"
            else->"无"
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in constructor order, from id to tumor, as thirteen plain ints with
        // no count or markers.
        parcel.writeInt(id)
        parcel.writeInt(immunodeficiency)
        parcel.writeInt(disability)
        parcel.writeInt(vaccinum)
        parcel.writeInt(infectionSituation)
        parcel.writeInt(chronicDisease)
        parcel.writeInt(hypertension)
        parcel.writeInt(diabetes)
        parcel.writeInt(coronaryDisease)
        parcel.writeInt(apoplexy)
        parcel.writeInt(copd)
        parcel.writeInt(kidneyDisease)
        parcel.writeInt(tumor)
    }

    class Creator : Parcelable.Creator<PatientHealthBean> {
        override fun createFromParcel(parcel: Parcel): PatientHealthBean {
            // Thirteen positional reads map to the constructor parameters in order. A field
            // inserted anywhere must take the same position here and in writeToParcel, or every
            // later value shifts.
            return PatientHealthBean(parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt(),
                parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt())
        }

        override fun newArray(size: Int): Array<PatientHealthBean?> {
            return arrayOfNulls(size)

        }
    }

    companion object {
        /**
         * Android looks up this static CREATOR field when it rebuilds the bean from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<PatientHealthBean> = Creator()
    }
}
