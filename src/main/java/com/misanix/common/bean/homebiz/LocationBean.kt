/*
 * Carries a named location with its city and numeric coordinates as a parcelable value.
 */
package com.misanix.common.bean.homebiz

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class LocationBean(
	val location: String = "",
	val locationName : String = "",
	val city: String = "",
	val longitude: Double = 0.0,
	val latitude: Double = 0.0) : Parcelable
