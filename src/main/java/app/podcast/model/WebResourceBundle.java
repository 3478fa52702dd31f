/*
 * Gson-mapped bundle of web resources with a cache flag and a version string.
 */
package app.podcast.model;

import com.kuaishou.athena.model.WebResource;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebResourceBundle {

    /**
     * With no SerializedName, Gson's default naming maps it by field name, while useCache stays
     * true when isUseCache is absent.
     */
    public String resourceName;

    @SerializedName("isUseCache")
    public boolean useCache = true;

    @SerializedName("version")
    public String version;

    @SerializedName("resource")
    public List<WebResource> resources;
}
