/*
 * Maps each backend status text to its tab code in a table-driven loop. A bare digit, the empty
 * string and null all map to 0.
 */
package com.obderia.Common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The order status texts the backend sends, as the codes the order tabs switch on. */
public class ResourceUtilTest {

    @Test
    public void eachStatusTextHasItsTabCodeAndAnythingElseIsZero() {
        String[] texts = {"派车中", "待接货", "待送达", "已送达", "已取消", "待评价", "已评价", "2", "", null};
        int[] codes = {1, 2, 3, 4, 5, 8, 9, 0, 0, 0};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], codes[i], ResourceUtil.getStatusCode(texts[i]));
        }
    }
}
