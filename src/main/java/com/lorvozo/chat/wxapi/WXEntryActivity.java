/*
 * Inherits all its behaviour from AbsWXCallbackActivity and adds no code.
 */
package com.lorvozo.chat.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {}
