/*
 * Pairs an int score, year, month and day, each starting at zero, with a java.util.Date and an
 * isSelect flag.
 */
package com.velbevo.meipinxiu.beans;

import java.util.Date;

public class DateBean  {
    public int score = 0;
    public int year = 0;
    public int month = 0;
    public int day = 0;
    public Date date ;
    public boolean isSelect ;
}
