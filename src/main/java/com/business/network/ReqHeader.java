package com.business.network;

/**
 * Request header flags: encryption sends the "json" field through ClassUnits.encode.
 */
public class ReqHeader {
    public boolean encryption;
}
