package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** The files the stand-in server hands out under /files/: uploads, else an article page (see Home.page), a generated PNG or a tiny MP4. */
final class Files {

    /** An "ftyp" box and an empty "mdat" box: a placeholder video. */
    private static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0,
            'm', 'p', '4', '2', 'i', 's', 'o', 'm', 0, 0, 0, 8, 'm', 'd', 'a', 't'};

    private Files() {
    }

    /** {content type, bytes} of a file, or null if there is no such file. */
    static Object[] get(State state, String name) throws IOException {
        byte[] uploaded;
        synchronized (state) {
            uploaded = state.files.get(name);
        }
        if (uploaded != null) {
            return new Object[]{name.endsWith(".jpg") ? "image/jpeg" : "image/png", uploaded};
        }
        if (name.endsWith(".html")) {
            String html;
            synchronized (state) {
                html = Home.page(state, name);
            }
            return html == null ? null : new Object[]{"text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)};
        }
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            return new Object[]{"image/png", png(name.hashCode() | 0x404040)};
        }
        if (name.endsWith(".mp4")) {
            return new Object[]{"video/mp4", MP4};
        }
        return null;
    }

    /** A 16×16 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(pixels);
        for (int y = 0; y < 16; y++) {
            z.write(0);
            for (int x = 0; x < 16; x++) {
                z.write(rgb >> 16);
                z.write(rgb >> 8);
                z.write(rgb);
            }
        }
        z.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(16);
        h.writeInt(16);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
