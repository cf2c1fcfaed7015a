/*
 * Holds one card's title and content strings, which stay null until their setters run, for
 * DeliverVoiceCardAdapter to display.
 */
package com.example.wx100_3.adapter;

/**
 * 约唱卡片：歌名和歌词
 */
public class DeliverVoiceCardEntity {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
