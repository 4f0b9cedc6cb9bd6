/*
 * Holder of face, token, tel and uid strings, each starting empty rather than null.
 */
package com.obderia.Bean;

public class UserInfoBean {
   public String face = "";
   public String token = "";
   public String tel = "";
   public String uid = "";
}
