/*
 * Builds a resource rule whose download URL templates are fixed paths on a given host, filled in
 * code instead of read from JSON.
 */
package com.kwai.imsdk.internal.config;

import app.helper.StringUtils2;
import app.chat.session.util.UrlHelper;

public class HardCodeResourceRule extends ResourceRule {


    public static final long serialVersionUID = -1692457107296752406L;

    public HardCodeResourceRule(String host) {
        // The argument is reduced with UrlHelper.getHost before being joined to each path; the
        // {RESOURCE_ID}, {w} and {h} placeholders stay in the strings.
        host = UrlHelper.getHost(host);
        mUrl = StringUtils2.concat(host, "/rest/v2/app/download?resourceId={RESOURCE_ID}");
        mScalePart = "&w={w}&h={h}";
        mWebpUrl = StringUtils2.concat(host, "/rest/v2/app/download?resourceId={RESOURCE_ID}&webp=true");
        mWebpScaleUrl = StringUtils2.concat(host, "/rest/v2/app/download?resourceId={RESOURCE_ID}&w={w}&h={h}&webp=true");
    }
}
