/*
 * Keeps one process-wide list of activities with the most recently added at the front. Callers can
 * read or finish the top entry, remove a given entry, or finish and drop every entry. All access
 * goes through synchronized methods on a single instance, which the holder class creates the first
 * time getInstance is called.
 */
package wd.android.app.tool;

import android.app.Activity;

import java.util.LinkedList;

import wd.android.util.util.ObjectUtil;

public class ActivityStackN
{
    /**
     * Index 0 is the most recent activity, because addActivity inserts with addFirst.
     */
    private LinkedList<Activity> activities = ObjectUtil.newLinkedList();

    private ActivityStackN()
    {
    }

    public static ActivityStackN getInstance()
    {
        return InstanceHolder.instance;
    }

    /**
     * 添加Activity到容器中
     */
    public synchronized void addActivity(Activity activity)
    {
        activities.addFirst(activity);
    }

    public synchronized void finishAll()
    {
        for (Activity activity : activities)
        {
            activity.finish();
        }
        activities.clear();
    }

    public synchronized Activity getTopActivity()
    {
        // Returns null on an empty list instead of letting getFirst throw.
        return activities.size() > 0 ? activities.getFirst() : null;
    }

    public synchronized void removeActivity(Activity activity)
    {
        // Only drops the entry; unlike removeTopActivity, it does not call finish.
        activities.remove(activity);
    }

    public synchronized void removeTopActivity()
    {
        if (activities.size() > 0)
        {
            // Finishes the activity as well as removing it; an empty list is a no-op.
            activities.removeFirst().finish();
        }
    }

    private static final class InstanceHolder
    {
        private static final ActivityStackN instance = new ActivityStackN();
    }
}
