/*
 * Fetches data from URLs through a FileUtil set up with the constructor's arguments. downloadFile
 * saves a URL's stream to a named file unless that file already exists and returns a status code,
 * and download reads a URL's content into a string.
 */
package com.tornetec.android.utils.download;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileDownloader {

    private FileUtil fileUtil = null;

    public FileDownloader(Context context, String add, int limitSize) {
        this.fileUtil = new FileUtil(context, add, limitSize);
    }

    /**
     * Returns 0 when a non-empty file was written, 1 when the file was already there and nothing
     * was fetched, and 2 when the saved file is missing or empty.
     */
    public int downloadFile(String dirName, String fileName, String urlStr) {
        int result = 2;
        if (fileUtil.isExist(dirName, fileName)) {
            // 文件已存在
            result = 1;
        } else {
            InputStream is = fileUtil.getIS(urlStr);
            File resultFile = fileUtil.IS2SD(is, dirName, fileName);
            // A zero-length result counts as a failure, so an empty response returns 2.
            if (resultFile != null && resultFile.length() != 0) {
                result = 0;
            } else {
                // 文件下载失败
                result = 2;
            }
        }
        return result;
    }

    public String download(String urlStr) {
        StringBuffer sb = new StringBuffer();
        String line = "";
        InputStream is = fileUtil.getIS(urlStr);
        BufferedReader buffer = new BufferedReader(new InputStreamReader(is));
        try {
            // readLine drops line breaks, so content "a\nb" comes back as "ab".
            while ((line = buffer.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                buffer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
