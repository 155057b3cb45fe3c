package com.telvinix.warmtimedido.adapter.perfect_video;

/**
 * Request payload of the video search: {"keyWords": ...}.
 */
public class SearchBean {
    private String keyWords;

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }
}
