/*
 * Wraps a file input stream so that available() reports a length given by the caller, not what the
 * file stream itself would report, and keeps the owning server holder alongside it.
 */
package com.yunos.lib.tvhelperengine.cling.media;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

class FileStreamWithLength extends FileInputStream
{
    final ServerSocketHolder server;
    final long length;

    FileStreamWithLength(ServerSocketHolder server, File f, long length) throws FileNotFoundException {
        super(f);

        this.server = server;
        this.length = length;
    }

    @Override
    public int available() {
        // The stored length is narrowed to int.
        return (int) this.length;
    }
}
