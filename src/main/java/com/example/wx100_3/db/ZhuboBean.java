/*
 * Describes one singer shown on the learning page and supplies a fixed list of eight of them. idd
 * holds space-separated tags that ZhuboFragment filters with contains, and hobby holds a photo
 * address built on PHOTO.
 */
package com.example.wx100_3.db;

import java.util.ArrayList;

/**
 * 学习页的主播：名字、简介（可为空）、头像地址
 */
public class ZhuboBean {
    /**
     * Base address to which each photo file name is appended.
     */
    private static final String PHOTO = "http://files.example/pack/upload/100-3/";
    private String name;
    private String idd;
    private String hobby;

    public ZhuboBean(String name, String idd, String hobby) {
        this.name = name;
        this.idd = idd;
        this.hobby = hobby;
    }

    public String getName() {
        return name;
    }

    public String getIdd() {
        return idd;
    }

    public String getHobby() {
        return hobby;
    }

    /**
     * Builds a new list on each call, so callers can change it freely; the last entry has empty
     * tags, so it passes only while every filter stays on its first, unrestricted choice.
     */
    public static ArrayList<ZhuboBean> getList() {
        ArrayList<ZhuboBean> list = new ArrayList<>();
        list.add(new ZhuboBean("美声小王子", "美声 高音 专业", PHOTO + "15644770003413010.jpeg"));
        list.add(new ZhuboBean("民歌小百灵", "民族 高音 进阶", PHOTO + "15644770004151222.jpeg"));
        list.add(new ZhuboBean("流行天后", "流行 中音 专业", PHOTO + "15644770004393849.jpeg"));
        list.add(new ZhuboBean("低音歌王", "美声 低音 进阶", PHOTO + "15644770003674945.jpeg"));
        list.add(new ZhuboBean("流行小歌手", "流行 高音 入门", PHOTO + "15644770004631240.png"));
        list.add(new ZhuboBean("民族唱法老师", "民族 中音 专业", PHOTO + "15644770003921049.jpeg"));
        list.add(new ZhuboBean("快乐歌手", "流行 低音 入门", PHOTO + "15644770003413010.jpeg"));
        list.add(new ZhuboBean("新人歌手", "", PHOTO + "15644770004151222.jpeg"));
        return list;
    }
}
