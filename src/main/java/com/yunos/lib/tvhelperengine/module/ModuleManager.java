/*
 * Tracks which remote modules the IDC peer reports online and sends those events to per-module and
 * per-category listeners. connect starts IdcConnector with a ModuleManagerCallback. After login,
 * that callback attaches a ModulePacketListener, which feeds onModulePacket and onFinPacket. A
 * module counts as online while its ModuleId is a key in onlineModules. Its entry gets a
 * ModuleHandle only once a listener exists, and offline events reach only listeners that received
 * a handle. disconnect releases RequestTracker, then IdcConnector, and clears server and callback
 * so connect can run again.
 */
package com.yunos.lib.tvhelperengine.module;

import android.content.Context;

import java.util.HashMap;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

import com.yunos.tv.lib.ali_tvidclib.connection.Connection;
import com.yunos.tv.lib.ali_tvidclib.connection.ConnectionListener;
import com.yunos.tv.lib.ali_tvidclib.packet.ModuleFinishPacket;
import com.yunos.tv.lib.ali_tvidclib.packet.ModuleInfoPacket;
import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.StringUtils;

public class ModuleManager {
    private static ModuleManager instance;

    private String server;
    private Context context;
    /**
     * At most one listener per ModuleId; registerListener rejects a second one.
     */
    private HashMap<ModuleId, ModuleListener> availabilityListeners = new HashMap<ModuleId, ModuleListener>();
    /**
     * Keys are modules the peer reported online. An entry with a null handle was never given to a
     * listener, or was closed with CloseByUser.
     */
    private HashMap<ModuleId, ModuleEntry> onlineModules = new HashMap<ModuleId, ModuleEntry>();
    /**
     * A listener here is registered for every module of its category as modules of that category
     * come online; see notifyCategoryOnline.
     */
    private HashMap<String, ModuleListener> categoryListeners = new HashMap<String, ModuleListener>();
    /**
     * The user callback from connect. disconnect clears it, and ModuleManagerCallback also clears
     * it before reporting an error.
     */
    ConnectCallback callback;
    // IdcConnector callback
    private ConnectCallback idcCallback=new ModuleManagerCallback(this);
    // command packet listener
    ConnectionListener communicatorListener = new ModulePacketListener(this);

    /**
     * Reads a JSON object such as {"name":"tv","category":"media"} into a two-part ModuleId. If
     * the text is not JSON or lacks either key, JSONException makes the whole string the name, so
     * plain "tv" becomes [tv@_null_].
     */
    static ModuleId parseModuleId(String fullName) {
        LogicAssert.check(StringUtils.isNotEmpty(fullName));
        ModuleId moduleId;
        try {
            JSONObject jsonObject = new JSONObject(fullName);
            String name = jsonObject.getString("name");
            String category = jsonObject.getString("category");
            moduleId = new ModuleId(name, category);
        } catch (JSONException e) {
            Logger.info("", "parse full name failed");
            moduleId = new ModuleId(fullName);
        }
        return moduleId;
    }

    /**
     * Linear scan that matches the remote module id against each entry's handle. Only modules that
     * have a handle, meaning a listener saw them online, can be found; otherwise it returns null.
     */
    private ModuleHandle findOnlineModule(int id) {
        for (Entry<ModuleId, ModuleEntry> item : onlineModules.entrySet()) {
            ModuleEntry entry = item.getValue();
            if (entry == null) {
                break;
            }
            if (entry.handle != null && entry.handle.getModuleId()==id) {
                return entry.handle;
            }
        }
        return null;
    }

    /**
     * Clears the static field before cleanup. Calling it with no instance does nothing.
     */
    public static void release() {
        if(instance!=null){
            ModuleManager cache = instance;
            instance = null;
            cache.cleanup();
        }

    }

    /**
     * Must run once before getInstance or connect. A second init without release fails the null
     * check.
     */
    public static void init(Context context) {
        LogicAssert.check(instance == null);
        instance = new ModuleManager(context);
    }

    private ModuleManager(Context context) {
        LogicAssert.check(context != null);
        this.context = context;
        Logger.info(getTag(), "hit");
    }

    /**
     * Copies the keys first because offlineModule may remove entries while the loop runs. With
     * IdcConnectionErr every entry is removed, so three online modules leave the map empty.
     */
    void offlineAll(OfflineReason reason) {
        Logger.info(getTag(), "hit, available module count: " + onlineModules.size() + ", reason: " + reason);
        Object[] moduleIds = onlineModules.keySet().toArray();
        for (int i = 0; i < moduleIds.length; i++) {
            ModuleId moduleId = (ModuleId) moduleIds[i];
            offlineModule(moduleId, reason);
        }
        Logger.info(getTag(), "all module offline");
    }

