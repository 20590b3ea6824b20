/*
 * Null-tolerant string checks. isNull is the exact negation of isNotNull, so the text "null"
 * counts as empty: isNull("null") is true.
 */
package telvotra.net.pdf.utils;

/**
 * 字符串判断，参数可为 null
 */
public class StringUtil {

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    //null、"" 和 "null" 都算空
    public static boolean isNotNull(String s) {
        return s != null && s.length() > 0 && !"null".equals(s);
    }

    public static boolean isNull(String s) {
        return !isNotNull(s);
    }
}
