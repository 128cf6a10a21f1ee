/*
 * Sends a tracking hit as an HTTP GET to baseUrl with queryString appended after '?', through the
 * NBS instrumentation wrapper, and returns true only for a 200 response.
 */
package com.alnonia.tvdtracker.utils;

import com.alnonia.core.BasicHelper;
import com.alnonia.core.Sender;
import com.alnonia.tvdtracker.log.TrackerLogger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.net.HttpURLConnection;
import java.net.URL;

@NBSInstrumented
public class SenderImpl implements  Sender
{

    @Override
    public boolean send(String baseUrl, String queryString)
    {
        TrackerLogger.getLogger().info("Sender", "Sender.send() is being called");


        // A null or empty base URL returns false without any request.
        if (BasicHelper.isNullOrEmpty(baseUrl))
        {
            return false;
        }
        HttpURLConnection connection = null;
        try
        {
            String urlString = baseUrl + "?" + queryString;
            URL url = new URL(urlString);
            connection = (HttpURLConnection) NBSInstrumentation.openConnection(url
                    .openConnection());
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            // Opening and closing the input stream makes the request happen without reading the
            // body; a 4xx or 5xx status makes it throw and lands in the catch.
            connection.getInputStream().close();
            if (connection.getResponseCode() == 200)
            {
                return true;
            }
        }
        catch (Exception e)
        {
            // Every exception, not only a timeout, is logged with this same text and ends in
            // false.
            TrackerLogger.getLogger().error("error", "timeout!");
        }
        finally
        {
            if (connection != null)
            {
                connection.disconnect();
            }
        }
        return false;
    }

}