    /**
     * The entry is stored before notifying, because notifyOnline checks isOnline and reads the
     * entry. After that, the category listener may register itself for the new module.
     */
    private void onlineModule(ModuleId moduleId, int version, int id, String extProp) {
        LogicAssert.check(!isOnline(moduleId));
        Logger.info(getTag(), "module: " + moduleId + ", ver: " + version + ", id: " + id + ", ext prop: " + extProp);
        LogicAssert.check(!onlineModules.containsKey(moduleId));
        onlineModules.put(moduleId, new ModuleEntry(this, version, id, extProp));
        notifyOnline(moduleId);
        notifyCategoryOnline(moduleId.getCategory());
    }

    /**
     * wasOnline stays true only if a handle existed, so a module no listener ever saw goes away
     * without an offline event. The entry is removed unless the reason's removeOnOffline is false.
     * With CloseByUser the module stays in the map with a null handle.
     */
    private void offlineModule(ModuleId moduleId, OfflineReason reason) {
        boolean wasOnline = true;
        LogicAssert.check(isOnline(moduleId));
        Logger.info(getTag(), "module: " + moduleId + ", reason: " + reason);
        ModuleEntry entry = onlineModules.get(moduleId);
        LogicAssert.check(entry != null);

        if (entry.handle != null) {
            entry.handle.release();
            entry.handle = null;
        } else {
            Logger.info(getTag(), "module is already null");
            wasOnline = false;
        }

        if (reason.removeOnOffline) {
            Logger.info(getTag(), "remove from available modules");
            onlineModules.remove(moduleId);
        } else {
            Logger.info(getTag(), "module still available");
        }

        if (wasOnline) {
            notifyOffline(moduleId, reason);
        }
    }

    /**
     * A second online report for a module already in the map is logged and dropped, so it never
     * replaces the stored version or id. An offline report for a module not in the map is also
     * dropped.
     */
    void onModulePacket(ModuleInfoPacket moduleInfoPacket) {
        LogicAssert.check(moduleInfoPacket != null);
        Logger.info(getTag(), "hit");

        ModuleId moduleId = parseModuleId(moduleInfoPacket.name);
        boolean isOnline = isOnline(moduleId);
        if (moduleInfoPacket.online) {
            if (!isOnline) {
                onlineModule(moduleId, moduleInfoPacket.ver, moduleInfoPacket.moduleId, moduleInfoPacket.extProp);
            } else {
                Logger.warn(getTag(), "module " + moduleId + " is already online, discard new online");
            }
        } else {
            if (isOnline) {
                offlineModule(moduleId, OfflineReason.RemoteModuleOffline);
            } else {
                Logger.warn(getTag(), "module " + moduleId + " is already offline, discard new offline");
            }
        }
    }

    /**
     * mid is matched against handles, so a fin for a module without a listener is only logged. A
     * matched module goes offline with RemoteModuleSendFin and is removed.
     */
    void onFinPacket(ModuleFinishPacket moduleFinishPacket) {
        LogicAssert.check(moduleFinishPacket != null);
        ModuleHandle handle = findOnlineModule(moduleFinishPacket.mid);
        if (handle != null) {
            Logger.info(getTag(), "fin to module: " + handle);
            offlineModule(handle.getDescriptor(), OfflineReason.RemoteModuleSendFin);
        } else {
            Logger.warn(getTag(), "fin target module id " + moduleFinishPacket.mid + " not found");
        }
    }

    private boolean isOnline(ModuleId moduleId) {
        LogicAssert.check(moduleId != null);
        return onlineModules.containsKey(moduleId);
    }

    public static ModuleManager getInstance() {
        LogicAssert.check(instance != null);
        return instance;
    }

    /**
     * The handle is created only when a listener is registered, and the listener is then called
     * with the entry's version. Without a listener the entry keeps no handle until
     * registerListener calls this again.
     */
    private void notifyOnline(ModuleId id) {
        LogicAssert.check(isOnline(id));
        Logger.info(getTag(), "online module: " + id);
        ModuleEntry entry = onlineModules.get(id);
        LogicAssert.check(entry != null);
        ModuleListener listener = availabilityListeners.get(id);
        if (listener == null) {
            Logger.warn(getTag(), "no availability listener");
        } else {
            LogicAssert.check(entry.handle==null);
            entry.handle=new ModuleHandle(id, entry.version, entry.id);
            listener.onModuleOnline(id, entry.version);
        }
    }

    /**
     * Runs only after the module's handle has been released, so the listener is told after the
     * handle is gone.
     */
    private void notifyOffline(ModuleId id, OfflineReason reason) {
        Logger.info(getTag(), "offline module: " + id + ", reason: " + reason);
        ModuleListener listener = availabilityListeners.get(id);
        if (listener != null) {
            Logger.info(getTag(), "pre user listener");
            listener.onModuleOffline(id, reason);
            Logger.info(getTag(), "after user listener");
        } else {
            Logger.info(getTag(), "no availibility listener");
        }
    }

