/*
 * Carries search keywords; the no-argument constructor leaves them null, the other sets them.
 */
package com.tencent.qcloud.tuikit.tuisearch.event;

public class SearchEvent {

    private String keyWords;

    public SearchEvent() {
    }

    public SearchEvent(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getKeyWords() {
        return keyWords;
    }


}
