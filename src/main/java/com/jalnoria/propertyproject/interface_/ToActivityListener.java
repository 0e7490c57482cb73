/*
 * Single-method callback giving its implementer an int flag and an int position.
 */
package com.jalnoria.propertyproject.interface_;

public interface ToActivityListener {
    void toActivity(int isAdd, int position);
}
