package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;

/**
 * Translates an Android key code into the numeric command string the TCP receiver expects.
 */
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
        String command = "";
        switch (keyCode)
        {
            // Unmapped key codes leave the command empty and nothing is sent.
            default:
                break;
            case 4:
                command = "24";
                break;
            case 82:
                command = "17";
                break;
            case 164:
                command = "11";
                break;
            case 7:
                command = "0";
                break;
            case 8:
                command = "1";
                break;
            case 9:
                command = "2";
                break;
            case 10:
                command = "3";
                break;
            case 11:
                command = "4";
                break;
            case 12:
                command = "5";
                break;
            case 13:
                command = "6";
                break;
            case 14:
                command = "7";
                break;
            case 15:
                command = "8";
                break;
            case 16:
                command = "9";
                break;
            case 26:
                command = "10";
                break;
            case 19:
                command = "18";
                break;
            case 20:
                command = "19";
                break;
            case 21:
                command = "20";
                break;
            case 22:
                command = "21";
                break;
            case 23:
                command = "22";
                break;
            case 3:
                command = "65";
                break;
            case 24:
                command = "25";
                break;
            case 25:
                command = "26";
                break;
        }
        if (!TextUtils.isEmpty(command))
        {
            // Reconnects if needed before each write; on failure the whole connection is closed.
            if (!owner.connection.connect())
                owner.close();
            else
                owner.connection.write(command);
        }
    }
}
