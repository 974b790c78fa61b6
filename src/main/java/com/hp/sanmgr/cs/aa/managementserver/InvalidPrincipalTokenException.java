package com.hp.sanmgr.cs.aa.managementserver;

import java.rmi.RemoteException;

/** 
 * This exception is thrown when a PrincipalToken has become 
 * invalid or doesn't match with what the server thought it was.
 * 
 * 
 */

public class InvalidPrincipalTokenException extends RemoteException {

  /** Constructs a Remote Exception with a specific message */
  public InvalidPrincipalTokenException (String message) {
    // The message tells why the token no longer matches.
    super(message);
  }  
}
