/*
 * Node base type that adds a mutable expanded flag, starting as expanded.
 */
package com.yn.medic.discover.biz.adapter

import com.chad.library.adapter.base.entity.node.BaseNode

abstract class BaseExpandNode : BaseNode() {
    var isExpanded = true
}
