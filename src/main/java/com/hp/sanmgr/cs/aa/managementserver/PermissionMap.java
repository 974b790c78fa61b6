package com.hp.sanmgr.cs.aa.managementserver;

/**
 * This interface block out the permissions for a particular category of
 * permissions classes, such as vcHBA or vcSECURITY.  These objects
 * are passed to the AAModule when constructed with whatever SanMgrApplication wishes
 * to register with AAModule.
 * 
 * 
 */
public interface PermissionMap {
  /**
   * The bitmask that dictates what permissions a user has for this
   * category.  (Ex) read() for HBAs; read+write for Fabric; 
   * read+manage_security for SECURITY.  The Directors and master
   * servers should provide this information.
   */
  long getUserPermissions();

  /**
   * The bitmask that dictates what permissions a operator has for this
   * category.  (Ex) read() for HBAs; read+write for Fabric; 
   * read+write+manage_security for SECURITY.  The Directors and 
   * master servers should provide this information.
   */
  long getOperatorPermissions();

  /**
   * The bitmask that dictates what permissions an administrator 
   * has for this category.  This probably looks a lot like
   * getOperatorPermission but add the read+write+
   * manage_security_accounts.
   */
  long getAdministratorPermissions();

  /**
   * The category that this PermissionMap handles.
   */
  String getPermissionCategory();
}
