/*
 * Launch kinds that AppLaunchPacket sends by ordinal, so the order of the constants fixes their
 * wire values.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

/**
 * desc: app启动类型
 *
 */
public enum LaunchType {
    @Deprecated activity, service,
}
