package com.hp.sanmgr.cs.aa.managementserver;

import java.io.Serializable;

/**
 * Implementations are Serializable so they can be returned across RMI, as
 * getCachedPrincipalPermissions does with PermissionCheck.
 */
public interface AbstractPermissionCheck extends Serializable {
    /** updates/set new permission bits for name parameter.  This is a
     * general update method.
     * @param name the name of the Permission to be updated
     * @param bits the state of the new Permission bits 
     */
    void updatePermission(String name, long bits);
    
}
