/*
 * Declares an empty class with no members or behavior.
 */
package com.misanix.common.bean

class UpdateBeanExternalSyntheticBackport0
