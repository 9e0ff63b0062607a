package com.misanix.common.base;

import com.misanix.common.core.network.Response;

/**
 * View side of the MVP pair: what presenters and BaseSupperObserver call on a screen.
 * A Java interface, so Kotlin screens may take showMsg's text as String or String?.
 */
public interface IBaseSupperView {
    void showLoading();

    void hideLoading();

    void toLogin();

    /**
     * Gets the whole response, not only its code.
     */
    void onErrorCode(Response<?> response);

    void showMsg(String msg);
}
