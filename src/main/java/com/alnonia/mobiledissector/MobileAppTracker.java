package com.alnonia.mobiledissector;

import android.content.Context;

import com.alnonia.mobiledissector.collector.ErrorHandler;
import com.alnonia.mobiledissector.collector.ErrorThread;
import com.alnonia.mobiledissector.collector.ExceptionThread;
import com.alnonia.mobiledissector.collector.FlushThread;
import com.alnonia.mobiledissector.collector.LocationThread;
import com.alnonia.mobiledissector.collector.PauseThread;
import com.alnonia.mobiledissector.collector.ResumeThread;
import com.alnonia.mobiledissector.collector.UserThread;
import com.alnonia.mobiledissector.collector.event.EventManager;
import com.alnonia.mobiledissector.collector.event.EventThread;
import com.alnonia.mobiledissector.sender.policy.LaunchingPolicy;
import com.alnonia.mobiledissector.sender.policy.Policy;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.sender.policy.RealTimePolicy;
import com.alnonia.mobiledissector.util.ConfigManager;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.ArrayList;

/**
 * MobileAppTracker APIs.
 */
public class MobileAppTracker {

    /**
     * Accepted by setPolicy: 1 selects LaunchingPolicy and 2 selects RealTimePolicy.
     */
    public static final int POLICY_CACHE = 1;

    public static final int POLICY_INTIME = 2;

