package com.jalnoria.propertyproject.entity;

/**
 * An item of the home list; its type picks the item provider.
 */
public class NormalMultipleEntity {
    public int type;
    public String content;

    public NormalMultipleEntity(int type) {
        this.type = type;
    }

    public NormalMultipleEntity(int type, String content) {
        this.type = type;
        this.content = content;
    }
}
