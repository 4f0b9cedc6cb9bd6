/*
 * Adds billNo, recvTel, type, recver, lng and lat strings to ImageAdditionBean; of these, only
 * type starts null.
 */
package com.obderia.Bean;

public class WaitRecvDataBean extends ImageAdditionBean {
   public String billNo = "";
   public String recvTel = "";
   public String type;
   public String lng = "";
   public String lat = "";
   public String recver = "";
}
