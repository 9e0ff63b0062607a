// Stand-in for the uni-app host's component data type (io.dcloud.feature.uniapp.ui.action.AbsComponentData): type only.
package io.dcloud.feature.uniapp.ui.action

open class AbsComponentData<T>
