/*
 * Prints spreadsheet formulas for Requirement rows 5 to 100, each showing column C, or blank when
 * it is zero.
 */
package org.solvera.solutions.partybuilding;

public class test {

    public static void main(String[] args) {
        for(int i=5; i<=100; i++)
        	System.out.println("=IF(INDIRECT(\"Requirement!C"+i+"\")=0,\"\",INDIRECT(\"Requirement!C"+i+"\"))");
    }

}
