package com.obderia.Bean;

import java.util.ArrayList;

/**
 * A city of a Province, with its counties (see Province for the file format).
 */
public class City {
   private String areaName;
   private ArrayList<County> counties;

   public String getAreaName() {
      return areaName;
   }

   public ArrayList<County> getCounties() {
      return counties;
   }
}
