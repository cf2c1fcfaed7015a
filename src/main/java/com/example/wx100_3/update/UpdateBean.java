/*
 * Mirrors a version-server reply: a result code plus a nested DataBean carrying the prompt's
 * title, description, download address, color, background image and a channel status string.
 */
package com.example.wx100_3.update;

/**
 * 版本服务器的返回：code 为 1000 时 data 有效
 */
public class UpdateBean {
    /**
     * There are no setters or constructor arguments, so fields stay 0 or null unless code outside
     * the class writes them.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String description;
        private String app_download_url;
        private String color;
        private String background_image;
        private String app_channel_status;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getApp_download_url() {
            return app_download_url;
        }

        public String getColor() {
            return color;
        }

        public String getBackground_image() {
            return background_image;
        }

        public String getApp_channel_status() {
            return app_channel_status;
        }
    }
}
