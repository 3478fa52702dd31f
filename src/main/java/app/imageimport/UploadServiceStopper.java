/*
 * Runnable that removes the upload service's foreground notification and stops the service.
 */
package app.imageimport;

import com.kuaishou.athena.business.upload.UploadService;

public class UploadServiceStopper implements Runnable {
    public final UploadService service;

    public UploadServiceStopper(UploadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.stopForeground(true);
        service.stopSelf();
    }
}
