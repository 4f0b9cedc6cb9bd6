/*
 * Plain holder of a status code, plus integral, order and time kept as strings.
 */
package com.obderia.Bean;

public class IntegralListBean {
   public int status = 0;
   public String integral = "";
   public String order = "";
   public String time = "";
}
