/*
 * Plain holder of seven text fields for one list entry, each starting as an empty string rather
 * than null.
 */
package com.obderia.Bean;

public class FaithListBean {
   public String text_context_day = "";
   public String texttable = "";
   public String textcontext = "";
   public String texttime = "";
   public String textcontext_time = "";
   public String textcontext_beizhu = "";
   public String textcontext_ltd_name = "";
}
