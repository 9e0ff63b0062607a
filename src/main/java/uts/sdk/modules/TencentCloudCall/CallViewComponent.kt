/*
 * Hosts a CallVideoLayout as a UTS native component. NVLoad builds the view from the component's
 * Android context, which must be non-null or the !! throws. Every other lifecycle hook here only
 * logs its stage, tagged with NAME["PREFIX"].
 */
package uts.sdk.modules.TencentCloudCall

import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.CallVideoLayout

import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.feature.uniapp.ui.action.AbsComponentData
import io.dcloud.feature.uniapp.ui.component.AbsVContainer
import io.dcloud.uts.Map
import io.dcloud.uts.toString
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.component.UTSComponent
import io.dcloud.uts.console

open class CallViewComponent(instance: UniSDKInstance, parent: AbsVContainer<*>, componentData: AbsComponentData<*>): UTSComponent<CallVideoLayout>(instance, parent, componentData) {
	override fun created() {
		console.log(NAME["PREFIX"].toString(10) + " CallVideoLayout created")
	}
	override fun NVLoad(): CallVideoLayout {
		val _view = CallVideoLayout(`$androidContext`!!)
		console.log(NAME["PREFIX"].toString(10) + " CallVideoLayout NVLoad, " + _view)
		return _view
	}
	override fun NVLoaded() {
		// The value of 1080 device pixels converted by devicePX2px is only logged, not stored or
		// applied to the view.
		console.log(NAME["PREFIX"].toString(10) + " CallVideoLayout NVLoaded, " + UTSAndroid.devicePX2px(1080).toString(10))
	}
	override fun NVLayouted() {
		console.log(NAME["PREFIX"].toString(10) + " CallVideoLayout NVLayouted")
	}
	override fun NVUpdateStyles(styles: Map<String, Any>) {
		// The incoming styles are logged but not applied to the CallVideoLayout.
		console.log(NAME["PREFIX"].toString(10) + " CallVideoLayout NVUpdateStyles, " + styles)
	}
	override fun NVBeforeUnload() {
		console.log(NAME["PREFIX"].toString(10) + " CallVideoLayout NVBeforeUnload")
	}
	override fun NVUnloaded() {
		console.log(NAME["PREFIX"].toString(10) + " CallVideoLayout NVUnloaded")
	}
	override fun unmounted() {
		console.log(NAME["PREFIX"].toString(10) + " CallVideoLayout unmounted")
	}
}
