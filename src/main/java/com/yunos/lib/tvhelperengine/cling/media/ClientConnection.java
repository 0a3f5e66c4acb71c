/*
 * run reads the request line, discards the headers, lets find map the path to a file, and answers
 * with either an empty 404 or a 200 carrying Content-Length and the file's bytes, closing the
 * socket afterwards on every path.
 */
package com.yunos.lib.tvhelperengine.cling.media;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URLDecoder;

/**
 * One HTTP request: GET /&lt;folder id&gt;/&lt;file name&gt; answers with that file of a resolved
 * MediaRegistry folder, anything else with 404. Served on a thread of its own.
 */
class ClientConnection implements Runnable
{
    final ServerSocketHolder server;
    private final Socket socket;

    ClientConnection( ServerSocketHolder server, Socket socket ) {
        this.server = server;
        this.socket = socket;
        new Thread(this, "MediaClient").start();
    }

    @Override
    public void run() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            // A closed stream makes readLine return null, which String.valueOf turns into "null",
            // a single part that ends in 404; "GET /a1/song.mp3 HTTP/1.1" splits into three parts
            // with the path second.
            String[] request = String.valueOf(in.readLine()).split(" ");
            // Lines up to the blank line ending the headers are read and dropped; a closed stream
            // also ends the loop.
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                // headers are not used
            }
            File file = request.length > 1 && "GET".equals(request[0]) ? find(request[1]) : null;
            OutputStream out = socket.getOutputStream();
            if (file == null) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("UTF-8"));
            } else {
                InputStream body = new FileStreamWithLength(server, file, file.length());
                try {
                    // The Content-Length comes from the stream's available() before any byte is
                    // read.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.available()
                            + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
                    byte[] buffer = new byte[8192];
                    for (int count; (count = body.read(buffer)) > 0; ) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    body.close();
                }
            }
            out.flush();
        } catch (IOException e) {
            // the client went away
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private static File find(String path) throws IOException {
        // Decoding comes before splitting, and the limit of 3 keeps later slashes in the file
        // part: "/a1/sub/x.mp3" gives "", "a1" and "sub/x.mp3".
        String[] parts = URLDecoder.decode(path, "UTF-8").split("/", 3);
        if (parts.length < 3) {
            return null;
        }
        MediaFolder folder = MediaRegistry.getFolder(parts[1]);
        if (folder == null || folder.getPath() == null) {
            return null;
        }
        File file = new File(folder.getPath(), parts[2]);
        // A directory or missing file gives null, and so a 404.
        return file.isFile() ? file : null;
    }
}
