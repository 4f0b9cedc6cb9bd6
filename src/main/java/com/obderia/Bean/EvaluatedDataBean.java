/*
 * Plain holder of an integral amount, a status code and a time string.
 */
package com.obderia.Bean;

public class EvaluatedDataBean {
   public int integral = 0;
   public int status = 0;
   public String time = "";
}
