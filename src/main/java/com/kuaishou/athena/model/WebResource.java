/*
 * A serializable web resource holding a URL, a type and a checksum read from the JSON key hash;
 * toString prints all three.
 */
package com.kuaishou.athena.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("serial")
public class WebResource implements Serializable {
	@SerializedName("url")
	public String url;

	@SerializedName("type")
	public String type;

	@SerializedName("hash")
	public String checksum;

	@Override
	public String toString() {
		return String.format("url=%s; type=%s; checksum=%s", url, type, checksum);
	}
}
