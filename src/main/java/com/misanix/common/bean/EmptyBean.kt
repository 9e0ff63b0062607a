package com.misanix.common.bean

/**
 * Payload of a response that carries no data.
 */
class EmptyBean
