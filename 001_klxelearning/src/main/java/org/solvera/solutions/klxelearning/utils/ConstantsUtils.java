/*
 * Keys for the logged-in user's extended account info map; headPhoto is read by the user-center
 * controller.
 */
package org.solvera.solutions.klxelearning.utils;

public class ConstantsUtils {
   
    /**
     * 当前用户的额外信息Map
     * 用户头像
     */
    public static final String CURRENT_USER_EXTENDS_HEADPHOTO = "headPhoto";
    
    public static final String CURRENT_USER_EXTENDS_ACCOUNTID = "accountId";
    
}
