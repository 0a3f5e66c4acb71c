package com.yunos.lib.tvhelperengine.cling.media;

/**
 * INFO:
 * 
 * MediaServer服务
 * 
 */
class MediaServerService extends org.teleal.cling.f.a.a
{
}
