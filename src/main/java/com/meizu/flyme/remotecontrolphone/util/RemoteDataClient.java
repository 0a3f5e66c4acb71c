/*
 * Fetches help data over HTTP GET and parses each JSON body with fastjson. Each fetch calls get
 * with a path such as help/problems under the base address from the default shared preferences,
 * gets back the body or null, and turns null into an empty map or list, so no fetch returns null.
 * Every call blocks the calling thread.
 */
package com.meizu.flyme.remotecontrolphone.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.Help;
import com.meizu.flyme.remotecontrolphone.entity.Problem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the help data from the help server as JSON: the last update time of each kind (keys "p",
 * "d" and "h"), the problems, the devices and the help steps. The server's address is the
 * preference server_url (default http://remote.example/api/). A failed request gives an empty
 * result.
 */
public class RemoteDataClient {
    public static final String PREF_SERVER_URL = "server_url";
    public static final String DEFAULT_SERVER_URL = "http://remote.example/api/";

    private static RemoteDataClient instance;
    private final Context context;

    private RemoteDataClient(Context context) {
        this.context = context;
    }

    public static synchronized RemoteDataClient getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context so the long-lived singleton does not hold on to an
            // Activity.
            instance = new RemoteDataClient(context.getApplicationContext());
        }
        return instance;
    }

    /** The server's base address, ending with a slash. */
    public static String serverUrl(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_SERVER_URL, DEFAULT_SERVER_URL);
    }

    public Map<String, Long> fetchLastUpdateTimes() {
        // The body should be a JSON object of names to numbers; a null result from the parser
        // becomes an empty HashMap.
        Map<String, Long> times = JSON.parseObject(get("help/update_times"), new TypeReference<Map<String, Long>>() {
        });
        return times == null ? new HashMap<String, Long>() : times;
    }

    public List<Problem> fetchProblems() {
        return list(get("help/problems"), Problem.class);
    }

    public List<Device> fetchDevices() {
        return list(get("help/devices"), Device.class);
    }

    public List<Help> getHelpList() {
        return list(get("help/helps"), Help.class);
    }

    private static <T> List<T> list(String json, Class<T> type) {
        // A null body skips parsing, and a null parse result also becomes an empty list.
        List<T> items = json == null ? null : JSON.parseArray(json, type);
        return items == null ? new ArrayList<T>() : items;
    }

    private String get(String path) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serverUrl(context) + path).openConnection();
            // Five seconds each for connecting and for waiting on a read, so a silent server ends
            // in an IOException instead of a hung thread.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Any status other than 200 gives null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int count; (count = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Timeouts and connection failures land here too; they are logged and reach the fetch
            // methods as null, that is, as an empty result.
            Logger.logWarning("help data request failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                // Runs on every exit path, including the early non-200 return.
                connection.disconnect();
            }
        }
    }
}