    /**
     * Scans every online module, not just the new one. It registers the category listener for each
     * module of that category that has no listener yet, and registerListener then calls
     * notifyOnline for it. With two "media" modules online and one already listened to, only the
     * other is registered.
     */
    private void notifyCategoryOnline(String category) {
        ModuleListener listener = categoryListeners.get(category);
        if (listener != null) {
            Logger.info(getTag(), "category: " + category);
            Object[] moduleIds = onlineModules.keySet().toArray();
            for (int i = 0; i < moduleIds.length; i++) {
                ModuleId moduleId = (ModuleId) moduleIds[i];
                if (moduleId.getCategory().equals(category)) {
                    LogicAssert.check(isOnline(moduleId));
                    if (!availabilityListeners.containsKey(moduleId)) {
                        registerListener(moduleId, listener);
                    }
                }
            }
        }
    }

    final String getTag() {
        return Logger.hexIdentity(this);
    }

    /**
     * Logs every leftover listener, open handle or category listener before each assertion, so one
     * run reports all of them; entries with a null handle do not count. Ends with disconnect, then
     * drops the context.
     */
    private void cleanup() {
        Logger.info(getTag(), "hit");
        if (!availabilityListeners.isEmpty()){
            boolean ok=true;
            for (Entry<ModuleId, ModuleListener> item : availabilityListeners.entrySet()) {
                Logger.error(getTag(),"remain module: "+item.getKey());
                ok=false;
            }
            LogicAssert.check("should unregister all module availability listener", ok);
        }
        if (!onlineModules.isEmpty()) {
            boolean ok=true;
            for (Entry<ModuleId, ModuleEntry> item : onlineModules.entrySet()) {
                ModuleEntry entry = item.getValue();
                if (entry.handle != null) {
                    Logger.error(getTag(),"remain module: "+item.getKey());
                    ok=false;
                }
            }
            LogicAssert.check("should close all available module", ok);
        }
        if (!categoryListeners.isEmpty()) {
            boolean ok=true;
            for (Entry<String, ModuleListener> item : categoryListeners.entrySet()) {
                if (item.getValue() != null) {
                    Logger.error(getTag(),"remain category: "+item.getKey());
                    ok=false;
                }
            }
            LogicAssert.check("should close all category listener", ok);
        }
        disconnect();
        context = null;
    }

     /**
      * Clearing server and callback lets the null checks in connect pass next time. RequestTracker
      * is released before IdcConnector because its destroy reaches the communicator through
      * IdcConnector.getInstance(). The packet listener is detached only when a communicator
      * exists.
      */
     final void disconnect() {
        Logger.info(getTag(), "hit");
        server = null;
        callback = null;
        RequestTracker.release();
        if(IdcConnector.isActive()){
            if(IdcConnector.getInstance().isConnected()) {
                IdcConnector.getInstance().getCommunicator().removeListener(communicatorListener);
            }else{
                Logger.error(getTag(), "communicator not ready");
            }
            IdcConnector.release();
        }
    }

    /**
     * If the module is already online, the listener is notified at once and a new handle is made.
     * Otherwise it waits for onlineModule. Registering the same ModuleId twice fails the duplicate
     * check.
     */
    public void registerListener(ModuleId moduleId, ModuleListener listener) {
        LogicAssert.check(moduleId != null);
        LogicAssert.check(listener != null);
        Logger.info(getTag(), "register for: " + moduleId);

        LogicAssert.check("duplicated open module", !availabilityListeners.containsKey(moduleId));
        availabilityListeners.put(moduleId, listener);
        if (isOnline(moduleId)) {
            Logger.info(getTag(), moduleId + " is already online");
            notifyOnline(moduleId);
        } else {
            Logger.info(getTag(), moduleId + " is not online now");
        }
    }


    /**
     * Stores the address and callback, creates the IdcConnector singleton and starts its
     * asynchronous connect with idcCallback. ModuleManagerCallback receives the results and
     * forwards them to the callback given here. If a session was started before, disconnect must
     * come first, because server, callback and IdcConnector must all be unset.
     */
    public void connect(String address,ConnectCallback connectCallback) {
        LogicAssert.check(StringUtils.isNotEmpty(address));
        LogicAssert.check(connectCallback != null);
        Logger.info(getTag(), "connect: " + address);
        LogicAssert.check(server==null);
        server = address;
        LogicAssert.check(callback==null);
        callback=connectCallback;
        IdcConnector.init(context);
        IdcConnector.getInstance().connect(server,idcCallback);
    }

    /**
     * Valid only while IdcConnector is active, between connect and disconnect.
     */
    public Connection getCommunicator() {
        LogicAssert.check(IdcConnector.isActive());
        return IdcConnector.getInstance().getCommunicator();
    }

}
