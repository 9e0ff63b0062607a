/*
 * A single-method callback for reporting that sending a message has finished.
 */
package com.lorvozo.chat.ui.component.file;

public interface SendFileMessageCallback {

    void sendMessageDone();
}