    /**
     * Report that the mobile app comes to foreground.
     * 
     * @param context to get Application Context.
     */
    public static void onResume(Context context) {
        // Each call does its work on a new thread and returns at once. The try covers only
        // creating and starting that thread, so failures inside the worker are not seen here.
        // Anything caught is reported on a further thread through ExceptionThread and is never
        // thrown to the caller.
        try {
            Thread pt = new Thread(new ResumeThread(context));
            pt.start();
        } catch (Exception ex) {
            Thread et = new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex));
            et.start();
        }
    }

    /**
     * Report that the mobile app goes to background.
     * 
     * @param context to get Application Context.
     */
    public static void onPause(Context context) {
        try {
            Thread pt = new Thread(new PauseThread(context));
            pt.start();
        } catch (Exception ex) {
            Thread et = new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex));
            et.start();
        }
    }

    /**
     * Report the error message of an exception.
     * 
     * @param ex java.lang.Exception to obtain debug message.
     * @param context to get Application Context.
     */
    public static void trackError(Exception ex, Context context) {
        // A null exception is ignored here. The overload with custMsg passes ex on even when it is
        // null.
        if (ex == null) {
            return;
        }
        try {
            Thread et = new Thread(new ErrorThread(context, ex.getLocalizedMessage(), ex, 1));
            et.start();
        } catch (Exception e) {
            Thread et = new Thread(new ExceptionThread(context, e.getLocalizedMessage(), e));
            et.start();
        }
    }

    /**
     * Report an exception with a customized message.
     * 
     * @param custMsg String for customized messages to append.
     * @param ex java.lang.Exception to obtain debug message.
     * @param context to get Application Context.
     */
    public static void trackError(String custMsg, Exception ex, Context context) {
        try {
            Thread et = new Thread(new ErrorThread(context, custMsg, ex, 1));
            et.start();
        } catch (Exception e) {
            Thread et = new Thread(new ExceptionThread(context, e.getLocalizedMessage(), e));
            et.start();
        }
    }

    /**
     * Report an event with an action name. An event contains 4 variables:action, category, label,
     * value, of which category and label will be considered as '-' and value as 1 in this api.
     * 
     * @param action String as the action variable.
     * @param context to get Application Context.
     */
    public static void trackEvent(String action, Context context) {
        try {
            // "-" stands for the unused category and label, and 1 for the value, as the Javadoc
            // states.
            Thread et = new Thread(new EventThread(context, action, "-", "-", 1));
            et.start();
        } catch (Exception ex) {
            Thread et = new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex));
            et.start();
        }
    }

    /**
     * Report an event with an action name and category. An event contains 4 variables:action,
     * category, label, value, of which label will be considered as '-' and value as 1 in this api.
     * 
     * @param action String as the action variable.
     * @param category String as the category variable.
     * @param context to get Application Context.
     */
    public static void trackEvent(String action, String category, Context context) {
        try {
            Thread et = new Thread(new EventThread(context, action, category, "-", 1));
            et.start();
        } catch (Exception ex) {
            Thread et = new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex));
            et.start();
        }
    }

    /**
     * Report an event with action name, category, label and value.
     * 
     * @param action String as the action variable.
     * @param category String as the category variable.
     * @param label String as the label variable.
     * @param value int as the value variable.
     * @param context to get Application Context.
     */
    public static void trackEvent(String action, String category, String label, int value,
                                  Context context) {
        try {
            Thread et = new Thread(new EventThread(context, action, category, label, value));
            et.start();
        } catch (Exception ex) {
            Thread et = new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex));
            et.start();
        }
    }

    /**
     * Report an event with an action name and value. An event contains 4 variables:action,
     * category, label, value, of which category and label will be considered as '-'.
     * 
     * @param action String as the action variable.
     * @param value int as the value variable.
     * @param context to get Application Context.
     */
    public static void trackEvent(String action, int value, Context context) {
        try {
            Thread et = new Thread(new EventThread(context, action, "-", "-", value));
            et.start();
        } catch (Exception ex) {
            Thread et = new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex));
            et.start();
        }
    }

    /**
     * Start an event with action name.
     * 
     * @param action String as the action variable.
     * @param context to get Application Context.
     * @return identity of the event as an integer.
     */
    public static int beginEvent(String action, Context context) {
        // -1 is returned when startEvent throws, so callers can tell the event never started.
        int eventId = -1;
        try {
            // Runs synchronously on the caller's thread, unlike the track calls, because the
            // event's identity must be returned.
            eventId = EventManager.startEvent(action, "-", "-", 1);
        } catch (Exception ex) {
            Thread et = new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex));
            et.start();
        }

        return eventId;
    }

    /**
     * Start an event with action name, category and value.
     * 
     * @param action String as the action variable.
     * @param category String as the category variable.
     * @param value int as the value variable.
     * @param context to get Application Context.
     * @return identity of the event as an integer.
     */
    public static int beginEvent(String action, String category, int value,
                                 Context context) {
        int eventId = -1;
        try {
            eventId = EventManager.startEvent(action, category, "-", value);
        } catch (Exception ex) {
            Thread et = new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex));
            et.start();
        }

        return eventId;
    }

    /**
     * Start an event with action name and value.
     * 
     * @param action String as the action variable.
     * @param value int as the value variable.
     * @param context to get Application Context.
     * @return identity of the event as an integer.
     */
    public static int beginEvent(String action, int value, Context context) {
        int eventId = -1;
        try {
            eventId = EventManager.startEvent(action, "-", "-", value);
        } catch (Exception ex) {
            Thread et = new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex));
            et.start();
        }

        return eventId;
    }

    /**
     * Start an event with action name, category, label and value.
     * 
     * @param action String as the action variable.
     * @param category String as the category variable.
     * @param label String as the label variable.
     * @param value int as the value variable.
     * @param context to get Application Context.
     * @return identity of the event as an integer.
     */
    public static int beginEvent(String action, String category, String label, int value,
                                 Context context) {
        int eventId = -1;
        try {
            eventId = EventManager.startEvent(action, category, label, value);
        } catch (Exception ex) {
            Thread et = new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex));
            et.start();
        }

        return eventId;
    }

    /**
     * End an event with its identity and report it.
     * 
     * @param eventId The identity of event to end.
     * @param context to get Application Context.
     */
    public static void endEvent(int eventId, Context context) {
        try {
            // The event is ended and reported on a new thread, so this returns before reporting
            // finishes.
            Thread et = new Thread(new EventThread(context, eventId));
            et.start();
        } catch (Exception ex) {
            Thread et = new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex));
            et.start();
        }
    }

    /**
     * Set the user ID.
     * 
     * @param userId the unique ID of user, cut to 32 characters.
     * @param context to get Application Context.
     */
    public static void setUserId(String userId, Context context) {
        try {
            // check the length of ID
            if (userId.length() > 32) {
                userId = userId.substring(0, 32);
            }
            // send to collector and sender
            Thread ut = new Thread(new UserThread(context, userId));
            ut.start();
        } catch (Exception ex) {
            Thread et = new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex));
            et.start();
        }
    }

    /**
     * Set the location support. Longitude and Latitude to be transferred.
     * 
     * @param latitude as diff between target and equator.
     * @param longitude diff between target and prime meridian.
     * @param context to get Application Context.
     */
    public static void setLocation(float latitude, float longitude, Context context) {
        try {
            Thread lt = new Thread(new LocationThread(context, latitude, longitude));
            lt.start();
        } catch (Exception ex) {
            Thread et = new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex));
            et.start();
        }
    }

    /**
     * Set the policy to send logs. Currently supported policies are real-time sending and
     * launching-based sending.
     * 
     * @param policy The policy to send logs to backend.
     */
    public static void setPolicy(int policy) {
        try {
            Policy newPolicy = null;
            // Any other value returns without changing the current policy.
            if (policy == POLICY_CACHE) {
                newPolicy = new LaunchingPolicy();
            } else if (policy == POLICY_INTIME) {
                newPolicy = new RealTimePolicy();
            } else {
                return;
            }
            // set the current policy.
            PolicyManager.setCurrentPolicy(newPolicy);
        } catch (Exception ex) {
            // setPolicy, setDebug and setCustomProperty take no Context, so failures go only to
            // TrackerLog and not through ExceptionThread.
            TrackerLog.e("GSTracker", ex.getMessage());
        }
    }

    /**
     * Set the debug mode of the tracker.
     * 
     * @param isDebug whether the tracker is debugging.
     */
    public static void setDebug(boolean isDebug) {
        try {
            ConfigManager.setDebug(isDebug);
        } catch (Exception ex) {
            TrackerLog.e("GSTracker", ex.getMessage());
        }
    }

    /**
     * Set the customized property list.
     * 
     * @param list a list contains all keys of customized variables.
     */
    public static void setCustomProperty(ArrayList<String> list) {
        try {
            ConfigManager.setPropertyList(list);
        } catch (Exception ex) {
            TrackerLog.e("GSTracker", ex.getMessage());
        }
    }

    /**
     * Flush the cached data to backend.
     * 
     * @param context to get Application Context.
     */
    public static void flush(Context context) {
        try {
            Thread flushThread = new Thread(new FlushThread(context));
            flushThread.start();
        } catch (Exception ex) {
            Thread et = new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex));
            et.start();
        }
    }

    /**
     * Initialize the tracker.
     * 
     * @param context to get Application Context.
     */
    public static void initialize(Context context) {
        try {
            // Runs on the caller's thread, unlike the reporting calls.
            ErrorHandler errHandler = new ErrorHandler();
            errHandler.onError(context);
        } catch (Exception ex) {
            Thread et = new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex));
            et.start();
        }
    }
}
