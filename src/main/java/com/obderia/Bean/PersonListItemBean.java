/*
 * Holder of a message, an int res and a tag; only message starts empty, tag starts null.
 */
package com.obderia.Bean;

public class PersonListItemBean {
   public String message = "";
   public int res;
   public String tag;
}
