/*
 * Background thread that posts the feedback form to the server's feedback.do endpoint and reports
 * the outcome. Form fields come from the activity's paramKeys in order, and each value is taken
 * from params and turned into a string. Failures are posted to the activity's handler as
 * submitFailedRunnable, so that UI update runs on the handler's thread. Success shows a toast and
 * finishes the activity from this thread.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.util.Logger;
import com.meizu.flyme.remotecontrolphone.util.RemoteDataClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class FeedBackSubmitThread extends Thread {
	final FeedBackActivity activity;
	
	FeedBackSubmitThread(FeedBackActivity activity) {
		this.activity = activity;
	}

	public void run() {
        try {
            // A Looper lets this background thread show a Toast on success; loop() below runs it for
            // a long toast's time, then the thread ends.
            Looper.prepare();
            HttpPost post = new HttpPost(RemoteDataClient.serverUrl(activity) + "feedback.do");
            List<NameValuePair> params = new ArrayList<>();
            for (String key : activity.paramKeys) {
                params.add(new BasicNameValuePair(key, String.valueOf(activity.params.get(key))));
            }
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8")); // 向服务器传递请求信息等

            HttpClient client = new DefaultHttpClient();
            HttpResponse httpResponse = client.execute(post);
            // A status other than 200 is a failure.
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                HttpEntity entity = httpResponse.getEntity();
                InputStreamReader inputStreamReader = new InputStreamReader(entity.getContent());
                BufferedReader reader = new BufferedReader(inputStreamReader);
                // Only the first line of the body is read and parsed as JSON. If there is no line,
                // readLine returns null and building the JSONObject throws, which lands in the
                // final catch.
                String data = reader.readLine();
                JSONObject jsonObject = new JSONObject(data);
                String result = jsonObject.getString("code");
                // The three 9000xx codes are failures, each logged with its own warning; any other
                // code value, including ones not listed, counts as success.
                switch (result) {
                    case "900001":
                        activity.handler.post(activity.submitFailedRunnable);
                        Logger.logWarning("feedback commit error: sign error!");
                        break;
                    case "900002":
                        activity.handler.post(activity.submitFailedRunnable);
                        Logger.logWarning("feedback commit error: preferences error!");
                        break;
                    case "900000":
                        activity.handler.post(activity.submitFailedRunnable);
                        Logger.logWarning("feedback commit error: sn repeat!");
                        break;
                    default:
                        Toast.makeText(activity.getApplicationContext(), R.string.submit_successfully, Toast.LENGTH_SHORT).show();
                        activity.finish();
                }
                // The quit runnable is posted to this thread's own looper, so it can only fire
                // once Looper.loop starts below; failure codes also go through this wait.
                final Looper looper = Looper.myLooper();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        looper.quit();
                    }
                }, 3500);
                Looper.loop();
            } else {
                // A non-200 status skips the looper wait, and the thread ends right after posting
                // the failure.
                activity.handler.post(activity.submitFailedRunnable);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            activity.handler.post(activity.submitFailedRunnable);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            activity.handler.post(activity.submitFailedRunnable);
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.post(activity.submitFailedRunnable);
        }
	}
}
