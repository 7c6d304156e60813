/*
 * A category's key is also the storage key under which its notes are kept.
 */
package cdh.clipboardnote.model;

import java.io.Serializable;

public class Category implements Serializable {
    public String key;
    public String name;

    public Category(String key, String name) {
        this.key = key;
        this.name = name;
    }
}
