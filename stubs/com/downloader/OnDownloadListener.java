/* Replacement for PRDownloader's OnDownloadListener (stubs/, not the original). */
package com.downloader;

public interface OnDownloadListener {
  void onDownloadComplete();

  void onError(Error error);
}
