/*
 * Static string helpers: an uppercase hex MD5 digest, a hyphen-free random UUID, a formatted local
 * timestamp, and random lowercase alphanumeric strings, optionally prefixed by the current time in
 * seconds.
 */
package com.alnonia.tvdtracker.utils;

import com.alnonia.tvdtracker.log.TrackerLogger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class CommonUtil
{

    public static final String MD5(final String s)
    {
        final char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        try
        {
            // getBytes uses the platform default charset, so the same text can hash differently
            // where the defaults differ.
            byte[] strTemp = s.getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++)
            {
                byte byte0 = md[i];
                // The byte widens to an int with sign extension, but shifting and masking with 0xf
                // still yields the high nibble; for example, 0xAB gives 'A' here and 'B' on the
                // next line.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        }
        catch (NoSuchAlgorithmException e)
        {
            TrackerLogger.getLogger().error("error", e.getLocalizedMessage());
            // Callers get null, not an empty string, when MD5 is unavailable.
            return null;
        }
    }


    public static String generateUniqueId()
    {
        return UUID.randomUUID().toString().trim().replaceAll("-", "");
    }


    public static String getCurrentTime()
    {
        Date nowTime = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(nowTime);
    }


    public static String getRandomString()
    {
        return Math.round(new Date().getTime() / 1000) + getRandomString(8);
    }


    public static String getRandomString(int length)
    {
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++)
        {
            // Rounding a value in [0, 35) gives an index from 0 to 35, inside the 36-character
            // string; for example, 0.5 gives 17.5, which rounds to 18 and picks 's'.
            int number = (int) Math.round(Math.random() * 35);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }
}
