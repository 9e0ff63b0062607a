package com.misanix.common.bean

/**
 * The backend sends role as a string, matched against these names.
 */
enum class UserRole {
    USER,//个人
    DOCTOR,//医生
    EXPERT,//专家医生
    HOSPITAL,//医院管理员
    CNDOCTOR,//中文医生
    VISITOR,//访客
}
