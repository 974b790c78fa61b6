package com.hp.sanmgr.cs.aa.managementserver;

import java.io.Serializable;
import java.util.Iterator;

/**
 * The PermissionDisplayer returns the values a UI will need to be able
 * to display the permissions in a polite manner.  In an implementation, this will 
 * typically correspond to the set of permissions the PermissionCheck
 * can check for.  The difference, of course, is that the information in the
 * displayer is static and can be 'cached' by the UI.  All implementations
 * of this interface must contain a zero-arg constructor.
 *
 * @see PermissionCheck
 * 
 */

public interface PermissionDisplayer extends Serializable {
  /**
   * @return an Iterator filled with elements of type Permission
   * @see Permission
   * @see PermissionCheck
   */
  public Iterator  getPermissions();

  /**
   * Get the bitmask corresponding to the permission name provided.
   * 
   * @param name the permission name to look up
   * @return the permission bitmask for the given name
   */
  public long getBitmask(String name);

  /**
   * This returns the display name of the permission set.
   * 
   * @return the display name of the permission set
   */
  public String getPermissionSetDisplayName();

  /**
   * This returns the permission category of the permission set.
   * 
   * @return the permission category
   */
  public String getPermissionCategory();
}
