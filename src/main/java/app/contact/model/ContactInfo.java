package app.contact.model;

import i.o.f.a.c_2;

import java.util.List;

/**
 * Plain data holder; each field is bound to the serialized key named in its annotation.
 */
public class ContactInfo {

    @c_2("name")
    public String name;

    @c_2("key")
    public String key;

    @c_2("id")
    public String id;


    @c_2("phones")
    public List<String> phones;
    
}
