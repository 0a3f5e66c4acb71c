/*
 * Acts as the status state machine for events from the device manager, the connect callback and
 * the controller itself. Each status either posts a scan, updates controller.status and notifies
 * the external listener, or adjusts which device is selected. Scanning, connected, disconnected
 * and error states reset the ScanTask retry counter. A successful connection stores the device's
 * udn and uuid in prefs for SavedDeviceTask. Error paths clear the remote-control device and
 * switch discovery off.
 */
package com.yunos.lib.tvhelperengine.remote;

class ControllerStatusHandler implements StatusListener {

    final RemoteControllerImpl controller;

    ControllerStatusHandler(RemoteControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public void onStatusChanged(ConnectionStatus status, Object extra) {
        switch (status) {
            // These two states leave controller.status unchanged; they only post ScanTask at once,
            // replacing any pending post.
            case STATUS_NOTFINDTV:
            case STATUS_FINDTV: {
                controller.scheduleScan(0);
            }
            break;
            case STATUS_SCANINGTV:{
                controller.scanTask.resetRetry();
            	
                controller.status = status;
                controller.notifyStatus();
            }break;
            case STATUS_RC_CONNECTED: {
                controller.scanTask.resetRetry();

                controller.status = status;
                // Connected with no selected device is handled as an error: CONNECTERR is
                // dispatched recursively, then the connection is released.
                DeviceWrapper dev = controller.getCurrentDevice();
                if (dev != null) {
                    controller.notifyDiscoveryChanged(true);
                    controller.notifyStatus();
                    // Discovery is turned off while connected, and the device is saved so it is
                    // picked first next time; its udn and uuid are what SavedDeviceTask relinks to.
                    controller.setDiscoveryEnabled(false);
                    controller.saveDevice(dev);
                    // The udn is empty for a device found only by IP detection, and the uuid is
                    // empty without device info; SavedDeviceTask pairs index 0 when both are
                    // empty.
                    controller.prefs.edit()
                            .putString("udn", dev.getUpnpDevice() != null ? dev.getUpnpIdentity().toString() : "")
                            .putString("uuid", dev.getDeviceInfo() != null ? dev.getDeviceInfo().uuid : "").apply();
                } else {
                    onStatusChanged(ConnectionStatus.STATUS_RC_CONNECTERR, null);
                    controller.stopConnect();
                }
            }  break;
            case STATUS_RC_CONNECTING: {
                controller.status = status;
                controller.notifyStatus();
            } break;
            // The connection is released before the new status is published; addDevice(null) then
            // clears the projection device on the controller returned by
            // EngineFacade.getController().
            case STATUS_RC_DISCONNECTED: {
                controller.scanTask.resetRetry();

                controller.stopConnect();
                controller.status = status;
                controller.notifyStatus();
                
                EngineFacade.getController().addDevice(null);
            } break;
            case STATUS_REMOVE_TV: {
            	// For REMOVE_TV and ADD_TV, extra is cast to DeviceWrapper; a null extra is passed
            	// on as null.
            	DeviceWrapper item = (DeviceWrapper)extra;
                controller.notifyDeviceRemoved(item);
            } break;
            case STATUS_ADD_TV: {
    		DeviceWrapper item = (DeviceWrapper) extra;
    		controller.notifyDeviceAdded(item);
				// A newly added TV posts ScanTask immediately so it can be matched against the
				// cached devices.
				controller.scheduleScan(0);
			} break;
			case STATUS_ADD_TV_STATUS_CHANGE: {
				DeviceWrapper wrapper = controller.getCurrentDevice();
				if (wrapper != null) {
					controller.saveDevice(wrapper);
				}
			} break;
            case STATUS_RC_CONNECTERR: {
                controller.scanTask.resetRetry();
                
                controller.status = status;
                // removeDevice(null) clears the remote-control device. If no devices remain,
                // onNoTvFound replaces the status with NOTFINDTV; otherwise CONNECTERR is
                // published.
                controller.removeDevice((DeviceWrapper)null);
                controller.setDiscoveryEnabled(false);
                if (EngineFacade.getController().getCount() == 0) {
                	controller.onNoTvFound();
                } else {
                	controller.notifyStatus();
                }
                
                EngineFacade.getController().addDevice(null);
            } break;
            case STATUS_NOWIFI: {
                controller.status = status;
                controller.notifyStatus();
                
                // With no Wi-Fi, the remote-control device on the EngineFacade controller is
                // cleared after the status is published.
                EngineFacade.getController().removeDevice(null);
            } break;
        }
    }
}
