package com.alnonia.mobiledissector.collector.event;

import android.content.Context;

import com.alnonia.mobiledissector.json.EventCommand;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

/**
 * @brief The utility class for event action. You could use event to watch the
 *        special action in the app.
 */
public final class EventManager {

    /**
     * Holds open events keyed by the id returned from startEvent. It is created on the first
     * start.
     */
    private static HashMap<Integer, EventInfo> eventlist = null;

    /**
     * Ids start at 1 and only increase, so no two events in one process share an id.
     */
    private static int eventId = 1;


    /**
     * @brief The method usage this to start an event
     * @param action
     *            the event action
     * @param category
     *            the event category
     * @param label
     *            the event label
     * @param value
     *            the event value
     * @return int event id
     */
    public static int startEvent(String action, String category, String label, int value){
        EventInfo event = new EventInfo();
        event.setAction(action);
        event.setCategory(category);
        event.setLabel(label);
        event.setStartTime(new Date());
        event.setValue(value);

        if(eventlist == null){
            eventlist = new HashMap<Integer, EventInfo>();
        }

        eventlist.put(eventId,event);

        // Post-increment returns the id just used as the key. The first call returns 1 and leaves
        // eventId at 2.
        return eventId++;
    }

    /**
     * @brief The method usage this to stop an event
     * @param eventId
     *            int type id
     * @param context
     *            Context object
     */
	public static void endEvent(int eventId, Context context){
		EventInfo event = eventlist.get(eventId);

        if(event != null){
           // The event is removed before its command is built, so ending the same id twice records
           // it once. An unknown id does nothing.
           eventlist.remove(eventId);

		   EventCommand eventInfo = new EventCommand();
		   try {
			eventInfo.setAction(event.getAction());
			eventInfo.setCategory(event.getCategory());
			eventInfo.setLabel(event.getLabel());
			eventInfo.setValue(String.valueOf(event.getValue()));
			eventInfo.setType(2);
	        Date start = event.getStartTime();
	        Date end = new Date();
	        final int milSecondToSecond = 1000;
	        // Duration in whole seconds, truncated. For example, 2999 ms gives 2.
	        int duration = (int)((end.getTime() - start.getTime()) / milSecondToSecond);
	        eventInfo.setDuration(duration);
	        WrapCache cache = new WrapCache(context);
			cache.addCommandInfo(eventInfo);
			} catch (JSONException e) {
				TrackerLog.e("GSTracker", e.getLocalizedMessage());
			}
         }

	}
}
