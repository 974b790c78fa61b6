package com.hp.sanmgr.cs.aa.managementserver;

import java.io.Serializable;

/** 
 * This is a definition of a permission for a User
 * The AAModule uses these as part of information it passes 
 * about a user or user(s) utilizing the
 * AAModule.NotificationListeners and these are used internally
 * to uniquely identify a bit map representing a permission.
 */
public class PermissionDefinition implements Serializable {

  /**
   * The set of permissions that a user has (such as HBA)
   */
  public String category;
  /**
   * The bits within a permission category that a user has
   */
  public long bitmask;
  /**
   * The unique name of a user
   */
  public String principalName;
  /**
   * Whether or not this principal corresponds to the actual
   * application user, as opposed to the (typically unintelligent
   * sounding) login account name.
   */
  public boolean isAAUser;

  /**
   * Constructs a PermissionDefinition from the required pieces of 
   * information.
   * 
   * @param prin the principal (unique) name
   * @param cat the category of permissions
   * @param bits the bitmask 
   * @param isUser whether the principal corresponds to the application user
   */
  public PermissionDefinition (String prin, String cat, long bits, boolean isUser) {
    this.principalName = prin;
    category = cat;
    bitmask = bits;
    isAAUser = isUser;
  }

  /** @see java.lang.Object#toString */
  public String toString() {
    StringBuffer buffer = new StringBuffer("PermissionDefinition: ");
    buffer.append("principalName: ").append(principalName).append('\n');
    buffer.append("category: ").append(category).append('\n');
    buffer.append("bitmask: ").append(bitmask);
    return buffer.toString();
  }

  /** @see java.lang.Object#hashCode */
  public int hashCode() {
    // The hash takes only principalName and category, matching equals, so definitions that differ
    // only in bitmask or isAAUser count as equal. A null principalName throws NullPointerException
    // here.
    StringBuffer buffer = new StringBuffer(principalName);
    buffer.append(category);
    return buffer.toString().hashCode();
  }

  /** @see java.lang.Object#equals */
  public boolean equals(Object other) {
    if( other instanceof PermissionDefinition ) {
      PermissionDefinition def = (PermissionDefinition)other;
      // Both fields of this object must be non-null, or this line throws NullPointerException.
      // Fields that are null on the other object simply compare unequal.
      return principalName.equals(def.principalName) &&
             category.equals(def.category);
    }
    return false;
  } 
}
