// Stand-in for TUIKit's TIMCommon title bar interface: the title positions.
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

public interface ITitleBarLayout {
    enum Position { LEFT, MIDDLE, RIGHT }
}
