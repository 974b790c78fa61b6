package com.hp.sanmgr.cs.aa.managementserver;

/**
 * The map of events that the AAModule changes and can inform
 * listeners of change.
 */
public class EventMap {
  /** The general category for Principal and Permission modification.
   */
  public static final String CAT               = "A&A";

  /** The event type for a modification of a permission token.
   * This event type has no information other than a PermissionDefinition
   * should be grabbed from the AA Module.
   */
  public final static long PERMISSION_CHANGE  = 1;
  /** The event type for a modification of a principal.
   * This event type has nothing other than a PermissionDefinition
   * should be grabbed from the AAModule.
   */
  public final static long PRINCIPAL_CHANGE   = 2;
  /** The event type for a deletion of a principal.
   * This is the last event sent from the AA Module upon finding that
   * a particular user has been deleted.  This information should be
   * passed onto consuming information that the user's information
   * can be removed from the source.  Like all events emitted by the
   * AA module comes with the user's PermissionDefinition
   */
  public final static long PRINCIPAL_DELETED  = 4;


}
