/*
 * Serializable record of one order: shipper details, cost, mileage, order number, addresses,
 * attachments and several mode flags. The mode ints evaluateMode, recvMode, rushMode and sendType
 * start at -1, type at 0 and addrFontSize at 13. Both lists and several shipper strings start
 * null, so readers must check them before use.
 */
package com.obderia.Bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RushDataBean implements Serializable {
   public ArrayList<Object> additionList;
   public ArrayList<Object> addrList;
   public int addrFontSize = 13;
   public boolean addrListHeader = false;
   public String cargoId;
   public String cost = "";
   public String demo;
   public int evaluateMode = -1;
   public String hypertelorism;
   public String mileage = "";
   public String orderNumber = "";
   public String message = "";
   public int recvMode = -1;
   public String shipperFace;
   public String shipperMobile;
   public String shipperName;
   public String shipperStar;
   public String shipperStatus;
   public int rushMode = -1;
   public int type = 0;
   public String time = "";
   public int sendType = -1;
}
