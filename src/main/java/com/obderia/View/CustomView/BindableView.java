/*
 * Lets init code call bind() the same way on any custom view.
 */
package com.obderia.View.CustomView;

/**
 * A custom view that looks up its children in bind(), called from its init.
 */
public interface BindableView {
    void bind();
}
