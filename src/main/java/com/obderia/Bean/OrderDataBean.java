/*
 * Extends RushDataBean with one more untyped list, trackColorList, which starts null.
 */
package com.obderia.Bean;

import java.util.ArrayList;

public class OrderDataBean extends RushDataBean {
   public ArrayList<Object> trackColorList;
}
