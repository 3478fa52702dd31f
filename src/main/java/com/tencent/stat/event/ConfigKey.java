/*
 * Value-style key made of a name, an ordered tag array and optional Properties; equals and
 * hashCode both use all three parts, so it can key hash-based collections.
 */
package com.tencent.stat.event;

import java.util.Arrays;
import java.util.Properties;

import app.helper.StringUtils2;

public class ConfigKey
{
  public String name;
  public Properties props = null;
  public String[] tags;
  
  public ConfigKey() {}
  
  public ConfigKey(String name, String[] tags, Properties props)
  {
    this.name = name;
    this.tags = tags;
    this.props = props;
  }
  
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (!(object instanceof ConfigKey)) {
      return false;
    }
    ConfigKey other = (ConfigKey)object;
    // Arrays.equals compares tags element by element in order, so tags {"a","b"} and {"b","a"}
    // make different keys, while two null tag arrays match.
    boolean matches = (this.name.equals(other.name)) && (Arrays.equals(this.tags, other.tags));
    // Null props on both sides count as equal; a null on only one side makes the keys differ.
    if (this.props != null) {
      return matches && this.props.equals(other.props);
    }
    return matches && (other.props == null);
  }
  
  public int hashCode()
  {
    int hash;
    if (this.name != null) {
      hash = this.name.hashCode();
    } else {
      hash = 0;
    }
    if (this.tags != null) {
      // XOR of the part hashes keeps hashCode consistent with equals: equal parts always give
      // equal hashes, and a null part adds nothing.
      hash ^= Arrays.hashCode(this.tags);
    }
    if (this.props != null) {
      hash ^= this.props.hashCode();
    }
    return hash;
  }
  
  public String toString()
  {
    String tagText;
    if (this.tags != null)
    {
      // Tags are joined with commas inside brackets, so {"a","b"} gives "[a,b]"; the props text,
      // when present, follows directly after.
      String joined = this.tags[0];
      for (int i = 1; i < this.tags.length; i++) {
        joined = StringUtils2.builderWith(joined, ",").append(this.tags[i]).toString();
      }
      tagText = StringUtils2.concat3("[", joined, "]");
    }
    else
    {
      tagText = "";
    }
    return StringUtils2.join(this.name, this.props != null ? StringUtils2.builderFrom(tagText).append(this.props.toString()).toString() : tagText);
  }
}
