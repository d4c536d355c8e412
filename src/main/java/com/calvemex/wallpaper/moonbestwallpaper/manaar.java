/*
 * Holds a spin value and a long in public fields, with no logic.
 */
package com.calvemex.wallpaper.moonbestwallpaper;

public class manaar{
    public spin begin;
    public long good;
}
