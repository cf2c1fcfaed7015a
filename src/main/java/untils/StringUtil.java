package untils;

public class StringUtil {

    /**
     * 大陆手机号：1 开头，第二位 3~9，共 11 位数字
     */
    public static boolean isMobileNO(String mobile) {
        // matches must cover the whole string, so a "+86" prefix or spaces make it fail.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
