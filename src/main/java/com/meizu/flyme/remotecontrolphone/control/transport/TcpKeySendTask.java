/*
 * Executor task that turns one Android key code into a numeric command string and writes it
 * through the owner's TcpSocketClient. It calls connect() on that client before every write. On a
 * live socket that returns at once; otherwise it reconnects, so a key press after a dropped link
 * or after close() opens a new connection. If reconnecting fails, the owner is closed and the key
 * is lost.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;
import android.view.KeyEvent;

class TcpKeySendTask implements Runnable
{
    final TcpRemoteControl owner;
    final int keyCode;

    TcpKeySendTask(TcpRemoteControl control, int code)
    {
        owner = control;
        keyCode = code;
    }

    @Override
    public void run()
    {
        // Keys not listed below leave the command empty, and the task then sends nothing and does
        // not touch the connection.
        String command = "";
        switch (keyCode)
        {
            default:
                break;
            case KeyEvent.KEYCODE_BACK:
                command = "24";
                break;
            case KeyEvent.KEYCODE_MENU:
                command = "17";
                break;
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                command = "11";
                break;
            case KeyEvent.KEYCODE_0:
                command = "0";
                break;
            case KeyEvent.KEYCODE_1:
                command = "1";
                break;
            case KeyEvent.KEYCODE_2:
                command = "2";
                break;
            case KeyEvent.KEYCODE_3:
                command = "3";
                break;
            case KeyEvent.KEYCODE_4:
                command = "4";
                break;
            case KeyEvent.KEYCODE_5:
                command = "5";
                break;
            case KeyEvent.KEYCODE_6:
                command = "6";
                break;
            case KeyEvent.KEYCODE_7:
                command = "7";
                break;
            case KeyEvent.KEYCODE_8:
                command = "8";
                break;
            case KeyEvent.KEYCODE_9:
                command = "9";
                break;
            case KeyEvent.KEYCODE_POWER:
                command = "10";
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                command = "18";
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                command = "19";
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                command = "20";
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                command = "21";
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                command = "22";
                break;
            case KeyEvent.KEYCODE_HOME:
                command = "65";
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                command = "25";
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                command = "26";
                break;
        }
        if (!TextUtils.isEmpty(command))
        {
            // For example KEYCODE_VOLUME_UP becomes "25", written as the two bytes of that text
            // with no separator or terminator added.
            if (!owner.connection.connect())
                owner.close();
            else
                owner.connection.write(command);
        }
    }
}
