/*
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.event;

public class TransMessageEvent {
}
