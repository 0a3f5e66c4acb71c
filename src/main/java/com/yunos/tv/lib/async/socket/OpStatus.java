/*
 * Outcome of one socket operation; unfinished marks one still in progress.
 */
package com.yunos.tv.lib.async.socket;

public enum OpStatus {
    failed,
    succ,
    unfinished
}
