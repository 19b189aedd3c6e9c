package com.tornetec.android.utils.download;

import android.content.Context;
import android.os.Environment;

import com.tornetec.android.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves one downloaded file and reports its progress as "percent" of entry {@code index} in the
 * JSON kept in preference "KEY_VIDEO_DOWN_LOAD_URL" + keyAdd ({"item":[{url, percent}, ...]}).
 */
public class FileUtil {
    private Context mContext;
    private String mKeyAdd;
    private int mIndex;
    private int mContentLength = -1;

    public FileUtil(Context context, String keyAdd, int index) {
        mContext = context;
        mKeyAdd = keyAdd;
        mIndex = index;
    }

    /** Files live under the external storage root, where the download list plays them from. */
    private File getRoot() {
        return Environment.getExternalStorageDirectory();
    }

    public boolean isExist(String dirName, String fileName) {
        return new File(new File(getRoot(), dirName), fileName).exists();
    }

    /**
     * Opens a GET stream on the URL, null on failure.
     */
    public InputStream getIS(String urlStr) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            mContentLength = conn.getContentLength();
            return conn.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the stream to dirName/fileName; returns the file, or null (and no file) on failure.
     */
    public File IS2SD(InputStream is, String dirName, String fileName) {
        if (is == null) {
            return null;
        }
        File dir = new File(getRoot(), dirName);
        dir.mkdirs();
        File file = new File(dir, fileName);
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = 0;
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                done += len;
                if (mContentLength > 0) {
                    int percent = (int) (done * 100 / mContentLength);
                    if (percent > lastPercent && percent < 100) {
                        lastPercent = percent;
                        savePercent(percent);
                    }
                }
            }
            os.flush();
            savePercent(100);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void savePercent(int percent) {
        String key = "KEY_VIDEO_DOWN_LOAD_URL" + mKeyAdd;
        try {
            JSONObject progress = new JSONObject(PreferenceUtils.getPrefString(mContext, key, "{}"));
            JSONObject item = progress.optJSONArray("item") == null ? null
                    : progress.optJSONArray("item").optJSONObject(mIndex);
            if (item != null) {
                item.put("percent", percent);
                PreferenceUtils.setPrefString(mContext, key, progress.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
