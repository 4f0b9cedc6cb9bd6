package com.business.network;

import java.util.ArrayList;
import java.util.List;

/**
 * Network settings: base urls ("http://host"), port, charset, timeout in ms and retries.
 */
public class NetWorkConfig {
    public List<String> url = new ArrayList<>();
    public int port;
    public String encode;
    public int timeout;
    public int retries;
}
