/*
 * Parses one comma-separated record into six longs and two strings. A record with at least eight
 * fields whose first six parse as longs once spaces are removed fills every field; any other
 * record leaves each long at 0 and both strings empty.
 */
package com.calvemex.wallpaper.moonbestwallpaper;

public class flooding {

    /**
     * divisor is clamped to at least 1 for a parsed record, but stays 0 in the fallback case.
     */
    long firstValue,secondValue,thirdValue,fourthValue,divisor,sixthValue;
    String label,target;
    public flooding(String csv){
        // String.split drops trailing empty fields, so "1,2,3,4,5,6,a," yields seven fields and
        // takes the fallback.
        String s[]=csv.split(",");

        if(s.length>7){

            // A record with fewer fields, or a non-numeric one among the first six, gets all zeros
            // and empty strings.
            if(!isNumeric(s[0].replace(" ","")) || !isNumeric(s[1].replace(" ","")) || !isNumeric(s[2].replace(" ","")) || !isNumeric(s[3].replace(" ","")) || !isNumeric(s[4].replace(" ","")) || !isNumeric(s[5].replace(" ",""))){
                firstValue=0;
                secondValue=0;
                thirdValue=0;
                fourthValue=0;
                divisor=0;
                sixthValue=0;
                label="";
                target="";
            }
            else {
                firstValue = Long.parseLong(s[0].replace(" ", ""));
                secondValue = Long.parseLong(s[1].replace(" ", ""));
                thirdValue = Long.parseLong(s[2].replace(" ", ""));
                fourthValue = Long.parseLong(s[3].replace(" ", ""));
                divisor = Long.parseLong(s[4].replace(" ", ""));
                if(divisor<1)
                    divisor=1;
                sixthValue = Long.parseLong(s[5].replace(" ", ""));

                // label has spaces removed and is lower-cased, target keeps its case, and fields
                // after index 7 are ignored.
                label = s[6].replace(" ", "").toLowerCase();
                target = s[7].replace(" ", "");
            }

        }
        else {
                firstValue=0;
                secondValue=0;
                thirdValue=0;
                fourthValue=0;
                divisor=0;
                sixthValue=0;
                label="";
                target="";
        }
    }

    /**
     * Accepts whatever Long.parseLong accepts, including a leading sign; values outside the long
     * range return false.
     */
    public boolean isNumeric(String strNum) {
        try {
            Long.parseLong(strNum);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

}
