package com.hp.sanmgr.cs.aa.managementserver;

/**
* The interface of permission check class.
*/
public interface PermissionCheck {
    /**
    * Check if the current user has the permission selected.
    * 
    * @param permissionCategory the permission category to check
    * @param bitmask the permission to check for
    * @return true if user has the indicated permission, false if not
    */
    boolean checkPermission(String permissionCategory, long bitmask);
    
    /**
    * Get the account name of the current user.
    */
    String getUserName();
   
}
