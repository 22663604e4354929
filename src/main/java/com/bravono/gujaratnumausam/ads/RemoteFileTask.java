package com.bravono.gujaratnumausam.ads;

import android.os.AsyncTask;

/**
 * Downloads url into path/directory/subDirectory/fileName and reports the saved path, or null on
 * failure.
 */
public final class RemoteFileTask extends AsyncTask {
    private DownloadCallback callback;
    private final String directory;
    private final String fileName;
    private final String path;
    private final String subDirectory;
    private final String url;

    public RemoteFileTask(String str, String str2, String str3, String str4, String str5, DownloadCallback downloadCallback) {
        this.callback = downloadCallback;
        this.fileName = str;
        this.path = str2;
        this.directory = str3;
        this.subDirectory = str4;
        this.url = str5;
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
        String str = (String) obj;
        // The callback is optional. With null, the download still runs but nothing is reported.
        if (this.callback != null) {
            this.callback.onDownloaded(this.fileName, str);
        }
        super.onPostExecute(str);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
