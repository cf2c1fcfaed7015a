/*
 * Lazily builds one shared TestResult that holds two fixed lists of ten TestResultMode entries,
 * one for boys and one for girls, both filled in the private constructor. Callers reach it only
 * through getInstance and receive the live lists rather than copies, so a change made by one
 * caller is seen by every later caller.
 */
package com.example.wx100_3.db;

import java.util.ArrayList;

import untils.TestResultMode;

/**
 * 约唱测试结果的数据：男生和女生各一个列表
 */
public class TestResult {
    private static TestResult instance;
    private ArrayList<TestResultMode> listBoy = new ArrayList<>();
    private ArrayList<TestResultMode> listGirl = new ArrayList<>();

    /**
     * Each entry takes five description strings followed by a rating between 1 and 5; insertion
     * order is kept, so index i of a list always names the same entry.
     */
    private TestResult() {
        listBoy.add(new TestResultMode("音准稳定", "实力派唱将", "浑厚有力", "节奏感强", "低音炮魅力", 5));
        listBoy.add(new TestResultMode("偶尔跑调", "潜力新人", "清澈干净", "气息平稳", "阳光少年", 3));
        listBoy.add(new TestResultMode("咬字清晰", "KTV麦霸", "温柔磁性", "转音自然", "暖男嗓音", 4));
        listBoy.add(new TestResultMode("音准一般", "业余爱好者", "略显沙哑", "换气略急", "邻家大男孩", 2));
        listBoy.add(new TestResultMode("高音到位", "舞台老手", "明亮高亢", "情感饱满", "摇滚范儿", 5));
        listBoy.add(new TestResultMode("低音扎实", "小有名气", "醇厚低沉", "收放自如", "成熟稳重", 4));
        listBoy.add(new TestResultMode("需多练习", "初出茅庐", "稚嫩青涩", "节奏偏快", "正太可爱", 1));
        listBoy.add(new TestResultMode("音准良好", "进步神速", "清爽自然", "衔接流畅", "校园歌手", 3));
        listBoy.add(new TestResultMode("音准精准", "专业水准", "富有张力", "层次分明", "实力偶像", 5));
        listBoy.add(new TestResultMode("略有偏差", "唱歌达人", "轻柔温暖", "尾音稍弱", "文艺青年", 3));
        listGirl.add(new TestResultMode("音准完美", "天籁之音", "甜美清亮", "气息绵长", "元气少女", 5));
        listGirl.add(new TestResultMode("偶有走音", "新晋歌手", "软糯可爱", "节奏稳定", "萝莉音", 3));
        listGirl.add(new TestResultMode("吐字清楚", "KTV女王", "空灵透彻", "真假音自然", "仙女嗓", 4));
        listGirl.add(new TestResultMode("还需练习", "唱歌新手", "细腻柔和", "换气生硬", "邻家女孩", 2));
        listGirl.add(new TestResultMode("高音稳定", "舞台女王", "高亢嘹亮", "情绪饱满", "御姐范儿", 5));
        listGirl.add(new TestResultMode("中音饱满", "小有成就", "温婉动人", "收尾干净", "知性女声", 4));
        listGirl.add(new TestResultMode("跑调较多", "初学乍练", "奶声奶气", "节奏偏慢", "小可爱", 1));
        listGirl.add(new TestResultMode("音准不错", "进步很快", "清新自然", "衔接顺畅", "校园女神", 3));
        listGirl.add(new TestResultMode("音准极佳", "专业歌手", "婉转悠扬", "层次丰富", "实力女神", 5));
        listGirl.add(new TestResultMode("稍有偏差", "唱歌能手", "轻盈柔美", "尾音发虚", "文艺少女", 3));
    }

    /**
     * Builds the instance on the first call and returns that same object afterward; there is no
     * synchronization, so the first call should come from a single thread.
     */
    public static TestResult getInstance() {
        if (instance == null) {
            instance = new TestResult();
        }
        return instance;
    }

    /**
     * Returns the internal list itself, so adding or removing entries changes the data every other
     * caller sees.
     */
    public ArrayList<TestResultMode> getListBoy() {
        return listBoy;
    }

    public ArrayList<TestResultMode> getListGirl() {
        return listGirl;
    }
}
