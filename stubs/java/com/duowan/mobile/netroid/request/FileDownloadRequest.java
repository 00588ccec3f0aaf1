/*
 * Stand-in for Netroid's com.duowan.mobile.netroid.request.FileDownloadRequest (Netroid is served by no
 * registry): a GET that streams the body into a temporary file beside storeFilePath, reports progress,
 * and renames it to storeFilePath when complete.
 */
package com.duowan.mobile.netroid.request;

import com.duowan.mobile.netroid.NetworkResponse;
import com.duowan.mobile.netroid.Request;
import com.duowan.mobile.netroid.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the response body to storeFilePath plus ".tmp", posting progress after each buffer and
 * failing with an IOException once cancelled. It then deletes storeFilePath and renames the
 * temporary file into its place, and the result carries no data.
 */
public class FileDownloadRequest extends Request<Void> {
    private final File mStoreFile;
    private final File mTempFile;

    public FileDownloadRequest(String storeFilePath, String url) {
        super(Method.GET, url, null);
        mStoreFile = new File(storeFilePath);
        mTempFile = new File(storeFilePath + ".tmp");
    }

    /** Makes the target directory. */
    @Override
    public void prepare() {
        File dir = mStoreFile.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
    }

    @Override
    public byte[] handleResponse(InputStream in, long length) throws IOException {
        long done = 0;
        OutputStream out = new FileOutputStream(mTempFile);
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                if (isCanceled()) {
                    throw new IOException("cancelled");
                }
                out.write(buffer, 0, n);
                done += n;
                deliverProgress(length, done);
            }
        } finally {
            out.close();
        }
        mStoreFile.delete();
        if (!mTempFile.renameTo(mStoreFile)) {
            throw new IOException("cannot write " + mStoreFile);
        }
        return new byte[0];
    }

    @Override
    protected Response<Void> parseNetworkResponse(NetworkResponse response) {
        return Response.success(null);
    }
}
