package com.yn.medic.home.biz.home

/**
 * Hospital intro page type; the lower-case name is sent as the `type` of hospital/detail/info.
 */
enum class IntroType {
    /**
     * Lower-case constants, because the name itself is sent as the type.
     */
    feature, honor, content
}
