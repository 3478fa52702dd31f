/*
 * Int codes for the network a download may use: CLOSE 0, WIFI 1, MOBILE 2.
 */
package app.download.task;

public @interface DownloadNetworkType {

    int CLOSE = 0x00;

    int WIFI = 0x01;

    int MOBILE = 0x02;

}
