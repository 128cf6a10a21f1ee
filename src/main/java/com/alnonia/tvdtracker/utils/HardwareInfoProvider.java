/*
 * Gathers device identifiers: the first non-loopback IP address, the MAC of the interface owning
 * it, a UUID built from hashes of the telephony device ID, build serial and android_id, and the
 * time zone's raw offset in hours. getMacAddress chains getIpAddress, an interface lookup and
 * toHexString.
 */
package com.alnonia.tvdtracker.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alnonia.tvdtracker.log.TrackerLogger;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.TimeZone;
import java.util.UUID;

public class HardwareInfoProvider
{
    private static String getIpAddress()
    {
        // 获取本地ip地址
        String ipaddress = null;
        try
        {
            // Returns on the first non-loopback address of any interface, IPv4 or IPv6 depending
            // on enumeration order; the result is null if there is none or enumeration fails.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();)
            {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();)
                {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress())
                    {
                        ipaddress = inetAddress.getHostAddress();
                        return ipaddress;
                    }
                }
            }
        }
        catch (SocketException ex)
        {
            TrackerLogger.getLogger().error("error", ex.getLocalizedMessage());
        }

        return ipaddress;
    }


    private static String getDeviceId2(Context context)
    {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }


    private static String toHexString(byte[] data)
    {
        StringBuffer sb = new StringBuffer(data.length);
        String temp;
        for (byte datum : data)
        {
            // Masking with 0xFF maps a negative byte to 0–255, and single digits get a leading
            // zero, so each byte gives two lowercase hex digits; for example, 0x0A gives "0a".
            temp = Integer.toHexString(datum & 0xFF);
            if (temp.length() == 1)
            {
                sb = sb.append("0").append(temp);
            }
            else
            {
                sb = sb.append(temp);
            }
        }
        return String.valueOf(sb);
    }


    private static String getSerialNumber()
    {
        return Build.SERIAL;
    }


    private static String getAndroidId(Context context)
    {
        return Settings.System.getString(context.getContentResolver(),"android_id");
    }


    public static String getMacAddress()
    {
        String strBasic = "";
        try
        {

            // Any failure in this chain, such as no matching interface or no hardware address, is
            // caught and leaves the empty string.
            String ipAddress = getIpAddress();
            InetAddress ipAddr = InetAddress.getByName(ipAddress);
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(ipAddr);
            byte[] macAddress = networkInterface.getHardwareAddress();
            strBasic = toHexString(macAddress);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return strBasic;
    }


    public static String getStbId(Context context)
    {
        String m_szDevIDShort = HardwareInfoProvider.getDeviceId2(context);
        String m_szSerial = HardwareInfoProvider.getSerialNumber();
        String m_szAndroidID = HardwareInfoProvider.getAndroidId(context);
        // The android_id hash, widened to long, forms the most significant bits. The least
        // significant bits are the device ID hash shifted up 32, ORed with the serial hash, which
        // is sign-extended to long first. A null from any lookup throws at hashCode.
        UUID deviceUuid = new UUID(m_szAndroidID.hashCode(), ((long) m_szDevIDShort.hashCode() << 32) | m_szSerial.hashCode());

        return deviceUuid.toString();
    }


    public static int getTimeZone()
    {
        TimeZone tz = TimeZone.getDefault();
        // Integer division truncates, and the raw offset ignores daylight saving: +5:30
        // (19,800,000 ms) gives 5, and −3:30 gives −3.
        return (tz.getRawOffset()) / (1000 * 60 * 60);
    }
}
