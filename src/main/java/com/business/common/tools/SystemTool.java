package com.business.common.tools;

public class SystemTool {
    public static int getNumCores() {
        return Runtime.getRuntime().availableProcessors();
    }
}
