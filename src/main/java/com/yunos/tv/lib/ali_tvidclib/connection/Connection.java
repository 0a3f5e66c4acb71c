package com.yunos.tv.lib.ali_tvidclib.connection;

import com.yunos.tv.lib.async.socket.TcpSocket;
import com.yunos.tv.lib.async.socket.TcpSocketListener;
import com.yunos.tv.lib.ali_tvidclib.packet.HeaderPacket;
import com.yunos.tv.lib.ali_tvidclib.packet.Packet;
import com.yunos.tv.lib.ali_tvidclib.packet.PacketFactory;
import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.Logger;

import java.io.IOException;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.LinkedList;

/**
 * connection protocol:
 * 
 * 1. connect;
 * 
 * 1. receive header;
 * 
 * 2. receive body >>>> 1;
 * 
 * 3. process body
 * 
 Packet: <header>+<body>
 header:
 magic number(4 bytes)
 key(4 bytes)
 id(4 bytes)
 packetTotalLen(4 bytes)

 body:
 ......
 */

public class Connection {
	/**
	 * Set once by connect(), which checks that it is still null, so a Connection can connect only
	 * once.
	 */
	private ConnectCallback connectCallback;

	/** connection status */
	private ConnectionState state = ConnectionState.idle;	// state
	
	/** all listeners of this connection */
	private HashSet<ConnectionListener> listeners = new HashSet<ConnectionListener>();

	/** connection listener */
	private ConnectionListener supremeListener;

	/** -130324 means no key has been assigned yet */
	private int key = -130324;

	/** packet send queue */
	private LinkedList<Packet> sendQueue = new LinkedList<Packet>();

	/** current page's read state */
	private ReadState readState = ReadState.idle;

	/** current Pagekage's object */
	private HeaderPacket headerPacket = new HeaderPacket();
	
	/** callback for tcp socket */
	private TcpSocketListener callback = new ConnectionHandler(this);
	
	/** tcp handler */
	private TcpSocket mTransport = new TcpSocket(callback);

	//----------- constructors -------------------------
	public Connection() throws IOException	{
		this.state = ConnectionState.idle;
	}
	
	//----------- internal methods ---------------------
	/** @hide */ void onConnectResult(boolean succ) {
		// Valid only after connect() has moved the state to connecting.
		LogicAssert.check(ConnectionState.connecting == state);
		if (succ) {
			state = ConnectionState.connected;
			// The timeout changes from the 10 used while connecting to 40 once connected.
			mTransport.setTimeout(40);
		} else	{
			state = ConnectionState.error;
		}

		// notify the result to receiver
		connectCallback.onConnect(this, succ);
	}

	/**
	 * event fired by transport when sending packet completed;
	 */
	void onSendComplete(boolean succ, ByteBuffer byteBuffer) {
		LogicAssert.check(ConnectionState.connected == state);
		LogicAssert.check(!sendQueue.isEmpty());
		// The queue is first-in first-out: send() adds at the front and sendNext() sends the last
		// element, so removeLast drops the packet that just went out.
		sendQueue.removeLast();	// remove the packet that was just sent

		if (succ) {
			if (!sendQueue.isEmpty()) {
				// The next packet is sent only after the previous one completes, so at most one
				// buffer is ever handed to the transport at a time.
				sendNext();
			}
		} else	{
			// transport error, what happened? discard all unsent packet and close the connection.
			Logger.error(logTag(), "send packet failed");
			sendQueue.clear();
			// handleError() moves the state to error, and send() returns early in that state, so
			// it never reaches the nulled queue.
			sendQueue = null;
			handleError();
		}
	}

