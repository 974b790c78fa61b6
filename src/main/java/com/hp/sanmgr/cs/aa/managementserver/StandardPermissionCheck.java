package com.hp.sanmgr.cs.aa.managementserver;

import java.security.Permissions;
import java.util.Enumeration;

/**
 * A PermissionCheck that is based on a Permissions collection.
 *
 */
public class StandardPermissionCheck
implements AbstractPermissionCheck, PermissionCheck {

  /** The name of the user this check is for */
  protected String userName;
  /**
   * The permissions used to perform a required permission
   * check.
   */
  Permissions permissions;

  /**
   * Constructs a StandardPermissionCheck with the 
   * permissions sent on.
   * @param nm the user name
   * @param collect the permissions of the user
   */
  public StandardPermissionCheck (String nm, Permissions collect) {
    userName = nm;
    permissions = collect;
  }

  /**
   * Elements of any other Permission type are skipped. Each matching ApplicationPermission is
   * changed in place, so checks that share this Permissions object see the new bits.
   */
  public void updatePermission(String cat, long bits) {
    // Permissions.elements() enumerates the contained Permission objects
    Enumeration enumeration = permissions.elements();
    Object element = null;
    ApplicationPermission appPerm = null;
    while( enumeration.hasMoreElements() ) {
      element = enumeration.nextElement();
      if( element instanceof ApplicationPermission ) {
        appPerm = (ApplicationPermission)element;
        if( cat.equals(appPerm.getName()) ) {
          appPerm.updatePermissions(bits);
        }
      }
    }
  }

  /**
   * Returns whether this StandardPermissionCheck has a particular 
   * permission.  Uses the Permission collection to do this.
   * If the given permission is an <code>ApplicationPermission</code> then
   * the ApplicationPermissionCollection will be used otherwise
   * a call to implies() will be made to each PermissionCollection that
   * corresponds to the given permission's class.
   *
   * @return whether the current user has a permission
   */
  public boolean checkPermission(String permissionsCategory, long bitmask) {
    // Each call wraps the request in a new ApplicationPermission, and Permissions then delegates
    // to the collection kept for that permission's class.
    ApplicationPermission appPerm = new ApplicationPermission(
        permissionsCategory, bitmask);
    return permissions.implies(appPerm);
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
   * Gets a listing of the Permissions that this StandardPermissionCheck
   * represents.
   * @see java.security.Permission
   */
  public String toString() {
    StringBuffer buffer =  new StringBuffer("Username: ");
    buffer.append(userName).append("\n");
    buffer.append("Permissions:").append("\n");
    Enumeration enumeration = permissions.elements();
    while( enumeration.hasMoreElements() ) {
      buffer.append(enumeration.nextElement().toString()).append("\n");
    }
    return buffer.toString();
  }

  /**
   * Get a Permissions object.
   * 
   * @return this permission check's Permissions
   */
  Permissions getPermissions() {
      // This returns the held object itself, so changes made by the caller affect this check.
      return permissions;
  }

}
