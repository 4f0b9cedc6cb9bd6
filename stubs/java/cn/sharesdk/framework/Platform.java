/*
 * Keeps only a name; its ShareParams has no setters, unlike ShareSDK's, which takes text, title,
 * URL and image.
 */
package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's Platform (closed vendor SDK, not served by any registry): one share
 * target, known by its name.
 */
public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** What is shared: the text, title, url and image as the caller sets them. */
    public static class ShareParams {
    }
}
