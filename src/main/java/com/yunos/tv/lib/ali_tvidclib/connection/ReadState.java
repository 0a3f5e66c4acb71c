/*
 * Marks which part of an incoming packet the connection awaits next: nothing, the 16-byte header,
 * or the body.
 */
package com.yunos.tv.lib.ali_tvidclib.connection;

enum ReadState	{
	idle,
	recvHeader,
	recvBody,
}
