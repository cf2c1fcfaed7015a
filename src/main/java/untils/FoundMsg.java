/*
 * Lazily builds one shared FoundMsg holding four fixed FoundMsgMode entries, with unused photo and
 * text slots set to empty strings; getList hands out the live list, so a change made by any caller
 * is seen by all of them.
 */
package untils;

import java.util.ArrayList;

/**
 * 发现列表的数据，每次返回同一个列表
 */
public class FoundMsg {
    private static final String PHOTO = "http://files.example/pack/upload/100-3/";
    private static FoundMsg instance;
    private ArrayList<FoundMsgMode> list = new ArrayList<>();

    /**
     * Entries fill different numbers of slots, from a single text with no photo up to three of
     * each, so readers have to treat empty strings as absent.
     */
    private FoundMsg() {
        list.add(new FoundMsgMode("练好高音的三个小技巧", PHOTO + "15644770003413010.jpeg", PHOTO + "15644770003674945.jpeg", PHOTO + "15644770003921049.jpeg",
                "高音不是喊出来的，先把气息沉下去。", "每天练习十分钟哼鸣，找到头腔共鸣。", "唱到高音时放松喉咙，不要挤压声音。"));
        list.add(new FoundMsgMode("KTV必点的十首合唱歌", PHOTO + "15644770004151222.jpeg", "", "",
                "和朋友一起去KTV，这些歌一定不会冷场。", "对唱时注意分好段落，互相配合。", ""));
        list.add(new FoundMsgMode("如何保护好你的嗓子", "", "", "",
                "少吃辛辣，多喝温水，唱歌前先开嗓。", "", ""));
        list.add(new FoundMsgMode("约唱达人的分享", PHOTO + "15644770004393849.jpeg", PHOTO + "15644770004631240.png", "",
                "找到和自己音色合适的搭档最重要。", "多听原唱，模仿换气的位置。", "录下自己的声音，反复听找不足。"));
    }

    /**
     * Builds on the first call and returns the same object afterward, with no synchronization.
     */
    public static FoundMsg getInstance() {
        if (instance == null) {
            instance = new FoundMsg();
        }
        return instance;
    }

    public ArrayList<FoundMsgMode> getList() {
        return list;
    }
}
