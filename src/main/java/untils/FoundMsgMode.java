/*
 * One discovery item: a title, three photo addresses and three text passages, all set once in the
 * constructor and only read after that.
 */
package untils;

/**
 * 发现条目：标题、3 张图片和 3 段文字，没有的为 ""
 */
public class FoundMsgMode {
    private String title;
    private String photo1;
    private String photo2;
    private String photo3;
    private String context1;
    private String context2;
    private String context3;

    /**
     * Arguments follow field order (title, three photos, three texts); since all seven are
     * Strings, swapping two of them still compiles.
     */
    public FoundMsgMode(String title, String photo1, String photo2, String photo3, String context1, String context2, String context3) {
        this.title = title;
        this.photo1 = photo1;
        this.photo2 = photo2;
        this.photo3 = photo3;
        this.context1 = context1;
        this.context2 = context2;
        this.context3 = context3;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto1() {
        return photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public String getPhoto3() {
        return photo3;
    }

    public String getContext1() {
        return context1;
    }

    public String getContext2() {
        return context2;
    }

    public String getContext3() {
        return context3;
    }
}
