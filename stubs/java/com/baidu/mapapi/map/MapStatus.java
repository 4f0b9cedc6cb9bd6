package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu map SDK's MapStatus (closed vendor SDK): centre and zoom level. */
public class MapStatus {
    public static class Builder {
        /**
         * Target and zoom are dropped here, unlike Baidu's builder.
         */
        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public MapStatus build() {
            return new MapStatus();
        }
    }
}
