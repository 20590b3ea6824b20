/*
 * Keeps a process-wide list of live activities behind one static instance. Callers add and remove
 * activities, and finishAll finishes every listed one that is not already finishing.
 */
package telvotra.net.pdf.Base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理所有存活的Activity
 */
public class ActivityCollector {

    private static final ActivityCollector collector = new ActivityCollector();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityCollector getAcitivityCollector() {
        return collector;
    }

    public void addActivty(Activity activity) {
        activities.add(activity);
    }

    public void removeActivty(Activity activity) {
        activities.remove(activity);
    }

    //关闭所有Activity，不结束进程
    public void finishAll() {
        // Iterating a copy means a removal from the list during the loop cannot throw a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
