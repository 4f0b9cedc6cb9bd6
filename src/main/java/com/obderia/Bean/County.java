package com.obderia.Bean;

/**
 * A county (district) of a City.
 */
public class County {
   private String areaName;

   public String getAreaName() {
      return areaName;
   }
}
