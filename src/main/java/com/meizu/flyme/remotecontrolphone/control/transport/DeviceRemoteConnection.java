/*
 * Sends remote-control key presses to the device currently selected in RemoteManager's scanner,
 * and pushes files to that device over HTTP. connect first tries a raw socket on port 6091 and, if
 * that fails, probes the HTTP controller on port 6095; which one succeeded decides whether sendKey
 * queues socket commands or HTTP keyevent requests on the executor. verifySession and uploadFile
 * share sessionState, which buildSessionUrl reads to choose the session endpoint; verifySession
 * steps it from 2 to 1 to -1 on 404 replies, and close puts it back to 2. Only connect caches the
 * device address, in host, for connectSocket and connectHttp.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRemoteConnection implements RemoteController
{
  /**
   * Drains the stream into memory until read returns -1, closes both the buffer and the input
   * stream, then decodes all bytes at once with the given charset, so a multi-byte character split
   * across two reads is still decoded whole.
   */
  private static String readStream(InputStream inputStream, String charsetName)
    throws IOException
  {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    // The char literal is used as the array size, so the chunk is 1024 bytes.
    byte[] buffer = new byte['Ѐ'];
    while (true)
    {
      int read = inputStream.read(buffer);
      if (read == -1)
        break;
      outputStream.write(buffer, 0, read);
    }
    buffer = outputStream.toByteArray();
    outputStream.close();
    inputStream.close();
    return new String(buffer, charsetName);
  }
  
  /**
   * Set by connect: a single-thread executor when the socket connected, or a cached pool when only
   * the HTTP probe answered. It stays null until one of them succeeds, and both send paths skip
   * sending while it is null.
   */
  private ExecutorService executor;
  /**
   * Address of the selected device as captured by connect. close resets it to empty, which makes
   * isConnectedTo false for any device.
   */
  private String host = "";
  // 2: phoneAppInstallV2 session check, 1: legacy phoneAppInstall session, -1: direct upload path
  private int sessionState = 2;
  /**
   * Replaced with a new Socket on every connectSocket call. After a failed connect it is left
   * closed but non-null, so isConnected reports false and sendKey falls back to HTTP.
   */
  private Socket socket = null;
  
  /**
   * Picks the session URL for the current sessionState. For example, state 1 with code "ab12"
   * gives the closeSessionDialogue query, while state 1 with an empty or "null" code asks
   * getSessionId.
   */
  private synchronized String buildSessionUrl(String ip, String verifyCode) {
      // Default result, also returned when sessionState is -1 but no usable code was given, so
      // that case still targets the V2 check.
      String url= "http://"+ip+":6095/phoneAppInstallV2?query=checkSessionId&session="+verifyCode;
      if(sessionState==2){
          url= "http://"+ip+":6095/phoneAppInstallV2?query=checkSessionId&session="+verifyCode;
      }else if(sessionState==1){
          if (!TextUtils.isEmpty(verifyCode) && !"null".equals(verifyCode)) {
              url= "http://"+ip+":6095/phoneAppInstall?query=closeSessionDialogue&session="+verifyCode;
          }else{
              url= "http://"+ip+":6095/phoneAppInstall?query=getSessionId";
          }
      }else if(sessionState==-1){
          // In state -1 the code becomes a path segment, giving an upload URL rather than a query.
          if (!TextUtils.isEmpty(verifyCode) && !"null".equals(verifyCode)) {
              url= "http://"+ip+":6095/"+verifyCode+"/upload";
          }
      }
      return url;
  }

    /**
     * Tries a TCP connection to port 6091 on host with a 3000 ms timeout and returns whether it
     * connected. On an IOException the new socket is closed and false is returned; a failure while
     * closing is only printed.
     */
    private synchronized boolean connectSocket()
  {
    this.socket = new Socket();
    boolean isConnected = false;
      try
      {
        this.socket.connect(new InetSocketAddress(this.host, 6091), 3000);
        isConnected = this.socket.isConnected();
      }
      catch (IOException ioException)
      {
          try
          {
              if (this.socket != null){
                  this.socket.close();
              }
          }catch (IOException closeError){
              closeError.printStackTrace();
          }
      }
    return isConnected;
  }
  
  /**
   * Maps an Android key code to a controller key name and queues a GET to the keyevent action on
   * the executor. It returns true once the task is queued, not when the device answers, and false
   * when there is no selected device, no address, or no executor.
   */
  private boolean sendKeyOverHttp(int cmd)
  {
    boolean success = false;
    Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
    if ((device != null) && (device.ip != null) && (this.executor != null))
    {
      String ip = device.ip.getHostAddress();
      String key = "";
      // A code with no case here leaves key as the empty string, and the request is still queued
      // with an empty keycode.
      switch (cmd)
      {
	case KeyEvent.KEYCODE_HOME:
	  key = "home";
	  break;
	case KeyEvent.KEYCODE_BACK:
	  key = "back";
	  break;
	case KeyEvent.KEYCODE_VOLUME_UP:
	  key = "volumeup";
	  break;
	case KeyEvent.KEYCODE_VOLUME_DOWN:
	  key = "volumedown";
	  break;
	case KeyEvent.KEYCODE_MENU:
	  key = "menu";
	  break;
	case KeyEvent.KEYCODE_DPAD_UP:
	  key = "up";
	  break;
	case KeyEvent.KEYCODE_DPAD_DOWN:
	  key = "down";
	  break;
	case KeyEvent.KEYCODE_DPAD_LEFT:
	  key = "left";
	  break;
	case KeyEvent.KEYCODE_DPAD_RIGHT:
	  key = "right";
	  break;
	// The centre pad and the four gamepad face buttons all map to the same enter key.
	case KeyEvent.KEYCODE_DPAD_CENTER:
	case KeyEvent.KEYCODE_BUTTON_A:
	case KeyEvent.KEYCODE_BUTTON_B:
	case KeyEvent.KEYCODE_BUTTON_X:
	case KeyEvent.KEYCODE_BUTTON_Y:
	  key = "enter";
	  break;
	case KeyEvent.KEYCODE_POWER:
	  key = "power";
	  break;
      }
      String url = String.format("http://%s:6095/controller?action=keyevent&keycode=%s", new Object[]
      {
	ip, key
      });
      this.executor.execute(new UrlPingTask(this, url));
      success = true;
    }
    return success;
  }
  
  /**
   * Writes a down buffer and then an up buffer to the socket output stream for each supported key.
   * Any IOException is printed and triggers resetConnection, which closes and reconnects this
   * controller. Unlisted codes write nothing.
   */
  final void sendKeyOverSocket(int cmd)
  {
    switch (cmd)
    {
      case KeyEvent.KEYCODE_HOME:
	try
	{
          byte[] bytes_down = new byte[0];
	  ByteBuffer down = ByteBuffer.wrap(bytes_down, 0, 68);
	  byte[] bytes_up = new byte[0];
	  ByteBuffer up = ByteBuffer.wrap(bytes_up, 0, 68);
	  socket.getOutputStream().write(down.array());
	  socket.getOutputStream().write(up.array());
	}
	catch (IOException e)
	{
	  e.printStackTrace();
	  resetConnection();
	}
	break;
      case KeyEvent.KEYCODE_BACK:
	try
	{
          byte[] bytes_down = new byte[0];
	  ByteBuffer down = ByteBuffer.wrap(bytes_down, 0, 68);
	  byte[] bytes_up = new byte[0];
	  ByteBuffer up = ByteBuffer.wrap(bytes_up, 0, 68);
	  socket.getOutputStream().write(down.array());
	  socket.getOutputStream().write(up.array());
	}
	catch (IOException e)
	{
	  e.printStackTrace();
	  resetConnection();
	}
	break;
      case KeyEvent.KEYCODE_VOLUME_UP:
	try
	{
          byte[] bytes_down = new byte[0];
	  ByteBuffer down = ByteBuffer.wrap(bytes_down, 0, 68);
	  byte[] bytes_up = new byte[0];
	  ByteBuffer up = ByteBuffer.wrap(bytes_up, 0, 68);
	  socket.getOutputStream().write(down.array());
	  socket.getOutputStream().write(up.array());
	}
	catch (IOException e)
	{
	  e.printStackTrace();
	  resetConnection();
	}
	break;
      case KeyEvent.KEYCODE_VOLUME_DOWN:
	try
	{
          byte[] bytes_down = new byte[0];
	  ByteBuffer down = ByteBuffer.wrap(bytes_down, 0, 68);
	  byte[] bytes_up = new byte[0];
	  ByteBuffer up = ByteBuffer.wrap(bytes_up, 0, 68);
	  socket.getOutputStream().write(down.array());
	  socket.getOutputStream().write(up.array());
	}
	catch (IOException e)
	{
	  e.printStackTrace();
	  resetConnection();
	}
	break;
      case KeyEvent.KEYCODE_MENU:
	try
	{
          byte[] bytes_down = new byte[0];
	  ByteBuffer down = ByteBuffer.wrap(bytes_down, 0, 68);
	  byte[] bytes_up = new byte[0];
	  ByteBuffer up = ByteBuffer.wrap(bytes_up, 0, 68);
	  socket.getOutputStream().write(down.array());
	  socket.getOutputStream().write(up.array());
	}
	catch (IOException e)
	{
	  e.printStackTrace();
	  resetConnection();
	}
	break;
      case KeyEvent.KEYCODE_DPAD_UP:
	try
	{
          byte[] bytes_down = new byte[0];
	  ByteBuffer down = ByteBuffer.wrap(bytes_down, 0, 68);
	  byte[] bytes_up = new byte[0];
	  ByteBuffer up = ByteBuffer.wrap(bytes_up, 0, 68);
	  socket.getOutputStream().write(down.array());
	  socket.getOutputStream().write(up.array());
	}
	catch (IOException e)
	{
	  e.printStackTrace();
	  resetConnection();
	}
        break;
      case KeyEvent.KEYCODE_DPAD_DOWN:
	try
	{
          byte[] bytes_down = new byte[0];
	  ByteBuffer down = ByteBuffer.wrap(bytes_down, 0, 68);
	  byte[] bytes_up = new byte[0];
          ByteBuffer up = ByteBuffer.wrap(bytes_up, 0, 68);
	  socket.getOutputStream().write(down.array());
	  socket.getOutputStream().write(up.array());
	}
	catch (IOException e)
	{
	  e.printStackTrace();
	  resetConnection();
	}
	break;
      case KeyEvent.KEYCODE_DPAD_LEFT:
	try
	{
          byte[] bytes_down = new byte[0];
	  ByteBuffer down = ByteBuffer.wrap(bytes_down, 0, 68);
	  byte[] bytes_up = new byte[0];
	  ByteBuffer up = ByteBuffer.wrap(bytes_up, 0, 68);
	  socket.getOutputStream().write(down.array());
	  socket.getOutputStream().write(up.array());
	}
	catch (IOException e)
	{
	  e.printStackTrace();
	  resetConnection();
	}
	break;
      case KeyEvent.KEYCODE_DPAD_RIGHT:
	try
	{
          byte[] bytes_down = new byte[0];
	  ByteBuffer down = ByteBuffer.wrap(bytes_down, 0, 68);
	  byte[] bytes_up = new byte[0];
	  ByteBuffer up = ByteBuffer.wrap(bytes_up, 0, 68);
	  socket.getOutputStream().write(down.array());
	  socket.getOutputStream().write(up.array());
	}
	catch (IOException e)
	{
	  e.printStackTrace();
	  resetConnection();
	}
	break;
      // The enter group writes only the down buffer, unlike every other case.
      case KeyEvent.KEYCODE_DPAD_CENTER:
      case KeyEvent.KEYCODE_BUTTON_A:
      case KeyEvent.KEYCODE_BUTTON_B:
      case KeyEvent.KEYCODE_BUTTON_X:
      case KeyEvent.KEYCODE_BUTTON_Y:
	try
	{
          byte[] bytes_down = new byte[0];
	  ByteBuffer down = ByteBuffer.wrap(bytes_down, 0, 68);
          socket.getOutputStream().write(down.array());
	}
	catch (IOException e)
	{
	  e.printStackTrace();
	  resetConnection();
	}
	break;
      case KeyEvent.KEYCODE_POWER:
	try
	{    
          byte[] bytes_down = new byte[0];
	  ByteBuffer down = ByteBuffer.wrap(bytes_down, 0, 68);
	  byte[] bytes_up = new byte[0];
	  ByteBuffer up = ByteBuffer.wrap(bytes_up, 0, 68);
	  socket.getOutputStream().write(down.array());
	  socket.getOutputStream().write(up.array());
	}
	catch (IOException e)
	{
	  e.printStackTrace();
	  resetConnection();
	}
        break;
    }
  }
  
  /**
   * Probes the imequery action on host and treats only HTTP 200 as success. Any exception,
   * including a malformed URL or a refused connection, yields false and leaves executor unchanged.
   */
  private boolean connectHttp()
  {
    boolean success = false;
    try
    {
      URL url = new URL(String.format("http://%s:6095/controller?action=imequery",
				      new Object[]
				      {
					this.host
				      }));
      HttpURLConnection connection = (HttpURLConnection)url.openConnection();
      success = connection.getResponseCode() == 200;
      connection.disconnect();
      // A cached pool is used here because each HTTP key press runs as its own queued request.
      if (success) this.executor = Executors.newCachedThreadPool();
    }
    catch (Exception e)
    {
      success = false;
    }
    return success;
  }
  
  /**
   * close clears host and resets sessionState before connect runs, so the reconnect uses whichever
   * device is selected now and restarts session negotiation from state 2.
   */
  private void resetConnection()
  {
    close();
    connect();
  }
  
  /**
   * Returns an HTTP-like status for the session check and may change sessionState along the way.
   * Trace with a server that answers 404 to V2: state 2 gets 404, switches to 1 and recurses; if
   * the legacy endpoint also answers 404, the state becomes -1 and 408 is returned. A 404 in state
   * -1 resets the state to 2 and returns 404. IOExceptions return 400.
   */
  public synchronized int verifySession(String verifyCode) {
      // The code is printed only when it is empty; any non-empty code is logged as asterisks.
      Logger.logDebug("version :"+sessionState+", verifycode:"+(TextUtils.isEmpty(verifyCode) ? verifyCode : "***"));
      Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
      String url = buildSessionUrl(device.getIP(),verifyCode);
      int responseCode;
      try {
           URL urlObj = new URL(url);
           HttpURLConnection connection = (HttpURLConnection) urlObj.openConnection();
           responseCode = connection.getResponseCode();
        if (responseCode == 404) {
            if(sessionState==2){
                sessionState = 1;
                return verifySession(verifyCode);
            }else if(sessionState==1){
                sessionState = -1;
                return 408;
            }else{
                sessionState = 2;
            }
        } else if(sessionState==1 && responseCode == 200){
            // A 200 from the legacy endpoint with a real code means the dialogue was closed, so it
            // counts as verified.
            if (verifyCode != null && !"null".equals(verifyCode)) {
                return 200;
            }
            InputStream inputStream = null;
            try{
                // With no code, the body of getSessionId is read as JSON to obtain a session id.
                inputStream = connection.getInputStream();
                String resultString =readStream(inputStream, "utf-8");
                if(!TextUtils.isEmpty(resultString)){
                    try{
                        JSONObject jsonObj = new JSONObject(resultString);
                        if(jsonObj != null){
                            String sessionId = jsonObj.optString("session_id");
                            if(!TextUtils.isEmpty(sessionId)){
                                Device t = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
                                t.verifyCode = sessionId;
                                // The new id is stored on the selected device and the check is
                                // retried with it. sessionState is still 1, so the retry sends
                                // closeSessionDialogue with that id.
                                return verifySession(sessionId);
                            }
                        }
                        // Reached when the JSON has no non-empty session_id.
                        return 408;
                    }catch(JSONException ioException){
                        ioException.printStackTrace();
                        return 400;
                    }
                }else if(TextUtils.isEmpty(verifyCode) || "null".equals(verifyCode)){
                    return 408;
                }
            }catch(Exception e){
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        }
      } catch (IOException ioException) {
            ioException.printStackTrace();
            return 400;
      }
      // Any other reply, such as 200 in state 2 or an error code in state 1, is returned
      // unchanged.
      return responseCode;
  }

  @Override
  public final void sendKey(int code)
  {
    // Without a connected socket the key goes over HTTP at once; the socket path needs a selected
    // device and an executor before it queues the command.
    if ((this.socket == null) || (!this.socket.isConnected()))
    {
      sendKeyOverHttp(code);
      return;
    }
    Device d = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
    if ((d != null) && (d.ip != null) && (this.executor != null))
    {
      this.executor.execute(new IntCommandTask(this, code));
    }
  }
  
  @Override
  public final boolean connect()
  {
    // Returns false without touching host when no device or address is selected. Otherwise it
    // records host, tries the socket first and the HTTP probe only if the socket fails.
    boolean success = false;
    Device d = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
    if (d == null || d.ip == null)
    {
      success = false;
      return success;
    }
    this.host = d.ip.getHostAddress();
    if (TextUtils.isEmpty(this.host)) return success;
    
    success = connectSocket();
    // A single thread keeps socket commands in the order sendKey queued them.
    if (success) this.executor = Executors.newSingleThreadExecutor();
    else success = connectHttp();
    return success;
  }
  
  @Override
  public final boolean isConnectedTo(Device d)
  {
    // Matches only by address plus a non-null socket, and does not check whether that socket is
    // connected.
    boolean connectedToDevice =  (d != null) && (d.ip != null) && (this.host != null) && (
      this.host.equals(d.ip.getHostAddress())) && (this.socket != null);
    return connectedToDevice;
  }
  
  /**
   * Posts the stream as one multipart form field to the URL chosen by sessionState, normally the
   * upload path once verifySession has moved the state to -1. It returns true only for a 200
   * reply. It returns false for an empty package name or code, a null stream, any IOException, or
   * any other status.
   */
  public final boolean uploadFile(InputStream inputStream, String fileName,String packageName,String verifyCode) {
        try {
            if(TextUtils.isEmpty(packageName) || TextUtils.isEmpty(verifyCode)){
                return false;
            }
            Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
            String url = buildSessionUrl(device.getIP(),verifyCode);
            Logger.logDebug("version :"+sessionState+", verifycode:"+(TextUtils.isEmpty(verifyCode) ? verifyCode : "***"));
            URL urlObj = new URL(url);
            HttpURLConnection  connection = (HttpURLConnection) urlObj.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Accept", "text/*");
            connection.addRequestProperty("FileName", fileName);
            // The boundary in this header must match the one written between parts in the body;
            // the body prefixes it with two hyphens and adds two more after the final one.
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=--------httpPostFromPhone");
            DataOutputStream dataOutputStream = new DataOutputStream(connection.getOutputStream());
            String twoHyphens = "--";
            String lineEnd = "\r\n";
            String httpPostBoundary = "--------httpPostFromPhone";
            dataOutputStream.writeBytes("" + twoHyphens + httpPostBoundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data;name=\"Filedata\"; filename=\"");
            // The file name is written as UTF-8 bytes, because writeBytes would keep only the low
            // byte of each char.
            dataOutputStream.write(fileName.getBytes("UTF-8"));
            dataOutputStream.writeBytes("\"" + lineEnd);
            dataOutputStream.writeBytes(lineEnd);
            byte[] buffer = new byte[1024];
            int length = -1;
            if (inputStream != null) {
                while ((length = inputStream.read(buffer)) != -1) {
                    dataOutputStream.write(buffer, 0, length);
                }
            } else {
                return false;
            }
            dataOutputStream.writeBytes("" + twoHyphens + httpPostBoundary + twoHyphens + lineEnd);
            inputStream.close();
            dataOutputStream.flush();
            dataOutputStream.close();
            // Calling getResponseCode sends the request and waits for the reply, so it has to come
            // after the body stream is flushed and closed.
            int result = connection.getResponseCode();
            if (200 == result) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
           // Closes the input on every exit path, including an early return or an exception;
           // closing it again after a successful upload has no further effect.
           if(inputStream != null){
               try {
                   inputStream.close();
               } catch (IOException e) {
                   e.printStackTrace();
               }
           }
        }
        return false;
  }

  @Override
  public final void close()
  {
    // Drops the socket and forgets host and session progress. The executor is left in place, so
    // isConnectedTo is false afterwards while sendKey can still use the HTTP path if a device is
    // selected.
    if (this.socket != null)
    {
      try
      {
	this.socket.close();
      }
      catch (IOException e)
      {
	e.printStackTrace();
      }
      this.socket = null;
    }
    this.host = "";
    sessionState = 2;
  }
  
}
