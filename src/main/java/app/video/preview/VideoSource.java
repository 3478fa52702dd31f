/*
 * Pairs a video message with a cover URI string.
 */
package app.video.preview;

import app.message.model.VideoMessage;

public class VideoSource {

  public VideoMessage message;
  public String coverUri;

}
