package com.jalritec.nine.util;

import java.io.File;

import okhttp3.Call;

/**
 * Callbacks of OkhttpUtil's requests; both run on the main thread.
 */
public class CallBackUtil {

    /**
     * A download saved as destFileName in destFileDir.
     */
    public abstract static class CallBackFile {
        final File file;

        public CallBackFile(String destFileDir, String destFileName) {
            file = new File(destFileDir, destFileName);
        }

        public abstract void onFailure(Call call, Exception e);

        public abstract void onResponse(File response);
    }
}
