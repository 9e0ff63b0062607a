/*
 * Forwards float-window clicks to the listener from ICallObserve as event onFloatWindowClick with
 * an empty _uO payload; the listener is read once at construction.
 */
package uts.sdk.modules.TencentCloudCall

import com.trtc.tuikit.common.ui.floatwindow.FloatWindowObserver

import io.dcloud.uts.console
import io.dcloud.uts._uO

class TFloatWindowObserver : FloatWindowObserver {

	private var listener: (name: String, arg: Any?) -> Unit;

	constructor(options: ICallObserve) : super() {
		this.listener = options.listener;

		console.log(PREFIX__1 + " TFloatWindowObserver ok");
	}

	override fun onFloatWindowClick() {
		this.listener("onFloatWindowClick", _uO());
	}
}
