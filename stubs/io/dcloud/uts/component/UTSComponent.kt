// Stand-in for the uni-app host's native component base (io.dcloud.uts.component.UTSComponent): the host creates
// the component, asks NVLoad for its view and calls the lifecycle methods. Called members only.
package io.dcloud.uts.component

import android.content.Context
import android.view.View
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.feature.uniapp.ui.action.AbsComponentData
import io.dcloud.feature.uniapp.ui.component.AbsVContainer
import io.dcloud.uts.Map

abstract class UTSComponent<T : View>(val instance: UniSDKInstance, val parent: AbsVContainer<*>, val componentData: AbsComponentData<*>) {
    val `$androidContext`: Context? get() = instance.context

    open fun created() {}
    abstract fun NVLoad(): T
    open fun NVLoaded() {}
    open fun NVLayouted() {}
    open fun NVUpdateStyles(styles: Map<String, Any>) {}
    open fun NVBeforeUnload() {}
    open fun NVUnloaded() {}
    open fun unmounted() {}
}
