package com.jalnoria.propertyproject.bean.person;

/**
 * Label/value row built by DataServer; room and tel are set only by the four-argument constructor.
 */
public class PersonStatus {
    private String text;
    private String name;
    private String room;
    private String tel;

    public PersonStatus(String text, String name) {
        this.text = text;
        this.name = name;
    }

    public PersonStatus(String text, String name, String room, String tel) {
        this.text = text;
        this.name = name;
        this.room = room;
        this.tel = tel;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }

    public String getRoom() {
        return room;
    }

    public String getTel() {
        return tel;
    }
}
