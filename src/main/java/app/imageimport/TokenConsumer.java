/*
 * Receives the success value of the upload chain, which is the kit's success string, logs it, and
 * starts the finish-and-commit step on the uploader.
 */
package app.imageimport;

import app.logging.LogManager;

import io.reactivex.functions.Consumer;

public class TokenConsumer implements Consumer<String> {
     public final ImportUploader uploader;

     public TokenConsumer(ImportUploader uploader) {
         this.uploader = uploader;
     }

     @Override
     public void accept(String s) throws Exception {
         LogManager.log(2, "get token ok " + s, "import_image", new Object[0]);
         ImportUploader.callFinishUpload(uploader);
     }
 }
