package standin.server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.IntBinaryOperator;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The files the stand-in server hands out under /files/: uploads, else an article page (see Home.page),
 * a generated PNG (a QR code of the user's code for qrcode_<code>.png, else one colour) or a tiny MP4.
 */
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
        if (name.startsWith("qrcode_") && name.endsWith(".png")) {
            return new Object[]{"image/png", qrCode(name.substring("qrcode_".length(), name.length() - ".png".length()))};
        }
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            int rgb = name.hashCode() | 0x404040;
            return new Object[]{"image/png", png(16, 16, (x, y) -> rgb)};
        }
        if (name.endsWith(".mp4")) {
            return new Object[]{"video/mp4", MP4};
        }
        return null;
    }

    /** A scannable QR code of text (a user's code: mycode/ and the QR share link name it), black on white. */
    static byte[] qrCode(String text) throws IOException {
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        return png(code.getWidth(), code.getHeight(), (x, y) -> code.get(x, y) ? 0 : 0xFFFFFF);
    }

    /** A PNG of width×height pixels, each of the colour rgb(x, y) gives. */
    static byte[] png(int width, int height, IntBinaryOperator rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(pixels);
        for (int y = 0; y < height; y++) {
            z.write(0);
            for (int x = 0; x < width; x++) {
                int c = rgb.applyAsInt(x, y);
                z.write(c >> 16);
                z.write(c >> 8);
                z.write(c);
            }
        }
        z.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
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
