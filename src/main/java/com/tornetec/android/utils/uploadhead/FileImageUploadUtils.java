/*
 * Uploads one image file to a server as a multipart/form-data POST on a new background thread,
 * then broadcasts the server's reply through EventBus's default instance. handleUpload returns at
 * once, so a caller learns the outcome only by subscribing to UploadImgEvent. The URL goes through
 * ServerStack.rewrite before the connection opens. The body has one part, written in order:
 * opening boundary, part headers, raw file bytes, closing boundary. closeQuietly does the cleanup
 * in finally, so a failed step still releases the streams and the connection.
 */
package com.tornetec.android.utils.uploadhead;

import com.tornetec.android.event.UploadImgEvent;
import com.tornetec.android.net.ServerStack;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileImageUploadUtils {
    /**
     * This value separates the parts of the body. It must match in the Content-Type header and in
     * the opening and closing delimiter lines, or the server cannot split the body.
     */
    private static final String BOUNDARY = "----HeadImageBoundary7MA4YWxkTrZu0gW";
    /**
     * The multipart format uses CRLF line endings for headers and delimiters.
     */
    private static final String LINE_END = "\r\n";

    /**
     * Sends the file as multipart/form-data field "file" in a POST to url on a worker thread and
     * posts the response text as an UploadImgEvent. Nothing is posted when the upload fails.
     */
    public static void handleUpload(final File file, final String url) {
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                DataOutputStream out = null;
                InputStream in = null;
                try {
                    conn = (HttpURLConnection) ServerStack.rewrite(new URL(url)).openConnection();
                    // Both timeouts are in milliseconds: 10 s to connect and 30 s per read. When
                    // one expires, the exception lands in the catch below.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(30000);
                    conn.setDoOutput(true);
                    conn.setUseCaches(false);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

                    out = new DataOutputStream(conn.getOutputStream());
                    out.writeBytes("--" + BOUNDARY + LINE_END);
                    // The header is encoded as UTF-8 because writeBytes keeps only the low byte of
                    // each char, which would garble a non-ASCII file name.
                    out.write(("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\""
                            + LINE_END).getBytes("UTF-8"));
                    // The empty line formed by two CRLFs ends the part headers. Everything after
                    // it is file content.
                    out.writeBytes("Content-Type: image/png" + LINE_END + LINE_END);
                    in = new FileInputStream(file);
                    byte[] buffer = new byte[4096];
                    int len;
                    // The loop writes only len bytes of each read, because the last chunk usually
                    // fills only part of the 4096-byte buffer.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    in.close();
                    // The CRLF in front of the closing delimiter belongs to the delimiter, not to
                    // the file. The trailing "--" marks the last part.
                    out.writeBytes(LINE_END + "--" + BOUNDARY + "--" + LINE_END);
                    out.flush();
                    out.close();

                    // HttpURLConnection sends the request here and throws an IOException for an
                    // error status. A rejected upload therefore goes to the catch without posting
                    // an event.
                    InputStream response = conn.getInputStream();
                    ByteArrayOutputStream text = new ByteArrayOutputStream();
                    while ((len = response.read(buffer)) != -1) {
                        text.write(buffer, 0, len);
                    }
                    response.close();
                    conn.disconnect();
                    // The event is posted from this worker thread. Each subscriber's EventBus
                    // thread mode decides where it is delivered.
                    EventBus.getDefault().post(new UploadImgEvent(text.toString("UTF-8")));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // On the success path the streams are already closed. closeQuietly absorbs any
                    // error from a second close, so cleanup cannot throw out of finally.
                    closeQuietly(in);
                    closeQuietly(out);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }

    /**
     * Accepts null, because any stream may still be unopened when an exception hits. It swallows
     * close errors so one failed close does not stop the rest of the cleanup.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
