package com.hp.sanmgr.cs.aa.managementserver;

import java.rmi.RemoteException;

/**
 * This exception details the error when a user can not be deleted due
 * to the lack of user LoginAccounts or a request to delete the currently 
 * active User.
 *
 */
public class InvalidUserDeletionException extends RemoteException {

  /** Constructs a Remote Exception with a message */
  public InvalidUserDeletionException(String message) {
    // The message gives the reason the deletion was refused.
    super(message);
  }  
}
