/*
 * Gson fills this plain holder from the JSON stored under "armed", matching each public field to
 * the key of the same name; merge reads only laos21, laos22 and laos23.
 */
package com.calvemex.wallpaper.moonbestwallpaper;

public class spin
{
    public long khemchand;
    public long reserve;
    public long tackling;
    public long urjita;
    public long burton;

    public String relaxed;
    public String asleep;
    public String laos11;
    public String laos12;
    public String laos13;
    public String laos14;
    public String laos15;
    public String laos16;
    public String laos21;
    public String laos22;
    public String laos23;
    public String laos24;
    public String laos25;
    public String laos26;
    public String laos31;
    public String laos32;
    public String laos33;
    public String laos34;
    public String laos35;
    public String laos36;

    public String scan;
    public String vajradhar;
}
