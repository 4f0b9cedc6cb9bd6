package com.obderia.Bean;

import java.util.ArrayList;

/**
 * One province of assets/address.txt (a JSON array of these), built with Gson:
 * {"areaName":"...","cities":[{"areaName":"...","counties":[{"areaName":"..."}]}]}.
 */
public class Province {
   private String areaName;
   private ArrayList<City> cities;

   public String getAreaName() {
      return areaName;
   }

   public ArrayList<City> getCities() {
      return cities;
   }
}
