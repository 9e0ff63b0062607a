/*
 * Event class with no fields, which carries no data beyond its type.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.event;

public class SendEvent {
}
