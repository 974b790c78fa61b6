/*
 * A RemoteException subclass built from a message string alone.
 */
package com.hp.sanmgr.cs.aa.managementserver;

import java.rmi.RemoteException;

public class AARepositoryException extends RemoteException {
    
    public AARepositoryException(String mess) {
	super(mess);
    }
}
