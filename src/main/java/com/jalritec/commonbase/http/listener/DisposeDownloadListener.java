/*
 * Extends the raw data listener with a callback taking an int progress.
 */
package com.jalritec.commonbase.http.listener;

public interface DisposeDownloadListener extends DisposeDataListener {

    void onProgress(int progress);

}
