// Stand-in for the uni-app host's page instance (io.dcloud.feature.uniapp.UniSDKInstance): holds the page's context.
package io.dcloud.feature.uniapp

import android.content.Context

open class UniSDKInstance(val context: Context?)
