/*
 * Declares a class with no fields, methods or supertype beyond Object.
 */
package com.drarinix.mobile.etee.adapter.order;

public class MyFavorAdapter {
}
