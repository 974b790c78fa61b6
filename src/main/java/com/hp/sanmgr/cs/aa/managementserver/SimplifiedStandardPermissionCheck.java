package com.hp.sanmgr.cs.aa.managementserver;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A PermissionCheck that is based on a list of simple
 * category/bitmask permission states.
 *
 */
public class SimplifiedStandardPermissionCheck
implements PermissionCheck, AbstractPermissionCheck {

  /** The name of the user this check is for */
  protected String userName;
  /**
   * The permissions used to perform a required permission
   * check.
   */
  protected Vector permissions;

  /**
   * This type is Serializable so that a check holding these states can be serialized along with
   * its Vector.
   */
  static class SimplifiedPermissionState
  implements Serializable {

    String permissionName;
    long bits;
    
    SimplifiedPermissionState(String name, long bits) {
      this.permissionName = name;
      this.bits = bits;
    }
    
    boolean implies(String cat, long perm) {
      boolean result = false;
      // A null permissionName throws NullPointerException here; a null cat simply gives false.
      if( permissionName.equals(cat) ) {
        // All bits in perm must be present; for example bits 3 with perm 1 gives true, and bits 1
        // with perm 3 gives false. A perm of 0 is always implied when the category matches.
        result = ( (bits & perm) == perm );
      }
      return result;
    }
  }
      

  /**
   * Constructs a SimplifiedStandardPermissionCheck with the 
   * permissions sent on.  This only available to the AAModule.
   * @param name the user name
   * @param permissions the permission states of the user
   */
  SimplifiedStandardPermissionCheck (String name, Vector permissions) {
    userName = name;
    // The Vector is kept, not copied, so changes made to it by the caller show up in later checks.
    this.permissions = permissions;
  }

  /**
   * Returns whether this SimplifiedStandardPermissionCheck has a particular 
   * permission, i.e. whether a permission state of the given category
   * contains all bits of the given bitmask.
   *
   * @return whether the current user has a permission
   */
  public boolean checkPermission(String permissionsCategory, long bitmask) {
    SimplifiedPermissionState state = null;
    Enumeration enumeration = permissions.elements();
    while( enumeration.hasMoreElements() ) {
      state = (SimplifiedPermissionState)enumeration.nextElement();
      if( state.implies(permissionsCategory, bitmask) ) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the username of the user who this PermissionCheck is
   * for.
   * @see PermissionCheck#getUserName
   */
  public String getUserName() {
    return userName;
  }

  /**
   * Every state whose name matches has its bits replaced, not merged, so previously granted bits
   * that are absent from the new value are lost.
   */
  public void updatePermission(String cat, long bits) {
    SimplifiedPermissionState state = null;
    Enumeration enumeration = permissions.elements();
    while( enumeration.hasMoreElements() ) {
      state = (SimplifiedPermissionState)enumeration.nextElement();
      if( state.permissionName.equals(cat) ) {
        state.bits = bits;
      }
    }
  } 

}
