/*
 * Mutable outcome that TcpChannel's completion methods fill: a status plus the buffer as result;
 * reset marks a partial transfer that stays pending.
 */
package com.yunos.tv.lib.async.socket;

import com.yunos.tv.lib.support.LogicAssert;

class OpResult {
    private OpStatus status;
    public Object result;

    public void reset() {
        status = OpStatus.unfinished;
    }

    public void setSucceeded(boolean succ) {
        status = succ ? OpStatus.succ : OpStatus.failed;
    }

    public OpStatus getStatus() {
        return status;
    }

    public boolean isSucceeded() {
        // Success may only be asked after a finishing status; after reset this check fails.
        LogicAssert.check(OpStatus.unfinished != status);
        return OpStatus.succ == status;
    }
}
