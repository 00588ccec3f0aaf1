/*
 * Stores a few app values on disk, one file per key inside an "ACache" folder under the app's
 * files directory. Flags are written as the text "true" or "false", and the client as its protobuf
 * bytes. All reads and writes of values go through put and get, which handle a whole file at once.
 * A missing file means nothing was stored, so the getters fall back to a default or null.
 */
package com.drarinix.mobile.etee.utils.cache;

import android.content.Context;

import com.drarinix.mobile.etee.app.Constants;
import com.drarinix.mobile.etee.app.EteeApplication;
import com.drarinix.mobile.etee.proto.Data;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Values the app keeps across starts (first-open flag, push flag, logged-in client), each in a
 * file named by its Constants.CACHE_ key under the app's files directory.
 */
public class ACacheHelper {

    private final File mDir;

    public ACacheHelper(Context context) {
        mDir = new File(context.getFilesDir(), "ACache");
        // mkdirs does nothing when the folder already exists; if the folder cannot be made, every
        // later write fails inside put.
        mDir.mkdirs();
    }

    public boolean getIsFirstOpen() {
        return getBoolean(Constants.CACHE_IS_FIRST_OPEN, true);
    }

    public void putIsFirstOpen(boolean isFirstOpen) {
        put(Constants.CACHE_IS_FIRST_OPEN, String.valueOf(isFirstOpen).getBytes());
    }

    public boolean getIsOpenPush() {
        return getBoolean(Constants.CACHE_IS_OPEN_PUSH, true);
    }

    public void putIsOpenPush(boolean isOpenPush) {
        put(Constants.CACHE_IS_OPEN_PUSH, String.valueOf(isOpenPush).getBytes());
    }

    /**
     * Stores the client and makes it the application's, so the app is logged in at once.
     */
    public void putClient(Data.MessageClient client) {
        put(Constants.CACHE_CLIENT, client.toByteArray());
        EteeApplication.getInstance().setClient(client);
    }

    /**
     * @return the stored client, or null when none is stored or it cannot be read
     */
    public Data.MessageClient getClient() {
        byte[] bytes = get(Constants.CACHE_CLIENT);
        try {
            return bytes == null ? null : Data.MessageClient.parseFrom(bytes);
        } catch (IOException e) {
            return null;
        }
    }

    public void removeClient() {
        // Only the stored file is deleted, so the next getClient returns null.
        new File(mDir, Constants.CACHE_CLIENT).delete();
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        byte[] bytes = get(key);
        // Boolean.parseBoolean ignores case and reads any other text, an empty file included, as
        // false: "TRUE" gives true, and "" gives false rather than defaultValue.
        return bytes == null ? defaultValue : Boolean.parseBoolean(new String(bytes));
    }

    private void put(String key, byte[] value) {
        try {
            // Opening the stream replaces the whole file, so each put overwrites the previous
            // value.
            FileOutputStream out = new FileOutputStream(new File(mDir, key));
            try {
                out.write(value);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // A failed write only prints its stack trace and does not reach the caller.
            e.printStackTrace();
        }
    }

    private byte[] get(String key) {
        File file = new File(mDir, key);
        if (!file.exists()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
