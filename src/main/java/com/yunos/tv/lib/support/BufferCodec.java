/*
 * Length-prefixed codec for strings and byte arrays in a ByteBuffer, where each value is a 4-byte
 * int count followed by that many bytes. The size helpers give the space a value takes. Writers
 * put the prefix, then the data. Readers consume the prefix and read the data only when enough
 * bytes remain.
 */
package com.yunos.tv.lib.support;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class BufferCodec {
	
	/**
	 * The 4 is the length prefix, so a null or empty string takes 4 bytes, matching the zero
	 * prefix that writeString puts.
	 */
	public static int stringEncodedSize(String s) {
		
		return 0 + (StringUtils.isNotEmpty(s) ? s.getBytes().length : 0) + 4;
	}
	
	public static int bytesEncodedSize(byte[] buff) {
		return (buff != null ? buff.length : 0) + 4;
	}
	
	public static String readString(ByteBuffer body) {
		
		String result = null;
			
		// A negative count, or one larger than what remains, leaves the data unread and yields the
		// empty string; readBytes returns null in the same cases.
		int stringBytes = body.getInt();
		
		if (stringBytes >= 0) {
			if (0 == stringBytes) {
				result = new String();
			} else if (body.remaining() >= stringBytes) {
				try {
					result = new String(body.array(), body.position(), stringBytes, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					Logger.error("", "Exception: " +e.toString());
					result = null;
				}
				body.position(body.position()+ stringBytes);
			}
		}
		
		return StringUtils.isNotEmpty(result) ? result : "";
	}
	
	public static void writeString(String in, ByteBuffer body) {
		if ( ! StringUtils.isNotEmpty(in) ) {
			body.putInt( 0);
		} else {
			
			byte[] bytes;
			try {
				bytes = in.getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
			
			body.putInt( bytes.length);
			
			body.put( bytes);
			
		}
	}
	
	public static void writeBytes(byte[] in, ByteBuffer body) {
		if (in == null || in.length <= 0) {
			body.putInt( 0);
		} else {
			body.putInt( in.length);
			body.put( in);
		}
	}

	public static byte[] readBytes(ByteBuffer byteBuffer) {
		byte[] result = null;
		
		int count = byteBuffer.getInt();
		if (count >= 0) {
			if (0 == count) {
				result = new byte[0];
			} else if (byteBuffer.remaining() >= count) {
				result = new byte[count];
				byteBuffer.get(result);
			}
		}
		
		return result;
	}
}
