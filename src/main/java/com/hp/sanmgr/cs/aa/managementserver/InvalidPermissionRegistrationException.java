package com.hp.sanmgr.cs.aa.managementserver;

import java.rmi.RemoteException;

/**
 * This exception is thrown when a <code>PermissionMap</code> is registered
 * with the <code>AAModule</code>.
 *
 */
public class InvalidPermissionRegistrationException extends RemoteException {

  /** Constructs an InvalidPermissionRegistrationException with
   *  no message.
   */
  public InvalidPermissionRegistrationException() {
  }

  /** Constructs an InvalidPermissionRegistrationException with
   *  the specified message.
   *
   * @param mess The reason the exception was generated.
   */
  public InvalidPermissionRegistrationException(String mess) {
      // The message records why the registration of the PermissionMap was refused.
      super (mess);
  }
}
