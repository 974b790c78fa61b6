package com.hp.sanmgr.cs.aa.managementserver;

import java.rmi.RemoteException;

/**
 * This exception details the error when a particular <code>login</code>
 * should fail.  This may re-used when a mandatory PrincipalToken, 
 * passed into a method, is invalid (most likely because it has been destroyed)
 *
 */
public class InvalidCredentialsException extends RemoteException {

  /** Constructs a Remote Exception with a message */
  public InvalidCredentialsException(String message) {
    // The message is passed to RemoteException so that it reaches the remote caller.
    super(message);
  }  
}
