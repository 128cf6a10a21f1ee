/*
 * Persists tracker state as strings in AppPreferences under the keys from Constant. JSON objects
 * are stored as their toString text and parsed back on read, dates go through BasicHelper
 * formatting, numbers and flags are stored as decimal or boolean text, and lists are one string
 * joined by "|*|". Readers fall back to a default or null, and some reads have side effects:
 * readSessionID may create and store an id, and getSendNumber advances the counter.
 */
package com.alnonia.mobiledissector.sender.localstorage;

import android.content.Context;

import com.alnonia.mobiledissector.configuration.Constant;
import com.alnonia.mobiledissector.json.CommandInfo;
import com.alnonia.mobiledissector.json.Header;
import com.alnonia.mobiledissector.json.LaunchCommand;
import com.alnonia.mobiledissector.json.Record;
import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WrapCache {
    private AppPreferences cache;

    public WrapCache(Context context) {
        this.cache = new AppPreferences(context);
    }

    public void writeLaunchInfo(LaunchCommand launchInfo) {
        if (launchInfo != null) {
            this.cache.write(Constant.LAUNCHINFO, launchInfo.toString());
        }
    }

    /**
     * The JSONException from parsing is logged and null is returned in its place, as in readHeader
     * and readCommandInfo, so callers must handle null.
     */
    public LaunchCommand readLuanchInfo() {
        String result = this.cache.read(Constant.LAUNCHINFO, "");
        LaunchCommand launchInfo = null;
        if (result != "") {
            try {
                launchInfo = new LaunchCommand(result);
            } catch (JSONException e) {
                TrackerLog.e(Constant.LOGTAG, e.getMessage());
            }
        }

        return launchInfo;
    }

    public void writeHeader(Header header) {
        if (header != null) {
            this.cache.write(Constant.HEADER, header.toString());
        }
    }

    public Header readHeader() {
        String result = this.cache.read(Constant.HEADER, "");
        Header header = null;
        if (result != "") {
            try {
                header = new Header(result);
            } catch (JSONException e) {
                TrackerLog.e(Constant.LOGTAG, e.getMessage());
            }
        }
        return header;
    }

    /**
     * Appends after the stored list with a "|*|" separator, so "a" then "b" stores "a|*|b"; null
     * or empty input is ignored, and a record that itself contains "|*|" is read back as several
     * entries.
     */
    public void addToRecords(String record) {
        if (record != null && !record.equals("")) {
            String allResults = this.cache.read(Constant.ALLRECORD, "");
            if (!allResults.equals("")) {
                allResults = allResults + "|*|" + record;
            } else {
                allResults = record;
            }
            this.cache.write(Constant.ALLRECORD, allResults);
        }
    }

    public void addToRecords(Record record) {
        this.addToRecords(record.toString());

    }

    /**
     * Joins the list with "|*|"; an empty list stores "", which readAllRecords then reports as
     * null.
     */
    public void writeAllRecords(List<String> records) {
        if (records != null) {
            StringBuilder sbRecords = new StringBuilder();
            int length = records.size();
            for (int i = 0; i < length; i++) {
                sbRecords.append(records.get(i));
                sbRecords.append("|*|");
            }
            // 去掉末尾多余的分隔符
            if (length > 0) {
                // Drops the trailing separator, which is three characters: ["a","b"] builds
                // "a|*|b|*|" and keeps "a|*|b".
                sbRecords.delete(sbRecords.length() - 3, sbRecords.length());
            }

            this.cache.write(Constant.ALLRECORD, sbRecords.toString());
        }
    }

    public List<String> readAllRecords() {
        String result = this.cache.read(Constant.ALLRECORD, "");
        List<String> allResult;
        if (!result.equals("")) {
            // "|" and "*" are regex metacharacters, so both are escaped to split on the literal
            // "|*|".
            allResult = BasicHelper.trans(result.split("\\|\\*\\|"));
            return allResult;
        }
        return null;
    }

    public void removeLastRecord() {
        List<String> result = this.readAllRecords();
        if (result != null) {
            // addToRecords appends at the end, so index 0 is the oldest entry; removing the only
            // entry writes "", after which readAllRecords yields null.
            result.remove(0);// 移除最老的记录，相当于FIFO
            this.writeAllRecords(result);
        }
    }

    public int readRecordSize() {
        String result = this.cache.read(Constant.ALLRECORD, "");
        // Counts characters of the joined text including separators, not entries: "a|*|b" gives 5.
        return result.length();
    }

    /**
     * Reads the stored command object, adds the command with put and writes it back; if the stored
     * text fails to parse, the error is logged and the new command is not saved.
     */
    public void addCommandInfo(JSONObject command) {
        if (command != null) {
            String commands = this.cache.read(Constant.COMMANDINFO, "");
            CommandInfo commandInfo = null;
            if (commands == "") {
                commandInfo = new CommandInfo();
            } else {
                try {
                    commandInfo = new CommandInfo(commands);
                } catch (JSONException e) {
                    TrackerLog.e(Constant.LOGTAG, e.getMessage());
                }
            }

            if (commandInfo != null) {
                commandInfo.put(command);
                this.cache.write(Constant.COMMANDINFO, commandInfo.toString());
            }

        }
    }

    public CommandInfo readCommandInfo() {
        String result = this.cache.read(Constant.COMMANDINFO, "");
        CommandInfo commands = null;
        if (result != "") {
            try {
                commands = new CommandInfo(result);
            } catch (JSONException e) {
                TrackerLog.e(Constant.LOGTAG, e.getMessage());
            }
        }
        return commands;
    }

    public void writeLaunchTime(Date launchTime) {
        if (launchTime != null) {
            String result = BasicHelper.dateTimeFormat(launchTime);
            this.cache.write(Constant.LAUNCHTIME, result);

        }
    }

    /**
     * Unlike readCloseTime, no default date is supplied; an absent value passes "" to
     * BasicHelper.stringToDate.
     */
    public Date readLaunchTime() {
        String result = this.cache.read(Constant.LAUNCHTIME, "");
        return BasicHelper.stringToDate(result);
    }

    public void writeCloseTime(Date closeTime) {
        if (closeTime != null) {
            String result = BasicHelper.dateTimeFormat(closeTime);
            this.cache.write(Constant.CLOSETIME, result);
        }
    }

    public Date readCloseTime() {
        String result = this.cache.read(Constant.CLOSETIME, "");
        Date now;
        if (result != "") {
            now = BasicHelper.stringToDate(result);
        } else {
            // The deprecated Date constructor counts years from 1900 and months from 0, so (100,
            // 1, 1) gives that date at local midnight.
            now = new Date(100, 1, 1); // 第一次启动时默认为2000年2月1日
        }
        return now;
    }

    public void writeSessionID(String sessionID) {
        if (sessionID != null && sessionID != "") {
            this.cache.write(Constant.SESSIONID, sessionID);
        }
    }

    /**
     * Creates and stores a new id when none is saved, so repeated calls return the same id until
     * another is written.
     */
    public String readSessionID() {
        String result = cache.read(Constant.SESSIONID, "");
        if (result == "") {
            result = BasicHelper.generalSessionID();
            this.writeSessionID(result);
        }
        return result;
    }

    /**
     * Adds to the stored total (0 when absent); the int sum wraps on overflow, and stored text
     * that is not an integer makes parseInt throw NumberFormatException.
     */
    public void addToLaunchLength(int length) {
        String result = this.cache.read(Constant.LAUNCHLENGTH, "0");
        int launchLength = Integer.parseInt(result);
        launchLength += length;
        this.cache.write(Constant.LAUNCHLENGTH, String.valueOf(launchLength));
    }

    public int readLaunchLength() {
        String result = this.cache.read(Constant.LAUNCHLENGTH, "0");
        int launchLength = Integer.parseInt(result);
        return launchLength;
    }

    public void addTrackerException(String str) {
        String result = this.cache.read(Constant.TRACKEREXCEPTION, "");
        if (result == "") {
            // The first entry is preceded by a "0" element: adding "x" then "y" stores
            // "0|*|x|*|y", which readTrackerException returns as ["0", "x", "y"].
            result = "0|*|";
            result = result + str;
        } else {
            result = result + "|*|" + str;
        }
        this.cache.write(Constant.TRACKEREXCEPTION, result);
    }

    public void WriteAllTrackerException(List<String> exceptions) {
        if (exceptions != null) {
            StringBuilder sbExceptions = new StringBuilder();
            int length = exceptions.size();
            for (int i = 0; i < length; i++) {
                sbExceptions.append(exceptions.get(i));
                sbExceptions.append("|*|");
            }
            if (length > 0) {
                sbExceptions.delete(sbExceptions.length() - 3,
                                    sbExceptions.length());
            }

            this.cache.write(Constant.TRACKEREXCEPTION, sbExceptions.toString());
        }
    }

    /**
     * Returns an empty list rather than null when the stored text is empty.
     */
    public ArrayList<String> readTrackerException() {
        ArrayList<String> exceptions = new ArrayList<String>();
        String result = this.cache.read(Constant.TRACKEREXCEPTION, "");
        if (!result.equals("")) {
            exceptions = BasicHelper.trans(result.split("\\|\\*\\|"));
        }
        return exceptions;
    }

    public void writeId(String id) {
        if (id != null && !id.equals("")) {
            this.cache.write(Constant.UNIQUEID, id);
        }
    }

    public String readId() {
        String id = this.cache.read(Constant.UNIQUEID, "");
        return id;
    }

    public void removeKey(String key) {
        this.cache.remove(key);
    }

    /**
     * Resets only the launch length, command info and send flag; records, header, session id, id
     * and times stay stored.
     */
    public void clearLastSession() {
        this.cache.remove(Constant.LAUNCHLENGTH);
        this.cache.remove(Constant.COMMANDINFO);
        this.writeIsSend(false);
    }

    public void writeSendNumber(int sn) {
        if (sn >= 0) {
            this.cache.write(Constant.SENDNUMBER, String.valueOf(sn));
        }
    }

    public int readSendNumber() {
        String sn = this.cache.read(Constant.SENDNUMBER, "0");
        return Integer.parseInt(sn);
    }

    /**
     * Returns the stored count reduced mod 100000 and stores that plus one: stored 99999 returns
     * 99999 and writes 100000, then the next call reads 100000, returns 0 and writes 1, so
     * returned values cycle through 0 to 99999.
     */
    public int getSendNumber() {
        int sn = this.readSendNumber();
        sn %= 100000;
        this.writeSendNumber(sn + 1);
        return sn;
    }

    public void writeIsSend(boolean flag) {
        this.cache.write(Constant.ISSEND, String.valueOf(flag));
    }

    public boolean readIsSend() {
        // parseBoolean gives true only for "true" in any letter case, so an absent key reads as
        // false.
        String isSend = this.cache.read(Constant.ISSEND, "false");
        return Boolean.parseBoolean(isSend);
    }
}
