package com.meizu.flyme.remotecontrolphone;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.yunos.lib.tvhelperengine.EngineTests;

import standin.server.HelpServer;
import standin.tv.TvStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program on the Android host, as the README says (not part of the test suite): the
 * application the manifest names, then the launcher activity from its launcher intent, with the
 * phone's Wi-Fi on 127.0.0.1 and the TV and help server stand-ins running in the same network
 * namespace. Prints the activity shown and its visible texts, and saves its screenshot to
 * target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        EngineTests.wifiConnected(true);
        TvStandIn tv = new TvStandIn("Living room TV");
        tv.startEngineTv(InetAddress.getByName("10.77.0.2"));
        tv.startSsdp(InetAddress.getByName("127.0.0.1"), 1900, InetAddress.getByName("10.77.0.2"));
        tv.startTv("LOCAL", InetAddress.getByName("127.0.0.21"));
        // apiUrl() carries the address the server actually listens on, so the port is never
        // written here.
        HelpServer server = new HelpServer(0);
        AppTests.useServer(server.apiUrl());

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch)
                .setup().get();
        // Twenty rounds of 100 ms main-looper time plus 50 ms real sleep, about 2 s and 1 s in
        // all. Posted UI work and the app's network threads both get to run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Activity shown: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root, "  text: ");
        // Fixed 1080x1920 exact specs, so the layout and the bitmap below are the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // FileOutputStream does not create directories, so target/ must already exist.
        File png = new File("target/app-start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        tv.stop();
        server.stop();
    }

    /** Prints each shown text below the view, after the prefix. */
    public static void printTexts(View view, String prefix) {
        // isShown() is false when this view or any ancestor is hidden, so the whole hidden subtree
        // is skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(prefix + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), prefix);
            }
        }
    }
}
