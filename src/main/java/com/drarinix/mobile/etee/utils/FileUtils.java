package com.drarinix.mobile.etee.utils;

import android.os.Environment;

import com.drarinix.mobile.etee.app.Constants;

import java.io.File;

public class FileUtils {

    /**
     * Deletes the temporary photo that picture picking leaves on external storage.
     */
    public static void deleteTempFile() {
        deleteFile(new File(Environment.getExternalStorageDirectory(), Constants.TEMP_PHOTO_FILE_NAME));
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