	/**
	 * invoked by "onRecv()", take over the receiving procedure;
	 * 
	 * @return ret received header packet, else return false;
	 */
	private boolean decodeHeader(ByteBuffer byteBuffer) {
		LogicAssert.check(ConnectionState.connected == state);
		boolean ret = false;
		{
			// readHeader returns -1 for a bad magic number or a length under 16, so both cases
			// fail here.
			final int packetTotalLen = headerPacket.readHeader(byteBuffer);
			if (packetTotalLen < 16)	{
				Logger.error(logTag(), "decode header failed");
			} else	{
				// Rewind so that all 16 header bytes are copied into the packet buffer below.
				byteBuffer.rewind();
				// received a header packet and we wanna receive its rest data.
				int packetKey = headerPacket.getKey();
				 int packetID = headerPacket.getId();
				// Before setKey() only packets 10000 and 10100 are accepted, whatever key they
				// carry; after it every packet must carry the assigned key.
				if (-130324 == key) {
					if ((10000 == packetID) || (10100 == packetID)) {
						Logger.info(logTag(), "unassigen key, allow pass, packet id: " + packetID);
					} else	{
						Logger.error(logTag(), "unassigen key, not allow, packet id: " + packetID);
						return ret;
					}
				} else if (packetKey != key) {
					Logger.error(logTag(), "invalid key " + packetKey + ", expected is " + key +
							", packetID: " + packetID);
					return ret;
				}

				// Holds the whole packet with the header copied in first, e.g. a total length of
				// 40 leaves 24 bytes for the transport to fill.
				final ByteBuffer bufferData = ByteBuffer.allocate(packetTotalLen);
				bufferData.put(byteBuffer);

				readState = ReadState.recvBody;

				if (packetTotalLen > 16) {
					// The transport fills the rest, and the next onRecv rewinds the buffer so
					// decodeBody sees the packet from its magic number.
					mTransport.receive(bufferData, true);
				} else	{
					// a packet with only header
					LogicAssert.check(16 == packetTotalLen);
					// A header-only packet is decoded straight from the header buffer; readState
					// is already recvBody, so onRecv goes to decodeBody.
					onRecv(true, byteBuffer);
				}
				ret = true;
			}
		}

		return ret;
	}

	/**
	 * Every transport read ends here; any failure closes the connection down through handleError.
	 */
	final void onRecv(boolean succ, ByteBuffer byteBuffer) {
		LogicAssert.check(ConnectionState.connected == state);
		boolean failed = false;
		if (!succ) {
			Logger.error(logTag(), "recv failed");
			failed = true;
		} else	{
			// Decoders start at the magic number; readHeader and Packet.decode both check for
			// position 0.
			byteBuffer.rewind();

			if (ReadState.recvHeader == readState)	{
				boolean ret = decodeHeader(byteBuffer);
				if (!ret) {
					Logger.error(logTag(), "recv header failed");
					failed = true;
				}
			} else if (ReadState.recvBody == readState) {
				boolean decoded = decodeBody(byteBuffer);
				if (!decoded) {
					Logger.error(logTag(), "recv body failed");
					failed = true;
				} else	{
					// the connection may have been closed by a listener while the packet was dispatched.
					if (mTransport != null) {
						// receive next packet header
						requestHeader();
					} else	{
						Logger.warn(logTag(), "the connection is closed on callback");
					}
				}
			} else {
				LogicAssert.check(false);
			}
		}

		if (failed) {
			handleError();
		}
	}

	/**
	 * Unknown ids are discarded without error and reading continues with the next header.
	 */
	private boolean decodeBody(ByteBuffer byteBuffer) {
		LogicAssert.check(ConnectionState.connected == state);
		boolean ret = true;

		int packetID = headerPacket.getId();
		if (!PacketFactory.isKnownId(packetID))	{
			Logger.warn(logTag(), "unrecognized pakcet id " + packetID + ", discard");
		} else	{
			Packet packet = PacketFactory.create(packetID);
			boolean decoded = packet.decode(byteBuffer);
			if (!decoded)	{
				Logger.error(logTag(), "decode packet failed, id: " + packetID);
				ret = false;
			} else	{
				LogicAssert.check(headerPacket.getId() == packet.getId());
				dispatchPacket(packet);
			}
		}

		if (ret)	{
			// Back to idle so the check in requestHeader() passes.
			readState = ReadState.idle;
		}

		return ret;
	}

	private void dispatchPacket(Packet packet) {
		LogicAssert.check(ConnectionState.connected == state);
		LogicAssert.check(null != packet);
		Logger.verbose(logTag(), "receieve packet: " + packet);

        // Iterate over a snapshot so a listener may remove itself inside onPacket; the supreme
        // listener is always called last.
        int len = listeners.size();
        if (len > 0) {
            Object[] tmp = listeners.toArray();
            for (int i = 0; i < len; i++) {
            	((ConnectionListener) tmp[i]).onPacket(this, packet);
            }
        }

        // for receiver
        if (null != supremeListener) {
            supremeListener.onPacket(this, packet);
        }
    }

    private String logTag() {
        return Logger.hexIdentity(this);
    }

    /**
     * send the first packet in queue. use onSend event notify the completion or failure.
     */
    private void sendNext() {
        // The caller has queued the packet; the oldest queued one is sent.
        LogicAssert.check(ConnectionState.connected == state);
        LogicAssert.check(!sendQueue.isEmpty());

        Packet packet = sendQueue.getLast();
        Logger.verbose(logTag(), "send packet: " + packet);

        // encode() leaves the position at the end, so rewind before handing the buffer to the
        // transport.
        ByteBuffer byteBuffer = packet.encode();
        byteBuffer.rewind();

        mTransport.send(byteBuffer);
    }

