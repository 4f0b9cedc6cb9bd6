/*
 * Serializable holder of truckNo, name and mobile strings; the only constructor takes them in that
 * order, truckNo first.
 */
package com.obderia.Bean;

import java.io.Serializable;

public class PresonInfoBean implements Serializable {
   public String mobile = "";
   public String name = "";
   public String truckNo = "";

   public PresonInfoBean(String truckNo, String name, String mobile) {
      this.truckNo = truckNo;
      this.name = name;
      this.mobile = mobile;
   }
}
