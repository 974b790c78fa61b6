package com.hp.sanmgr.cs.aa.managementserver;

import java.rmi.RemoteException;

/**
 * The returned server is itself a remote object, so the client then calls it through its own stub.
 */
public interface AAServerEncryptionAccessInterface extends AAServerRemoteInterface {

    /**
     * gets the server to be used for encrypted communication
     */
    com.hp.sanmgr.cs.aa.managementserver.AAServerRemoteInterface getEncryptedServer()
	throws  RemoteException;
}
