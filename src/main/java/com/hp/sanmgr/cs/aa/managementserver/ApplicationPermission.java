package com.hp.sanmgr.cs.aa.managementserver;

import java.security.Permission;
import java.security.PermissionCollection;

/**
 *  ApplicationPermission defines a Permission that this application
 *  uses to control access to it's functions and resources.  It
 *  extends java.security.Permission and can thus be added to standard
 *  Security Permission collections.
 *        
 */
public class ApplicationPermission extends Permission {
    
    /**
     * Bit mask of granted rights; each set bit is one right, and 0 grants nothing.
     */
    protected long permissions;
    
    public ApplicationPermission(String name) {
	super(name);
    }
    
    public ApplicationPermission(String name, long bits) {
        super(name);
        permissions=bits;
    }
    
    /**
     * ORs bits in, for example 1 then 2 gives 3.
     */
    void addPermissions(long bits) {
	permissions |= bits;
    }
    
    /**
     * Overwrites the mask, so bits granted earlier can be cleared.
     */
    void updatePermissions(long bits) {
	permissions = bits;
    }
    
    long getPermissions() {
        return permissions;
    }
    
    /**
     * Equal only when both name and bits match, while hashCode uses the name alone; this is
     * allowed, because equal objects still hash the same.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ApplicationPermission))
            return false;
        ApplicationPermission perm = (ApplicationPermission) obj;
        return ( (getName().equals(perm.getName()) ) &&
                 (getPermissions()==perm.getPermissions()) );
        
    }
    
    /**
     * No actions string; all meaning lives in the bit mask.
     */
    public String getActions() {
        return null;
    }
    
    public int hashCode() {
        return getName().hashCode();
    }

    /**
     * Implies only a permission with the same name whose bits are all present here; the argument
     * with bits 0 is always implied.
     */
    public boolean implies(Permission permission) {
        if (!(permission instanceof ApplicationPermission))
            return false;
        ApplicationPermission perm = (ApplicationPermission) permission;
        if (! getName().equals(perm.getName()))
            return false;
        else {
            /**
             * the current permission implies the argument permission
             * if the bit-wise OR of the current permission and the 
             * argument permission is equal to the current permission.
             * For instance, if current permission is 3 and the argument
             * permission is 1, then, THREE=(ONE OR THREE).  If, however,
             * the argument permission value is 2, then the permission
             * does not imply the argument permission as
             * (TWO OR THREE)!=THREE.
             **/
            long bits = getPermissions();
            // The comment above speaks of OR, but the code uses AND; the two tests give the same
            // result, for example 3 & 1 = 1, implied, and 1 & 2 = 0, not 2, so not implied.
            return ((bits & perm.getPermissions())==perm.getPermissions());
        }
    }

    public PermissionCollection newPermissionCollection() {
        return new ApplicationPermissionCollection();
    }
    
    public String toString() {
        StringBuffer buff=new StringBuffer("ApplicationPermission: ");
        buff.append(getName()).append(" bits:").append(permissions);
        return(buff.toString());
    }
    
}
