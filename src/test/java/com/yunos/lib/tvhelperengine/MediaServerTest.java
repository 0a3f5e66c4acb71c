package com.yunos.lib.tvhelperengine;

import android.app.Application;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.yunos.lib.tvhelperengine.cling.media.MediaServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaServerTest {

    @Test
    public void answersGetsUntilStopped() throws Exception {
        MediaServer server = new MediaServer(InetAddress.getByName("127.0.0.1"));
        // A file path under folder 0 on the fixed MediaServer.PORT.
        URL url = new URL("http://127.0.0.1:" + MediaServer.PORT + "/0/clip.mp4");
        try {
            // the root folder is not resolved to a path, so it holds no file
            assertEquals(404, ((HttpURLConnection) url.openConnection()).getResponseCode());
        } finally {
            server.stop();
        }
        // the socket closes once its accept thread wakes up
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            try {
                new Socket("127.0.0.1", MediaServer.PORT).close();
            } catch (IOException refused) {
                return;
            }
        }
        fail("still listening after stop");
    }
}
