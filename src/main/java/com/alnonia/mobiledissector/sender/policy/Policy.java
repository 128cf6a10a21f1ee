/*
 * Base for send policies: subclasses report a policy type and decide in execute what to do for
 * each CommandType, while the shared methods send cached data. flush prefers the current session's
 * stored commands, wrapped with a fresh header into one Record, and only when none are stored
 * sends the oldest record saved in WrapCache.
 */
package com.alnonia.mobiledissector.sender.policy;

import android.app.Activity;
import android.content.Context;

import com.alnonia.mobiledissector.collector.provider.HeaderProvider;
import com.alnonia.mobiledissector.configuration.Constant;
import com.alnonia.mobiledissector.json.CommandInfo;
import com.alnonia.mobiledissector.json.Header;
import com.alnonia.mobiledissector.json.Record;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.sendmethod.Sender;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.List;

public abstract class Policy {

    public abstract int getPolicyType();

    public abstract void execute(CommandType commandType, Context context);

    /**
     * The context must be an Activity, since HeaderProvider.getHeader takes one and the cast
     * throws otherwise; nothing is removed from the cache here.
     */
    protected void sendCurrentRecord(Context context) {
        WrapCache cache = new WrapCache(context);
        CommandInfo commands = cache.readCommandInfo();
        if (commands != null) {
            Record record = new Record();
            record.setCommands(commands);

            Header header = HeaderProvider.getHeader((Activity) context);
            record.setHeader(header);

            Sender sender = new Sender(context);
            sender.sendRecord(record);
        }
    }

    public void flush(Context context) {
        try {
            WrapCache cache = new WrapCache(context);
            CommandInfo commands = cache.readCommandInfo();
            if (commands != null) {
                this.sendCurrentRecord(context);
            } else {
                // try to send the old cache data
                List<String> records = cache.readAllRecords();
                if (records != null) {
                    {
                        // try to send one record one time
                        try {
                            Sender sender = new Sender(context);
                            // Only the oldest stored record is sent per call.
                            sender.sendRecord(new Record(records.get(0)));
                        } catch (Exception e) {
                            TrackerLog.e(Constant.LOGTAG, e.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including a failed cast or send, is logged and not rethrown to the
            // caller.
            TrackerLog.e(Constant.LOGTAG, e.getLocalizedMessage());
        }

    }
}
