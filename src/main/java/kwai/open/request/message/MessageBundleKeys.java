/*
 * Constant Bundle keys naming the fields of a shared message: target open id, webpage link, title,
 * description, thumbnail and type.
 */
package kwai.open.request.message;

public interface MessageBundleKeys {
    String targetOpenIdKey = "kwai_bundle_target_open_id";
    String webpageUrlKey = "kwai_media_msg_webpageobject_url";
    String titleKey = "kwai_media_msg_title";
    String descriptionKey = "kwai_media_msg_description";
    String thumbDataKey = "kwai_media_msg_thumbdata";
    String messageTypeKey = "kwai_media_msg_type";
}
