/*
 * Holds one listener that receives an event name and optional arguments.
 */
package uts.sdk.modules.TencentCloudCall

import io.dcloud.uts.UTSObject

open class ICallObserve(
	var listener: (eventName: String,args: Any?) -> Unit,
) : UTSObject()
