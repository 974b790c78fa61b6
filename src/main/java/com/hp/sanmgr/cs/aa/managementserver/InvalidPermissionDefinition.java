package com.hp.sanmgr.cs.aa.managementserver;

import java.rmi.RemoteException;

/**
 * This class occurs when a PermissionDefinition is malformed
 *
 */
public class InvalidPermissionDefinition extends RemoteException {

  /** Construct with no message. */
  public InvalidPermissionDefinition() {
  }

  /**
   * Construct with a message
   */
  public InvalidPermissionDefinition(String mess) {
    // The message describes how the definition is malformed.
    super(mess);
  }

}
