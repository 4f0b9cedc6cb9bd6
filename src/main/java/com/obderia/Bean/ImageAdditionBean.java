/*
 * Serializable holder of netRes, res and title, with both strings starting empty.
 */
package com.obderia.Bean;

import java.io.Serializable;

public class ImageAdditionBean implements Serializable {
   public String netRes = "";
   public int res = 0;
   public String title = "";
}
