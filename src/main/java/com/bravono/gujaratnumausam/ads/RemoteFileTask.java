/*
 * Downloads one remote file on a background thread through AdsItem.downloadFile, using the name,
 * folders and URL given at construction. On the main thread, onPostExecute hands the file name and
 * saved path to the callback, with null meaning failure. The callback may be null, in which case
 * nothing is told.
 */
package com.bravono.gujaratnumausam.ads;

import android.os.AsyncTask;

public final class RemoteFileTask extends AsyncTask {
    private DownloadCallback callback;
    private final String directory;
    private final String fileName;
    private final String path;
    private final String subDirectory;
    private final String url;

    public RemoteFileTask(String fileName, String path, String directory, String subDirectory, String url, DownloadCallback downloadCallback) {
        this.callback = downloadCallback;
        this.fileName = fileName;
        this.path = path;
        this.directory = directory;
        this.subDirectory = subDirectory;
        this.url = url;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        return AdsItem.downloadFile(this.fileName, this.path, this.directory, this.subDirectory, this.url);
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String savedPath = (String) obj;
        if (this.callback != null) {
            this.callback.onDownloaded(this.fileName, savedPath);
        }
        super.onPostExecute(savedPath);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
