/*
 * Gson-bound contact record; each public field maps to the JSON key in its annotation, with phones
 * as a list of strings.
 */
package app.contact.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactInfo {

    @SerializedName("name")
    public String name;

    @SerializedName("key")
    public String key;

    @SerializedName("id")
    public String id;


    @SerializedName("phones")
    public List<String> phones;
    
}
