/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.jalnoria.propertyproject.bean.home;

public class test {

}
