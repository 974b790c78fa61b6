package com.hp.sanmgr.cs.aa.managementserver;

import java.security.Permission;
import java.security.PermissionCollection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

/**
* The ApplicationPermissionCollection stores a heterogeneous collection of 
* ApplicationPermissions.  In general, ApplicationPermissions from different namespaces
* cannot be compared, but a Collection of ApplicationPermissions can be built 
* so that multiple categories of ApplicationPermission fit together.
* 
* @see java.security.PermissionCollection for more info on security
* @see ApplicationPermission
*/
public class ApplicationPermissionCollection extends PermissionCollection {

  /**
   * Implementation of permissions collection enumeration
   * 
   * @see java.util.Enumeration
   */
  public class ApplicationPermissionCollectionEnumeration
  implements Enumeration {
    /** Enumeration iterator */
    protected Iterator iterator;
    
    /** Constructor with iterator */
    ApplicationPermissionCollectionEnumeration(Iterator iter) {
      iterator = iter;
    }
    
    /** @see java.util.Enumeration#hasMoreElements */
    public boolean hasMoreElements() { 
      return iterator.hasNext();
    }
    
    /** @see java.util.Enumeration#nextElement */
    public Object nextElement() { 
      return iterator.next();
    }
  }
  
  // Attributes
  
  /** A listing of permissions contained withing this collection */
  protected ArrayList list;
  
  // Constructors
  
  /** Constructs a new collection */
  public ApplicationPermissionCollection() {
    list = new ArrayList();
  }

  // Permission Collection Methods
  
  /**
  * Adds a permission to this collection.
  * 
  * @param permission the permission to add
  */
  public void add(Permission permission) {
    // No duplicate check and no type check are made here, so the same category can appear more
    // than once.
    list.add(permission);
  }
  
  /** @see java.security.PermissionCollection#elements */
  public Enumeration elements() { 
    // The enumeration wraps a live iterator over the list, so adding while enumerating can make
    // the next call throw ConcurrentModificationException.
    return new ApplicationPermissionCollectionEnumeration(list.iterator());
  }
  
  /** @see java.security.PermissionCollection#implies */
  public boolean implies(Permission permission) { 
    boolean result = false;
    int limit = list.size();
    ApplicationPermission perm = null;
    for(int ndx = 0; ndx < limit; ++ndx) {
      // Every element must be an ApplicationPermission; any other Permission type added through
      // add() makes this cast throw ClassCastException. An empty list implies nothing and returns
      // false.
      perm = (ApplicationPermission)list.get(ndx);
      // The first match wins, so the result is true as soon as any one held permission implies the
      // request.
      if( perm.implies(permission) ) {
        result = true;
        break;
      }
    }
    return result;
  }
  
  /**
   * Updates a specific permission in this collection based on category.
   * 
   * @param cat the permission category name
   * @param bits the new permission bits
   */
  void updatePermission(String cat, long bits) {
    Iterator iter = list.iterator();
    ApplicationPermission perm = null;
    while( iter.hasNext() ) {
      perm = (ApplicationPermission)iter.next();
      // Every entry whose name equals cat is updated, not just the first; a null cat throws
      // NullPointerException.
      if( cat.equals(perm.getName()) ) {
        perm.updatePermissions(bits);
      }
    }
  } 

  /** @see java.lang.Object#toString */
  public String toString() {
    Enumeration enumeration = elements();
    StringBuffer buffer = new StringBuffer();
    ApplicationPermission app = null;
    while( enumeration.hasMoreElements() ) {
      // The same cast as in implies applies here, so toString fails on a non-ApplicationPermission
      // element.
      app = (ApplicationPermission)enumeration.nextElement();
      buffer.append(app.toString()).append("\n");
    }
    return buffer.toString();
  }
}