    /**
     * receive packet's header.
     */
    private void requestHeader() {
        LogicAssert.check(ConnectionState.connected == state);
        LogicAssert.check(ReadState.idle == readState);

        ByteBuffer byteBuffer = ByteBuffer.allocate(16);

        mTransport.receive(byteBuffer, true);
        // The next onRecv is treated as a header read.
        readState = ReadState.recvHeader;
    }

    /**
     * once a error occurred, all related listener will be notify, and the connection can not work after this.
     *
     */
    private void handleError() {
        LogicAssert.check(ConnectionState.connected == state);
        Logger.info(logTag(), "hit");

        // Set before notifying so listeners already see the error state.
        this.state = ConnectionState.error;

        int len = listeners.size();
        if (len > 0) {
            Object[] tmp = listeners.toArray();
            for (int i = 0; i < len; i++) {
                ((ConnectionListener) tmp[i]).onError(this); // this is just "this" from Connection.
            }
            // Each listener must remove itself in onError; the snapshot above lets it do so during
            // the loop.
            LogicAssert.check("all connection listener should be removed when error occurred, this is not the duty of supreme listener", listeners.isEmpty());
        }

        if (null != supremeListener) {
            Logger.info(logTag(), "notify error to supreme listener");
            supremeListener.onError(this);
        }
    }

  //------------ APIs -------------------------
	/**
	 * close thi connection and destroy it
	 */
	public void close() {
		// Callers must first remove every listener and clear the supreme listener; close works
		// only once because the transport is nulled.
		Logger.info(logTag(), "hit");

		if (!listeners.isEmpty()) {
			for (Object obj : listeners) {
				Logger.error(logTag(), "remain listener: " + obj);
			}
            LogicAssert.check("mConnListeners not empty", false);
        }
		LogicAssert.check(null == supremeListener);
		LogicAssert.check(null != mTransport);
		mTransport.close();
		// onRecv checks for null to notice a close made inside a listener callback.
		mTransport = null;
	}

	/**
	 * set the key;
	 */
	public void setKey(int key) {
		// The key can be set only once, and never to the unassigned value.
		LogicAssert.check(key != -130324);
		LogicAssert.check(-130324 == this.key);
        Logger.info(logTag(), "assigned key: " + key);

        this.key = key;
    }

	// add listener for packet receiving;
	public void addListener(ConnectionListener listener) {
        LogicAssert.check(null != listener);
        // add returns false for a listener that is already present, so adding twice fails the
        // check.
        LogicAssert.check(listeners.add(listener));
	}
	
	public void send(Packet packet) {
        LogicAssert.check(packet != null);
        // A connection in error works no more and its queue is gone, so the packet is dropped.
        if (ConnectionState.error == state) {
            return;
        }

        // Start sending only when the queue was empty; otherwise onSendComplete sends this packet
        // in turn.
        boolean needSendNow = sendQueue.isEmpty();

        // Before setKey() outgoing packets carry the unassigned value.
        packet.setKey(key);
        sendQueue.addFirst(packet);

        if (needSendNow) {
            sendNext();
        }
    }

	public void connect(SocketAddress addr, ConnectCallback listener) {
        LogicAssert.check(addr != null);
        LogicAssert.check(listener != null);
        LogicAssert.check(ConnectionState.idle == state);
        LogicAssert.check(null == connectCallback);
        connectCallback = listener;

        mTransport.setTimeout(10);

        mTransport.connect(addr);
        state = ConnectionState.connecting;
    }
	
	public ConnectionState getState() {
        return state;
    }

	/**
	 * remove the listener and forget it. the removed listener will not be used and freed.
	 */
	public boolean removeListener(ConnectionListener listener) {
        LogicAssert.check(null != listener);
        return listeners.remove(listener);
    }

	public void clearSupremeListener() {
		Logger.info(logTag(), "hit");
        supremeListener = null;
    }

	public void setSupremeListener(ConnectionListener listener) {
		LogicAssert.check(null != listener);
		Logger.info(logTag(), "hit");
        LogicAssert.check(null == supremeListener);
        supremeListener = listener;
    }

	/**
	 * Only valid once connected; after this, headers and bodies are requested one packet at a
	 * time.
	 */
	public void startReceiving() {
		Logger.info(logTag(), "hit");
		LogicAssert.check(ConnectionState.connected == state);
		requestHeader();
	}

	public TcpSocket getTransport() {
		LogicAssert.check(mTransport != null);
		return mTransport;
	}

	/** @hide */
	public void fail() {
		Logger.info(logTag(), "hit");
		handleError();
	}
}
