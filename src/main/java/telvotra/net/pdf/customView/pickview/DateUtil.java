/*
 * Static helpers that read the current time with new Date or Calendar and format it with fixed
 * patterns under Locale.CHINA, plus a parser that splits "yyyy-MM" into numbers.
 */
package telvotra.net.pdf.customView.pickview;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    //今天，yyyy-MM-dd
    public static String getToday() {
        // A new formatter is made on each call, so no formatter state is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    //当前月份，两位数字
    public static String getMonth() {
        return new SimpleDateFormat("MM", Locale.CHINA).format(new Date());
    }

    //"yyyy-MM" 转为 [年, 月]
    public static List<Integer> getUserDateString(String yearMonth) {
        List<Integer> list = new ArrayList<>();
        // Each dash-separated part is parsed on its own, so "07" gives 7. A non-numeric part
        // throws NumberFormatException, and extra dashes give a longer list.
        for (String part : yearMonth.split("-")) {
            list.add(Integer.parseInt(part));
        }
        return list;
    }
}
