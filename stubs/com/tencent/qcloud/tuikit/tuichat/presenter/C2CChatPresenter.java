// Stand-in for TUIKit's one-to-one chat presenter (see ChatPresenter).
package com.tencent.qcloud.tuikit.tuichat.presenter;

public class C2CChatPresenter extends ChatPresenter {
}
