/*
 * Empty type; one HttpDownloadConnection constructor takes it and ignores it.
 */
package imsdk.download;

public class DownloadStub {
}
