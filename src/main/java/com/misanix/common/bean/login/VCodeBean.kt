package com.misanix.common.bean.login

/**
 * Payload of the SMS verification code request; callers read no field of it.
 */
class VCodeBean
