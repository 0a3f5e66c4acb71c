/*
 * Process-wide singleton that starts the helper engine's shared services and stops them again.
 * init builds the single instance, and its constructor runs setup: app environment, main-thread
 * marker, socket selector, event dispatcher, profile session, remote facade, then modules. release
 * detaches the instance and runs teardown. Teardown stops the same services in reverse order, then
 * drops the context and options.
 */
package com.yunos.lib.tvhelperengine;

import android.content.Context;

import com.yunos.lib.tvhelperengine.input.EngineOptions;
import com.yunos.lib.tvhelperengine.input.ModuleRegistry;
import com.yunos.lib.tvhelperengine.dispatch.EventDispatcher;
import com.yunos.lib.tvhelperengine.dispatch.EventListener;
import com.yunos.lib.tvhelperengine.device.AppEnvironment;
import com.yunos.lib.tvhelperengine.device.ProcessUtils;
import com.yunos.lib.tvhelperengine.device.ProfileSession;
import com.yunos.lib.tvhelperengine.remote.EngineFacade;
import com.yunos.tv.lib.async.socket.SelectorController;
import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.MainThread;

public class TvHelperEngine {

    /**
     * The only live engine. It is null before init and after release.
     */
    private static TvHelperEngine instance;

    private Context context;

    private EngineOptions options;

    private EventListener settings;

    private TvHelperEngine(Context context, EngineOptions options) {
        this.context = context;
        this.options = options;
        Logger.info(tag(), "hit, process name: " + ProcessUtils.getProcessName(this.context));
        this.setup();
    }

    public static void init(Context context, EngineOptions options) {
        // Calling init a second time without a release in between fails this assertion.
        LogicAssert.check(TvHelperEngine.instance == null);
        TvHelperEngine.instance = new TvHelperEngine(context, options);
    }

    public static void release() {
        if (TvHelperEngine.instance != null) {
            TvHelperEngine engine = TvHelperEngine.instance;
            // The static reference is cleared before teardown runs. A later init can then succeed,
            // and a repeated release does nothing.
            TvHelperEngine.instance = null;
            engine.teardown();
        }
    }

    private String tag() {
        return Logger.hexIdentity(this);
    }

    private void teardown() {
        Logger.info(tag(), "hit, process name: " + ProcessUtils.getProcessName(this.context));
        this.releaseModules();
        this.options = null;
        this.context = null;
    }

    private void setup() {
        AppEnvironment.initialize(this.context);
        MainThread.markMainThread();

        SelectorController.start();

        EventDispatcher.init(this.context, this.settings);
        ProfileSession.create();
        EngineFacade.startup(this.context);

        this.startModules();
    }

    private void releaseModules() {
        // Modules stop first, mirroring setup, where they start last. Each following call undoes
        // the matching setup step in reverse order.
        this.stopModules();
        EngineFacade.shutdown();
        ProfileSession.destroy();
        EventDispatcher.release();

        SelectorController.stop();
        MainThread.clearMainThread();
        AppEnvironment.init();
    }

    private void startModules() {
        ModuleRegistry.init(this.context, this.options);
    }

    private void stopModules() {
        ModuleRegistry.shutdown();
    }

}
