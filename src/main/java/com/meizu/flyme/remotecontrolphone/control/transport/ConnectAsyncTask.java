/*
 * Runs a RemoteController's connect on an AsyncTask background thread and reports the outcome on
 * the main thread. A failed connect notifies device listeners with the selected device's type and
 * tells the manager that the connect failed. A successful one passes that type to the owner's
 * websocket-state handling. Whether the task finishes or is cancelled, it ends by asking the
 * manager to clear its connect task.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.os.AsyncTask;

import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import java.io.IOException;

/**
 * Async task to check current connection.
 */
class ConnectAsyncTask extends AsyncTask<RemoteController, Void, Boolean> {

    final ControllerImpl owner;
    private ControllerImpl manager;

    ConnectAsyncTask(ControllerImpl owner,
                     ControllerImpl manager
    ) {
        this.owner = owner;
        this.manager = manager;
    }

    protected final Boolean runCheck(RemoteController[] params) {
        // Only the first parameter is used, so execute must be given at least one controller.
        RemoteController remoteController = params[0];
        boolean result = false;
        try {
            if (false) {
                throw (IOException) null;
            }
            // An IOException is printed and leaves the result false, which takes the failure path.
            result = remoteController.connect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    protected final void onCheckResult(Boolean result) {
        if (!result) {
            owner.notifyDeviceListeners(RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice().type);
            this.manager.onConnectFailed();
        } else {
            owner.handleWebSocketState(RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice().type);
        }
        this.manager.clearConnectTask();
    }

    protected void onCancelledResult(Boolean result) {
        super.onCancelled(result);

        this.manager.clearConnectTask();
    }

    @Override
    protected Boolean doInBackground(RemoteController[] objects) {
        return runCheck(objects);
    }

    @Override
    protected void onCancelled(Boolean aBoolean) {
        onCancelledResult(aBoolean);
    }

    @Override
    protected void onPostExecute(Boolean o) {
        onCheckResult(o);
    }
}
