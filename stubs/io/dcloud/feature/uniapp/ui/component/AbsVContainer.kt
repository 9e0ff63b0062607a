// Stand-in for the uni-app host's container component type (io.dcloud.feature.uniapp.ui.component.AbsVContainer): type only.
package io.dcloud.feature.uniapp.ui.component

open class AbsVContainer<T>
