package com.hp.sanmgr.cs.aa.managementserver;

/***************************************************************
 * The PermissionMap implementation for the general
 * permission category.
 ***************************************************************/
public class GeneralPermissionMap implements PermissionMap {

    /** General Permission Map Category */
    public static final String CAT="GENERAL_PERMISSION_MAP";

    /** Read Bit Mask */
    public static final long READ=1;

    /** Write Bit Mask */
    public static final long WRITE=2;

    /** Administer Security accounts Bit Mask */
    public static final long ADMINISTER_SECURITY_ACCOUNTS=4;

    // here are some composites
    public static final long READ_ONLY=READ;
    /**
     * The masks are single distinct bits, so addition equals bitwise OR: READ+WRITE is 1+2 = 3.
     */
    public static final long READ_WRITE=READ+WRITE;

    /** @see PermissionMap#getUserPermissions */
    public long getUserPermissions() { return READ_ONLY; }

    /** @see PermissionMap#getOperatorPermissions */
    public long getOperatorPermissions() { return READ_WRITE; }

    /** @see PermissionMap#getAdministratorPermissions */
    public long getAdministratorPermissions() {return READ_WRITE + ADMINISTER_SECURITY_ACCOUNTS;}

    /** @see PermissionMap#getPermissionCategory */
    public String getPermissionCategory() { return CAT; }
}
