/*
 * Runnable that posts one key to an HttpControlImpl's url on a pool thread. It opens a fresh
 * connection for each key. A false result from the post is ignored, and any exception, such as a
 * null url, is only printed.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;

import java.net.HttpURLConnection;

class HttpControlKeyTask implements Runnable {
    final int keyCode;
    final HttpControlImpl owner;

    HttpControlKeyTask(HttpControlImpl owner, int keyCode) {
        this.owner = owner;
        this.keyCode = keyCode;
    }

    @Override
    public void run() {
        String keyString = HttpControlImpl.keyCodeToString(keyCode);
        if (!TextUtils.isEmpty(keyString)) {
            try {
                // The connection comes from owner.url as read now, when the task runs, not from
                // when it was queued.
                HttpControlImpl.postRequest((HttpURLConnection) owner.url.openConnection(), HttpControlImpl.buildKeyBody(keyString));
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
